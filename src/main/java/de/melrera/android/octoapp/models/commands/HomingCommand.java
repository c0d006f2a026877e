/*
 * Printer command "home" with a list of axes to home, built up by addAxis.
 */
package de.melrera.android.octoapp.models.commands;

import de.melrera.android.octoapp.models.Printer;

import java.util.ArrayList;
import java.util.List;

public class HomingCommand extends PrinterCommand {
    private String mCommand = "home";

    /**
     * Starts empty; addAxis appends in call order and keeps duplicates.
     */
    private List<Printer.Axis> mHomingList = new ArrayList<>();

    @Override
    public String getCommand() {
        return mCommand;
    }

    public void addAxis(Printer.Axis axis) {
        mHomingList.add(axis);
    }

    public List<Printer.Axis> getHomingList() {
        return mHomingList;
    }
}
