package de.melrera.android.octoapp.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the smallest speed button, which sets step level 0.
 */
final class MovementFragment$$ViewInjector$2 extends DebouncingOnClickListener {
    final MovementFragment fragment;

    MovementFragment$$ViewInjector$2(MovementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.setSpeed01();
    }
}
