/*
 * Rules for who starts a game. GameSettings stores these as ordinal bytes.
 */
package com.midevel.allcardgames;

public enum GameStartRule
{
    UNKNOWN_GAME_START,                         /* 0 default */
    AS_PER_PLAYING_ORDER_RULE,
    MANUALLY_DETERMAINED_BY_COORDINATOR
}
