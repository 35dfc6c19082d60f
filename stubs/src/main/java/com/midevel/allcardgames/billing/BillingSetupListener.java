package com.midevel.allcardgames.billing;

/**
 * Stand-in for the store's billing service (not the real service): told when the billing setup
 * has finished.
 */
public interface BillingSetupListener {
	void onSetupFinished(BillingResult result);
}
