package com.midevel.allcardgames;

import android.util.Log;

import java.util.TimerTask;

/**
 * Sends sendTurnState(false), then cancels turnTimer so no other task scheduled on it runs.
 */
class GrantTimeoutTask extends TimerTask {
    final GeneralGameBoardActivity activity;

    GrantTimeoutTask(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.e("coordinator", "function:on grant");
        this.activity.gameApp.sendTurnState(false);
        this.activity.turnTimer.cancel();
    }
}
