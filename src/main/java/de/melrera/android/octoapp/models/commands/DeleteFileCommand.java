/*
 * Printer command that supplies no command string; getCommand returns null.
 */
package de.melrera.android.octoapp.models.commands;

public class DeleteFileCommand extends PrinterCommand {

    @Override
    public String getCommand() {
        return null;
    }
}
