/*
 * Rules for when a player may quit. GameSettings stores these as ordinals.
 */
package com.midevel.allcardgames;

public enum QuitRule
{
    UNKNOWN_QUIT_PLAYING,                         /* 0 default */
    ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES,
    AT_END_OF_A_COMPLETED_GAME,
    NOT_POSSIBLE
}
