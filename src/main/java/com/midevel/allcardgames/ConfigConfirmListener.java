/*
 * Closes the dialog whose button was pressed, then has the activity refresh its list so it shows
 * the current configA values.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ConfigConfirmListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    ConfigConfirmListener(ConfigParameterActivity act)
    {
        activity = act;
    }
													
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.refreshList();
    }
}
