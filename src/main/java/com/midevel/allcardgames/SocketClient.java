/*
 * Manages the writer and reader threads of one player's connection. The constructor stores the
 * host and port and starts a SocketWriter thread at once, which opens the socket, starts the
 * SocketReader thread and drains its queue. send and close act on whatever socket PlayerConnection
 * holds at the time of the call.
 */
package com.midevel.allcardgames;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketClient {
    final PlayerConnection connection;
    private Thread sendThread;
    /**
     * Set by SocketWriter once the socket setup has run.
     */
    Thread receiveThread;

    InetAddress address;
    int port;

    public SocketClient(PlayerConnection connection, InetAddress hostAddress, int port) {
        this.connection = connection;
        Log.d("CI-Thread", "Creating Client");
        address = hostAddress;
        this.port = port;
        sendThread = new Thread(new SocketWriter(this));
        sendThread.start();
    }

    /**
     * Closing the socket also makes a read blocked in SocketReader throw, and the reader logs that
     * IOException and ends.
     */
    public void close() {
        try {
            if (connection.getSocket() != null) {
                connection.getSocket().close();
            }
        } catch (IOException e) {
            Log.e("CI-Thread", "Error when closing server socket.");
        }
    }


    /**
     * Wraps the current socket's stream in a new DataOutputStream on each call and flushes, so the
     * whole array is handed to the socket before send returns.
     */
    public void send(byte[] command) {
        try {
            Socket socket = connection.getSocket();
            if (socket == null) {
                Log.d("CI-Thread", "Socket is null");
            } else if (socket.getOutputStream() == null) {
                Log.d("CI-Thread", "Socket output stream is null");
            }
            Log.e("CI-Thread", "socket connection " + socket.isConnected());
            DataOutputStream out = new DataOutputStream(connection.getSocket().getOutputStream());
            out.write(command);
            out.flush();
            Log.e("CI-Thread", "Message Sent " + connection.player.getName()+" size "+command.length);
        } catch (UnknownHostException e2) {
            Log.d("CI-Thread", "Unknown Host", e2);
        } catch (IOException e3) {
            Log.d("CI-Thread", "I/O Exception", e3);
        } catch (Exception e4) {
            // Any other Exception is logged as well, so none leaves send.
            Log.d("CI-Thread", "Error3", e4);
        }
    }
}
