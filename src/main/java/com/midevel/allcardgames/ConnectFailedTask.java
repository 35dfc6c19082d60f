/*
 * Runnable that, for one player id, removes failed players from the activity's game, then reloads
 * and redraws the player list adapter. notifyDataSetChanged must run on the UI thread, so the task
 * has to be posted there.
 */
package com.midevel.allcardgames;

class ConnectFailedTask implements Runnable {
    final PlayerListActivity activity;
    private final byte playerId;

    ConnectFailedTask(PlayerListActivity playerListActivity, byte playerId) {
        activity = playerListActivity;
        this.playerId = playerId;
    }

    public void run()
    {
        // Runs before the refresh so that the adapter re-reads the players after the removal.
        activity.game.removeFailedPlayers(activity.getApplicationContext(), playerId);
        activity.playerAdapter.loadPlayers();
        activity.playerAdapter.notifyDataSetChanged();
    }
}
