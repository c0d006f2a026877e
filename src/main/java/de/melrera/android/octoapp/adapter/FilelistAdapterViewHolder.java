/*
 * Holds the views of one card_printfile card, looked up once on creation, together with the file
 * last bound to it. FilelistAdapter fills file and the text views on bind, and
 * FilelistAdapterClickListener reads file on tap.
 */
package de.melrera.android.octoapp.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.models.GCodeFile;

public class FilelistAdapterViewHolder extends RecyclerView.ViewHolder {

    final CardView cardView;
    /**
     * Set by FilelistAdapter.onBindViewHolder and read by the click listener; null until the first
     * bind.
     */
    GCodeFile file;
    TextView nameView;
    TextView detailsView;
    private ImageView iconView;
    private ImageView badgeView;

    public FilelistAdapterViewHolder(View itemView) {
        super(itemView);

        cardView = (CardView) itemView.findViewById(R.id.card);
        nameView = (TextView) itemView.findViewById(R.id.cardHeader);
        detailsView = (TextView) itemView.findViewById(R.id.cardDetails);
        iconView = (ImageView) itemView.findViewById(R.id.cardIcon);
        badgeView = (ImageView) itemView.findViewById(R.id.cardLabelImage);

    }
}
