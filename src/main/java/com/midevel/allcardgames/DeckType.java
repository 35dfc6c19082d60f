/*
 * Choices between a fixed and a variable number of decks. GameSettings stores these as ordinals.
 */
package com.midevel.allcardgames;

public enum DeckType
{
    UNKNOWN_DECK_TYPE,
    FIXED_NO_OF_DECKS,
    VARIABLE_NO_OF_DECKS,
}
