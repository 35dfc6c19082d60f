/*
 * Starts the in-app purchase flow for the lifetime product when activity.needsLicenseSync is set
 * and reports results to the activity's inventoryListener. Otherwise it logs a setup-failure
 * message through activity.logError.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.content.Context;
import android.view.View;

 class LifetimePurchaseClickListener implements View.OnClickListener {
	private final Context context;
	final MainActivity activity;

	 LifetimePurchaseClickListener(MainActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		if(activity.needsLicenseSync){
			activity.billingHelper.launchInAppPurchaseFlow((Activity) context, "allcardgames_lifetime", 10001, activity.inventoryListener, "");
		}else{
			activity.logError("Inapp Purchase setup fails.please try again after some time");
		}
	}
}
