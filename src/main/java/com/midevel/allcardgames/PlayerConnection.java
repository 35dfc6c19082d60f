/*
 * Ties a NetworkPlayer to its SocketClient and to the Handler that receives incoming bytes, and
 * holds the socket they share. Creating the SocketClient in the constructor starts its writer
 * thread. That thread later installs the socket through setSocket, and the reader and senders
 * fetch it with getSocket.
 */
package com.midevel.allcardgames;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public class PlayerConnection {
    Socket socket;
    final NetworkPlayer player;
    public SocketClient client;
    Handler handler;

    public PlayerConnection(NetworkPlayer player, InetAddress host, int port, Handler handler) {
        this.player = player;
        client = new SocketClient(this, host, port);
        this.handler = handler;
    }

    final Socket getSocket() {
        return this.socket;
    }

    void setStatus(PlayerState s) {
        this.player.status = s;
    }

    /**
     * A connected socket already held is closed before it is replaced. A null argument is accepted
     * and only logged.
     */
    synchronized void setSocket(Socket _socket) {
        Log.d("CI-Thread", "setSocket being called.");
        if (_socket == null) {
            Log.d("CI-Thread", "Setting a null socket.");
        }
        if (this.socket != null && this.socket.isConnected()) {
            try {
                this.socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        this.socket = _socket;
    }
}
