/*
 * Shows either a free-version view or a pro-version view and starts the in-app purchase when the
 * buy button is tapped. When the view is created, it sets up a PurchaseHelper with this fragment
 * as the inventory listener and picks a view from PreferenceHelper.hasProVersion. The fragment is
 * on the shared event bus from onCreate to onDestroy, and an OnProVersionPurchasedEvent during
 * that span switches to the pro view.
 */
package de.melrera.android.octoapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.common.eventbus.Subscribe;

import de.melrera.android.library.utils.Log;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.events.OnProVersionPurchasedEvent;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PurchaseHelper;
import de.melrera.android.octoapp.helper.payment.IabHelper;
import de.melrera.android.octoapp.helper.payment.IabResult;
import de.melrera.android.octoapp.helper.payment.Inventory;

public class ProVersionFragment extends Fragment implements View.OnClickListener, IabHelper.QueryInventoryFinishedListener {
    private PurchaseHelper purchaseHelper;
    private View noProVersionView;
    private View proVersionView;
    private Context context;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBusHelper.getInstance().register(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.main_fragment_pro, container, false);
        this.context = this.getActivity().getApplicationContext();

        // A new PurchaseHelper is built each time the view is created; it gets the application
        // context and this fragment as its query listener.
        this.purchaseHelper = new PurchaseHelper();
        this.purchaseHelper.setup(this.context, this);

        final Button button = (Button) view.findViewById(R.id.billing_buy_button);
        if (button != null) {
            button.setOnClickListener(this);
        }

        this.noProVersionView = view.findViewById(R.id.without_pro_version);
        this.proVersionView = view.findViewById(R.id.with_pro_version);

        if (PreferenceHelper.hasProVersion(this.context)) {
            this.showProVersionState();
        } else {
            this.showFreeVersionState();
        }

        return view;
    }

    private void showFreeVersionState() {
        // Both state methods return without any change when the layout lacks either view.
        if ((this.noProVersionView == null) || (this.proVersionView == null)) {
            return;
        }

        this.noProVersionView.setVisibility(View.VISIBLE);
        this.proVersionView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.billing_buy_button) {
            // The purchase flow is given the activity, not the stored application context.
            this.purchaseHelper.launchPurchaseFlow(this.getActivity());
        }
    }

    private void showProVersionState() {
        if ((this.noProVersionView == null) || (this.proVersionView == null)) {
            return;
        }

        this.noProVersionView.setVisibility(View.GONE);
        this.proVersionView.setVisibility(View.VISIBLE);
    }


    @Subscribe
    public void handleOnProVersionPurchasedEvent(final OnProVersionPurchasedEvent event) {
        this.showProVersionState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onQueryInventoryFinished(final IabResult result, final Inventory inventory) {

        // The inventory is not read here; a successful query only writes a log entry and leaves
        // the view as it is.
        if (result.isSuccess()) {
            Log.e("PriceFragment", "");
        }
    }

}
