/*
 * The four suits that can be trump, with an unknown value listed first.
 */
package com.midevel.allcardgames;

public enum TrumpCardSuit
{
    TRUMPCARD_UNKNOWN,
    TRUMPCARD_CLUB,
    TRUMPCARD_DIAMOND,
    TRUMPCARD_HEART,
    TRUMPCARD_SPADE
}
