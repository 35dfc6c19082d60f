package com.midevel.allcardgames;

import android.view.View;

import static com.midevel.allcardgames.GeneralGameBoardActivity.cardsVisibleFlag;

/**
 * Handles the Show My Card button: the own hand is shown again. The state is changed to
 * "Trump_Show_DummyHand_State", which offers the Show Dummy button again.
 */
class ShowMyHandClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;

    ShowMyHandClickListener(GeneralGameBoardActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The flag is set and the hand restored before the refresh. These are the same steps
        // TrumpDropCardClickListener takes after a drop from the other hand.
        cardsVisibleFlag = true;
        activity.restoreHand();
        activity.refreshHandView();
        activity.setTrumpState(TrumpGameState.Trump_Show_DummyHand_State);
    }
}
