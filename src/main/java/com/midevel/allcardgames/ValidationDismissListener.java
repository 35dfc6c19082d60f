/*
 * Closes the warning alert, then calls selectMaximumPlayerCount on the activity held by the
 * ValidateMaxPlayersListener that created it.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ValidationDismissListener implements DialogInterface.OnClickListener {
	final ValidateMaxPlayersListener owner;

	ValidationDismissListener(ValidateMaxPlayersListener validateMaxPlayersListener) {
		owner = validateMaxPlayersListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.activity.selectMaximumPlayerCount();
	}
}
