/*
 * Supplies the user-defined G-code buttons for a grid or list, read from stored preferences. Each
 * view is a new colored FButton that carries its GCodeButton as its tag, so the one click and
 * long-click listener pair shared by all buttons can tell which was tapped. Calling
 * notifyDataSetChanged reloads the buttons from preferences before the view refreshes.
 */
package de.melrera.android.octoapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.models.GCodeButton;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

public class OctoDroidButtonAdapter extends BaseAdapter {

    private List<GCodeButton> buttons = new ArrayList<>();
    private Context context;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    public OctoDroidButtonAdapter(Context context, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        super();
        this.context = context;
        // Replaces the empty list from the field initializer with the stored buttons.
        buttons = PreferenceHelper.getButtons(this.context);
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public int getCount() {
        // Treats a null list from preferences as zero buttons.
        return buttons != null ? buttons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return buttons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new button is built on every call and convertView is not reused.
        GCodeButton b = buttons.get(position);

        FButton button = new FButton(context);
        button.setButtonColor(b.getColor());
        button.setText(b.getName());
        button.setOnClickListener(clickListener);
        button.setOnLongClickListener(longClickListener);
        // The tag is how the shared listeners find the GCodeButton behind the view they receive.
        button.setTag(b);

        return button;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rereads preferences first, so buttons added, edited or removed elsewhere appear once
        // this is called.
        buttons = PreferenceHelper.getButtons(context);
        super.notifyDataSetChanged();
    }
}
