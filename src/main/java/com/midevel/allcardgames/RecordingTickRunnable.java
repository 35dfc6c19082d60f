/*
 * Shows the task's elapsed seconds in the chat box, then increments them: at 7 it shows "[ 00 :
 * 7]" and stores 8.
 */
package com.midevel.allcardgames;

class RecordingTickRunnable implements Runnable {
    final LobbyRecordingTask task;
    RecordingTickRunnable(LobbyRecordingTask lobbyRecordingTask) {
        task = lobbyRecordingTask;
    }

    @Override
    public void run() {
        task.activity.chatEditText.setText("Recording started :  " + "[ 00 : " + String.valueOf(task.elapsedSeconds++) + "] / [ 00 : 30]");
    }
}
