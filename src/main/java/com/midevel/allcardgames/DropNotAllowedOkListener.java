/*
 * Closes its dialog when the OK button is clicked, and holds a reference to the
 * TrumpDropCardClickListener it was built with.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DropNotAllowedOkListener implements DialogInterface.OnClickListener {
    final TrumpDropCardClickListener owner;

    DropNotAllowedOkListener(TrumpDropCardClickListener o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
