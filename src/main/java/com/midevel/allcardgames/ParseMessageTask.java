/*
 * Wraps one received byte array so parseMessage can run later as a Runnable.
 */
package com.midevel.allcardgames;

/**
 * Runnable that hands one received packet to parseMessage on whichever thread runs it.
 */
class ParseMessageTask implements Runnable {
    final GeneralGameBoardActivity activity;

    /**
     * The array reference is stored as given, with no copy, so changes made to it before run are
     * seen.
     */
    private final byte[] data;
    ParseMessageTask(GeneralGameBoardActivity activity, byte[] data) {
        this.activity = activity;

        this.data = data;
    }

    public void run() {
        //	Process the received packet
        activity.parseMessage(data);
    }
}
