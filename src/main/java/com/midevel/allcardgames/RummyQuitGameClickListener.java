/*
 * Opens a non-cancelable quit confirmation for the rummy game. Each button handler receives this
 * listener and reaches the board through its activity field. YES gives up the turn and dispatches
 * the quit frame; NO hands the turn back.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Confirms quitting the rummy game; only YES sends the quit frame.
 */
class RummyQuitGameClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;
    private final Context context;
    RummyQuitGameClickListener(GeneralGameBoardActivity a,Context c){activity=a;context=c;}

    @Override
    public void onClick(View v) {
        // Only the builder uses context; the handlers reach the board through this listener
        // instead.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Card Game");
        alertDialogBuilder.setMessage("Are you sure want to quit the Game?");
        // Not cancelable, so the player must pick YES or NO.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("YES",new RummyQuitGameYesListener(this));
        alertDialogBuilder.setNegativeButton("NO",new RummyQuitGameNoListener(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
