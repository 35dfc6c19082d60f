/*
 * Opens a titled dialog with a text box for a message; SEND TO ALL hands the box to
 * SendMessageDialogClickListener to read and send, and CANCEL dismisses it.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class SendMessageButtonClickListener implements View.OnClickListener {
    final ShowCards cards;

    SendMessageButtonClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(cards.context);
        builder2.setTitle("AllCardGames");
        builder2.setMessage("Enter the message");

        // A new box is made on every click, so text from an earlier dialog never carries over.
        final EditText input = new EditText(cards.context);
        builder2.setView(input);
        //Send the message if SEND TO ALL is clicked on the Dialog
        builder2.setPositiveButton("SEND TO ALL", new SendMessageDialogClickListener(this, input));

        //Add cancel option
        builder2.setNegativeButton("CANCEL", new CancelMessageDialogListener(this));
        builder2.show();
    }
}
