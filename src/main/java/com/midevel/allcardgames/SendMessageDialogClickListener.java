/*
 * Handles the SEND TO ALL button: a non-empty message is relayed with the local player's name and
 * id when this device is the coordinator, or passed to sendName otherwise, while empty text raises
 * a reminder dialog.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

class SendMessageDialogClickListener implements DialogInterface.OnClickListener {
    final SendMessageButtonClickListener sendClickListener;
    private final EditText messageInput;

    SendMessageDialogClickListener(SendMessageButtonClickListener sendClickListener, EditText messageInput) {
        this.sendClickListener = sendClickListener;
        this.messageInput = messageInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Lower-casing comes first, so "Hi There" goes out as "hi there"; text of only spaces
        // counts as non-empty and is sent.
        String msg = messageInput.getText().toString().toLowerCase();
        if (!msg.isEmpty()) {
            //If coordinator, relay directly to everyone else, else send to coordinator
            if (sendClickListener.cards.game.isCoordinator()) {
                // Both arrays use the default charset.
                byte[] messageBytes = msg.getBytes();
                byte[] nameBytes = AllCardGames.localPlayerName.getBytes();
                sendClickListener.cards.game.relayMessage(messageBytes, nameBytes, AllCardGames.localId);
            } else {
                sendClickListener.cards.game.sendName(msg);
            }
        } else {
            //If the message text is empty, ask for it
            final AlertDialog.Builder builder = new AlertDialog.Builder(sendClickListener.cards.context);
            builder.setTitle("AllCardGames");
            // The reminder can only be closed through its OK button.
            builder.setCancelable(false);
            builder.setMessage("Please enter the message");
            builder.setPositiveButton("OK", new ShowCardsEmptyMessageListener(this));
            builder.show();
        }
    }
}
