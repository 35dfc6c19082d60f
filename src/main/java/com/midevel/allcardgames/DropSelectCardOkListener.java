/*
 * OK handler that dismisses its dialog; the TrumpDropCardClickListener it is built with is kept in
 * the final owner field.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DropSelectCardOkListener implements DialogInterface.OnClickListener {
    final TrumpDropCardClickListener owner;

    DropSelectCardOkListener(TrumpDropCardClickListener o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
