/*
 * Reads from the connection's socket on its own thread. Each received chunk is posted to the
 * connection's Handler as a Message whose Bundle holds the bytes under "msg". A chunk is exactly
 * what one read returned, up to 512 bytes, with no framing here. The loop ends on interruption,
 * end of stream or an I/O error.
 */
package com.midevel.allcardgames;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;

class SocketReader implements Runnable {
    final SocketClient client;

    SocketReader(SocketClient client) {
        this.client = client;
    }

    public void run() {
        // One buffer is reused for every read, so each chunk is copied into its own array before
        // posting; a 300-byte read posts a fresh 300-byte array.
        byte[] buf = new byte[512];
        try {
            DataInputStream in = new DataInputStream(this.client.connection.socket.getInputStream());
            while (!Thread.currentThread().isInterrupted()) {
                // Only positive lengths are posted; -1 at end of stream ends the loop.
                int len = in.read(buf);
                if (len < 0) break;
                if (len > 0) {
                    byte[] command = new byte[len];
                    for (int i = 0; i < len; i++) {
                        command[i] = buf[i];
                    }
                    Bundle messageBundle = new Bundle();
                    messageBundle.putByteArray("msg", command);
                    Message message = new Message();
                    message.setData(messageBundle);
                    this.client.connection.handler.sendMessage(message);
                }
            }
            // Reached only when the loop exits without an exception.
            in.close();
        } catch (IOException e) {
            Log.e("CI-Thread", "Server loop error: ", e);
        }
    }
}
