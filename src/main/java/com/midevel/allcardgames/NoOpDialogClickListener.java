/*
 * Dialog button handler that takes no action on click; any closing is left to the dialog itself.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final ShowCards cards;

    NoOpDialogClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Nothing to do here
    }
}
