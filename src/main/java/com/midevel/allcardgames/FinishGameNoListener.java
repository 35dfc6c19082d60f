/*
 * Handles NO on the finish-game dialog: it clears the shared finishPending flag, closes the dialog
 * and puts the rummy state back to Rummy_Drop_Show_State.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class FinishGameNoListener implements DialogInterface.OnClickListener {
    final FinishGameClickListener parent;
    FinishGameNoListener(FinishGameClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        GeneralGameBoardActivity.finishPending=false;
        dialog.dismiss();
        parent.activity.setRummyState(RummyGameState.Rummy_Drop_Show_State);
    }
}
