/*
 * Dismisses the delete-confirmation dialog and changes nothing else. ProfileItemClickListener
 * attaches it as the "NO" button when phase is 1.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final ProfileItemClickListener parent;

    DeleteCancelListener(ProfileItemClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
    }
}
