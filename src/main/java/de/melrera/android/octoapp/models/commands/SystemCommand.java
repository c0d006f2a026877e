/*
 * Abstract base for system commands; each subclass supplies its action string through getAction.
 */
package de.melrera.android.octoapp.models.commands;

public abstract class SystemCommand {

    public abstract String getAction();

}
