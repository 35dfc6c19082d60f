/*
 * Sends the whole current hand when the control is tapped. It resets the rummy state and packs
 * every handCards byte into one variable-length packet. The packet goes to parseMessage on the
 * coordinator or to sendRaw otherwise, and then finishPending and showRummyDropState are cleared.
 */
package com.midevel.allcardgames;

import android.view.View;

class SendHandClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;
    SendHandClickListener(GeneralGameBoardActivity a){activity=a;}
    @Override
    public void onClick(View v) {
        activity.setRummyState(RummyGameState.Rummy_Initial_State);
        // The packet is 5 header bytes, then the cards, three 0xff bytes and 0x55. With 13 cards
        // it is 22 bytes long, byte 2 holds 20, and the cards fill indexes 5 to 17.
        byte cardArrayPacket[] = new byte[GeneralGameBoardActivity.handCards.size() + 9];
        cardArrayPacket[0] = (byte)0xAA;
        cardArrayPacket[1] = 2 + 3;
        // The (byte) casts keep only the low 8 bits of each count.
        cardArrayPacket[2] = (byte)(GeneralGameBoardActivity.handCards.size() + 7);
        cardArrayPacket[3] = AllCardGames.localId;
        cardArrayPacket[4] = (byte) GeneralGameBoardActivity.handCards.size();// number of cards that follow
        int j = 5;

        for (int i = 0; i < GeneralGameBoardActivity.handCards.size(); i++)
            cardArrayPacket[j++] = GeneralGameBoardActivity.handCards.get(i);
        cardArrayPacket[j++] = (byte)0xff;
        cardArrayPacket[j++] = (byte)0xff;
        cardArrayPacket[j++] = (byte)0xff;
        cardArrayPacket[j] = 0x55;

        if (activity.gameApp.isCoordinator() == true)
            activity.parseMessage(cardArrayPacket);
        else
            activity.gameApp.sendRaw(cardArrayPacket);
        GeneralGameBoardActivity.finishPending=false;
        GeneralGameBoardActivity.showRummyDropState=false;
    }
}
