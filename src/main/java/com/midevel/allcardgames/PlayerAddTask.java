package com.midevel.allcardgames;

class PlayerAddTask implements Runnable {
    final PlayerListActivity activity;
    private final byte playerId;

    PlayerAddTask(PlayerListActivity playerListActivity, byte b) {
        activity = playerListActivity;
        playerId = b;
    }

    public void run()
    {
        // Runs before the refresh so that the adapter re-reads the players after the removal.
        activity.game.removeFailedPlayers(activity.getApplicationContext(), playerId);
        activity.playerAdapter.loadPlayers();
        activity.playerAdapter.notifyDataSetChanged();
    }
}
