/*
 * Runnable that tells the player that joining failed, but only while AllCardGames.orderLocked is
 * false. If the order is already locked, run does nothing. The non-cancelable dialog is built on
 * activity.activityContext, and its OK handler finishes the activity.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;

class JoinFailedDialogTask implements Runnable {
    final GeneralGameBoardActivity activity;
    JoinFailedDialogTask(GeneralGameBoardActivity a){activity=a;}
    @Override
    public void run() {
        if(AllCardGames.orderLocked==false) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.activityContext);
            alertDialogBuilder.setTitle("AllCardGames");
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage("Not able to join the game play. Please try again.");
            alertDialogBuilder.setPositiveButton("OK", new JoinFailedOkListener(this));
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }
}
