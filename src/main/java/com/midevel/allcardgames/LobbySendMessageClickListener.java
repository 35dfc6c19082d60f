/*
 * Handles the lobby's send-message button. Non-empty text unlocks the lobby buttons, hides the
 * chat overlay and goes out through the game object. Empty text only raises a prompt dialog.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.view.View;

/**
 * Sends the chat text: the coordinator relays it with its own name and id, while others send it
 * with sendName.
 */
class LobbySendMessageClickListener implements View.OnClickListener {
    /**
     * The lobby screen that supplies chatEditText, the game object, the buttons and the dialog
     * context.
     */
    final PlayerListActivity activity;

    LobbySendMessageClickListener(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
    }

    @Override
    public void onClick(View view) {
        // Text is lower-cased before the empty check, and whitespace-only text counts as
        // non-empty.
        String textToSend = activity.chatEditText.getText().toString().toLowerCase();

        // The toLowerCase call above uses the default locale, so some device languages lower
        // letters differently. Only the empty string takes the else branch.
        if(!textToSend.isEmpty()) {
            activity.startNewSessionButton.setClickable(true);
            activity.startGameButton.setClickable(true);
            activity.endSessionButton.setClickable(true);
            activity.gameRuleButton.setClickable(true);
            activity.messageButton.setClickable(true);

            activity.chatLayout.setVisibility(View.INVISIBLE);
            PlayerListActivity.hideView.setVisibility(View.INVISIBLE);
            // The overlay is hidden and the buttons unlocked both before and after the send, so
            // the screen ends up the same whichever branch runs.
            if (activity.game.isCoordinator()) {
                // Both the message and the name use the platform default charset.
                byte[] msgBytes = textToSend.getBytes();
                byte[] nameBytes = AllCardGames.localPlayerName.getBytes();
                // The coordinator passes raw bytes plus its own id, while the else branch hands
                // the String itself to sendName.
                activity.game.relayMessage(msgBytes, nameBytes, AllCardGames.localId);
            }
            else
                activity.game.sendName(textToSend);

            activity.chatLayout.setVisibility(View.INVISIBLE);
            PlayerListActivity.hideView.setVisibility(View.INVISIBLE);

            activity.startNewSessionButton.setClickable(true);
            activity.startGameButton.setClickable(true);
            activity.endSessionButton.setClickable(true);
            activity.gameRuleButton.setClickable(true);
            activity.messageButton.setClickable(true);
        } else {
            // Empty text keeps the chat overlay open and only shows a prompt.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle("AllCardGames");
            // Not cancelable, so the prompt closes only through EmptyMessageOkListener's OK
            // button; nothing here clears the text in chatEditText.
            builder.setCancelable(false);
            builder.setMessage("Please enter the message");
            builder.setPositiveButton("OK", new EmptyMessageOkListener(this));
            builder.show();
        }

    }
}
