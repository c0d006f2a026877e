package de.melrera.android.octoapp.helper;

import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.events.OnHeatbedChangedEvent;
import de.melrera.android.octoapp.models.Heatbed;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Catches status updates of {@link Heatbed} and broadcasts it over the
 * {@link EventBusHelper}.
 */
class CallbackEventBroadcaster$4 implements Callback<Heatbed> {
    final CallbackEventBroadcaster broadcaster;

    CallbackEventBroadcaster$4(CallbackEventBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

    /**
     * Every successful heatbed response is posted as is, including repeated identical readings.
     */
    @Override
        public void success(Heatbed info, Response response) {
            EventBusHelper.getInstance().post(new OnHeatbedChangedEvent(info));
        }

        /**
         * Heatbed failures go to the shared error handling, and no event is posted for them.
         */
        @Override
        public void failure(RetrofitError error) {
            ApiHelper.getInstance(broadcaster.appContext).handleCommonError(error);
        }
    }
