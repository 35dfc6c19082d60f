/*
 * Choices for handling a player whose cards run out. GameSettings stores the ordinal, so the order
 * of the constants matters.
 */
package com.midevel.allcardgames;

public enum ExhaustCardHandling
{
    UNKNOWN_HANDLING_EXHAUSTCARD,                         /* 0 default */
    PICK_RANDOMCARD_FROM_DECK,
    NOT_APPLICABLE
}
