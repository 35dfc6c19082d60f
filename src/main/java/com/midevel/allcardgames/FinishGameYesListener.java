/*
 * Handles YES on the finish-game dialog by dropping exactly one selected hand card. It scans the
 * shared handCardSelected flags. Only when one flag equals 1 does it remove that card, build an
 * 11-byte packet, route it to parseMessage on the coordinator or sendRaw elsewhere, and redraw the
 * hand. Otherwise a toast explains the problem.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.widget.Toast;

class FinishGameYesListener implements DialogInterface.OnClickListener {
    final FinishGameClickListener parent;
    FinishGameYesListener(FinishGameClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // cardIndex keeps the last selected index seen and is used only when count is 1. For
        // example, flags [0,1,0] give count 1 and cardIndex 1.
        int cardIndex=0, count=0;
        for(int i=0;i<GeneralGameBoardActivity.handCardSelected.size();i++) {
            if (GeneralGameBoardActivity.handCardSelected.get(i) == 1) {
                cardIndex = i;
                count++;
            }

        }

        if(count==1){
            parent.activity.setRummyState(RummyGameState.Rummy_Initial_State);
            // The value is read before the removal, which shifts later indexes.
            byte cardValue = GeneralGameBoardActivity.handCards.get(cardIndex);
            // Both lists shrink at the same index, so each flag stays aligned with its card.
            GeneralGameBoardActivity.handCards.remove(cardIndex);
            GeneralGameBoardActivity.handCardSelected.remove(cardIndex);
            // Bytes 5 and 6 carry the dropped card and pendingDiscardValueStatic.
            byte cutPacket[] = {(byte) 0xAA, 2, 9, (byte) 2, AllCardGames.localId, cardValue, GeneralGameBoardActivity.pendingDiscardValueStatic, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x55};
            if (parent.activity.gameApp.isCoordinator() == true)
                parent.activity.parseMessage(cutPacket);
            else
                parent.activity.gameApp.sendRaw(cutPacket);
            parent.activity.refreshHandView();

        }else if (count>1){
            Toast.makeText(parent.activity.getApplicationContext(), "You cannot drop and show multiple cards", Toast.LENGTH_SHORT).show();
        }else if (count==0) {
            Toast.makeText(parent.activity.getApplicationContext(), "Please select a card", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(parent.activity.getApplicationContext(), "Please select a correct card to drop", Toast.LENGTH_SHORT).show();
        }
    }
}
