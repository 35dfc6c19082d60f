/*
 * Retry handler for the no-connection alert raised by StoreDialogListener; it reaches the activity
 * through that owner. With a connection it either shows the purchase buttons from loaded prices or
 * starts the three-product inventory query again. If still offline, it finishes the activity.
 * AllCardGames.cancelled is cleared afterwards in each case.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

 class StoreRetryDialogListener implements DialogInterface.OnClickListener {
	final StoreDialogListener owner;

	 StoreRetryDialogListener(StoreDialogListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(owner.activity.hasInternetConnection()){
			if(owner.activity.trialEnabled){
				owner.activity.monthlyButton.setText("Pay "+owner.activity.monthlyPrice+" to play for next 30 days");
				owner.activity.yearlyButton.setText("Pay "+owner.activity.responseText+" to play for next 365 days");
				owner.activity.lifetimeButton.setText("Pay "+owner.activity.pendingText+" to play for ever");
				owner.activity.inAppLayout.setVisibility(View.VISIBLE);
				dialog.dismiss();
			}else{
				List < String > additionalSkuList = new ArrayList < String > ();
				additionalSkuList.add("allcardgames_lifetime");
				additionalSkuList.add("allcardgames_onemonth");
				additionalSkuList.add("allcardgames_oneyear");
				try{
					owner.activity.billingHelper.queryInventoryAsync(true,additionalSkuList,owner.activity.consumeListener);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}else{
			// No second retry is offered: a failed connection check ends the activity.
			owner.activity.finish();
		}
		AllCardGames.cancelled = false;
	}
}
