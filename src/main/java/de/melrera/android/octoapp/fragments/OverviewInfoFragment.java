/*
 * Shows the printer's connection state and the server and API versions. onCreateView binds the
 * views, requests the versions asynchronously, and shows the stored connection state of the
 * selected printer. While the fragment is started it is registered on the event bus. Connection
 * change events then update the status text, and failure events reset it to the default state.
 */
package de.melrera.android.octoapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.eventbus.Subscribe;

import de.melrera.android.library.utils.Log;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.events.OnConnectionChangedEvent;
import de.melrera.android.octoapp.events.OnConnectionFailureEvent;
import de.melrera.android.octoapp.helper.ApiFormatter;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.SerialConnection.State;
import de.melrera.android.octoapp.models.Version;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OverviewInfoFragment extends ViewPagerFragment {

    @InjectView(R.id.canvas_status_textview)
    TextView mStatusTextView;
    @InjectView(R.id.octoprint_version_textview)
    TextView mOctoPrintVersion;
    @InjectView(R.id.api_version_textview)
    TextView mApiVersion;
    /**
     * Application context, used to reach the ApiHelper instance.
     */
    Context context;
    private Printer printer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overview_info, container, false);
        ButterKnife.inject(this, view);
        context = getActivity().getApplicationContext();
        printer = PrinterHelper.getSelectedPrinter(context);
        // The request returns at once, and the text views are filled in later from the callback.
        loadVersion();
        // With no selected printer, the status text keeps whatever the layout defines until an
        // event arrives.
        if (printer != null) updateStatus(printer.getSerialConnection());
        return view;
    }

    private void loadVersion() {
        // This guard stops the request from being sent when the views have not been bound.
        if (mOctoPrintVersion == null) return;
        ApiHelper.getInstance(context).getVersion(new Callback<Version>() {
            @Override
            public void failure(RetrofitError error) {
                // Errors go to ApiHelper's shared handling, and the version fields keep their
                // layout text.
                ApiHelper.getInstance(context).handleCommonError(error);
            }

            public void showVersion(Version version, Response response) {
                // Both texts are set in the same callback, so they always come from the same
                // Version response.
                mOctoPrintVersion.setText(version.getServerVersion());
                mApiVersion.setText(version.getApiVersion());
            }

            @Override
            public void success(Version version, Response response) {
                showVersion(version, response);
            }
        });
    }

    @Subscribe
    public void handleConnectionChangedEvent(OnConnectionChangedEvent event) {
        updateStatus(event.getSerialConnection());
    }

    @Subscribe
    public void handleOnConnectionFailureEvent(OnConnectionFailureEvent event) {
        // A failure means there is no known connection, so the status falls back to the state of a
        // new SerialConnection.
        Log.i("OverviewFragment", "OnConnectionFailureEvent received");
        updateStatus(null);
    }

    private void updateStatus(SerialConnection serialConnection) {
        // A null input is replaced by a default SerialConnection, so a state is always shown and
        // getState is never called on null.
        if (serialConnection == null) serialConnection = new SerialConnection();
        State state = serialConnection.getState();

        if (mStatusTextView != null) mStatusTextView.setText(ApiFormatter.serialConnectionStateToString(state));
    }

    @Override
    public void onStart() {
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // fragment is visible. The two calls must stay paired.
        EventBusHelper.getInstance().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBusHelper.getInstance().unregister(this);
        super.onStop();
    }
}
