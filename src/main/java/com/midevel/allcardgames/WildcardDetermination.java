/*
 * Ways the wildcard is chosen. GameSettings stores the ordinal and falls back to the first
 * constant when a byte is out of range.
 */
package com.midevel.allcardgames;

public enum WildcardDetermination
{
    UNKNOWN_WILDCARD_DETERMINATION,                         /* 0 default */
    TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION,
    BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION,
    RANDOMLY_FROM_STOCK_PILE_AFTER_DISTRIBUTION,
    DECIDED_BY_COORDINATOR
}
