/*
 * Choices for how many jokers each deck has. GameSettings stores these as ordinals.
 */
package com.midevel.allcardgames;

public enum JokerCount
{
    UNKNOWN_JOKER_COUNT,
    NO_JOKER,
    ONE_JOKER_PER_DECK,
    TWO_JOKER_PER_DECK
}
