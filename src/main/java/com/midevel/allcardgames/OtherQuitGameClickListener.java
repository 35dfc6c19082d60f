/*
 * Asks the player to confirm quitting the current game. Each click builds a new dialog that cannot
 * be cancelled; YES goes to OtherQuitGameYesListener and NO to OtherQuitGameNoListener, and both
 * get this listener so they can reach the board activity.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Confirms quitting the current game; only YES sends the quit frame.
 */
class OtherQuitGameClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;
    /**
     * context serves only as the dialog builder's context.
     */
    private final Context context;
    OtherQuitGameClickListener(GeneralGameBoardActivity a,Context c){activity=a;context=c;}
    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("AllCardGames");
        // Not cancelable, so the player must pick YES or NO.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage("Are you sure want to quit the Game?");
        alertDialogBuilder.setPositiveButton("YES",new OtherQuitGameYesListener(this));

        alertDialogBuilder.setNegativeButton("NO",new OtherQuitGameNoListener(this));

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
