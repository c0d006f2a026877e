package de.melrera.android.octoapp.helper;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the retract button to onButtonClick. Clicks that follow too quickly are
 * dropped by the debouncing listener.
 */
final class ControlButtonHelper$$ViewInjector$10 extends DebouncingOnClickListener {
    final ControlButtonHelper target;

    ControlButtonHelper$$ViewInjector$10(ControlButtonHelper controlbuttonhelper) {
        target = controlbuttonhelper;
    }

    @Override
    public void doClick(View view) {
        target.onButtonClick(view);
    }
}
