/*
 * Names three button-visibility states: none shown, start game, or start new session.
 */
package com.midevel.allcardgames;

enum ButtonState {
    Invisible_Allbutton_State, StartGame_button_state, StartNewSession_button_state;

    ButtonState() {
    }
}
