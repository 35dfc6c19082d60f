/*
 * Closes the alert shown when the tapped pile's first field does not match the local id, leaving
 * the hand unchanged.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class OthersRummyNotAllowedOkListener implements DialogInterface.OnClickListener
{
    final LayoffConfirmListener owner;

    OthersRummyNotAllowedOkListener (LayoffConfirmListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick (DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
