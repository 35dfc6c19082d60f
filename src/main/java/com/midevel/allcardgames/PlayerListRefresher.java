/*
 * Reloads the player adapter and refreshes the lobby screen: the message button shows only when
 * the shared player count is above one, and the waiting text shows only when the list view has no
 * rows.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.Toast;

class PlayerListRefresher implements Runnable {
    final PlayerListActivity activity;

    PlayerListRefresher(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
    }

    @Override
    public void run() {
        activity.playerAdapter.loadPlayers();
        activity.playerAdapter.notifyDataSetChanged();

        if(AllCardGames.playerCount > 1)
            activity.messageButton.setVisibility(View.VISIBLE);
        else
            activity.messageButton.setVisibility(View.INVISIBLE);

        // Taken from the list view after the reload, so it can differ from
        // AllCardGames.playerCount used above.
        activity.playerCount = activity.playerListView.getCount();
        if(activity.playerCount > 0) {
            // The hint toast appears on each refresh while the flag is set and the list has
            // players.
            if(AllCardGames.showOrderDialog) {
                Toast.makeText(activity.getApplicationContext(), "Select players to join the session from this list, and touch the Start Session button", Toast.LENGTH_LONG).show();
            }
            activity.waitingForPlayersText.setVisibility(View.INVISIBLE);
        } else {
            activity.waitingForPlayersText.setVisibility(View.VISIBLE);
        }
    }
}
