/*
 * Closes the alert shown when the selected cards and the tapped pile together fail both the run
 * and set checks.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class RummyInvalidOkListener implements DialogInterface.OnClickListener
{
    final LayoffConfirmListener owner;

    RummyInvalidOkListener (LayoffConfirmListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick (DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
