/*
 * Conditions that end a game. GameSettings stores the ordinal, so the order of the constants is
 * part of the saved bytes.
 */
package com.midevel.allcardgames;

public enum GameEndType
{
    UNKNOWN_GAME_END,                         /* 0 default */
    BY_SHOWOFF_HIS_HAND,
    ALL_OTHER_EXCEPT_ONE_HAVE_EXHAUSTED,
    EVERYBODY_HANDS_ARE_EXHAUSTED,
    MANUALLY_DETERMAINED_BY_COORDINATOR
}
