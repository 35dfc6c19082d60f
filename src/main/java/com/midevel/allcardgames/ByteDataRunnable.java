/*
 * Holds one received message so it can be run later, passing the bytes unchanged to the activity's
 * handleMessage.
 */
package com.midevel.allcardgames;

class ByteDataRunnable implements Runnable {
    final PlayerListActivity activity;
    private final byte[] msg;

    ByteDataRunnable(PlayerListActivity playerListActivity, byte[] bytes) {
        activity = playerListActivity;
        msg = bytes;
    }

    @Override
    public void run() {
        activity.handleMessage(msg);
    }
}
