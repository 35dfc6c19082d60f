package com.midevel.allcardgames;

 class RecordingStoppedRunnable implements Runnable {
    final RecordingTask2 task;
    RecordingStoppedRunnable(RecordingTask2 recordingTask2) {
        task = recordingTask2;
    }

    @Override
    public void run() {
        // Restores the text saved at the start and re-enables the buttons that
        // RecordButtonListener disabled.
        task.activity.chatEditText.setText(task.recordedText);
        task.activity.chatEditText.setFocusableInTouchMode(true);

        task.activity.recordButton.setBackgroundResource(R.drawable.recordstart);
        task.activity.audioSendButton.setEnabled(true);
        task.activity.chatSendButton.setEnabled(true);
        task.activity.chatCancelButton.setEnabled(true);
    }
}
