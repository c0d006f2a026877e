package de.melrera.android.octoapp;

import android.support.v7.app.ActionBarActivity;

/**
 * Shows one G-code file: its pages, the download and the 3D preview.
 */
public class GCodeFileDetailsActivity extends ActionBarActivity {
}
