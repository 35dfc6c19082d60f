/*
 * On the UI thread, saves the chat text into recordedText for RecordingStopUiTask to restore, and
 * stops the box from taking focus while recording.
 */
package com.midevel.allcardgames;

class RecordingStartUiTask implements Runnable {
    final RecordingTask task;

    RecordingStartUiTask(RecordingTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.task.recordedText = this.task.activity.chatEditText.getText().toString();
        this.task.activity.chatEditText.setFocusable(false);
    }
}
