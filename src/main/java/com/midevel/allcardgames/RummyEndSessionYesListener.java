/*
 * Ends the session after YES in the end-session dialog. It tells the players first, then drops
 * every connection and the port socket and cancels the board's monitor timer. It then raises the
 * static destroyed and paused flags and returns to MainActivity. gameApp, monitorTimer and
 * startActivity are reached through owner.activity, and context is used only to build the Intent.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

class RummyEndSessionYesListener implements DialogInterface.OnClickListener {
    final RummyEndSessionClickListener owner;

    private final Context context;

    RummyEndSessionYesListener(RummyEndSessionClickListener owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int which) {
        //	Remove the dialog
        dialog.dismiss();
        // Idle players are told before disconnectAll, since afterwards there is no connection left
        // to reach them.
        owner.activity.gameApp.sendSessionEnd();
        owner.activity.gameApp.disconnectAll();
        owner.activity.gameApp.stopPortSocket();
        // The timer may be null if it was never started.
        if (owner.activity.monitorTimer != null)
            owner.activity.monitorTimer.cancel();
        // Both flags are raised together, as the show-cards button also does before it leaves the
        // board.
        GeneralGameBoardActivity.activityDestroyed = true;
        GeneralGameBoardActivity.activityPaused = true;
        //	Return to main screen
        Intent intent = new Intent(context, MainActivity.class);
        // Clearing back to the existing MainActivity removes this board from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        owner.activity.startActivity(intent);
    }
}
