/*
 * Undoes the recording UI: restores the chat text saved by RecordingStartedRunnable, makes the box
 * focusable by touch, shows the start image and re-enables the three buttons.
 */
package com.midevel.allcardgames;

 class RecordingStoppedRunnable implements Runnable {
    final LobbyRecordingTask task;
    RecordingStoppedRunnable(LobbyRecordingTask lobbyRecordingTask) {
        task = lobbyRecordingTask;
    }

    @Override
    public void run() {
        task.activity.chatEditText.setText(task.recordedText);
        task.activity.chatEditText.setFocusableInTouchMode(true);

        task.activity.recordButton.setBackgroundResource(R.drawable.recordstart);
        task.activity.audioSendButton.setEnabled(true);
        task.activity.chatSendButton.setEnabled(true);
        task.activity.chatCancelButton.setEnabled(true);
    }
}
