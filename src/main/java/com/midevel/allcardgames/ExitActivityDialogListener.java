/*
 * Dialog button handler that dismisses the dialog first and then finishes the player list
 * activity, closing that screen.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ExitActivityDialogListener implements DialogInterface.OnClickListener {
    final PlayerListActivity activity;
    ExitActivityDialogListener(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
