/*
 * Dismisses the dialog whose OK button it handles; the TrumpDropCardClickListener passed to the
 * constructor is only stored in a field.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DropInvalidSuitOkListener implements DialogInterface.OnClickListener {
    final TrumpDropCardClickListener owner;

    DropInvalidSuitOkListener(TrumpDropCardClickListener o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
