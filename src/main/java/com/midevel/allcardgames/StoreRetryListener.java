/*
 * Same retry logic as StoreRetryDialogListener but bound directly to a MainActivity. Online, it
 * shows the purchase buttons when prices are loaded or queries the lifetime, monthly and yearly
 * products again into consumeListener; offline, it finishes the activity. In all three paths
 * AllCardGames.cancelled is reset to false at the end.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class StoreRetryListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	 StoreRetryListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(activity.hasInternetConnection()){
			if(activity.trialEnabled){
				activity.monthlyButton.setText("Pay "+activity.monthlyPrice+" to play for next 30 days");
				activity.yearlyButton.setText("Pay "+activity.responseText+" to play for next 365 days");
				activity.lifetimeButton.setText("Pay "+activity.pendingText+" to play for ever");
				activity.inAppLayout.setVisibility(View.VISIBLE);
				dialog.dismiss();
			}else{
				List < String > additionalSkuList = new ArrayList < String > ();
				additionalSkuList.add("allcardgames_lifetime");
				additionalSkuList.add("allcardgames_onemonth");
				additionalSkuList.add("allcardgames_oneyear");
				try{
					// A failure to start the query is only printed; no further retry is scheduled
					// here.
					activity.billingHelper.queryInventoryAsync(true,additionalSkuList,activity.consumeListener);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}else{
			activity.finish();
		}
		AllCardGames.cancelled = false;
	}
}
