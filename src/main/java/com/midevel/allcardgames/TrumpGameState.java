/*
 * Twelve Trump states, covering pre-game setup, two phases around trump selection, card drops,
 * hand displays, leaving the session and game finish.
 */
package com.midevel.allcardgames;

enum TrumpGameState {
    Trump_Initial_State,
    Trump_PreGameProcedure_State,
    Trump_Phase1_State,
    Trump_Selection_State,
    Trump_Phase2_State,
    Trump_StartGame_State,
    Trump_WaitForDropCardSelect_State,
    Trump_Drop_Show_State,
    Trump_Show_DummyHand_State,
    Trump_Show_MyHand_State,
    Trump_LeaveSession_State,
    Trump_Game_Finish_State
}
