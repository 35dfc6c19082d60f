/*
 * Reacts to the trial-expired trigger by hiding the purchase layout and, only when
 * AllCardGames.cancelled is false, raising a non-cancelable alert. When the sync_with_server
 * preference is true, the alert's OK goes to PricesRefreshDialogListener to show prices. Otherwise
 * the alert reports no connection and its OK goes to ExitAppDialogListener, which ends the
 * activity.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.view.View;

class TrialExpiryClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	 TrialExpiryClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inAppLayout.setVisibility(View.INVISIBLE);
		if(AllCardGames.cancelled == false){
			if(activity.preferences.getBoolean("sync_with_server", false)){
				AlertDialog.Builder d = new AlertDialog.Builder(activity);
				d.setTitle("AllCardGames");
				d.setCancelable(false);
				d.setMessage("Your 15 minutes daily free trial period has expired. please make purchase to continue the game or try again tomorrow");
				d.setPositiveButton("OK",new PricesRefreshDialogListener(this));
				d.show();
			}else{
				AlertDialog.Builder d = new AlertDialog.Builder(activity);  
				d.setTitle("AllCardGames");
				d.setCancelable(false);
				d.setMessage("No Internet connection.Make sure you are connected to internet");
				d.setPositiveButton("OK",new ExitAppDialogListener(this));
				d.show();
			}
		}
	}

}
