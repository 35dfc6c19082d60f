package com.midevel.allcardgames;

import android.view.View;

class RecordToggleClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;

    RecordToggleClickListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    /**
     * recordReady is set true by ShowPanelsClickListener, so the first click after opening the
     * chat panel takes this branch.
     */
    public void onClick(View v) {
        if (GeneralGameBoardActivity.recordReady) {
            GeneralGameBoardActivity.recordReady = false;
            GeneralGameBoardActivity.recordingStopRequested = false;
            GeneralGameBoardActivity.audioSendButton.setEnabled(false);
            GeneralGameBoardActivity.chatSendButton.setEnabled(false);
            GeneralGameBoardActivity.chatCancelButton.setEnabled(false);
            //	Set the record button image
            GeneralGameBoardActivity.recordButton.setBackgroundResource(R.drawable.recordingstop);
            // RecordingTask runs on its own thread so the click handler returns at once.
            RecordingTask rt = new RecordingTask(activity);
            new Thread(rt).start();
        } else {
            // recordReady stays false here; only reopening the chat panel sets it again.
            GeneralGameBoardActivity.recordButton.setBackgroundResource(R.drawable.recordstart);
            GeneralGameBoardActivity.recordingStopRequested = true;
        }
    }
}
