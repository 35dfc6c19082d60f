/*
 * Lists the profiles held in the static AllCardGames.activeIds as numbered rows, each with a name
 * and a description. loadProfiles refills that list and must run before drawing, because getCount
 * and getView read it. The delete and load listeners also index the same list by row position.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ProfileListAdapter extends ArrayAdapter {
    private final Context context;
    private AllCardGames app;
    private final int layoutResId;

    public ProfileListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
        this.app = (AllCardGames)context.getApplicationContext();
        this.layoutResId = textViewResourceId;
    }

    public void loadProfiles() {
        // Phase 1 shows loadUserProfiles; every other phase, including the load flow of phase 2,
        // shows loadProfilesBySeqno.
        if(AllCardGames.phase == 1)
            AllCardGames.activeIds = AllCardGames.profileDatabase.loadUserProfiles();
        else
            AllCardGames.activeIds = AllCardGames.profileDatabase.loadProfilesBySeqno();
    }
    @Override
    public int getCount() {
        return AllCardGames.activeIds.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater)this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(layoutResId, parent, false);
        TextView nameText = (TextView) row.findViewById(R.id.profile_list_row_txt_name);
        TextView descriptionText = (TextView) row.findViewById(R.id.profile_list_row_txt_country);
        // Numbering starts at 1, so position 0 shows "1. " followed by the profile name.
        nameText.setText(Integer.toString(position + 1) + "." + " " +
                AllCardGames.activeIds.get(position).profileName);
        descriptionText.setText(AllCardGames.activeIds.get(position).description);
        // Color.argb(255,0,102,0) is an opaque dark green, applied to both text views.
        nameText.setTextColor(Color.argb(255,0,102,0));
        descriptionText.setTextColor(Color.argb(255,0,102,0));
        return row;
    }
}
