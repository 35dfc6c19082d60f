package com.midevel.allcardgames.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the store's billing service (not the real service, and not a rebuild of it). It
 * answers at once on the caller's thread: setup succeeds, product details carry a price for each
 * of the three products, the inventory holds no purchase and every purchase flow ends with a
 * failure result, so the app stays unpaid. Only a test's own call to registerPurchase (nothing in
 * the app calls it) makes the inventory and the purchase flow answer paid for that product.
 */
public class BillingHelper {
	// Stand-in prices, so the store panel has something to show.
	private static final Map<String, String> PRICES = new HashMap<String, String>();
	static {
		PRICES.put("allcardgames_onemonth", "1.00");
		PRICES.put("allcardgames_oneyear", "10.00");
		PRICES.put("allcardgames_lifetime", "20.00");
	}

	// Filled only by tests through registerPurchase.
	private static final List<Purchase> registeredPurchases = new ArrayList<Purchase>();

	public BillingHelper(Context context) {
	}

	/**
	 * For tests only: makes the stand-in report the product as bought at the given time.
	 */
	public static void registerPurchase(String sku, long purchaseTime) {
		registeredPurchases.add(new Purchase(sku, purchaseTime));
	}

	/**
	 * For tests only: forgets every registered purchase.
	 */
	public static void clearPurchases() {
		registeredPurchases.clear();
	}

	private static Purchase findPurchase(String sku) {
		for (Purchase p : registeredPurchases) {
			if (p.getSku().equals(sku)) {
				return p;
			}
		}
		return null;
	}

	private Inventory buildInventory(List<String> skus) {
		Inventory inv = new Inventory();
		for (Purchase p : registeredPurchases) {
			inv.purchases.put(p.getSku(), p);
		}
		if (skus != null) {
			for (String sku : skus) {
				if (PRICES.containsKey(sku)) {
					inv.skuDetails.put(sku, new SkuDetails(PRICES.get(sku)));
				}
			}
		}
		return inv;
	}

	public void startSetup(BillingSetupListener listener) {
		listener.onSetupFinished(new BillingResult(0, "Setup successful."));
	}

	public void queryInventory(PurchaseListener listener) {
		listener.onQueryResult(new BillingResult(0, "Inventory refresh successful."), buildInventory(null));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, PurchaseListener listener) {
		listener.onQueryResult(new BillingResult(0, "Inventory refresh successful."),
				buildInventory(querySkuDetails ? moreSkus : null));
	}

	public void queryProductDetails(boolean querySkuDetails, List<String> moreSkus, PurchaseListener listener) {
		queryInventoryAsync(querySkuDetails, moreSkus, listener);
	}

	public boolean isSubscriptionSupported() {
		return true;
	}

	public void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
			QueryListener listener, String extraData) {
		Purchase purchase = findPurchase(sku);
		if (purchase == null) {
			listener.onPurchaseFinished(new BillingResult(1, "Purchase not completed (stand-in billing service)"), null);
		} else {
			listener.onPurchaseFinished(new BillingResult(0, "Success"), purchase);
		}
	}

	public void launchInAppPurchaseFlow(Activity act, String sku, int requestCode, QueryListener listener,
			String extraData) {
		launchPurchaseFlow(act, sku, "inapp", requestCode, listener, extraData);
	}

	/**
	 * No flow of the stand-in waits for an activity result, so this never handles one.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/**
	 * The stand-in holds no connection, so there is nothing to release.
	 */
	public void dispose() {
	}
}
