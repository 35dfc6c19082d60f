package com.midevel.allcardgames;

import android.view.View;

class DrawStockCardListener implements View.OnClickListener {
    final GeneralGameBoardActivity owner;

    DrawStockCardListener(GeneralGameBoardActivity owner) {
        this.owner = owner;
    }

    /**
     * Unlike the pick listeners, this leaves topCardValues untouched, sets pendingDiscardValueStatic to
     * 0 and moves to Rummy_Initial_State instead of the drop-select state.
     */
    public void onClick(View v) {
        if (GeneralGameBoardActivity.myTurnFlag) {
            GeneralGameBoardActivity.handCards.add(GeneralGameBoardActivity.lastDiscardValueStatic);
            GeneralGameBoardActivity.handCardSelected.add((byte) 1);
            GeneralGameBoardActivity.pendingDiscardValueStatic = 0;
            owner.refreshHandView();
            owner.setRummyState(RummyGameState.Rummy_Initial_State);
            GeneralGameBoardActivity.myTurnFlag = false;
            GeneralGameBoardActivity.showRummyDropState = true;
        }
    }
}
