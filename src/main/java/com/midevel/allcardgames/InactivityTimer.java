/*
 * Each scheduleTimeout call queues a TimeoutTask on one shared Timer; that task stops the game
 * listening when it fires.
 */
package com.midevel.allcardgames;

import java.util.Timer;

class InactivityTimer {
    final PlayerListActivity activity;
    final Timer timer;
    private int timeoutMinutes;

    InactivityTimer(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
        timer = new Timer();
        timeoutMinutes = 5;
    }

    public void scheduleTimeout() {
        // 5 * 60 * 1000 = 300000, the delay in milliseconds.
        int duration = timeoutMinutes * 60 * 1000;
        TimeoutTask task = new TimeoutTask(this);
        timer.schedule(task, duration);
    }
}
