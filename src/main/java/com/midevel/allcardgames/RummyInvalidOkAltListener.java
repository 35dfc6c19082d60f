/*
 * Closes the alert shown when the selected cards alone form neither a run nor a set; no game state
 * changes.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class RummyInvalidOkAltListener implements DialogInterface.OnClickListener
{
    final LayoffConfirmListener owner;

    RummyInvalidOkAltListener (LayoffConfirmListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick (DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
