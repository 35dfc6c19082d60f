/*
 * Builds each row of a settings list from a string array of numeric row ids, looking each id up
 * with GameSettingsRows.findEntry. The entry decides whether the top and bottom divider lines
 * show, and whether the row appears as a group header with one title or as a setting with value
 * and description labels. A new row view is inflated on every call.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SettingsRowAdapter extends ArrayAdapter {
    private final Context context;
    private final String[] items;
    private final int layoutResId;

    public SettingsRowAdapter(Context context, int layoutResId, String[] items) {
        super(context, layoutResId, items);
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot false the parent only supplies layout parameters, and the list adds
        // the view itself.
        View rootView = inflater.inflate(layoutResId, parent, false);
        TextView header = (TextView) rootView.findViewById(R.id.settings_mainrow_title1);
        TextView label1 = (TextView) rootView.findViewById(R.id.settings_mainrow_title2);
        TextView label2 = (TextView) rootView.findViewById(R.id.settings_mainrow_title3);
        View horizontalLine1 = rootView.findViewById(R.id.settings_mainrow_horizontalline1);
        View horizontalLine2 = rootView.findViewById(R.id.settings_mainrow_horizontalline2);
        // Each item must be a decimal integer string such as "3"; a non-numeric item makes getView
        // throw NumberFormatException.
        int rowId =  Integer.parseInt(items[position]);
        // GONE rather than INVISIBLE, so a hidden line takes no space.
        if (GameSettingsRows.findEntry(rowId).showTopLine)
            horizontalLine1.setVisibility(View.VISIBLE);
        else
            horizontalLine1.setVisibility(View.GONE);

        if (GameSettingsRows.findEntry(rowId).showBottomLine)
            horizontalLine2.setVisibility(View.VISIBLE);
        else
            horizontalLine2.setVisibility(View.GONE);


        if (GameSettingsRows.findEntry(rowId).type == SettingItemType.GROUP_HEADER)
        {
            header.setText(GameSettingsRows.findEntry(rowId).title);
            header.setVisibility(View.VISIBLE);
            label1.setVisibility(View.GONE);
            label2.setVisibility(View.GONE);
        }
        else if (GameSettingsRows.findEntry(rowId).type == SettingItemType.SETTING_ITEM)
        {
            header.setVisibility(View.GONE);
            label1.setVisibility(View.VISIBLE);
            label2.setVisibility(View.VISIBLE);
            label1.setText(GameSettingsRows.findEntry(rowId).value);
            label2.setText(GameSettingsRows.findEntry(rowId).description);
        }

        // Rows of any other type return with the label visibilities the layout defines.
        return rootView;
    }
}
