package com.midevel.allcardgames.billing;

/**
 * Stand-in for the store's billing service (not the real service): a marker interface with no
 * methods.
 */
public interface BillingHelper2 {
}
