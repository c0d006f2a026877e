/*
 * System command whose action string is fixed as "shutdown".
 */
package de.melrera.android.octoapp.models.commands;

public class ShutdownCommand extends SystemCommand {
    private String mAction = "shutdown";

    @Override
    public String getAction() {
        return mAction;
    }
}
