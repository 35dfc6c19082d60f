/*
 * Closes the own-piles mode alert shown when the selected cards alone form neither a run nor a
 * set; nothing changes.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class RummyInvalidRetryOkListener implements DialogInterface.OnClickListener
{
    final LayoffConfirmListener owner;

    RummyInvalidRetryOkListener (LayoffConfirmListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick (DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
