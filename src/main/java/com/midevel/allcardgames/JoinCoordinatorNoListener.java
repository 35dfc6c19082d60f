/*
 * Sends the local player's name packet with type 18 and flag 1 through gameApp when this dialog
 * button is pressed, then restarts gameApp's server with the activity's message handler.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * Sends the local name with flag 1, then stops the relay and starts the server.
 */
class JoinCoordinatorNoListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity activity;

    JoinCoordinatorNoListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //	Create the packet which assigns the game
        byte[] b = AllCardGames.localPlayerName.getBytes();
        // The length is 9 plus the name's byte count, and getBytes uses the platform charset, so
        // bytes are counted rather than characters. The size byte written below holds 7 plus that
        // count only up to a 120-byte name; at 121 bytes the cast wraps to -128.
        byte[] bE = new byte[9 + b.length];
        //	Header
        bE[0] = -86;
        bE[1] = 2;
        //	Set the packet size
        bE[2] = (byte) (7 + b.length);

        // The size byte above equals total length minus the two header bytes, so the parser reads
        // size minus 2 bytes before the closing 85.
        bE[3] = 18;
        bE[4] = 1;
        bE[5] = AllCardGames.defaultId;

        // jA starts after the six leading bytes and ends at 6 plus the name length, which is where
        // the footer begins.
        int jA = 6;
        for (int i = 0; i < b.length; i++) {
            bE[jA] = b[i];
            jA++;
        }
        //	Set the footer
        bE[jA++] = -1;
        bE[jA++] = -1;
        bE[jA] = 85;
        //	Send the packet
        activity.gameApp.sendRaw(bE);

        // The name packet is sent before stopServer runs.
        activity.gameApp.stopServer();
        //	Start the server
        activity.gameApp.startServer(activity.messageHandler);
    }
}
