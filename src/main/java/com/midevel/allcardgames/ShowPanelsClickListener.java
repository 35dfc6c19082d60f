/*
 * Opens the chat panel and hideView overlay, disables the board buttons, and arms recording:
 * recordReady set true with recordingStopRequested cleared lets the next record click start a new
 * recording.
 */
package com.midevel.allcardgames;

import android.view.View;

class ShowPanelsClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;

    ShowPanelsClickListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        GeneralGameBoardActivity.chatLayout.setVisibility(View.VISIBLE);
        GeneralGameBoardActivity.hideView.setVisibility(View.VISIBLE);
        GeneralGameBoardActivity.recordReady = true;
        GeneralGameBoardActivity.recordingStopRequested = false;
        activity.disableButtons();
    }
}
