/*
 * Ways the playing order is set. GameSettings stores the ordinal, so the constant order is fixed.
 */
package com.midevel.allcardgames;

public enum PlayingOrder
{
    UNKNOWN_ORDER,                         /* 0 default */
    FIXED_IN_ORDER_OF_JOINING,
    LOWEST_CARD_FROM_SINGLE_DECK,
    HIGHEST_CARD_FROM_SINGLE_DECK,
    MANUALLY_DETERMAINED_BY_COORDINATOR
}
