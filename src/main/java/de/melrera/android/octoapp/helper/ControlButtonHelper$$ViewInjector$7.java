package de.melrera.android.octoapp.helper;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the home X/Y button to onButtonClick. Clicks that follow too quickly are
 * dropped by the debouncing listener.
 */
final class ControlButtonHelper$$ViewInjector$7 extends DebouncingOnClickListener {
    final ControlButtonHelper target;

    ControlButtonHelper$$ViewInjector$7(ControlButtonHelper controlbuttonhelper) {
        target = controlbuttonhelper;
    }

    @Override
    public void doClick(View view) {
        target.onButtonClick(view);
    }
}
