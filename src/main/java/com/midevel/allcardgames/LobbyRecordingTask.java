/*
 * Drives one lobby recording. It starts the recorder and posts start, tick and stop updates to the
 * UI thread, each carrying this task. The recorder is stopped when the loop ends.
 */
package com.midevel.allcardgames;

import android.util.Log;

/**
 * Records for up to about 31 one-second ticks, or until active is set, and writes the progress
 * into the chat field.
 */
class LobbyRecordingTask implements Runnable {
    final PlayerListActivity activity;
    public int elapsedSeconds;
    String recordedText;

    LobbyRecordingTask(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
        elapsedSeconds = 0;
        recordedText = "";
    }

    public void run() {
        try {
            Log.e("AllCardGames", "RecordingStarted");
            activity.startRecording();

            // Posted only after startRecording returns, so the screen shows the start once the
            // recorder has begun.
            activity.runOnUiThread(new RecordingStartedRunnable(this));
            // elapsedSeconds is advanced by the tick posted to the UI thread, so this check can
            // lag one tick behind.
            while(elapsedSeconds < 31 && !PlayerListActivity.active) {
                activity.runOnUiThread(new RecordingTickRunnable(this));

                // The sleep paces the loop at one tick a second; on the UI thread it would freeze
                // the screen for the whole recording.
                Thread.sleep(1000);
            }

            // Skipped, along with the UI restore below, if the sleep is interrupted.
            activity.stopRecording();

            activity.runOnUiThread(new RecordingStoppedRunnable(this));

            Log.e("AllCardGames", "RecordingStopped");
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


}
