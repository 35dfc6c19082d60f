/*
 * Closes the chat panel by hiding chatLayout and the hideView overlay, then re-enables the board
 * buttons ShowPanelsClickListener disabled when it opened them.
 */
package com.midevel.allcardgames;

import android.view.View;

class HidePanelsClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;

    HidePanelsClickListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        GeneralGameBoardActivity.chatLayout.setVisibility(View.INVISIBLE);
        GeneralGameBoardActivity.hideView.setVisibility(View.INVISIBLE);
        activity.enableButtons();
    }
}
