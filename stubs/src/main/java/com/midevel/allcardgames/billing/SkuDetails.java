package com.midevel.allcardgames.billing;

/**
 * Stand-in for the store's billing service (not the real service): the listed price of one
 * product.
 */
public class SkuDetails {
	private final String price;

	SkuDetails(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}
}
