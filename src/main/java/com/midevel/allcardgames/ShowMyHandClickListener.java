package com.midevel.allcardgames;

import android.view.View;

import static com.midevel.allcardgames.GeneralGameBoardActivity.cardsVisibleFlag;

/**
 * Handles the "Show My Hand" event. The state is changed to
 * "Trump_Show_MyHand_State".
 */
class ShowMyHandClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;

    ShowMyHandClickListener(GeneralGameBoardActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared and the hand backed up before the refresh.
        // ShowDummyHandClickListener reverses both steps.
        cardsVisibleFlag = false;
        activity.backupHand();
        activity.refreshHandView();
        activity.setTrumpState(TrumpGameState.Trump_Show_MyHand_State);
    }
}
