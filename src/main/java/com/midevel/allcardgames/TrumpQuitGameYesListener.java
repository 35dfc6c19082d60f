/*
 * Turns a confirmed quit into an 11-byte message carrying the local id. It uses the same fixed
 * bytes and routing as a card drop: the coordinator's board parses it itself, and any other device
 * sends it through gameApp.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

import static com.midevel.allcardgames.AllCardGames.localId;

class TrumpQuitGameYesListener implements DialogInterface.OnClickListener {
    final TrumpQuitGameClickListener owner;

    TrumpQuitGameYesListener(TrumpQuitGameClickListener o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // The state is reset before the message is sent. The message has 3 in byte 3 and the
        // sender id in byte 4. The coordinator parses it locally instead of sending it.
        owner.activity.setTrumpState(TrumpGameState.Trump_Initial_State);
        d.dismiss();
        byte[] msg = new byte[11];
        msg[0] = (byte) 0xaa;
        msg[1] = 2;
        msg[2] = 9;
        msg[3] = 3;
        msg[4] = localId;
        // Bytes 5-9 are all -1 in this message, while the drop message carries the card and the
        // sender in bytes 5 and 6.
        msg[5] = (byte) -1;
        msg[6] = (byte) -1;
        msg[7] = (byte) -1;
        msg[8] = (byte) -1;
        msg[9] = (byte) -1;
        msg[10] = (byte) 0x55;
        if (owner.activity.gameApp.isCoordinator())
            owner.activity.parseMessage(msg);
        else
            owner.activity.gameApp.sendRaw(msg);
    }
}
