/*
 * System command whose action string is fixed as "reboot".
 */
package de.melrera.android.octoapp.models.commands;

public class RebootCommand extends SystemCommand {
    private String mAction = "reboot";

    @Override
    public String getAction() {
        return mAction;
    }
}
