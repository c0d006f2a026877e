package de.melrera.android.octoapp.helper;

import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.events.OnJobChangedEvent;
import de.melrera.android.octoapp.models.Job;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Catches status updates of {@link Job} and broadcasts it over the
 * {@link EventBusHelper}.
 */
class CallbackEventBroadcaster$1 implements Callback<Job> {
    final CallbackEventBroadcaster broadcaster;

    CallbackEventBroadcaster$1(CallbackEventBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

    /**
     * Each successful job response is posted as an event. With the Guava EventBus, subscribers run
     * on the posting thread.
     */
    @Override
        public void success(Job currentJob, Response response) {
            EventBusHelper.getInstance().post(new OnJobChangedEvent(currentJob));
        }

        /**
         * Job failures go to the shared error handling and are not posted as events, unlike
         * connection failures.
         */
        @Override
        public void failure(RetrofitError error) {
            ApiHelper.getInstance(broadcaster.appContext).handleCommonError(error);
        }
    }
