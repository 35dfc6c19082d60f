/*
 * Click handler that, on the player's turn, takes the card in slot 5 of topCardValues into the
 * hand as selected, moves every other slot up one, empties slot 0, and passes the turn to the
 * drop-select state with pendingDiscardValueStatic set to 1.
 */
package com.midevel.allcardgames;

import android.view.View;

class PickOneCardListener implements View.OnClickListener {
    final GeneralGameBoardActivity owner;

    PickOneCardListener(GeneralGameBoardActivity owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // Unlike the multi-card dialogs, no pickup-method check is made here.
        if (GeneralGameBoardActivity.myTurnFlag) {
            GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.topCardValues[5]);
            GeneralGameBoardActivity.handCardSelected.add((byte) 1);
            // Shifts run from slot 5 down to slot 1, so each value is copied before it is
            // overwritten; a to f in slots 0 to 5 become -1, a, b, c, d, e.
            GeneralGameBoardActivity.topCardValues[5] = GeneralGameBoardActivity.topCardValues[4];
            GeneralGameBoardActivity.topCardValues[4] = GeneralGameBoardActivity.topCardValues[3];
            GeneralGameBoardActivity.topCardValues[3] = GeneralGameBoardActivity.topCardValues[2];
            GeneralGameBoardActivity.topCardValues[2] = GeneralGameBoardActivity.topCardValues[1];
            GeneralGameBoardActivity.topCardValues[1] = GeneralGameBoardActivity.topCardValues[0];
            GeneralGameBoardActivity.topCardValues[0] = (byte) -1;
            owner.refreshHandView();
            owner.showTopCards();
            owner.setRummyState(RummyGameState.Rummy_WaitForDropCardSelect_State);
            // Clearing the flag makes this and the other pickup listeners ignore clicks until it
            // is set again.
            GeneralGameBoardActivity.myTurnFlag = false;
            GeneralGameBoardActivity.showRummyDropState = true;
            GeneralGameBoardActivity.pendingDiscardValueStatic = 1;
        }
    }
}
