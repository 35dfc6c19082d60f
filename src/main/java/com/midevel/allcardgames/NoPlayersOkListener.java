/*
 * Handles OK on the no-players alert: it dismisses the dialog, then finishes the activity reached
 * through the alert runnable.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class NoPlayersOkListener implements DialogInterface.OnClickListener {
    final NoPlayersAlertRunnable owner;

    NoPlayersOkListener(NoPlayersAlertRunnable noPlayersAlertRunnable) {
        owner = noPlayersAlertRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
