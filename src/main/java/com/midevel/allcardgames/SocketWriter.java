/*
 * Connects the socket and then runs as the outgoing message loop for one SocketClient. On start it
 * opens a socket to the client's address and port if none is set, marks the player
 * PlayerConnecting, notifies the listener and starts the SocketReader thread. Connection failures
 * are reported to the listener instead. It then takes byte arrays from a bounded queue and sends
 * each one through SocketClient.send until the thread is interrupted.
 */
package com.midevel.allcardgames;

import android.util.Log;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

class SocketWriter implements Runnable {
    final SocketClient client;
    private int capacity;
    /**
     * Holds at most 10 pending messages; once it is full, put blocks and offer returns false.
     */
    BlockingQueue queue;

    public SocketWriter(SocketClient client) {
        this.client = client;
        capacity = 10;
        queue = new ArrayBlockingQueue(capacity);
    }

    public void run() {
        try {
            if (client.connection.getSocket() == null) {
                // setSocket is synchronized, so the new socket is stored under the connection's
                // lock.
                client.connection.setSocket(new Socket(client.address, client.port));
                client.connection.setStatus(PlayerState.PlayerConnecting);
                // The listener hears of a successful connect through onConnected and of a
                // failure through onConnectFailed, both with the player's id.
                client.connection.player.listener.onConnected(client.connection.player.getId());
                Log.d("CI-Thread", "Client-side socket initialized.");
            } else {
                Log.d("CI-Thread", "Socket already initialized. skipping!");
            }
            // The reader is started in both branches, including when the socket was set earlier.
            client.receiveThread = new Thread(new SocketReader(client));
            client.receiveThread.start();
        } catch (UnknownHostException e) {
            Log.d("CI-Thread", "Initializing socket failed, UHE", e);
            client.connection.player.listener.onConnectFailed(client.connection.player.getId());
        } catch (IOException e2) {
            Log.d("CI-Thread", "Initializing socket failed, IOE.", e2);
            client.connection.player.listener.onConnectFailed(client.connection.player.getId());
        }
        // This loop runs whether or not the connection attempt above succeeded, and only an
        // interrupt while waiting in take ends it.
        while (true) {
            try {
                byte[] message = (byte[]) queue.take();
                client.send(message);
            } catch (InterruptedException e3) {
                Log.d("CI-Thread", "Message sending loop interrupted, exiting");
                break;
            }
        }
    }
}
