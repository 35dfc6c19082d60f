/*
 * Background Runnable that drives one recording. It starts the recorder, posts the start UI task,
 * then posts a tick UI task each second, and finally stops the recorder and posts the stop UI
 * task. The activity is shared with those UI tasks, and recordedText carries the chat text from
 * start to stop.
 */
package com.midevel.allcardgames;

import android.util.Log;

/**
 * Records for at most 31 one-second ticks, or stops early once recordingStopRequested is set. Views are
 * touched only through runOnUiThread.
 */
class RecordingTask implements Runnable {
    final GeneralGameBoardActivity activity;
    public int secondsElapsed;
    String recordedText;

    RecordingTask(GeneralGameBoardActivity activity) {
        this.activity = activity;
        this.secondsElapsed = 0;
        this.recordedText = "";
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            Log.e("AllCardGames", "RecordingStarted");
            this.activity.startRecording();
            activity.runOnUiThread(new RecordingStartUiTask(this));
            while (this.secondsElapsed < 31 && !GeneralGameBoardActivity.recordingStopRequested) {
                activity.runOnUiThread(new RecordingTickUiTask(this));
                Thread.sleep(1000L);
            }
            // If the sleep is interrupted, control jumps to the catch, so neither stopRecording
            // nor the stop UI task runs.
            this.activity.stopRecording();
            activity.runOnUiThread(new RecordingStopUiTask(this));
            Log.e("AllCardGames", "RecordingStopped");
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
