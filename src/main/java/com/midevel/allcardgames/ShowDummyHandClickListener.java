package com.midevel.allcardgames;

import android.view.View;

import static com.midevel.allcardgames.GeneralGameBoardActivity.cardsVisibleFlag;

/**
 * Handles the Show Dummy button: the dummy's hand is shown. The state is changed to
 * "Trump_Show_MyHand_State", which offers the button back to the own hand.
 */
class ShowDummyHandClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;

    ShowDummyHandClickListener(GeneralGameBoardActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared and the hand backed up before the refresh.
        // ShowMyHandClickListener reverses both steps.
        cardsVisibleFlag = false;
        activity.backupHand();
        activity.refreshHandView();
        activity.setTrumpState(TrumpGameState.Trump_Show_MyHand_State);
    }
}
