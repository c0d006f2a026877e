// Stand-in for the in-app billing helper, which needs the app store's billing service: that service
// can't be had here, so this one always answers that nothing was bought. Only the members this app
// calls.
package de.melrera.android.octoapp.helper.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Talks to the (absent) billing service. Setup succeeds and inventory queries succeed with an
 * empty inventory, so the app sees the free version; a purchase always fails with
 * {@link #BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE}. Results arrive on the main thread, posted
 * like the answers of an asynchronous service. Nothing is delivered after {@link #dispose()}.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private static final String[] RESPONSE_DESCRIPTIONS = {
            "0:OK",
            "1:User Canceled",
            "2:Service Unavailable",
            "3:Billing Unavailable",
            "4:Item unavailable",
            "5:Developer Error",
            "6:Error",
            "7:Item Already Owned",
            "8:Item not owned"
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean disposed;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /**
     * The public key would verify the store's signatures; with no store there is nothing to
     * verify, so neither argument is kept.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public static String getResponseDesc(int code) {
        if (code >= 0 && code < RESPONSE_DESCRIPTIONS.length) {
            return RESPONSE_DESCRIPTIONS[code];
        }
        return code + ":Unknown";
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
                }
            }
        });
    }

    /**
     * Answers with an empty inventory: no purchases and, as there is no store to ask, no SKU
     * details either.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
            final QueryInventoryFinishedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onQueryInventoryFinished(
                            new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), new Inventory());
                }
            }
        });
    }

    /**
     * Never completes a purchase: the listener gets a billing-unavailable failure and no purchase.
     */
    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
            final OnIabPurchaseFinishedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                            "No store to buy " + sku + " from"), null);
                }
            }
        });
    }

    /**
     * No purchase flow ever starts an activity here, so no result is this helper's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Marks the running asynchronous operation as finished. Here every operation ends with its
     * posted answer and none blocks another, so there is no flag to clear.
     */
    public void flagEndAsync() {
    }

    /**
     * Drops the results not delivered yet; later calls are ignored.
     */
    public void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private void post(Runnable runnable) {
        if (!disposed) {
            handler.post(runnable);
        }
    }
}
