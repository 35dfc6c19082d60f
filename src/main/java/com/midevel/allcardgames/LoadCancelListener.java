/*
 * Dismisses the load-confirmation dialog and does nothing else. ProfileItemClickListener attaches
 * it as the "NO" button when phase is 2.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class LoadCancelListener implements DialogInterface.OnClickListener {
    final ProfileItemClickListener parent;

    LoadCancelListener(ProfileItemClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
    }
}
