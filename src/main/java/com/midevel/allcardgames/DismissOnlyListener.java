/*
 * Only closes the dialog; unlike the other button listeners, it does not refresh the activity's
 * list.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class DismissOnlyListener implements DialogInterface.OnClickListener
{
    final ConfigParameterActivity activity;
    DismissOnlyListener(ConfigParameterActivity act)
    {
        activity = act;
    }
													
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
