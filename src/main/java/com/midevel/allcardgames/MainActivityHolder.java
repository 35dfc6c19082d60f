/*
 * A BillingHelper2 implementation that only stores the main activity it is given.
 */
package com.midevel.allcardgames;

import com.midevel.allcardgames.billing.BillingHelper2;

class MainActivityHolder implements BillingHelper2 {
	final MainActivity activity;

	MainActivityHolder(MainActivity activity) {
		this.activity = activity;
	}
}
