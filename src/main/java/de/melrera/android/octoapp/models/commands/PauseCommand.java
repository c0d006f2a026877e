/*
 * Printer command with the fixed command string "pause".
 */
package de.melrera.android.octoapp.models.commands;

public class PauseCommand extends PrinterCommand {
    private String mCommand = "pause";

    @Override
    public String getCommand() {
        return mCommand;
    }
}
