/*
 * Wraps the Tool passed in; getTool returns that reference, and nothing replaces it afterwards.
 */
package de.melrera.android.octoapp.events;

import de.melrera.android.octoapp.models.Tool;

public class OnToolChangedEvent {
    private Tool tool;

    public OnToolChangedEvent(Tool tool) {
        super();
        this.tool = tool;
    }

    public Tool getTool() {
        return tool;
    }
}
