package de.melrera.android.octoapp.helper;

import android.content.Context;
import android.os.Handler;

import de.melrera.android.library.utils.Log;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.events.OnConnectionChangedEvent;
import de.melrera.android.octoapp.events.OnConnectionFailureEvent;
import de.melrera.android.octoapp.events.OnHeatbedChangedEvent;
import de.melrera.android.octoapp.events.OnJobChangedEvent;
import de.melrera.android.octoapp.events.OnToolChangedEvent;
import de.melrera.android.octoapp.models.Heatbed;
import de.melrera.android.octoapp.models.Job;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.Tool;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * CallbackEventBroadcaster catches status updates of {@link Job}, {@link SerialConnection},
 * {@link Tool} and {@link Heatbed} and broadcasts them over the {@link EventBusHelper}.
 *
 */
public class CallbackEventBroadcaster {

    /**
     * This handler is used to periodically query the connection status.
     */
    Handler connectionHandler;

    /**
     * This handler is used to periodically query the tool status (current/target temperature).
     */
    Handler toolStatusHandler;

    /**
     * Instance of the object.
     */
    static CallbackEventBroadcaster instance;

    /**
     * Application context.
     */
    Context appContext;

    /**
     * Initialize the object.
     *
     * @param appContext Application context
     */
    private CallbackEventBroadcaster(Context appContext) {
        // Only the application context is kept, so the shared static instance does not hold on to
        // an activity.
        this.appContext = appContext.getApplicationContext();
    }

    /**
     * Start the connection handler.
     *
     * @param context Application context
     */
    public static void startConnectionHandler(Context context) {
        // Whichever start method runs first creates the shared instance. Contexts passed in later
        // calls are ignored once it exists.
        if (instance == null) {
            instance = new CallbackEventBroadcaster(context);
        }
        // new Handler() binds to the Looper of the calling thread, so this must be called on a
        // thread that has one. Any earlier connection polling is stopped first.
        stopConnectionStatusHandler();
        instance.connectionHandler = new Handler();
        // The first poll runs at once. The runnable then reschedules itself for as long as
        // connectionHandler is non-null.
        // Polls the serial connection every 5000 ms. Rescheduling stops once connectionHandler is
        // set to null.
        instance.connectionHandler.post(new Runnable() {
            @Override
            public void run() {
                ApiHelper.getInstance(CallbackEventBroadcaster.instance.appContext).getSerialConnection(CallbackEventBroadcaster.instance.serialConnectionCallback);

                if (CallbackEventBroadcaster.instance.connectionHandler != null) {
                    CallbackEventBroadcaster.instance.connectionHandler.postDelayed(this, 5000);
                }
            }
        });
    }

    /**
     * Start the tool status handler.
     *
     * @param context Application context
     */
    public static void startToolStatusHandler(Context context) {
        if (instance == null) {
            instance = new CallbackEventBroadcaster(context);
        }
        // Same rules as the connection handler: it needs a Looper thread and stops any earlier
        // tool status polling first.
        stopToolStatusHandler();
        instance.toolStatusHandler = new Handler();
        // The first temperature poll runs at once and then repeats for as long as
        // toolStatusHandler is non-null.
        // Requests heatbed and tool temperatures together every 2000 ms. Rescheduling stops once
        // toolStatusHandler is set to null.
        instance.toolStatusHandler.post(new Runnable() {
            @Override
            public void run() {
                ApiHelper.getInstance(CallbackEventBroadcaster.instance.appContext).getHeatbedTemperature(CallbackEventBroadcaster.instance.heatbedCallback);
                ApiHelper.getInstance(CallbackEventBroadcaster.instance.appContext).getToolTemperature(CallbackEventBroadcaster.instance.toolCallback);

                if (CallbackEventBroadcaster.instance.toolStatusHandler != null) {
                    CallbackEventBroadcaster.instance.toolStatusHandler.postDelayed(this, 2000);
                }
            }
        });
    }

    /**
     * Catches status updates of {@link SerialConnection} and broadcasts it over the
     * {@link EventBusHelper}.
     */
    public Callback<SerialConnection> serialConnectionCallback = new Callback<SerialConnection>() {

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
            // request. The response is delivered to the job callback.
            if (state != null && SerialConnection.isPrinting(state)) {
                ApiHelper.getInstance(appContext)
                        .getCurrentJob(mCurrentJobCallback);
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
    };

    /**
     * Catches status updates of {@link Job} and broadcasts it over the
     * {@link EventBusHelper}.
     */
    public Callback<Job> mCurrentJobCallback = new Callback<Job>() {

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
            ApiHelper.getInstance(appContext).handleCommonError(error);
        }
    };

    /**
     * Catches status updates of {@link Tool} and broadcasts it over the
     * {@link EventBusHelper}.
     */
    Callback<List<Tool>> toolCallback = new Callback<List<Tool>>() {
        @Override
        public void success(List<Tool> toolInfo, Response response) {

            // An empty list posts nothing.
            if (!toolInfo.isEmpty()) {
                for (Tool tool : toolInfo) {
                    String internalName = tool.getInternalName();
                    // Only entries whose internal name starts with "tool" are posted, one event
                    // per tool. Entries with a null name or any other prefix are skipped.
                    if (internalName == null || !internalName.startsWith("tool")) {
                        continue;
                    }
                    EventBusHelper.getInstance().post(new OnToolChangedEvent(tool));
                }
            }
        }

        /**
         * Tool failures go to the shared error handling, and no event is posted for them.
         */
        @Override
        public void failure(RetrofitError error) {
            ApiHelper.getInstance(appContext).handleCommonError(error);
        }
    };

    /**
     * Catches status updates of {@link Heatbed} and broadcasts it over the
     * {@link EventBusHelper}.
     */
    Callback<Heatbed> heatbedCallback = new Callback<Heatbed>() {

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
            ApiHelper.getInstance(appContext).handleCommonError(error);
        }
    };

    /**
     * Stop the connection status handler.
     */
    public static void stopConnectionStatusHandler() {
        // Does nothing if the handler was never started or has already been stopped.
        if (instance != null && instance.connectionHandler != null) {
            Log.e("CallbackEventBroadcaster", "mConnectionStatusHandler stopped");
            // Removing the callbacks drops the pending poll. Setting the field to null also stops
            // a poll that is already running from posting itself again.
            instance.connectionHandler.removeCallbacksAndMessages(null);
            instance.connectionHandler = null;
        }
    }

    /**
     * Stop the tool status handler.
     */
    public static void stopToolStatusHandler() {
        // Does nothing if the tool status handler was never started or has already been stopped.
        if (instance != null && instance.toolStatusHandler != null) {
            Log.e("CallbackEventBroadcaster", "mToolStatusHandler stopped");
            instance.toolStatusHandler.removeCallbacksAndMessages(null);
            instance.toolStatusHandler = null;
        }
    }
}
