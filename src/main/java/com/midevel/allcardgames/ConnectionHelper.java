/*
 * Keeps one socket, protocol hub and handler in static fields, so every instance works on the same
 * connection. Each constructor call replaces the shared hub and handler, and sendBytes goes
 * through SocketHub's static send.
 */
package com.midevel.allcardgames;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.net.Socket;

public class ConnectionHelper {
    static Socket socket;
    static SocketHub protocol;
    static Handler handler;

    public ConnectionHelper(Handler parentHandler) {
        protocol = new SocketHub();
        handler = parentHandler;
    }

    final void sendBytes(byte bytes[]) {
        SocketHub.sendBytes(bytes);
    }

    synchronized static void setSocket(Socket socket2) {
        Log.d("CI-Thread", "setSocket being called.");
        if (socket2 == null)
            Log.d("CI-Thread", "Setting a null socket.");

        // The previous socket is closed only if it is connected; a failed close is printed and the
        // new socket, even null, is stored anyway.
        if(socket != null) {
            if (socket.isConnected()) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        socket = socket2;
    }

    static Socket getSocket() {
        return socket;
    }
}
