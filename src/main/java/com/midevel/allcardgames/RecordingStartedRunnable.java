package com.midevel.allcardgames;

class RecordingStartedRunnable implements Runnable {
    final RecordingTask2 task;
    RecordingStartedRunnable(RecordingTask2 recordingTask2) {
        task = recordingTask2;
    }

    @Override
    public void run() {
        // Saves the typed text so RecordingStoppedRunnable can restore it after the tick messages
        // overwrite the field.
        task.recordedText = task.activity.chatEditText.getText().toString();
        task.activity.chatEditText.setFocusable(false);
    }
}
