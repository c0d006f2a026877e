// Stand-in for the in-app billing helper, which needs the app store's billing service: only the
// members this app calls.
package de.melrera.android.octoapp.helper.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * The products the user owns and the listing details known for products, by SKU. With no store
 * to ask, the helper's inventory holds neither.
 */
public class Inventory {
    private final Map<String, SkuDetails> skuMap = new HashMap<>();
    private final Map<String, Purchase> purchaseMap = new HashMap<>();

    Inventory() {
    }

    public boolean hasPurchase(String sku) {
        return purchaseMap.containsKey(sku);
    }

    public boolean hasDetails(String sku) {
        return skuMap.containsKey(sku);
    }

    /** Returns null when no details are known for the SKU. */
    public SkuDetails getSkuDetails(String sku) {
        return skuMap.get(sku);
    }
}
