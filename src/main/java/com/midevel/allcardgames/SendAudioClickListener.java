/*
 * Sends the local audio recording to the other players from the chat panel. It first checks that
 * the recording file exists on external storage, then whether AllCardGames.reconnecting is set. If
 * the file exists and the flag is clear, gameApp starts the sender and the chat panel closes as
 * HidePanelsClickListener would. Otherwise a non-cancelable alert explains why nothing was sent,
 * naming the player in voiceSenderSeat when the flag is set.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class SendAudioClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;
    private final Context context;

    SendAudioClickListener(GeneralGameBoardActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void onClick(View v) {
        //	Get the folder of the audio recording
        String path = Environment.getExternalStorageDirectory().getPath();
        // Only existence is tested, at this one fixed path; any file found there is treated as the
        // recording to send.
        File recording = new File(path + "/AudioRecorder/AllCardGames_Record.mp4");
        //	Check if the audio recording is in local disk
        if (recording.exists()) {
            //	Check if some player is sending some audio
            if (!AllCardGames.reconnecting) {
                // The coordinator and the other players reach startSender by different first
                // calls: the coordinator calls sendSeatChange with its own localId, others call
                // sendHello.
                if (activity.gameApp.isCoordinator()) {
                    activity.gameApp.sendSeatChange(AllCardGames.localId);
                    activity.gameApp.startSender();
                } else {
                    activity.gameApp.sendHello();
                    activity.gameApp.startSender();
                }
                // The toast appears as soon as startSender returns, and the chat panel then closes
                // with the buttons re-enabled.
                Toast.makeText(activity.getApplicationContext(), "Audio Sended", Toast.LENGTH_LONG).show();
                GeneralGameBoardActivity.chatLayout.setVisibility(View.INVISIBLE);
                GeneralGameBoardActivity.hideView.setVisibility(View.INVISIBLE);
                activity.enableButtons();
            } else {
                // setCancelable(false) leaves the OK button as the only way to close this alert.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("AllCardGames");
                builder.setCancelable(false);
                // The busy player's name is looked up from voiceSenderSeat.
                builder.setMessage("Player " + activity.gameApp.getPlayerName(GeneralGameBoardActivity.voiceSenderSeat) + " is sending audio file you cannot send now. Please try after some time");
                builder.setPositiveButton("OK", new SendAudioDismissListener(this));
                builder.show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("AllCardGames");
            builder.setCancelable(false);
            builder.setMessage("No audio file is available to send. Please record the audio and send..");
            builder.setPositiveButton("OK", new NoAudioDismissListener(this));
            builder.show();
        }
    }
}
