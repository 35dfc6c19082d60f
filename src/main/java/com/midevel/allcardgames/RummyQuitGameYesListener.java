/*
 * YES handler for the quit dialog. It clears myTurnFlag, resets the rummy state, closes the
 * dialog, and then sends the quit frame or parses it as coordinator. The frame carries type 3 and
 * the local id. Its (byte)0xAA and 0x55 are the same start and end bytes as the -86 and 85 in the
 * other frames.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class RummyQuitGameYesListener implements DialogInterface.OnClickListener {
    final RummyQuitGameClickListener parent;
    RummyQuitGameYesListener(RummyQuitGameClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The turn is given up and rummy state reset before the quit frame is dispatched.
        GeneralGameBoardActivity.myTurnFlag=false;
        parent.activity.setRummyState(RummyGameState.Rummy_Initial_State);
        dialog.dismiss();
        // Same 11-byte quit frame as the trump game's quit.
        byte quitMessage[] = {(byte) 0xAA, 2, 9, 3, AllCardGames.localId, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x55};
        if (parent.activity.gameApp.isCoordinator())
            parent.activity.parseMessage(quitMessage);
        else
            parent.activity.gameApp.sendRaw(quitMessage);
    }
}
