/*
 * A dialog click handler whose onClick does nothing, for buttons that need no action beyond the
 * dialog's own handling.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final PlayerListActivity activity;
    EmptyDialogListener(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
