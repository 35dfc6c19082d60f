/*
 * Runs when YES is pressed in the four-card dialog: slots 2 to 5 go into the hand, each flagged
 * selected, slots 1 and 0 move to 5 and 4, the rest become -1, both views redraw and the turn
 * passes to the drop-select state with pendingDiscardValueStatic set to 4.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class PickFourCardsConfirmListener implements android.content.DialogInterface.OnClickListener {
    final PickFourCardsDialogListener owner;

    PickFourCardsConfirmListener(PickFourCardsDialogListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Slot 2 is added first and slot 5 last.
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[2]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[3]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[4]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[5]);
        // Keeps one selection flag for each added card, all set, so the two lists stay the same
        // length.
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        // The two kept cards are copied before their slots are cleared; with a to f in slots 0 to
        // 5, slot 5 becomes b, slot 4 becomes a and slots 0 to 3 are -1.
        GeneralGameBoardActivity.topCardValues[5] = GeneralGameBoardActivity.topCardValues[1];
        GeneralGameBoardActivity.topCardValues[4] = GeneralGameBoardActivity.topCardValues[0];
        GeneralGameBoardActivity.topCardValues[3] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[2] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[1] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[0] = (byte) -1;
        owner.owner.refreshHandView();
        owner.owner.showTopCards();
        owner.owner.setRummyState(RummyGameState.Rummy_WaitForDropCardSelect_State);
        GeneralGameBoardActivity.myTurnFlag = false;
        GeneralGameBoardActivity.showRummyDropState = true;
        GeneralGameBoardActivity.pendingDiscardValueStatic = 4;
    }
}
