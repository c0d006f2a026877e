package de.melrera.android.octoapp.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the third speed button, which sets step level 2.
 */
final class MovementFragment$$ViewInjector$4 extends DebouncingOnClickListener {
    final MovementFragment fragment;

    MovementFragment$$ViewInjector$4(MovementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.setSpeed10();
    }
}
