/*
 * Handles the dialog button that leaves the rummy board for ShowCards. It uses the board's
 * activityContext to build the Intent and the board's startActivity to open the screen. Apart from
 * the monitor timer, it changes only shared static flags.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.content.Intent;

class RummyEndShowCardsListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity activity;

    RummyEndShowCardsListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets enabled and stops the timer before opening ShowCards; not finishing keeps the board on
     * the back stack.
     */
    public void onClick(DialogInterface dialog, int which) {
        AllCardGames.enabled = true;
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
