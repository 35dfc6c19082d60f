/*
 * Runs the outgoing side of the socket link: once a socket exists it starts the SocketReceiver
 * thread, then takes byte arrays queued by other threads and sends each through SocketHub until
 * interrupted.
 */
package com.midevel.allcardgames;

import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class MessageQueueSender implements Runnable {
    //Implements the loop to take queued messages and send them

    static BlockingQueue messageQueue;

    public MessageQueueSender() {
        // Each construction replaces the static queue; it holds 20 byte arrays, beyond which put
        // blocks.
        messageQueue = new ArrayBlockingQueue(20);
    }

    @Override
    public void run() {

        if (ConnectionHelper.socket == null) {
            Log.d("PI-Thread", "ServerSocket is Empty.....");
            return;
        }

        SocketHub.receiveThread = new Thread(new SocketReceiver());
        SocketHub.receiveThread.start();

        while (true) {
            try {
                byte[] b = (byte[]) messageQueue.take();
                SocketHub.sendBytes(b);
            } catch (InterruptedException e) {
                Log.d("PI-Thread", "Message sending loop interrupted, exiting");
                break;
            }
        }
    }
}
