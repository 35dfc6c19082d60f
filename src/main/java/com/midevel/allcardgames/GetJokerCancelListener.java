/*
 * Cancel handler for a joker dialog: it clears the shared wildcardRevealed flag and closes the
 * dialog.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class GetJokerCancelListener implements DialogInterface.OnClickListener {
    final GetJokerClickListener parent;
    GetJokerCancelListener(GetJokerClickListener p){parent=p;}
    public void onClick(DialogInterface dialog, int which) {
        GeneralGameBoardActivity.wildcardRevealed=false;
        dialog.dismiss();

    }
}
