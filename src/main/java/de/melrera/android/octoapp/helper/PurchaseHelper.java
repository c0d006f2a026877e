/*
 * Wraps an IabHelper to find out and record whether the premium item is owned. setup starts the
 * helper. When setup finishes, the inventory is queried for SKU_PREMIUM. The query result stores
 * the premium flag through PreferenceHelper, keeps the item details in a static field and is
 * forwarded to the caller's listener. launchPurchaseFlow needs setup to have run, and the activity
 * forwards its results to handleActivityResult.
 */
package de.melrera.android.octoapp.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import de.melrera.android.library.utils.Log;
import de.melrera.android.octoapp.GCodeSample;
import de.melrera.android.octoapp.events.OnProVersionPurchasedEvent;
import de.melrera.android.octoapp.helper.payment.IabHelper;
import de.melrera.android.octoapp.helper.payment.IabResult;
import de.melrera.android.octoapp.helper.payment.Inventory;
import de.melrera.android.octoapp.helper.payment.Purchase;
import de.melrera.android.octoapp.helper.payment.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHelper implements IabHelper.OnIabPurchaseFinishedListener, IabHelper.OnIabSetupFinishedListener, IabHelper.QueryInventoryFinishedListener {
    private IabHelper iabHelper;
    private Context context;

    public static final String SKU_PREMIUM = "premium_lock";
    /**
     * Filled only when the inventory query returns details for the premium item; otherwise it
     * stays null.
     */
    public static SkuDetails skuDetails;
    private IabHelper.QueryInventoryFinishedListener inventoryListener;


    public void setup (Context context, IabHelper.QueryInventoryFinishedListener inventoryListener) {
        this.context = context;
        this.inventoryListener = inventoryListener;
        this.iabHelper = new IabHelper(context, GCodeSample.readGCodeSample(context));
        iabHelper.startSetup(this);

    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        // On failure no inventory query runs, so the stored premium flag keeps its previous value.
        if (result.isFailure()) {
            Log.w("PurchaseHelper", "Failed setting up In-app Billing: " + result);
        } else {
            List<String> ids = new ArrayList<String>();
            ids.add(SKU_PREMIUM);
            iabHelper.queryInventoryAsync(true,ids,this);
        }
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv) {
        if (result.isFailure()) {
            Log.w("PurchaseHelper", "Error occurred while querying inventory: " + result);
        } else {
            // Stored as a JSON boolean, which hasProVersion reads back.
            Boolean is_premium = inv.hasPurchase(SKU_PREMIUM);
            PreferenceHelper.save(context, is_premium, de.melrera.android.octoapp.helper.PreferenceHelper.PreferenceKey.PREMIUM);

            if (inv.hasDetails(SKU_PREMIUM)) {
                skuDetails = inv.getSkuDetails(SKU_PREMIUM);
            }

            // The caller's listener hears only successful queries; failures are only logged.
            if (inventoryListener != null) {
                inventoryListener.onQueryInventoryFinished(result, inv);
            }
        }
    }

    public void launchPurchaseFlow(Activity activity) {
        if (iabHelper != null) {
            iabHelper.flagEndAsync();
            // Request code 100001 is the code this purchase's activity result carries back through
            // handleActivityResult.
            iabHelper.launchPurchaseFlow(activity, SKU_PREMIUM, 100001, this);
        }
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        if (result.isFailure()) {
            Log.w("PurchaseHelper", "Error purchasing: " + result);
        }
        else if (purchase.getSku().equals(SKU_PREMIUM)) {
            PreferenceHelper.save(context, true, de.melrera.android.octoapp.helper.PreferenceHelper.PreferenceKey.PREMIUM);
            EventBusHelper.getInstance().post(new OnProVersionPurchasedEvent());
        } else {
            PreferenceHelper.save(context, false, de.melrera.android.octoapp.helper.PreferenceHelper.PreferenceKey.PREMIUM);
        }
    }

    /**
     * Does nothing if setup never ran.
     */
    public void destroy() {
        if (iabHelper != null) {
            iabHelper.dispose();
        }
    }

    /**
     * Returns false when setup never ran; otherwise returns what IabHelper reports about handling
     * the result.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (iabHelper != null) {
            return iabHelper.handleActivityResult(requestCode, resultCode, data);
        }
        return false;
    }
}
