/*
 * Three card-count kinds a game can have: unknown, fixed, or variable.
 */
package com.midevel.allcardgames;

public enum CardType {
    UNKNOWN_CARDTYPE,
    FIXED_NO_OF_CARDS,
    VARIABLE_NO_OF_CARDS
}
