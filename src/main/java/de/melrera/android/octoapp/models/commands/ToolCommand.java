/*
 * Printer command carrying a list of Tool entries and a command string that defaults to "target"
 * and can be replaced with setCommand.
 */
package de.melrera.android.octoapp.models.commands;

import de.melrera.android.octoapp.models.Tool;

import java.util.ArrayList;
import java.util.List;

public class ToolCommand extends PrinterCommand {
    private String mCommand = "target";
    /**
     * Stays null until the first addTool, so getTools returns null if no tool was added.
     */
    private List<Tool> mTools;

    public void addTool(Tool tool) {
        if (mTools == null) {
            mTools = new ArrayList<Tool>();
        }

        mTools.add(tool);
    }

    public List<Tool> getTools() {
        return mTools;
    }

    @Override
    public String getCommand() {
        return mCommand;
    }

    public void setCommand(String command) {
        mCommand = command;
    }

}
