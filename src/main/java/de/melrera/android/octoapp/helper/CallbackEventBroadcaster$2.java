package de.melrera.android.octoapp.helper;

import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.events.OnConnectionChangedEvent;
import de.melrera.android.octoapp.events.OnConnectionFailureEvent;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.SerialConnection.State;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Catches status updates of {@link SerialConnection} and broadcasts it over the
 * {@link EventBusHelper}.
 */
class CallbackEventBroadcaster$2 implements Callback<SerialConnection> {
    final CallbackEventBroadcaster broadcaster;

    CallbackEventBroadcaster$2(CallbackEventBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

    /**
     * The connection event is posted before the job request, so subscribers see the new state
     * before any job update arrives.
     */
    @Override
        public void success(SerialConnection serialConnection, Response response) {
            EventBusHelper.getInstance().post(new OnConnectionChangedEvent(serialConnection));

            // Request the current job if OctoPrint is printing
            SerialConnection.State state = serialConnection.getState();
            // The current job is requested only while printing, and a null state skips the
            // request. The response is delivered to the shared instance's job callback.
            if (state != null && SerialConnection.isPrinting(state)) {
                ApiHelper.getInstance(broadcaster.appContext)
                        .getCurrentJob(CallbackEventBroadcaster.instance.mCurrentJobCallback);
            }

        }

        /**
         * Connection failures are posted as their own event instead of going to the shared error
         * handling, so subscribers can react to the lost connection.
         */
        @Override
        public void failure(RetrofitError error) {
            EventBusHelper.getInstance().post(new OnConnectionFailureEvent(error));
        }
    }
