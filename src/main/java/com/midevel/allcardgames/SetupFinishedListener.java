/*
 * Handles the end of billing setup. A failed result or a null billing helper ends the call with
 * nothing changed. On success it sets needsLicenseSync, and it queries the inventory through
 * queryListener only when needsPurchaseSync is already set.
 */
package com.midevel.allcardgames;

import android.util.Log;

import com.midevel.allcardgames.billing.BillingResult;
import com.midevel.allcardgames.billing.BillingSetupListener;

class SetupFinishedListener implements BillingSetupListener {
	final MainActivity activity;

	SetupFinishedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSetupFinished(BillingResult result) {
		Log.d(MainActivity.logTag, "Setup finished.");
		if (!result.isSuccess()) {
			return;
		}
		if (activity.billingHelper == null) {
			return;
		}
		activity.needsLicenseSync = true;
		Log.d(MainActivity.logTag, "Setup successful. Querying inventory.");
		if (activity.needsPurchaseSync) {
			activity.billingHelper.queryInventory(activity.queryListener);
		}
	}
}
