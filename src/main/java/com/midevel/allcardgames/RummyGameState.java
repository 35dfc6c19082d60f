/*
 * Eight Rummy states, covering start-up, card selection, drop and show, game finish and leaving
 * the session.
 */
package com.midevel.allcardgames;

enum RummyGameState {
    Rummy_Initial_State,
    rummy_quitbtn_state,
    Rummy_WaitForGameStart,
    Rummy_AllowCardSelect_State,
    Rummy_WaitForDropCardSelect_State,
    Rummy_Drop_Show_State,
    Rummy_Game_Finish_State,
    Rummy_LeaveSession_State
}
