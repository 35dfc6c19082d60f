/*
 * Shows the elapsed count and then post-increments secondsElapsed, so ticks show 0, 1, 2 and so
 * on, and RecordingTask stops looping once the count reaches 31.
 */
package com.midevel.allcardgames;

class RecordingTickUiTask implements Runnable {
    final RecordingTask task;

    RecordingTickUiTask(RecordingTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.task.activity.chatEditText.setText("Recording started :  [ 00 : " + String.valueOf(this.task.secondsElapsed++) + "] / [ 00 : 30]");
    }
}
