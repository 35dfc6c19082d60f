/*
 * Choices between a fixed and a variable player count. GameSettings stores the ordinal.
 */
package com.midevel.allcardgames;

public enum PlayerCountType
{
    UNKNOWN_PLAYER_TYPE,                         /* 0 default */
    FIXED_NO_OF_PLAYERS,
    VARIABLE_NO_OF_PLAYERS
}
