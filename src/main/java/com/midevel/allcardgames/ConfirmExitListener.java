/*
 * Dialog button handler that closes its dialog first and then finishes the MainActivity it was
 * built with.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ConfirmExitListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ConfirmExitListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
