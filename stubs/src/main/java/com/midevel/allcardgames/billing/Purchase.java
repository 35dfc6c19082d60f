package com.midevel.allcardgames.billing;

/**
 * Stand-in for the store's billing service (not the real service): one owned item.
 */
public class Purchase {
	private final String sku;
	private final long purchaseTime;

	Purchase(String sku, long purchaseTime) {
		this.sku = sku;
		this.purchaseTime = purchaseTime;
	}

	public String getSku() {
		return sku;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	@Override
	public String toString() {
		return "Purchase(sku:" + sku + ", time:" + purchaseTime + ")";
	}
}
