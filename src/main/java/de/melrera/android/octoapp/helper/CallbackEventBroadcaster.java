package de.melrera.android.octoapp.helper;

import android.content.Context;
import android.os.Handler;

import de.melrera.android.library.utils.Log;
import de.melrera.android.octoapp.models.Heatbed;
import de.melrera.android.octoapp.models.Job;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.Tool;

import java.util.List;

import retrofit.Callback;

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
        instance.connectionHandler.post(new CallbackEventBroadcaster$5());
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
        instance.toolStatusHandler.post(new CallbackEventBroadcaster$6());
    }

    /**
     * Catches status updates of {@link SerialConnection} and broadcasts it over the
     * {@link EventBusHelper}.
     */
    public Callback<SerialConnection> serialConnectionCallback = new CallbackEventBroadcaster$2(this);

    /**
     * Catches status updates of {@link Job} and broadcasts it over the
     * {@link EventBusHelper}.
     */
    public Callback<Job> mCurrentJobCallback = new CallbackEventBroadcaster$1(this);

    /**
     * Catches status updates of {@link Tool} and broadcasts it over the
     * {@link EventBusHelper}.
     */
    Callback<List<Tool>> toolCallback = new CallbackEventBroadcaster$3(this);

    /**
     * Catches status updates of {@link Heatbed} and broadcasts it over the
     * {@link EventBusHelper}.
     */
    Callback<Heatbed> heatbedCallback = new CallbackEventBroadcaster$4(this);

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
