/*
 * Broadcasts a UDP discovery message on port 2000 so other devices on the local network can find
 * this player. run binds a socket to port 2000 with broadcast enabled. While
 * AllCardGames.sendLoopRunning stays true, it waits one second, sends
 * "[address,pendingPort,localPlayerName]" to game.getBroadcastAddress(), and then calls
 * AllCardGames.transport.onDiscoveryTick(). The address it picks is also stored in
 * game.localAddress for other code. The loop stops only when the flag is cleared; a failed send is
 * logged and the next tick tries again.
 */
package com.midevel.allcardgames;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

class DiscoveryBroadcaster implements Runnable
{
    final AllCardGames game;
    DiscoveryBroadcaster(AllCardGames game)
    {
        this.game = game;
    }
    /* picks the last IPv4 address of the last non-loopback interface that is up */
    private void broadcastDiscovery(DatagramSocket socket) throws IOException {
        // This is the fallback value, which is kept when no up, non-loopback interface has an IPv4
        // address.
        String localAddress=InetAddress.getLocalHost().getHostAddress();
        try {
            Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces();
            while (e.hasMoreElements())
            {
                NetworkInterface n = e.nextElement();
                if (n.isLoopback()) continue;
                if (n.isUp()) {
                    Enumeration<InetAddress> a = n.getInetAddresses();
                    while (a.hasMoreElements()) {
                        InetAddress addr = a.nextElement();
                        // Each IPv4 address overwrites the one before it.
                        if (addr instanceof Inet4Address)
                            localAddress=addr.getHostAddress();
                    }
                }
            }
        }
        catch (SocketException ex)
        {
            // This unchecked exception is not caught by either catch in run, so it ends the
            // broadcast thread.
            throw new RuntimeException(ex);
        }
        String dataString=
            "["+localAddress+","+AllCardGames.pendingPort+","+AllCardGames.localPlayerName+"]";
        game.localAddress=localAddress;
        Log.d("Gamecard","Sending data "+dataString);

        // getBytes uses the platform's default charset, so a player name outside ASCII is encoded
        // in that charset.
        byte[] data = dataString.getBytes();
        DatagramPacket packet =
            new DatagramPacket(data, data.length,
                game.getBroadcastAddress(), 2000);
        socket.send(packet);
    }
    @Override
    public void run()
    {
        try
        {
            // The same port is both bound here and used as the broadcast destination. If binding
            // fails, for example because the port is in use, the loop never runs.
            DatagramSocket socket =
                new DatagramSocket(2000);
            socket.setBroadcast(true);
            while (AllCardGames.sendLoopRunning)
            {
                try
                {
                    // Sleeping before each send makes the first broadcast go out one second after
                    // start. An interrupt only prints a trace, and the loop then checks the flag
                    // again.
                    Thread.sleep(1000);
                    broadcastDiscovery(socket);
                    AllCardGames.transport.onDiscoveryTick();
                } catch (IOException e)
                {
                    Log.e("Gamecard", "Could not send discovery request", e);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
            socket.close();
        }
        catch (SocketException e)
        {
            e.printStackTrace();
        }
    }
}
