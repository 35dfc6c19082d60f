/*
 * Receives the product-detail query result and turns it into the purchase screen. On failure, or
 * when the billing helper is missing, it returns without changes. Otherwise it copies the
 * lifetime, monthly and yearly prices into the activity's pendingText, monthlyPrice and
 * responseText fields. trialEnabled becomes true, and the three buttons are labelled and shown,
 * only when all three prices are non-empty; any empty price hides the purchase layout instead.
 */
package com.midevel.allcardgames;

import android.util.Log;
import android.view.View;

import com.midevel.allcardgames.billing.BillingResult;
import com.midevel.allcardgames.billing.Inventory;
import com.midevel.allcardgames.billing.PurchaseListener;
import com.midevel.allcardgames.billing.SkuDetails;

 class SkuDetailsListener implements PurchaseListener {
	final MainActivity activity;

	 SkuDetailsListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onQueryResult(BillingResult result, Inventory inv) {
		Log.d(MainActivity.logTag, "Query inventory finished.");
		if (activity.billingHelper == null || result.isFailure()) {
			return;
		}else{
			Log.d(MainActivity.logTag, "sku details was successfully received.");
			SkuDetails currentOneYear = inv.getSkuDetails("allcardgames_oneyear");
			SkuDetails currentOneMonth = inv.getSkuDetails("allcardgames_onemonth");
			SkuDetails currentLifeTime = inv.getSkuDetails("allcardgames_lifetime");
			activity.pendingText = currentLifeTime.getPrice();
			activity.monthlyPrice = currentOneMonth.getPrice();
			activity.responseText = currentOneYear.getPrice();
			// One empty price is enough to disable the whole screen; for example, an empty yearly
			// price hides all three buttons.
			if(activity.pendingText.isEmpty() || activity.monthlyPrice.isEmpty() || activity.responseText.isEmpty()){
				activity.trialEnabled = false;
				activity.inAppLayout.setVisibility(View.INVISIBLE);
			}else{
				activity.trialEnabled = true;
				activity.monthlyButton.setText("Pay "+activity.monthlyPrice+" to play for next 30 days");
				activity.yearlyButton.setText("Pay "+activity.responseText+" to play for next 365 days");
				activity.lifetimeButton.setText("Pay "+activity.pendingText+" to play for ever");
				activity.inAppLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
