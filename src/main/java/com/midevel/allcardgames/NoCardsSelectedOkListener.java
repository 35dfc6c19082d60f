/*
 * Closes the alert shown when no card is selected or the selection would empty the hand, changing
 * no game state.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class NoCardsSelectedOkListener implements DialogInterface.OnClickListener
{
    final LayoffConfirmListener owner;

    NoCardsSelectedOkListener (LayoffConfirmListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick (DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
