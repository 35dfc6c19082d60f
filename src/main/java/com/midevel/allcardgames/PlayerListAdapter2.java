/*
 * Lists the names of connected players, one row each. `refreshPlayers` replaces the shared static
 * `AllCardGames.connectedPlayers` with a fresh list from the application. `getCount` and `getView`
 * then read that list by position. Because the list is static, any other code that reassigns it
 * changes what this adapter shows. The view only redraws when told to, for example through
 * `notifyDataSetChanged`.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Rows come from the shared AllCardGames.connectedPlayers rather than the ArrayAdapter's own storage,
 * which stays empty.
 */
public class PlayerListAdapter2 extends ArrayAdapter {
    private final Context context;
    private AllCardGames app;
    private final int layoutResId;


    public PlayerListAdapter2(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context = context;
        this.app = (AllCardGames) this.context.getApplicationContext();
        this.layoutResId = layoutResId;
    }

    /**
     * Swaps in the list returned by `getConnectedPlayers` rather than copying into the old one, so
     * references held to the previous list no longer follow updates.
     */
    public void refreshPlayers() {
        AllCardGames.connectedPlayers = app.getConnectedPlayers();
    }

    @Override
    public int getCount() {
        return AllCardGames.connectedPlayers.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // `convertView` is ignored, so a new row is inflated on every call.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(layoutResId, parent, false);


        TextView playerId = (TextView) row.findViewById(R.id.startgame_playerlist_row_txt_id);
        TextView playerName = (TextView) row.findViewById(R.id.startgame_playerlist_row_txt_name);

        String id = "";


        // The id text view is always set to an empty string.
        playerId.setText(id);
        // Each entry in connectedPlayers must be a NetworkPlayer.
        playerName.setText(((NetworkPlayer) AllCardGames.connectedPlayers.get(position)).name);

        return row;
    }
}
