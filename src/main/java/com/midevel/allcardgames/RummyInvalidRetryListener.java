/*
 * Handles YES on the own-piles invalid-combination alert; it only closes the alert, just as NO
 * does.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class RummyInvalidRetryListener implements DialogInterface.OnClickListener
{
    final LayoffConfirmListener owner;

    RummyInvalidRetryListener (LayoffConfirmListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick (DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
