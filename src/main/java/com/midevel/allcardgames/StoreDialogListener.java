/*
 * Handles the store dialog's button. If prices are already loaded (trialEnabled), it dismisses the
 * dialog and shows the labelled purchase buttons. Otherwise, with a connection, it starts an
 * asynchronous query for the three products, reported to activity.consumeListener. Without a
 * connection it shows a non-cancelable alert whose OK goes to StoreRetryDialogListener.
 * AllCardGames.cancelled is cleared in every case.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class StoreDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	 StoreDialogListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(activity.trialEnabled){
			dialog.dismiss();
			activity.monthlyButton.setText("Pay "+activity.monthlyPrice+" to play for next 30 days");
			activity.yearlyButton.setText("Pay "+activity.responseText+" to play for next 365 days");
			activity.lifetimeButton.setText("Pay "+activity.pendingText+" to play for ever");
			activity.inAppLayout.setVisibility(View.VISIBLE);
		}else{
			if(activity.hasInternetConnection()){
				List < String > additionalSkuList = new ArrayList < String > ();
				additionalSkuList.add("allcardgames_lifetime");
				additionalSkuList.add("allcardgames_onemonth");
				additionalSkuList.add("allcardgames_oneyear");
				try{
					// Exceptions from starting the query are printed and otherwise ignored.
					activity.billingHelper.queryInventoryAsync(true,additionalSkuList,activity.consumeListener);
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				AlertDialog.Builder d = new AlertDialog.Builder(activity);  
				d.setTitle("AllCardGames");
				d.setCancelable(false);
				d.setMessage("No Internet connection available. Make sure you are connected to internet");
				// Passing this lets the retry handler reach the same activity through its owner
				// field.
				d.setPositiveButton("OK",new StoreRetryDialogListener(this));
				d.show();
			}

		}
		AllCardGames.cancelled = false;
	}

}
