/*
 * Starts the yearly subscription purchase and sends the outcome to activity.inventoryListener. It
 * is blocked, with a message through activity.logError, when activity.needsLicenseSync is unset,
 * when a lifetime licence is already recorded, or when the billing helper reports no subscription
 * support.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class OneYearPurchaseClickListener implements View.OnClickListener {
	private final Context context;
	final MainActivity activity;

	 OneYearPurchaseClickListener(MainActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		if(activity.needsLicenseSync){
			if(activity.oneTimeLicense){
				activity.logError("Already you are in life time plan");
			}else{
				if (!activity.billingHelper.isSubscriptionSupported()) {
					activity.logError("Subscriptions not supported on your device yet. Sorry!");
				}else{
					// The context stored at construction must be an Activity for this cast to
					// succeed.
					activity.billingHelper.launchPurchaseFlow((Activity) context, "allcardgames_oneyear", "subs", 10001, activity.inventoryListener, "");
				}
			}
		}else{
			activity.logError("Inapp Purchase setup fails.please try again after some time");
		}
	}
}
