/*
 * Wraps a Heatbed given at construction; getHeatbed returns that same reference, which nothing can
 * replace.
 */
package de.melrera.android.octoapp.events;

import de.melrera.android.octoapp.models.Heatbed;

public class OnHeatbedChangedEvent {
    private Heatbed heatbed;

    public OnHeatbedChangedEvent(Heatbed heatbed) {
        super();
        this.heatbed = heatbed;
    }

    public Heatbed getHeatbed() {
        return heatbed;
    }
}
