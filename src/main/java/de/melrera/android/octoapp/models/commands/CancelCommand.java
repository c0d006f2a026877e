/*
 * Printer command whose command string is fixed as "cancel".
 */
package de.melrera.android.octoapp.models.commands;

public class CancelCommand extends PrinterCommand {
    private String mCommand = "cancel";

    @Override
    public String getCommand() {
        return mCommand;
    }
}
