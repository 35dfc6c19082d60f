/*
 * Asks for confirmation before the whole session ends. Each click builds a fresh dialog, wiring
 * YES to OtherEndSessionYesListener, which gets this listener and the context so it can reach the
 * board activity, and NO to OtherEndSessionNoListener.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Confirms ending the whole session; YES tears down networking and returns to MainActivity.
 */
class OtherEndSessionClickListener implements View.OnClickListener {
    /**
     * context builds the dialog and is also passed on to the YES handler, which uses it for the
     * Intent back to MainActivity.
     */
    private final Context context;
    final GeneralGameBoardActivity activity;
    OtherEndSessionClickListener(GeneralGameBoardActivity a,Context c){activity=a; context=c;}
    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("AllCardGames");
        // Not cancelable, so back or outside taps cannot skip the choice.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage("Are you sure want to end the Session ?");
        alertDialogBuilder.setPositiveButton("YES",new OtherEndSessionYesListener(this,context));

        alertDialogBuilder.setNegativeButton("NO",new OtherEndSessionNoListener(this));

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
