package de.melrera.android.octoapp.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the second speed button, which sets step level 1.
 */
final class MovementFragment$$ViewInjector$3 extends DebouncingOnClickListener {
    final MovementFragment fragment;

    MovementFragment$$ViewInjector$3(MovementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.setSpeed1();
    }
}
