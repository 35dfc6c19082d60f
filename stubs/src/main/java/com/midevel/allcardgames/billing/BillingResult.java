package com.midevel.allcardgames.billing;

/**
 * Stand-in for the store's billing service (not the real service): the outcome of a billing
 * call, 0 meaning success.
 */
public class BillingResult {
	private final int response;
	private final String message;

	BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "BillingResult: " + message + " (response: " + response + ")";
	}
}
