/*
 * Reacts to a tap on a player row by reading that player's status from the game: status 0 is
 * accepted at once, status 2 opens a YES/NO dialog to disconnect the player, and any other status
 * does nothing.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class PlayerItemClickListener implements AdapterView.OnItemClickListener  {
    final PlayerListActivity activity;
    PlayerItemClickListener(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        byte playerState = activity.game.getPlayerStatus(position);
        if (playerState == 0)
            activity.game.acceptPlayer(position);
        else if (playerState == 2) {
            // The activity itself serves as the dialog's context.
            AlertDialog.Builder disconnectDialog = new AlertDialog.Builder(activity);
            disconnectDialog.setTitle("AllCardGames");
            disconnectDialog.setMessage("Are you sure want to disconnect this player?");
            disconnectDialog.setCancelable(false);
            disconnectDialog.setPositiveButton("YES", new DisconnectConfirmListener(this, position));
            disconnectDialog.setNegativeButton("NO", new DisconnectCancelListener(this));
            disconnectDialog.show();
        }
    }
}
