/*
 * Runs when YES is pressed in the two-card dialog: slots 4 and 5 go into the hand, each flagged
 * selected, every other card moves up two slots, slots 0 and 1 become -1, both views redraw and
 * the turn passes to the drop-select state with pendingDiscardValueStatic set to 2.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class PickTwoCardsConfirmListener implements android.content.DialogInterface.OnClickListener {
    final PickTwoCardsDialogListener owner;

    PickTwoCardsConfirmListener(PickTwoCardsDialogListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Slot 4 is added before slot 5.
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[4]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[5]);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        // Copies run from the top slot down so no value is overwritten before it is moved; a to f
        // become -1, -1, a, b, c, d.
        GeneralGameBoardActivity.topCardValues[5] = GeneralGameBoardActivity.topCardValues[3];
        GeneralGameBoardActivity.topCardValues[4] = GeneralGameBoardActivity.topCardValues[2];
        GeneralGameBoardActivity.topCardValues[3] = GeneralGameBoardActivity.topCardValues[1];
        GeneralGameBoardActivity.topCardValues[2] = GeneralGameBoardActivity.topCardValues[0];
        GeneralGameBoardActivity.topCardValues[1] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[0] = (byte) -1;
        owner.owner.refreshHandView();
        owner.owner.showTopCards();
        owner.owner.setRummyState(RummyGameState.Rummy_WaitForDropCardSelect_State);
        // With the flag cleared, the pickup listeners ignore clicks until it is set again.
        GeneralGameBoardActivity.myTurnFlag = false;
        GeneralGameBoardActivity.showRummyDropState = true;
        GeneralGameBoardActivity.pendingDiscardValueStatic = 2;
    }
}
