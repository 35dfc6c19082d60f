package com.midevel.allcardgames;

/**
 * Sends the connecting notice for the player id captured when the task was created.
 */
class PlayerDisconnectTask implements Runnable {
    final PlayerListActivity activity;
    private final byte playerId;

    PlayerDisconnectTask(PlayerListActivity playerListActivity, byte b) {
        activity = playerListActivity;
        playerId = b;
    }

    public void run()
    {
        activity.game.sendConnectingNotice(playerId);
    }
}
