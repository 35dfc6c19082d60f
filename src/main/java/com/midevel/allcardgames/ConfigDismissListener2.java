/*
 * Handles any button on a dialog by first closing it, then having the stored
 * ConfigParameterActivity refresh its list.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ConfigDismissListener2 implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    ConfigDismissListener2(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        mainActivity.refreshList();
    }
}
