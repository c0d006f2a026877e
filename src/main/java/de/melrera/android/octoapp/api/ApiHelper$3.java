package de.melrera.android.octoapp.api;

import de.melrera.android.octoapp.models.commands.GCodeCommand;

import java.util.List;

/**
 * Sender loop for sendGCode. At most one code is in flight at a time.
 */
class ApiHelper$3 implements Runnable {
    final ApiHelper helper;
    final OctoPrintUniversalCallback callback;
    final OctoPrintUniversalCallback commandCallback;
    final List<String> gCodes;
    final OctoPrintService service;

    ApiHelper$3(ApiHelper helper, List<String> gCodes, OctoPrintUniversalCallback callback, OctoPrintService service, OctoPrintUniversalCallback commandCallback) {
        this.helper = helper;
        this.gCodes = gCodes;
        this.callback = callback;
        this.service = service;
        this.commandCallback = commandCallback;
    }

    @Override
    public void run() {
        for (String code : this.gCodes) {
            // Wait until the previous code was acknowledged or sending failed
            while (!this.helper.failed && this.helper.sending) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Stops before the remaining codes are sent and reports failure with a null error.
            if (this.helper.failed) {
                this.callback.failure(null);
                return;
            }
            // Set before sending, so the next iteration waits for this code's acknowledgement.
            this.helper.sending = true;
            GCodeCommand command = new GCodeCommand(code);
            if (this.service != null) {
                this.service.sendGCode(command, this.commandCallback);
            } else {
                this.helper.failed = true;
            }
        }
        // The last code must be acknowledged as well before the batch counts as sent.
        while (!this.helper.failed && this.helper.sending) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (this.helper.failed) {
            this.callback.failure(null);
            return;
        }
        this.callback.success(null, null);
    }
}
