/*
 * Runs when YES is pressed in the three-card dialog: slots 3 to 5 go into the hand, each flagged
 * selected, slots 0 to 2 move up three places, the freed slots become -1, both views redraw and
 * the turn passes to the drop-select state with pendingDiscardValueStatic set to 3.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class PickThreeCardsConfirmListener implements android.content.DialogInterface.OnClickListener {
    final PickThreeCardsDialogListener owner;

    PickThreeCardsConfirmListener(PickThreeCardsDialogListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Slots 3, 4 and 5 are added in that order.
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[3]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[4]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[5]);
        // One set flag per added card keeps the two hand lists the same length.
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        // With a to f in slots 0 to 5, slots 3 to 5 become a, b, c and slots 0 to 2 become -1; the
        // copies come before the clears.
        GeneralGameBoardActivity.topCardValues[5] = GeneralGameBoardActivity.topCardValues[2];
        GeneralGameBoardActivity.topCardValues[4] = GeneralGameBoardActivity.topCardValues[1];
        GeneralGameBoardActivity.topCardValues[3] = GeneralGameBoardActivity.topCardValues[0];
        GeneralGameBoardActivity.topCardValues[2] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[1] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[0] = (byte) -1;
        owner.owner.refreshHandView();
        owner.owner.showTopCards();
        owner.owner.setRummyState(RummyGameState.Rummy_WaitForDropCardSelect_State);
        GeneralGameBoardActivity.myTurnFlag = false;
        GeneralGameBoardActivity.showRummyDropState = true;
        GeneralGameBoardActivity.pendingDiscardValueStatic = 3;
    }
}
