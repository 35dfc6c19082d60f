/*
 * Validates the maximum card count when the dialog's button is pressed. The dialog closes and the
 * list refreshes only when the maximum exceeds the minimum.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.DialogInterface;

class MaxCardsValidationListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    MaxCardsValidationListener(ConfigParameterActivity act)
    {
        activity = act;
    }
													
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The maximum must stay above the minimum; otherwise warn and keep the dialog open
        if ( AllCardGames.configA.maximumCards <= AllCardGames.configA.minimumCards ) {
            // For example, a maximum of 4 with a minimum of 4 reaches this branch. The original
            // dialog stays open, and the warning's OK handler asks for a new maximum.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("AllCardGames");
            builder.setMessage("Maximum no of cards should be greater than Minimum no of cards");
            builder.setPositiveButton("OK", new MaxCardsAlertListener(this));
            builder.show();
        }
        else {
            dialog.dismiss();
            activity.refreshList();
        }
    }
}
