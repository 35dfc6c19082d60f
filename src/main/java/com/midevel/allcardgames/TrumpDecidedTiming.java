/*
 * Choices for when the trump suit is fixed. GameSettings stores these as ordinals.
 */
package com.midevel.allcardgames;

public enum TrumpDecidedTiming
{
    UNKNOWN_TRUMP_DECIDED,                         /* 0 default */
    AFTER_ALL_CARDS_ARE_DEALT,
    AFTER_X_CARDS_ARE_DEALT,
    DURING_THE_GAME
}
