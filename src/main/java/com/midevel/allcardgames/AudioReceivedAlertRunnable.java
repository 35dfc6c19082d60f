/*
 * Shows a non-cancelable prompt asking whether to play received audio, naming the sender when the
 * game returns a name; OK passes the bytes to AudioPlayListener for playback and NO only closes
 * the dialog.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;

class AudioReceivedAlertRunnable implements Runnable {
    final PlayerListActivity activity;
    private final byte[] audioBytes;

    AudioReceivedAlertRunnable(PlayerListActivity playerListActivity, byte[] bytes) {
        activity = playerListActivity;
        audioBytes = bytes;
    }

    @Override
    public void run() {
        // A zero-length array shows no prompt and leaves the reconnecting flag unchanged.
        if(audioBytes.length > 0)
        {
            // Cleared here; LobbySendAudioClickListener refuses to send while this flag is set.
            AllCardGames.reconnecting = false;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle("AllCardGames");
            builder.setCancelable(false);
            String playerName = activity.game.getPlayerName(activity.receivedByte);
            // An empty name from the game gives a message without a sender, for example "Audio
            // File Received. Do you want to play ?".
            builder.setMessage(playerName.isEmpty() ? "Audio File Received. Do you want to play ?" : "Audio File Received from " + playerName + ". Do you want to play ?");
            builder.setPositiveButton("OK", new AudioPlayListener(this, audioBytes));
            builder.setNegativeButton("NO", new AudioDeclineListener(this));
            builder.show();
        }
    }
}
