/*
 * Printer command "extrude" carrying a filament length whose sign is set by setAction.
 */
package de.melrera.android.octoapp.models.commands;

import de.melrera.android.octoapp.models.Printer;

public class ExtruderCommand extends PrinterCommand {
    private String mCommand = "extrude";
    private float mLength;

    public ExtruderCommand(float length) {
        mLength = length;
    }

    @Override
    public String getCommand() {
        return mCommand;
    }

    /**
     * Only the sign changes: a length of 5 or -5 becomes 5 for Extrude and -5 for any other
     * action, so repeated calls give the same result.
     */
    public void setAction(Printer.ExtruderAction action) {
        if (action.equals(Printer.ExtruderAction.Extrude)) {
            mLength = Math.abs(mLength);
        } else {
            mLength = Math.abs(mLength) * -1;
        }
    }

    public float getLength() {
        return mLength;
    }
}
