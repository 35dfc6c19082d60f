/*
 * Holds one remote player's connection details and game state, and starts the network link for it.
 * connect stores the id and listener, marks the player PlayerConnecting and creates a
 * PlayerHandler bound to this player. It then builds a PlayerConnection to address and port. send
 * and disconnect go through that connection's SocketClient, and the other public fields carry
 * per-player game state such as cards, tricks won and readiness flags.
 */
package com.midevel.allcardgames;

import android.os.Handler;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class NetworkPlayer {
    private Handler handler;
    public String name;
    public String address;
    public int port;
    /**
     * -1 until a slot is assigned.
     */
    public int slot = -1;
    public MessageTransport listener;
    PlayerConnection connection;
    PlayerState status;
    /**
     * Starts at 0; setId or connect overwrite it, and PlayerHandler reports incoming messages
     * under this value.
     */
    byte id = (byte) 0;
    public byte tricksWon;
    public long timestamp;
    public byte orderCard;
    /**
     * -1 means no new id has been set.
     */
    public byte newId;
    boolean pending;
    public ArrayList cards;
    private boolean ready;
    public boolean sync;
    public boolean active;

    public void setId(byte id) {
        this.id = id;
    }

    /**
     * address and port must be set before this call, because address is resolved with
     * InetAddress.getByName. If the host cannot be resolved, the stack trace is printed and
     * connection is left as it was.
     */
    public void connect(byte id, MessageTransport listener) {
        this.id = id;
        this.listener = listener;
        status = PlayerState.PlayerConnecting;
        handler = new PlayerHandler(this);
        try {
            connection = new PlayerConnection(this, InetAddress.getByName(address), port, handler);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    public NetworkPlayer() {
        timestamp = 0;
        cards = new ArrayList();
        pending = false;
        newId = -1;
        ready = false;
        orderCard = -1;
        sync = false;
        active = false;
        tricksWon = 0;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Writes on the caller's thread through SocketClient.send, not through the SocketWriter queue.
     */
    public void send(byte[] msg) {
        connection.client.send(msg);
    }

    public boolean isReady() {
        return ready;
    }

    public String getName() {
        return name;
    }

    public byte getId() {
        return id;
    }

    public void disconnect() {
        connection.client.close();
    }
}
