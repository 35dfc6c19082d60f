/*
 * Starts a purchase when clicked. Without an internet connection it shows an alert and stops. If
 * trialEnabled is false, it asks the billing helper for details of three product ids and passes
 * the activity's consume listener; any exception is printed and not rethrown. If trialEnabled is
 * true, it writes price texts into the three purchase buttons and shows the in-app panel.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class PurchaseClickListener implements android.view.View.OnClickListener {
	final MainActivity activity;

	PurchaseClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!activity.hasInternetConnection()) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(
					activity);
			builder.setTitle("AllCardGames");
			builder.setMessage("No internet connection.Check your connection and try again");
			// With setCancelable(false), back presses and outside taps do not close the alert;
			// only the OK button, handled by NoInternetDismissListener, does.
			builder.setCancelable(false);
			builder.setPositiveButton("OK", new NoInternetDismissListener(this));
			builder.show();
			return;
		}
		if (!activity.trialEnabled) {
			List<String> productIds = new ArrayList<String>();
			productIds.add("allcardgames_lifetime");
			productIds.add("allcardgames_onemonth");
			productIds.add("allcardgames_oneyear");
			try {
				activity.billingHelper.queryProductDetails(true,
						productIds, activity.consumeListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			activity.monthlyButton.setText("Pay "
					+ activity.monthlyPrice + " to play for next 30 days");
			activity.yearlyButton.setText("Pay " + activity.responseText
					+ " to play for next 365 days");
			activity.lifetimeButton.setText("Pay " + activity.pendingText
					+ "  to play for ever");
			activity.inAppLayout
					.setVisibility(View.VISIBLE);
		}
	}
}
