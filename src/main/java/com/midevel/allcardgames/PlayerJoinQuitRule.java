/*
 * Combinations of whether a player may leave or join mid-session. GameSettings stores these as
 * ordinals, so the order matters.
 */
package com.midevel.allcardgames;

public enum PlayerJoinQuitRule
{
    UNKNOWN_PLAYER_JOIN_OR_QUIT,                         /* 0 default */
    PLAYER_CAN_LEAVE_AND_CAN_JOIN,
    PLAYER_CAN_LEAVE_AND_CANNOT_JOIN,
    PLAYER_CANNNOT_LEAVE_AND_CAN_JOIN,
    PLAYER_CANNNOT_LEAVE_AND_CANNNOT_JOIN
}
