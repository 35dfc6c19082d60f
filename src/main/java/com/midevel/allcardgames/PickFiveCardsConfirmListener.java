/*
 * Runs when YES is pressed in the five-card dialog: slots 1 to 5 of topCardValues go into the
 * hand, slot 0 moves to slot 5, the rest become -1, both views redraw and the turn passes to the
 * drop-select state with pendingDiscardValueStatic set to 5. It reaches the activity through the
 * dialog listener's owner.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class PickFiveCardsConfirmListener implements android.content.DialogInterface.OnClickListener {
    final PickFiveCardsDialogListener owner;

    PickFiveCardsConfirmListener(PickFiveCardsDialogListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Slots are added from 1 up to 5, so the slot-5 card ends up last in the hand.
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[1]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[2]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[3]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[4]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[5]);
        // One flag per added card keeps handCardSelected the same length as handCards, with each
        // new card marked selected.
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        // Slot 0 is copied before it is cleared; with values a to f in slots 0 to 5, slot 5 ends
        // as a and the other five slots are -1.
        GeneralGameBoardActivity.topCardValues[5] = GeneralGameBoardActivity.topCardValues[0];
        GeneralGameBoardActivity.topCardValues[4] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[3] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[2] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[1] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[0] = (byte) -1;
        // Redrawn only after both the hand and the slots have changed.
        owner.owner.refreshHandView();
        owner.owner.showTopCards();
        owner.owner.setRummyState(RummyGameState.Rummy_WaitForDropCardSelect_State);
        GeneralGameBoardActivity.myTurnFlag = false;
        GeneralGameBoardActivity.showRummyDropState = true;
        GeneralGameBoardActivity.pendingDiscardValueStatic = 5;
    }
}
