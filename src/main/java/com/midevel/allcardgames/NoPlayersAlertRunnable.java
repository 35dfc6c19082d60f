/*
 * Shows a non-cancelable alert when the activity has no players; its OK button, through
 * NoPlayersOkListener, closes the player list screen.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;

class NoPlayersAlertRunnable implements Runnable {
    final PlayerListActivity activity;
    NoPlayersAlertRunnable(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
    }

    @Override
    public void run() {
        // Checked when run, not when built, so a count of zero or less at that moment shows the
        // alert.
        if(activity.playerCount <= 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle("AllCardGames");
            builder.setCancelable(false);
            builder.setMessage("Not able to find any players. Please make sure player(s) are connected to same Network.");
            builder.setPositiveButton("OK", new NoPlayersOkListener(this));
            builder.show();
        }
    }
}
