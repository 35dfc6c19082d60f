package com.midevel.allcardgames;

import android.util.Log;

import java.io.IOException;

/**
 * Accepts exactly one client per run; run it again to accept another.
 */
class ServerAcceptRunnable implements Runnable {

    /**
     * Waits for the next client to connect, then starts a background
     * thread to handle data exchange between server and client.
     */
    @Override
    public void run() {
        // accept() blocks until a client connects, so this must not run on the UI thread.
        try {
            Log.d("PI-Thread", "ServerSocket Created, waiting connection.....");

            // Wait until a client connection is established
            ConnectionHelper.setSocket(AllCardGames.listenSocket.accept());

            Log.d("PI-Thread", "Connected.");

            // Spawn a new thread to handle server side of connection to
            // this client.
            SocketHub.sendThread = new Thread(new MessageQueueSender());

            SocketHub.sendThread.start();
        } catch (IOException e) {
            Log.e("PI-Thread", "Error creating ServerSocket: ", e);
            e.printStackTrace();
        }
    }

}
