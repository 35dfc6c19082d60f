package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog; nothing is sent.
 */
class QuitGameNoListener implements DialogInterface.OnClickListener {
    final QuitGameClickListener parent;
    QuitGameNoListener(QuitGameClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
