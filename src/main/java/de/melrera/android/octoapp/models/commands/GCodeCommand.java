/*
 * Printer command whose command string is the G-code text passed to the constructor, returned
 * unchanged.
 */
package de.melrera.android.octoapp.models.commands;

public class GCodeCommand extends PrinterCommand {

    private String mCommand;

    public GCodeCommand(String gCode) {
        mCommand = gCode;
    }

    @Override
    public String getCommand() {
        return mCommand;
    }
}
