/*
 * Handles YES in the quit-game dialog: it resets the local board state, then builds a quit frame
 * and either processes it locally or sends it.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class OtherQuitGameYesListener implements DialogInterface.OnClickListener {
    final OtherQuitGameClickListener parent;
    OtherQuitGameYesListener(OtherQuitGameClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The donkey buttons reset before the quit frame goes out.
        parent.activity.setOtherState(OtherGameState.OtherGame_Initial_State);
        dialog.dismiss();
        // Eleven bytes, 0xAA first and 0x55 last; byte 2 holds 9, the length minus two.
        byte quitMessage[] = {(byte) 0xAA, 2, 9, 3, AllCardGames.localId, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x55};
        // The coordinator feeds the frame straight into its own parseMessage as if it had been
        // received; any other device sends it with sendRaw.
        if (parent.activity.gameApp.isCoordinator())
            parent.activity.parseMessage(quitMessage);
        else
            parent.activity.gameApp.sendRaw(quitMessage);
    }
}
