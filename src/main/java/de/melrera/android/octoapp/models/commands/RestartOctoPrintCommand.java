/*
 * System command whose action string is fixed as "restart".
 */
package de.melrera.android.octoapp.models.commands;

public class RestartOctoPrintCommand extends SystemCommand {
    private String mAction = "restart";

    @Override
    public String getAction() {
        return mAction;
    }
}
