/*
 * Ways the card count is reset between games. GameSettings stores these as ordinals.
 */
package com.midevel.allcardgames;

public enum ResetOption
{
    UNKNOWN_RESET_OPTION,                         /* 0 default */
    RESET_TO_MIN_NUMBER_OF_CARDS,
    DECREMENT_CARD_COUNT_UPTO_MINIMUM
}
