package com.midevel.allcardgames;

// card variation - how does the number vary?
public enum CardVariation {
    /**
     * Listed first, so the unknown variation has ordinal 0.
     */
    UNKNOWN_CARD_VARIATION,
    BASED_ON_NUMBER_OF_PLAYERS,
    INCREMENTAL,
    ARBITARY,
    RANDOM,
    SELECT_BY_COORDINATOR
}
