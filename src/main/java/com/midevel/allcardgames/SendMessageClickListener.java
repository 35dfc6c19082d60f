/*
 * Sends the typed chat text to the other players. Non-empty text closes the chat panel, then goes
 * out by relayMessage with the local name and id on the coordinator, or by sendName on other
 * players. Empty text instead raises a non-cancelable alert asking for a message.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class SendMessageClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;

    private final Context context;

    SendMessageClickListener(GeneralGameBoardActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void onClick(View v) {
        // The text is lower-cased before both the check and the send, so "Hello" goes out as
        // "hello".
        String message = activity.chatEditText.getText().toString().toLowerCase();
        //	Check if the input is empty
        if (!message.isEmpty()) {
            GeneralGameBoardActivity.chatLayout.setVisibility(View.INVISIBLE);
            GeneralGameBoardActivity.hideView.setVisibility(View.INVISIBLE);
            activity.enableButtons();
            //	Send the packet now
            if (activity.gameApp.isCoordinator()) {
                // getBytes uses the platform default charset, which on Android is UTF-8.
                byte[] messageBytes = message.getBytes();
                byte[] nameBytes = AllCardGames.localPlayerName.getBytes();
                // The coordinator supplies its own localId as the sender along with the text and
                // name bytes.
                activity.gameApp.relayMessage(messageBytes, nameBytes, AllCardGames.localId);
            } else {
                activity.gameApp.sendName(message);
            }
            //	Hide the chat panel
            GeneralGameBoardActivity.chatLayout.setVisibility(View.INVISIBLE);
            GeneralGameBoardActivity.hideView.setVisibility(View.INVISIBLE);
            activity.enableButtons();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("AllCardGames");
            builder.setCancelable(false);
            builder.setMessage("Please enter the message");
            // Dismissing this alert leaves the chat panel open with the typed text unchanged.
            builder.setPositiveButton("OK", new EmptyMessageDismissListener(this));
            builder.show();
        }
    }
}
