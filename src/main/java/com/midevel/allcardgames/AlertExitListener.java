/*
 * Dialog button handler that dismisses the dialog it was pressed in and then finishes the owning
 * MainActivity.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class AlertExitListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    AlertExitListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
