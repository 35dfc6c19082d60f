/*
 * OK handler for the trial-expired dialog. It dismisses the dialog and, only when prices were
 * loaded (trialEnabled), writes the three price labels, shows the purchase layout and clears
 * AllCardGames.cancelled.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.view.View;

class PricesRefreshDialogListener implements DialogInterface.OnClickListener {
	final TrialExpiryClickListener owner;

	 PricesRefreshDialogListener(TrialExpiryClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if(owner.activity.trialEnabled){
			owner.activity.monthlyButton.setText("Pay "+owner.activity.monthlyPrice+" to play for next 30 days");
			owner.activity.yearlyButton.setText("Pay "+owner.activity.responseText+" to play for next 365 days");
			owner.activity.lifetimeButton.setText("Pay "+owner.activity.pendingText+" to play for ever");
			owner.activity.inAppLayout.setVisibility(View.VISIBLE);
			// Cleared only in this branch, so without loaded prices the flag keeps its value.
			AllCardGames.cancelled = false;
		}
	}

}
