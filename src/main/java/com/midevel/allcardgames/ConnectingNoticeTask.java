/*
 * Lets a single game call be queued as a Runnable, for example through a Handler, with its
 * argument fixed when the task is built.
 */
package com.midevel.allcardgames;

/**
 * Sends the connecting notice for the player id captured when the task was created.
 */
class ConnectingNoticeTask implements Runnable {
    final PlayerListActivity activity;
    private final byte playerId;

    ConnectingNoticeTask(PlayerListActivity playerListActivity, byte playerId) {
        activity = playerListActivity;
        this.playerId = playerId;
    }

    public void run()
    {
        activity.game.sendConnectingNotice(playerId);
    }
}
