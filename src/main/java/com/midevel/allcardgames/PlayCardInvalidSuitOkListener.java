/*
 * Dismisses the "Invalid Card... Follow the suit" alert that PlayCardClickListener shows when an
 * off-suit card is played while the hand holds the lead suit.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class PlayCardInvalidSuitOkListener implements DialogInterface.OnClickListener {
    final PlayCardClickListener owner;

    PlayCardInvalidSuitOkListener(PlayCardClickListener o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
