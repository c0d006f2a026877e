/*
 * Forwards a tap on a file card to the adapter's listener with the file currently bound to that
 * card's holder.
 */
package de.melrera.android.octoapp.adapter;

import android.view.View;

class FilelistAdapterClickListener implements View.OnClickListener {

    final FilelistAdapter adapter;
    final FilelistAdapterViewHolder holder;

    FilelistAdapterClickListener(FilelistAdapter adapter, FilelistAdapterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // holder.file is read at tap time, so it is the file set by the latest onBindViewHolder
        // for this holder.
        adapter.listener.itemSelected(holder.file);
    }
}
