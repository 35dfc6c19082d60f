package com.midevel.allcardgames.billing;

/**
 * Stand-in for the store's billing service (not the real service): told when an inventory or
 * product details query has finished.
 */
public interface PurchaseListener {
	void onQueryResult(BillingResult result, Inventory inv);
}
