/*
 * Five OtherGame states: initial, drop, get card, leave session and start game.
 */
package com.midevel.allcardgames;

enum OtherGameState {
    OtherGame_Initial_State,
    OtherGame_Drop_State,
    OtherGame_GetCard_State,
    OtherGame_LeaveSession_State,
    OtherGame_StartGame_State
}
