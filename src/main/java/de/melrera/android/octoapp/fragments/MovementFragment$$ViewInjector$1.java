package de.melrera.android.octoapp.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener: taps arriving while a click is still being handled are dropped.
 */
final class MovementFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final MovementFragment fragment;

    MovementFragment$$ViewInjector$1(MovementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Starts or stops live view, depending on the fragment's current state.
        this.fragment.toggleLiveview();
    }
}
