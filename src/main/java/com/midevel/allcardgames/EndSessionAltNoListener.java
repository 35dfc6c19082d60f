package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog; the session continues.
 */
class EndSessionAltNoListener implements DialogInterface.OnClickListener {
    final EndSessionAltClickListener parent;
    EndSessionAltNoListener(EndSessionAltClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
