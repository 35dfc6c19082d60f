/*
 * Moves from the game board to ShowCards when any dialog button is pressed. Before that it sets
 * AllCardGames.enabled and stops the board's timer. The board's static destroyed and paused flags
 * are raised the same way as when a session ends.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.content.Intent;

class TrumpEndShowCardsListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity activity;

    TrumpEndShowCardsListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets enabled and stops the timer before opening ShowCards; the board stays on the back stack
     * since it is not finished.
     */
    public void onClick(DialogInterface dialog, int which) {
        AllCardGames.enabled = true;
        //	Remove the dialog
        dialog.dismiss();
        if (activity.monitorTimer != null)
            activity.monitorTimer.cancel();
        GeneralGameBoardActivity.activityDestroyed = true;
        GeneralGameBoardActivity.activityPaused = true;
        //	Open the activity to show cards
        Intent addGroup = new Intent(activity.activityContext, ShowCards.class);
        activity.startActivity(addGroup);
    }
}
