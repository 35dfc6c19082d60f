package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog; the session continues.
 */
class EndSessionNoListener implements DialogInterface.OnClickListener {
    final EndSessionClickListener2 parent;
    EndSessionNoListener(EndSessionClickListener2 p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
