package de.melrera.android.octoapp.helper;

import de.melrera.android.octoapp.api.ApiHelper;

/**
 * Requests heatbed and tool temperatures together every 2000 ms. Rescheduling stops once
 * toolStatusHandler is set to null.
 */
final class CallbackEventBroadcaster$6 implements Runnable {
            @Override
            public void run() {
                ApiHelper.getInstance(CallbackEventBroadcaster.instance.appContext).getHeatbedTemperature(CallbackEventBroadcaster.instance.heatbedCallback);
                ApiHelper.getInstance(CallbackEventBroadcaster.instance.appContext).getToolTemperature(CallbackEventBroadcaster.instance.toolCallback);

                if (CallbackEventBroadcaster.instance.toolStatusHandler != null) {
                    CallbackEventBroadcaster.instance.toolStatusHandler.postDelayed(this, 2000);
                }
            }
        }
