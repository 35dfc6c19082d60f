package com.midevel.allcardgames;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Coordinator announcement loop: every three seconds it broadcasts the bracketed player name on
 * UDP port 2002.
 */
class CoordinatorBroadcastTask implements Runnable {
    final AllCardGames games;
    CoordinatorBroadcastTask(AllCardGames g){games=g;}
    @Override
    public void run() {
        DatagramSocket c = null;
        try {

            // Binds the same port it sends to; setBroadcast is needed to send to a broadcast
            // address.
            c = new DatagramSocket(2002);// UDP port
            c.setBroadcast(true);

            // announce the coordinator on the broadcast address
            String str = "[" + AllCardGames.localPlayerName + "]";// simple display name

            // The flag is checked once per cycle, so stopping can take up to three seconds.
            while (AllCardGames.coordinatorBeatRunning) {
                Log.d("Gamecard", "Coordinator Sending data " + str);

                // An interrupt only cuts the sleep short; the loop goes on while the flag holds.
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Pack data in a datagram packet along with length of data
                byte[] data = str.getBytes();
                DatagramPacket p = new DatagramPacket(data, data.length,
                        games.getBroadcastAddress(), 2002);

                // send packet via the DatagramSocket
                c.send(p);
            }

        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (c != null) c.close();// finally the socket is closed.
        }
    }
}
