/*
 * On the UI thread after recording ends, puts back the chat text saved at start and lets the box
 * take focus by touch again. It then resets the record button image and re-enables the audio send,
 * chat send and cancel buttons.
 */
package com.midevel.allcardgames;

class RecordingStopUiTask implements Runnable {
    final RecordingTask task;

    RecordingStopUiTask(RecordingTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.task.activity.chatEditText.setText(this.task.recordedText);
        this.task.activity.chatEditText.setFocusableInTouchMode(true);
        GeneralGameBoardActivity.recordButton.setBackgroundResource(R.drawable.recordstart);
        GeneralGameBoardActivity.audioSendButton.setEnabled(true);
        GeneralGameBoardActivity.chatSendButton.setEnabled(true);
        GeneralGameBoardActivity.chatCancelButton.setEnabled(true);
    }
}
