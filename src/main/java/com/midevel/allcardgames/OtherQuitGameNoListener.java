/*
 * Handles NO in the quit-game dialog from OtherQuitGameClickListener.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

/**
 * NO only closes the dialog; nothing is sent.
 */
class OtherQuitGameNoListener implements DialogInterface.OnClickListener {
    final OtherQuitGameClickListener parent;
    OtherQuitGameNoListener(OtherQuitGameClickListener p){parent=p;}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // OtherGame_Initial_State is not set here, so the board keeps its current state.
        dialog.dismiss();
    }
}
