package com.midevel.allcardgames;

import android.util.Log;

import java.util.TimerTask;

/**
 * Sends the turn info once, then cancels turnTimer so no other task scheduled on it runs.
 */
class SessionEndTimerTask extends TimerTask {
    final GeneralGameBoardActivity outerClass;

    SessionEndTimerTask(GeneralGameBoardActivity outerClass) {
        this.outerClass = outerClass;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        Log.e("coordinator", "function:session end info");
        this.outerClass.gameApp.sendTrickCounts();
        this.outerClass.turnTimer.cancel();
    }
}
