/*
 * Shows the players returned by AllCardGames.getPlayers as list rows, each with a name and a
 * status light. loadPlayers must run before the adapter is drawn, because getCount and getView
 * read the static players list that it fills. A row reads "connected" with greenlight.png when the
 * status is PlayerConnected, and "waiting to connect" with orangelight.png for any other status.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PlayerListAdapter extends ArrayAdapter {
    private final Context context;
    private AllCardGames app;
    private final int layoutResId;
    /**
     * Static, so every adapter instance shares the last list loaded.
     */
    public static ArrayList players;

    public PlayerListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
        this.app = (AllCardGames)context.getApplicationContext();
        this.layoutResId = textViewResourceId;
    }

    public void loadPlayers() {
        players = app.getPlayers();
    }
    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater)this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call; convertView is not reused.
        View row = layoutInflater.inflate(layoutResId, parent, false);
        ImageView imageView = (ImageView) row.findViewById(R.id.player_list_row_img_status);
        TextView playerName = (TextView) row.findViewById(R.id.player_list_row_txt_name);
        String assetPath;
        // Only PlayerConnected counts as connected; PlayerConnecting and every other state fall
        // into the waiting branch.
        if (((NetworkPlayer)players.get(position)).status==PlayerState.PlayerConnected){
            playerName.setText("["+((NetworkPlayer)players.get(position)).name+"] connected to the game.");
            assetPath = "greenlight.png";
        }
        else
        {
            playerName.setText("["+((NetworkPlayer)players.get(position)).name+"] waiting to connect.");
            assetPath = "orangelight.png";
        }

        // load image
        InputStream ims;
        try {
            // get input stream
            ims = context.getAssets().open(assetPath);
        }
        catch(IOException ex) {
            ex.printStackTrace();
            // When the asset cannot be opened, ims stays null and is passed to createFromStream as
            // is.
            ims = null;
        }
        // load image as Drawable and set it to the ImageView
        imageView.setImageDrawable(Drawable.createFromStream(ims, null));
        // The stream is closed only after the Drawable has been built from it.
        try {
            if (ims != null) ims.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return row;
    }
}
