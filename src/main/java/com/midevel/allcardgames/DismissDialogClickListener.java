/*
 * Dialog button handler whose only action is dismissing the dialog; the activity it holds is left
 * untouched by a click.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final GeneralGameBoardActivity activity;

    DismissDialogClickListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
