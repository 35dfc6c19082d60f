/*
 * Dismisses the "Please select a card" alert that PlayCardClickListener shows when anything other
 * than exactly one card is selected.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class PlayCardSelectOkListener implements DialogInterface.OnClickListener {
    final PlayCardClickListener owner;

    PlayCardSelectOkListener(PlayCardClickListener o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
