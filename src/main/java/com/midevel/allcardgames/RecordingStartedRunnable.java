/*
 * Saves the chat box text into the recording task and makes the box unfocusable, so
 * RecordingStoppedRunnable can restore it.
 */
package com.midevel.allcardgames;

class RecordingStartedRunnable implements Runnable {
    final LobbyRecordingTask task;
    RecordingStartedRunnable(LobbyRecordingTask lobbyRecordingTask) {
        task = lobbyRecordingTask;
    }

    @Override
    public void run() {
        task.recordedText = task.activity.chatEditText.getText().toString();
        task.activity.chatEditText.setFocusable(false);
    }
}
