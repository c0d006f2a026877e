package de.melrera.android.octoapp.helper;

import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.events.OnToolChangedEvent;
import de.melrera.android.octoapp.models.Tool;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Catches status updates of {@link Tool} and broadcasts it over the
 * {@link EventBusHelper}.
 */
class CallbackEventBroadcaster$3 implements Callback<List<Tool>> {
    final CallbackEventBroadcaster broadcaster;

    CallbackEventBroadcaster$3(CallbackEventBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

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
            ApiHelper.getInstance(broadcaster.appContext).handleCommonError(error);
        }
    }
