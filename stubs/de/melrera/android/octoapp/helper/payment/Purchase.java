// Stand-in for the in-app billing helper, which needs the app store's billing service: only the
// members this app calls.
package de.melrera.android.octoapp.helper.payment;

/**
 * One product the user bought. The stand-in helper never completes a purchase, so it never makes
 * one.
 */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
