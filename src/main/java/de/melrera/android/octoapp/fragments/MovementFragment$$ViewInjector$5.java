package de.melrera.android.octoapp.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the largest speed button, which sets step level 3.
 */
final class MovementFragment$$ViewInjector$5 extends DebouncingOnClickListener {
    final MovementFragment fragment;

    MovementFragment$$ViewInjector$5(MovementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.setSpeed100();
    }
}
