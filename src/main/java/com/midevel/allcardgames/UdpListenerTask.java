/*
 * A Runnable that listens on UDP port 2002, reads each datagram as a host name and records the
 * current time whenever that name matches game.coordinatorName. The socket is stored in
 * game.replySocket and closed when the loop ends, either because AllCardGames.receiving became
 * false or because receive failed. If binding fails, it returns at once without a socket.
 */
package com.midevel.allcardgames;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.Date;

class UdpListenerTask implements Runnable
{
    final AllCardGames game;

    UdpListenerTask (AllCardGames game)
    {
        this.game = game;
    }

    @Override
    public void run ()
    {
        byte[] pingMsg;
        Date currTime;
        DatagramPacket pingPack;

        try
        {
            game.replySocket = new DatagramSocket(2002);
        }
        catch (SocketException e)
        {
            e.printStackTrace();
            return;
        }

        // One 1024-byte buffer is reused for every packet, and DatagramPacket truncates any longer
        // datagram to fit it.
        pingMsg = new byte[1024];

        while (AllCardGames.receiving)
        {
            pingPack = new DatagramPacket(pingMsg, pingMsg.length);

            try
            {
                game.replySocket.receive(pingPack);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                break;
            }

            AllCardGames.hostName = new String(pingPack.getData(), pingPack.getOffset(), pingPack.getLength());
            // Drops the first and last character, so a five-character payload keeps only its
            // middle three.
            AllCardGames.hostName = AllCardGames.hostName.substring(1, AllCardGames.hostName.length() - 1);

            if (AllCardGames.hostName.equals(game.coordinatorName))
            {
                currTime = new Date();
                game.lastPingTime = currTime.getTime();
            }

            Log.d("client", AllCardGames.hostName);
        }

        game.replySocket.close();
    }
}
