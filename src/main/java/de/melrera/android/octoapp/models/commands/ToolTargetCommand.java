/*
 * ToolCommand that adds nothing, so its command also defaults to "target".
 */
package de.melrera.android.octoapp.models.commands;

public class ToolTargetCommand extends ToolCommand {
}
