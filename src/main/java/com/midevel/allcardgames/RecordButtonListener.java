/*
 * Switches on the static recordingStopped flag: if set, it clears that flag and active, disables
 * the send and cancel buttons, shows the stop image and starts a LobbyRecordingTask on a new
 * thread; otherwise it restores the start image and sets active.
 */
package com.midevel.allcardgames;

import android.view.View;

/**
 * Toggles voice recording: the first tap starts LobbyRecordingTask, and the next tap asks it to stop.
 */
class RecordButtonListener implements View.OnClickListener {
    final PlayerListActivity activity;

    RecordButtonListener(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
    }

    @Override
    public void onClick(View paramView) {
        if(PlayerListActivity.recordingStopped) {
            // Cleared before the thread starts, so the next tap goes to the else branch.
            PlayerListActivity.recordingStopped = false;
            PlayerListActivity.active = false;
            activity.audioSendButton.setEnabled(false);
            activity.chatSendButton.setEnabled(false);
            activity.chatCancelButton.setEnabled(false);
            activity.recordButton.setBackgroundResource(R.drawable.recordingstop);
            LobbyRecordingTask recordingTask = new LobbyRecordingTask(activity);
            new Thread(recordingTask).start();
        }
        else {
            activity.recordButton.setBackgroundResource(R.drawable.recordstart);
            PlayerListActivity.active = true;
        }
    }
}
