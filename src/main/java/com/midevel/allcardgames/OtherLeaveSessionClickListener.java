/*
 * Asks for confirmation before the local player leaves the session. Each click builds and shows a
 * new dialog whose YES handler, OtherLeaveSessionYesListener, gets this listener so it can reach
 * the board activity and gameApp, and whose NO handler only closes it.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Confirms leaving the session; YES shuts down networking and finishes the board.
 */
class OtherLeaveSessionClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;
    /**
     * Unlike in the end-session flow, context only feeds the dialog builder and is not passed to
     * the YES handler.
     */
    private final Context context;
    OtherLeaveSessionClickListener(GeneralGameBoardActivity a,Context c){activity=a; context=c;}

    @Override
	public void onClick(View v) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("AllCardGames");
        // Not cancelable, so the player must pick YES or NO.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage("Are you sure want to leave the Session ?");
        alertDialogBuilder.setPositiveButton("YES",new OtherLeaveSessionYesListener(this));

        alertDialogBuilder.setNegativeButton("NO",new OtherLeaveSessionNoListener(this));

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
