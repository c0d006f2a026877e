/*
 * Serializable base for printer commands; each subclass supplies its command string through
 * getCommand.
 */
package de.melrera.android.octoapp.models.commands;

import java.io.Serializable;

public abstract class PrinterCommand implements Serializable {

    public abstract String getCommand();
}
