/*
 * Rules for how a player leaves a game. GameSettings saves the position of each constant as a
 * byte.
 */
package com.midevel.allcardgames;

public enum ExitGameRule
{
    UNKNOWN_EXIT_GAME,                         /* 0 default */
    NOT_POSSIBLE,
    BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON,
    HAND_IS_EXHAUSTED_AFTER_HE_PLAYED_HIS_TURN,
    MANUALLY_DETERMAINED_BY_COORDINATOR
}
