/*
 * A printer command carrying the Tool to select; its command string is fixed to "select" and has
 * no setter.
 */
package de.melrera.android.octoapp.helper;

import de.melrera.android.octoapp.models.Tool;
import de.melrera.android.octoapp.models.commands.PrinterCommand;

public class SelectToolCommand extends PrinterCommand {
	
	private Tool tool;
	
	private String command = "select";
	
	
	public Tool getTool() {
		return tool;
	}

	public void setTool(Tool tool) {
		this.tool = tool;
	}	

	@Override
	public String getCommand() {
		return command;
	}

}
