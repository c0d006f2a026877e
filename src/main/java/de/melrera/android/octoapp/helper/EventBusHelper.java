package de.melrera.android.octoapp.helper;

import com.google.common.eventbus.EventBus;

import de.melrera.android.library.utils.Log;

/**
 * Helper class that saves the instance of the event bus.
 *
 */
public class EventBusHelper {

    /**
     * EventBusHelper instance.
     */
    private static EventBusHelper instance = null;

    /**
     * EventBus instance.
     */
    private static EventBus bus = null;

    /**
     * Private, so the only way to obtain the helper is getInstance.
     */
    private EventBusHelper() {}

    /**
     * Get the instance of EventBusHelper.
     * @return Instance of the helper.
     */
    public static EventBusHelper getInstance() {
        // The bus is created together with the instance. Because register, post and unregister are
        // instance methods, the bus exists whenever they are called.
        if (instance == null) {
            instance = new EventBusHelper();
            bus = new EventBus();
        }

        return instance;
    }

    /**
     * Register a subscriber.
     * EventBus will use reflection to look up the registered subscriber methods.
     * @param subscriber The subscriber to register.
     */
    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    /**
     * Post an event to all registered subscribers. This method will return successfully after the
     * event has been posted to all subscribers, and regardless of any exceptions
     * thrown by subscribers.
     *
     * @param event event to post. Must not be {@code null}.
     */
    public void post(Object event) {
        // A RuntimeException from the bus is logged and dropped, so a polling callback that posts
        // here keeps running.
        try {
            bus.post(event);
        } catch (RuntimeException e) {
            Log.w("EventBusHelper", "An event could not be dispatched");
        }
    }

    /**
     * Unregister a previously-registered subscriber.
     *
     * An object must be registered when calling this method.
     *
     * @param subscriber object to unregister.
     */
    public void unregister(Object subscriber) {
        // Unlike post, exceptions from the bus reach the caller here. The Guava bus throws for a
        // subscriber that is not registered.
        bus.unregister(subscriber);
    }
}
