/*
 * Asks the player, in a non-cancelable YES/NO dialog, to confirm finishing the game. This listener
 * is handed to both button handlers so they can reach the activity, and nothing changes until a
 * button is pressed.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.view.View;

class FinishGameClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;
    FinishGameClickListener(GeneralGameBoardActivity a){activity=a;}
    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Card Game");
        alertDialogBuilder.setMessage("Are you sure want to finish the Game?");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("YES",new FinishGameYesListener(this));
        alertDialogBuilder.setNegativeButton("NO",new FinishGameNoListener(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
