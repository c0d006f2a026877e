/*
 * Fills the drawer with control, overview, settings and about entries, plus a pro-version entry
 * only when the pro version is absent, so it holds four or five rows. Labels are kept in a local
 * list as well as in the ArrayAdapter; getView reads that list and picks each row's icon from a
 * switch on the same positions. Rows reuse convertView when one is given.
 */
package de.melrera.android.octoapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.helper.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the entries of the navigation drawer.
 */
public class OctoNavigationDrawerAdapter extends ArrayAdapter {

    /**
     * Same labels in the same order as passed to addAll; getView reads text from here.
     */
    private final List<String> items = new ArrayList<>();

    public OctoNavigationDrawerAdapter(Context context) {
        super(context, R.layout.drawer_list_item);

        items.add(context.getString(R.string.drawer_title_control));
        items.add(context.getString(R.string.drawer_title_overview));
        items.add(context.getString(R.string.fragment_title_settings));
        items.add(context.getString(R.string.about));
        // The fifth entry and its cart icon at position 4 exist only without the pro version.
        if (!PreferenceHelper.hasProVersion(getContext()))
            items.add(context.getString(R.string.pro_version_title));
        addAll(items);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row view is reused; only a missing one is inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.drawer_list_item, parent, false);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);
        if (imageView != null) {
            Drawable d = null;
            Resources r = getContext().getResources();
            switch (position) {
                case 0:
                    d = r.getDrawable(R.drawable.ic_menu_manage);
                    break;
                case 1:
                    d = r.getDrawable(R.drawable.ic_list);
                    break;
                case 2:
                    d = r.getDrawable(R.drawable.ic_settings);
                    break;
                case 3:
                    d = r.getDrawable(R.drawable.ic_about);
                    break;
                case 4:
                    d = r.getDrawable(R.drawable.ic_action_cart);
                    break;
            }
            // Positions outside 0 to 4 leave d null, which clears the row's icon.
            imageView.setImageDrawable(d);
        }
        TextView textView = (TextView) convertView
                .findViewById(R.id.text);

        if (textView != null) {
            textView.setText(items.get(position));
        }
        return convertView;
    }
}
