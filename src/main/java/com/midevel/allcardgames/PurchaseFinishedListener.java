/*
 * Receives the outcome of an in-app purchase and, when it succeeded and its developer payload
 * verifies, records it and unlocks the matching plan. The purchase is saved through MainActivity,
 * a thank-you alert is shown, AllCardGames.cancelled is set, and a per-plan flag is set on the
 * activity and committed to preferences. For the one-month and one-year plans, the expiry is the
 * purchase's calendar day plus one month or one year, stored in the app and shown on
 * inAppTypeView.
 */
package com.midevel.allcardgames;

import android.content.SharedPreferences;
import android.util.Log;

import com.midevel.allcardgames.billing.BillingResult;
import com.midevel.allcardgames.billing.Purchase;
import com.midevel.allcardgames.billing.QueryListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class PurchaseFinishedListener implements QueryListener {
    final MainActivity outerClass;

    PurchaseFinishedListener(MainActivity outerClass) {
        this.outerClass = outerClass;
    }

    @Override // com.midevel.allcardgames.billing.QueryListener
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        Log.d(MainActivity.logTag, "Purchase finished: " + result + ", purchase: " + purchase);
        // When billingHelper is null nothing happens at all, not even the failure log.
        if (this.outerClass.billingHelper != null) {
            if (result.isFailure()) {
                this.outerClass.logError("Error purchasing: " + result);
                return;
            }
            // A failed payload check only logs, so nothing is saved or unlocked.
            if (!this.outerClass.verifyDeveloperPayload(purchase)) {
                this.outerClass.logError("Error purchasing. Authenticity verification failed.");
            } else {
                Log.d(MainActivity.logTag, "Purchase successful.");
                this.outerClass.saveInAppPurchase(purchase);
                long jsmillis = Long.valueOf(String.valueOf(purchase.getPurchaseTime())).longValue();
                Date dateObj = new Date(jsmillis);
                // Formatting with a time and parsing back with a date-only pattern drops the time
                // of day, because parse ignores the trailing text; a purchase at 9:30 PM becomes
                // midnight of that same day.
                String formattedDate = new SimpleDateFormat("MM/dd/yyyy hh:mma").format(dateObj);
                // Stays null if parsing fails, and the monthly and yearly branches then skip
                // setting an expiry.
                Date onlyDate = null;
                try {
                    onlyDate = new SimpleDateFormat("MM/dd/yyyy").parse(formattedDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A SKU matching none of the three plans is still saved by saveInAppPurchase but
                // unlocks nothing and shows no alert.
                if (purchase.getSku().equals("allcardgames_lifetime")) {
                    Log.d(MainActivity.logTag, "Purchase is lifetime.");
                    this.outerClass.showAlert("Thank you for purchasing life time plan!");
                    AllCardGames.cancelled = true;
                    this.outerClass.oneTimeLicense = true;
                    SharedPreferences.Editor editor = this.outerClass.preferences.edit();
                    editor.putBoolean("OneTimeLicense", true);
                    editor.commit();
                    this.outerClass.inAppTypeView.setText("Paid for life time");
                } else if (purchase.getSku().equals("allcardgames_onemonth")) {
                    Log.d(MainActivity.logTag, "Purchase is one month. Congratulating user.");
                    this.outerClass.showAlert("Thank you for purchasing one month plan!");
                    this.outerClass.subscribedOneMonth = true;
                    AllCardGames.cancelled = true;
                    SharedPreferences.Editor editor2 = this.outerClass.preferences.edit();
                    editor2.putBoolean("mSubscribedToOneMonth", true);
                    editor2.commit();
                    if (onlyDate != null) {
                        Calendar c = Calendar.getInstance();
                        c.setTime(onlyDate);
                        // Calendar.add clamps to the last valid day, so a purchase on the 31st
                        // followed by a 30-day month expires on the 30th.
                        c.add(Calendar.MONTH, 1);
                        Date expireDate = c.getTime();
                        this.outerClass.app.setDate(expireDate);
                        this.outerClass.inAppTypeView.setText("Paid up to: " + this.outerClass.app.getDateText());
                    }
                } else if (purchase.getSku().equals("allcardgames_oneyear")) {
                    Log.d(MainActivity.logTag, "one year purchased.");
                    this.outerClass.showAlert("Thank you for subscribing to one year plan!");
                    this.outerClass.subscribedOneYear = true;
                    AllCardGames.cancelled = true;
                    SharedPreferences.Editor editor3 = this.outerClass.preferences.edit();
                    editor3.putBoolean("mSubscribedToOneYear", true);
                    editor3.commit();
                    if (onlyDate != null) {
                        Calendar c2 = Calendar.getInstance();
                        c2.setTime(onlyDate);
                        // By the same clamping, a purchase on February 29 expires on February 28
                        // of the next year.
                        c2.add(Calendar.YEAR, 1);
                        Date expireDate2 = c2.getTime();
                        this.outerClass.app.setDate(expireDate2);
                        this.outerClass.inAppTypeView.setText("Paid up to: " + this.outerClass.app.getDateText());
                    }
                }
            }
        }
    }
}
