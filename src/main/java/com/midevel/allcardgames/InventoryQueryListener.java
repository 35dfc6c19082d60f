/*
 * Handles the result of a billing inventory query and decides which purchase, if any, the activity
 * should record. It returns early when the helper is gone or the query failed. Otherwise it checks
 * the one-month, one-year and lifetime products, each counted only when present and accepted by
 * activity.handlePurchase, and stores the outcome in three activity flags. A valid lifetime
 * purchase is saved ahead of all else; with both subscriptions active, the one whose term ends
 * later is saved; a lone monthly subscription is saved as is.
 */
package com.midevel.allcardgames;

import android.util.Log;

import com.midevel.allcardgames.billing.BillingResult;
import com.midevel.allcardgames.billing.Inventory;
import com.midevel.allcardgames.billing.Purchase;
import com.midevel.allcardgames.billing.PurchaseListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

 class InventoryQueryListener implements PurchaseListener {
	final MainActivity activity;

	 InventoryQueryListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onQueryResult(BillingResult result,Inventory inv) {
		
		Log.d(MainActivity.logTag, "Query inventory finished.");
		// Nothing is changed on this path, so the subscription and licence flags keep their
		// previous values.
		if (activity.billingHelper == null || result.isFailure()) {
			return;
		}
		Log.d(MainActivity.logTag, "Query inventory was successful.");
        Purchase onemonthPurchase = inv.getPurchase("allcardgames_onemonth");
        activity.subscribedOneMonth = (onemonthPurchase != null && activity.handlePurchase(onemonthPurchase));
        Log.d(MainActivity.logTag, "User is " + (activity.subscribedOneMonth ? "ONE MONTH SUBSCRIPTION IS IN ACTVE" : "ONE MONTH SUBSCRIPTION IS IN NOT ACTVE"));      
        Purchase oneyearPurchase = inv.getPurchase("allcardgames_oneyear");
        activity.subscribedOneYear = (oneyearPurchase != null && activity.handlePurchase(oneyearPurchase));
        Log.d(MainActivity.logTag, "User " + (activity.subscribedOneYear ? "ONE YEAR SUBSCRIPTION IS IN ACTVE" : "ONE YEAR SUBSCRIPTION IS IN NOT ACTVE"));
        Purchase purchase = inv.getPurchase("allcardgames_lifetime");
        if(purchase != null && activity.handlePurchase(purchase)){
        	Log.d(MainActivity.logTag, "We have purchased it for lifetime.");
        	activity.oneTimeLicense = true;
        }else{
        	activity.oneTimeLicense = false;
        }
        Log.d(MainActivity.logTag, "Initial inventory query finished; enabling main UI.");
        if(activity.oneTimeLicense){
    		activity.saveInAppPurchase(purchase);
        }else if(activity.subscribedOneYear && activity.subscribedOneMonth){
        	// Both subscriptions are active: keep the one whose term ends later
    		String date = String.valueOf(onemonthPurchase.getPurchaseTime());
    		String date1 = String.valueOf(oneyearPurchase.getPurchaseTime());
    		String oneMonthDay = "",oneYearDay= "";
    		SimpleDateFormat formatter;
    		if(!date.isEmpty()){
    			// The purchase time is cut to whole seconds before formatting; for example,
    			// 1700000000123 ms becomes 1700000000000.
    			long yourmilliseconds = Long.valueOf(date);
    			long seconds = yourmilliseconds/1000;
    			long milliseconds = seconds*1000;
    			Date resultdate = new Date(milliseconds);
    			formatter = new SimpleDateFormat("MM/dd/yyyy hh:mma");
    			oneMonthDay = formatter.format(resultdate);
    		}
    		if(!date1.isEmpty()){
    			long millisecond = Long.valueOf(date1);
    			long seconds = millisecond/1000;
    			long milliseconds = seconds*1000;
    			Date resultingdate = new Date(milliseconds);
    			formatter = new SimpleDateFormat("MM/dd/yyyy hh:mma");
    			oneYearDay = formatter.format(resultingdate);
    		}
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy"); 
            Date firstDate = null;
    		Date secondDate = null;
            try{
                // Parsing with a date-only pattern reads just the leading MM/dd/yyyy part, so the
                // time of day is dropped and each date falls at local midnight; a parse failure
                // leaves the date null.
                firstDate = sdf.parse(oneMonthDay);
                secondDate = sdf.parse(oneYearDay);
            }catch(Exception e){
                e.printStackTrace();
            }
            Date plusOneMonthDate = null;
            if(firstDate != null){
            	Calendar c = Calendar.getInstance(); 
            	c.setTime(firstDate); 
            	// Monthly term end: for example, a start of 03/10 plus one month gives 04/10,
            	// while 01/31 is clamped to the last day of February.
            	c.add(Calendar.MONTH, 1);
            	plusOneMonthDate = c.getTime();
            }
            Date plusOneYearDate = null;
        	if(secondDate != null){
        		Calendar c = Calendar.getInstance(); 
        		c.setTime(secondDate); 
        		c.add(Calendar.YEAR, 1);
        		plusOneYearDate = c.getTime();
        	}
        	// Ties go to the monthly purchase, because only a strictly earlier monthly end selects
        	// the yearly one. For example, a monthly bought 03/10 ends 04/10 and a yearly bought
        	// 01/05 ends a year later, so the yearly purchase is saved.
        	if(plusOneMonthDate.before(plusOneYearDate)){
        		activity.saveInAppPurchase(oneyearPurchase);
        	}else{
        		activity.saveInAppPurchase(onemonthPurchase);
        	}
        }else if(!activity.subscribedOneYear && activity.subscribedOneMonth){
        	activity.saveInAppPurchase(onemonthPurchase);
        }
	}
}
