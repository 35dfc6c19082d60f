/*
 * On firing, tells the game to stop listening, then cancels the owner's Timer, dropping any other
 * scheduled tasks.
 */
package com.midevel.allcardgames;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
    final InactivityTimer owner;
    TimeoutTask(InactivityTimer inactivityTimer) {
        owner = inactivityTimer;
    }

    @Override
    public void run() {

        owner.activity.game.stopListening();
        owner.timer.cancel();
    }
}
