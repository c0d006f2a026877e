/*
 * Abstract base for printer commands aimed at the heatbed; it holds a Heatbed that stays null
 * until setHeatbed is called.
 */
package de.melrera.android.octoapp.models.commands;

import de.melrera.android.octoapp.models.Heatbed;

public abstract class HeatbedCommand extends PrinterCommand {

    private Heatbed mHeatbed;

    public Heatbed getHeatbed() {
        return mHeatbed;
    }

    public void setHeatbed(Heatbed heatbed) {
        this.mHeatbed = heatbed;
    }

}
