package de.melrera.android.octoapp.fragments.dialogs;

/**
 * This class is the event that is posted whenever the notification level has changed.
 */
public class OnNotificationFrequencyLevelChangedEvent {

    /**
     * Seek bar progress when posted. It never changes after construction.
     */
    private int level;

    public OnNotificationFrequencyLevelChangedEvent(final int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
