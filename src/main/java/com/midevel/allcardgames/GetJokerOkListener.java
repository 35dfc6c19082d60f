/*
 * OK handler for the too-few-cards dialog: it clears wildcardRevealed again and closes the dialog,
 * leaving the selection as it was.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class GetJokerOkListener implements DialogInterface.OnClickListener {
    final GetJokerClickListener parent;
    GetJokerOkListener(GetJokerClickListener p){parent=p;}
    public void onClick(DialogInterface dialog, int which) {
        GeneralGameBoardActivity.wildcardRevealed=false;
        dialog.dismiss();
    }
}
