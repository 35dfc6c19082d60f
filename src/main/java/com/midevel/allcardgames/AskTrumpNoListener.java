/*
 * Handles NO on the ask-trump confirmation: it only closes the dialog, so no state changes and
 * nothing is sent.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class AskTrumpNoListener implements DialogInterface.OnClickListener {
    final AskTrumpClickListener parent;
    AskTrumpNoListener(AskTrumpClickListener a){parent=a;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
