/*
 * Dialog button handler that finishes the activity held by its TrialExpiryClickListener owner and
 * then clears the shared AllCardGames.cancelled flag.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class ExitAppDialogListener implements DialogInterface.OnClickListener {
	final TrialExpiryClickListener owner;

	 ExitAppDialogListener(TrialExpiryClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
		AllCardGames.cancelled = false;
	}

}
