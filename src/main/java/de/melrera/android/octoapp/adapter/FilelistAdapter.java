/*
 * Backs a RecyclerView list of G-code files, one card per file. Each view holder gets a click
 * listener that reports the holder's currently bound file to the listener given to the
 * constructor. add appends files that are not yet listed and clear empties the list. Neither calls
 * a notify method, so the caller refreshes the view after changing the list.
 */
package de.melrera.android.octoapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.helper.ApiFormatter;
import de.melrera.android.octoapp.interfaces.OnFilelistItemSelectedListner;
import de.melrera.android.octoapp.models.GCodeFile;

import java.util.ArrayList;
import java.util.List;

public class FilelistAdapter extends RecyclerView.Adapter<FilelistAdapterViewHolder> {

    OnFilelistItemSelectedListner listener;
    private List<GCodeFile> files = new ArrayList<>();


    public FilelistAdapter(OnFilelistItemSelectedListner listener) {
        this.listener = listener;
    }

    @Override
    public FilelistAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_printfile, parent, false);

        FilelistAdapterViewHolder fvh = new FilelistAdapterViewHolder(v);

        // The listener is tied to the holder rather than to a position, so a recycled card reports
        // whatever file it shows when tapped.
        fvh.cardView.setOnClickListener(new FilelistAdapterClickListener(this, fvh));


        return fvh;
    }

    @Override
    public void onBindViewHolder(FilelistAdapterViewHolder holder, int position) {

        // Binds only positions inside the list; a position past the end leaves the holder's old
        // content in place.
        if (files != null && files.size() - 1 >= position) {
            GCodeFile file = files.get(position);
            holder.file = file;
            holder.nameView.setText(file.getName());
            holder.detailsView.setText(ApiFormatter.formatFileDetails(file));
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void add(List<GCodeFile> gCodeFiles) {
        for (GCodeFile file : gCodeFiles) {
            // contains uses equals, so a file already in the list is skipped, as is a second equal
            // file within gCodeFiles.
            if (!files.contains(file))
                files.add(file);
        }

    }


    public void clear() {
        files.clear();
    }
}
