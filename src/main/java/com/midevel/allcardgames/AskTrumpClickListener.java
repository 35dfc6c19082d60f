/*
 * Handles a tap on the ask-trump control. A non-coordinator first gets a non-cancelable YES/NO
 * dialog, and its YES handler resets the trump state and sends the request. The coordinator skips
 * the dialog, resets the trump state and passes the same 11-byte packet to the activity's own
 * parseMessage.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class AskTrumpClickListener implements View.OnClickListener {
    private final Context context;
    final GeneralGameBoardActivity activity;
    AskTrumpClickListener(GeneralGameBoardActivity a, Context c){activity=a; context=c;}

    @Override
    public void onClick(View v) {
        // Only non-coordinators confirm. Both button handlers receive this listener so they can
        // reach the activity.
        if(activity.gameApp.isCoordinator()==false) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("AllCardGames");
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage("Are you sure want to Ask the Trump card from coordinator?");
            alertDialogBuilder.setPositiveButton("YES",new AskTrumpYesListener(this));

            alertDialogBuilder.setNegativeButton("NO",new AskTrumpNoListener(this));

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }else{
            activity.setTrumpState(TrumpGameState.Trump_Initial_State);
            // Index 4 carries this device's localId, and the other bytes are fixed.
            byte asktrump[]={(byte)0xAA,2,9,17,AllCardGames.localId,(byte)0xFF,(byte)0xFF,(byte)0xFF,(byte)0xFF,(byte)0xFF,0x55};
            if(activity.gameApp.isCoordinator())
                activity.parseMessage(asktrump);
            else
                activity.gameApp.sendRaw(asktrump);
        }

    }
}
