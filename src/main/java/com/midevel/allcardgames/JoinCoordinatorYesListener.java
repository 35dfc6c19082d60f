/*
 * Joins through gameApp when this dialog button is pressed. The port socket is opened and port
 * info sent with defaultId, the coordinator name is taken from receivedText, and then the local
 * name packet goes out.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class JoinCoordinatorYesListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity activity;

    JoinCoordinatorYesListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    /**
     * The port socket is opened and port info sent before the name packet goes out.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.gameApp.openPortSocket();
        activity.gameApp.sendPortInfo(AllCardGames.defaultId);
        // receivedText is read at the moment of the tap, so it must already hold the coordinator's
        // name when this button is pressed.
        activity.gameApp.coordinatorName = activity.receivedText;
        // Example: name "Ann" gives a 12-byte packet with size byte 10, name at 6 to 8, -1 -1 at 9
        // to 10, 85 at 11.
        byte[] b = AllCardGames.localPlayerName.getBytes();
        // Nine fixed bytes wrap the name: six in front and three after it.
        byte[] bE = new byte[9 + b.length];
        //	Header
        bE[0] = -86;
        bE[1] = 2;
        //	Set the packet size
        bE[2] = (byte) (7 + b.length);

        // Type 18 with 0 here; JoinCoordinatorNoListener sends 1 instead and then starts a
        // server.
        bE[3] = 18;
        bE[4] = 0;
        bE[5] = AllCardGames.defaultId;

        // Name bytes are copied one at a time starting at index 6, and the footer follows straight
        // after them.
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
    }
}
