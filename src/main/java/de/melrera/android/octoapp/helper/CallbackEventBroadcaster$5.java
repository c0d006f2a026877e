package de.melrera.android.octoapp.helper;

import de.melrera.android.octoapp.api.ApiHelper;

/**
 * Polls the serial connection every 5000 ms. Rescheduling stops once connectionHandler is set to
 * null.
 */
final class CallbackEventBroadcaster$5 implements Runnable {
        @Override
        public void run() {
            ApiHelper.getInstance(CallbackEventBroadcaster.instance.appContext).getSerialConnection(CallbackEventBroadcaster.instance.serialConnectionCallback);

            if (CallbackEventBroadcaster.instance.connectionHandler != null) {
                CallbackEventBroadcaster.instance.connectionHandler.postDelayed(this, 5000);
            }
        }
    }
