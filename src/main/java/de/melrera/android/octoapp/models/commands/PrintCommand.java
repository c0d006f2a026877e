/*
 * Printer command with the fixed command string "select".
 */
package de.melrera.android.octoapp.models.commands;

public class PrintCommand extends PrinterCommand {
    private String mCommand = "select";

    @Override
    public String getCommand() {
        return mCommand;
    }
}
