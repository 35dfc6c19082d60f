/*
 * Handles OK on the warning about the card maximum: it closes the warning, then has the activity
 * select a maximum again.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class MaxCardsAlertListener implements DialogInterface.OnClickListener
{
    final MaxCardsValidationListener owner;
    MaxCardsAlertListener(MaxCardsValidationListener act)
    {
        owner = act;
    }
													
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        owner.activity.selectMaximumIncrement();
    }
}
