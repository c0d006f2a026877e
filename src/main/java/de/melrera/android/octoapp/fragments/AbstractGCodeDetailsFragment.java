/*
 * Extends the support Fragment with one GCodeFile that callers set and read directly.
 */
package de.melrera.android.octoapp.fragments;

import android.support.v4.app.Fragment;

import de.melrera.android.octoapp.models.GCodeFile;

public class AbstractGCodeDetailsFragment extends Fragment {

    /**
     * Null until setGCodeFile runs.
     */
    private GCodeFile gCodeFile;

    public GCodeFile getGCodeFile() {
        return gCodeFile;
    }

    public void setGCodeFile(GCodeFile gCodeFile) {
        this.gCodeFile = gCodeFile;
    }
}
