/*
 * Holds one SerialConnection, fixed at construction since no setter exists, and returns that same
 * reference from its getter.
 */
package de.melrera.android.octoapp.events;

import de.melrera.android.octoapp.models.SerialConnection;

public class OnConnectionChangedEvent {
    private SerialConnection serialConnection;

    public OnConnectionChangedEvent(SerialConnection serialConnection) {
        super();
        this.serialConnection = serialConnection;
    }

    public SerialConnection getSerialConnection() {
        return serialConnection;
    }
}
