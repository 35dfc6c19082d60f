/*
 * Runs when YES is pressed in the six-card dialog: all six slots of topCardValues go into the
 * hand, each flagged selected, both views redraw and the turn passes to the drop-select state.
 * Unlike the smaller pickups, no card is kept back in any slot.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class PickSixCardsConfirmListener implements android.content.DialogInterface.OnClickListener {
    final PickSixCardsDialogListener owner;

    PickSixCardsConfirmListener(PickSixCardsDialogListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Added from slot 0 to slot 5, so the hand gains the cards in slot order.
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[0]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[1]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[2]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[3]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[4]);
        GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[5]);
        // Six flags, one per added card, keep handCardSelected aligned with handCards.
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        GeneralGameBoardActivity.handCardSelected.add((byte) 1);
        // Every slot is left as -1 afterwards, and pendingDiscardValueStatic records that 6 were taken.
        GeneralGameBoardActivity.topCardValues[5] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[4] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[3] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[2] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[1] = (byte) -1;
        GeneralGameBoardActivity.topCardValues[0] = (byte) -1;
        // Redrawn after all slots are set to -1, so showTopCards is given no card values.
        owner.owner.refreshHandView();
        owner.owner.showTopCards();
        owner.owner.setRummyState(RummyGameState.Rummy_WaitForDropCardSelect_State);
        // With the flag cleared, the pickup listeners ignore further clicks until it is set again.
        GeneralGameBoardActivity.myTurnFlag = false;
        GeneralGameBoardActivity.showRummyDropState = true;
        GeneralGameBoardActivity.pendingDiscardValueStatic = 6;
    }
}
