/*
 * Carries one GCodeFile set in the constructor; with no setter, getGCodeFile returns that
 * reference, null included.
 */
package de.melrera.android.octoapp.events;

import de.melrera.android.octoapp.models.GCodeFile;

public class OnGCodeFileDeletedEvent {
    private GCodeFile gCodeFile;

    public OnGCodeFileDeletedEvent(GCodeFile gCodeFile) {
        super();
        this.gCodeFile = gCodeFile;
    }

    public GCodeFile getGCodeFile() {
        return gCodeFile;
    }
}
