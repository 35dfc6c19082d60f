/*
 * Starts the monthly subscription purchase and reports results to activity.inventoryListener. It
 * goes ahead only when activity.needsLicenseSync is set, no lifetime licence is recorded and the
 * billing helper reports subscription support. Each blocked case logs its own message through
 * activity.logError instead.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class OneMonthPurchaseClickListener implements View.OnClickListener {
	private final Context context;
	final MainActivity activity;

	 OneMonthPurchaseClickListener(MainActivity activity, Context context) {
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
					// The context stored at construction must be an Activity, or this cast throws.
					activity.billingHelper.launchPurchaseFlow((Activity) context, "allcardgames_onemonth", "subs", 10001, activity.inventoryListener, "");
				}
			}
		}else{
			activity.logError("Inapp Purchase setup fails.please try after some time");
		}
	}
}
