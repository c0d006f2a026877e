/*
 * Heatbed command with the fixed command string "target", inheriting the Heatbed holder.
 */
package de.melrera.android.octoapp.models.commands;

public class HeatbedTargetCommand extends HeatbedCommand {
    private String mCommand = "target";

    @Override
    public String getCommand() {
        return mCommand;
    }
}
