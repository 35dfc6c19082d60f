/*
 * A tap takes one of three paths through the lobby screen's game object and views. It either sends
 * the clip and restores the lobby, or refuses with a busy dialog, or refuses with a no-file
 * dialog. Both refusals leave the buttons and the chat overlay exactly as they were.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

 /**
  * Sends the recorded clip, unless no file exists or another player's audio is still arriving.
  */
 class LobbySendAudioClickListener implements View.OnClickListener {
    /**
     * The lobby screen whose game object, buttons, chat overlay, context and receivedByte this
     * listener uses.
     */
    final PlayerListActivity activity;

    LobbySendAudioClickListener(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
    }

    @Override
    public void onClick(View view) {
        // The recording's path under external storage; the send is refused when no file exists there.
        File audiofile = new File(Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder/AllCardGames_Record.mp4");

        // Only existence is checked here, not the file's size or contents.
        if (audiofile.exists()){
            // Sending is refused while reconnecting is set; AudioReceivedAlertRunnable clears it
            // when audio arrives.
            if (!AllCardGames.reconnecting) {
                // The coordinator sends a seat change with its own localId and the others send
                // hello; both then finish the audio send.
                if (activity.game.isCoordinator()) {
                    activity.game.sendSeatChange(AllCardGames.localId);
                    // On both paths startSender runs only after the announcing call above has
                    // returned.
                    activity.game.startSender();
                }
                else{
                    activity.game.sendHello();
                    activity.game.startSender();
                }

                // After sending, the main buttons become clickable again and the chat overlay is
                // hidden.
                Toast.makeText(activity.getApplicationContext(), "Audio Sended", Toast.LENGTH_LONG).show();
                activity.startNewSessionButton.setClickable(true);
                activity.startGameButton.setClickable(true);
                activity.endSessionButton.setClickable(true);
                activity.gameRuleButton.setClickable(true);
                activity.messageButton.setClickable(true);
                activity.chatLayout.setVisibility(View.INVISIBLE);
                // hideView is static, so this hides the shade the class holds, not one that
                // belongs to this instance.
                PlayerListActivity.hideView.setVisibility(View.INVISIBLE);
            }
            else {
                // The sender name comes from receivedByte as it stands when this dialog is built.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                builder.setTitle("AllCardGames");
                // The dialog is not cancelable, so it closes only through its OK button, which
                // SendAudioBusyOkListener handles.
                builder.setCancelable(false);
                builder.setMessage("Player " + activity.game.getPlayerName(activity.receivedByte) + " is sending audio file you cannot send now. Please try after some time");
                builder.setPositiveButton("OK", new SendAudioBusyOkListener(this));
                builder.show();
            }
        } else{
            // Built the same way as the busy dialog: not cancelable, and closed only through
            // NoAudioOkListener's OK button.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle("AllCardGames");
            builder.setCancelable(false);
            builder.setMessage("No audio file is available to send. Please record the audio and send..");
            builder.setPositiveButton("OK", new NoAudioOkListener(this));
            builder.show();
        }
    }
}
