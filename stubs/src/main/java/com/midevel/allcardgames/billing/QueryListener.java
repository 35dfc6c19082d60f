package com.midevel.allcardgames.billing;

/**
 * Stand-in for the store's billing service (not the real service): told when a purchase flow has
 * finished.
 */
public interface QueryListener {
	void onPurchaseFinished(BillingResult result, Purchase purchase);
}
