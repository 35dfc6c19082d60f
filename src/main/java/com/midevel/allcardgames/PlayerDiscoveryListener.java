/*
 * Listens on UDP port 2000 for player announcements and adds each new sender to the shared
 * AllCardGames.players list. Each datagram is read as text, its first and last characters are
 * dropped, and the rest must split on commas into exactly address, port and name; anything else is
 * skipped. A player whose name already appears, ignoring case, is not added again. After each
 * addition the transport, when set, is told that the list changed.
 */
package com.midevel.allcardgames;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.ArrayList;

class PlayerDiscoveryListener implements Runnable{
    boolean playerFound;
    final AllCardGames game;

    PlayerDiscoveryListener(AllCardGames game)
    {
        this.game = game;
        playerFound = false;
    }


    @Override
    public void run()
    {

        try {
            // The socket is kept on the game object; if port 2000 cannot be bound, a
            // SocketException ends run.
            game.udpSocket = new DatagramSocket( 2000);
            byte[] buff = new byte[1024];
            // The flag is checked only between packets, since receive blocks until one arrives.
            while (AllCardGames.listening) {
                DatagramPacket packet = new DatagramPacket(buff, buff.length);
                game.udpSocket.receive(packet);
                AllCardGames.hostName = new String(packet.getData(), packet.getOffset(), packet.getLength());
                if (AllCardGames.hostName.length() < 2) {
                    continue;
                }
                // strip the enclosing brackets, then split into address, port and player name
                AllCardGames.hostName = AllCardGames.hostName.substring(1, AllCardGames.hostName.length() - 1);
                String[] hostSplitDetails = AllCardGames.hostName.split(",");
                // For example "[host,5000,north]" becomes host, 5000 and north; a name containing
                // a comma gives more than three fields and is dropped.
                if (hostSplitDetails.length == 3) {
                    String playername = hostSplitDetails[2];
                    int playerPort;
                    try {
                        playerPort = Integer.parseInt(hostSplitDetails[1]);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    if (playerPort < 0 || playerPort > 65535) {
                        continue;
                    }
                    Log.d("client", AllCardGames.hostName);
                    playerFound = false;
                    for (NetworkPlayer player : (ArrayList<NetworkPlayer>) AllCardGames.players) {
                        if (player.name.equalsIgnoreCase(playername)) {
                            playerFound = true;
                            break;
                        }
                    }
                    if (!playerFound) {
                        NetworkPlayer p = new NetworkPlayer();
                        p.status = PlayerState.PlayerFound;
                        p.address = hostSplitDetails[0];
                        p.port = playerPort;
                        p.name = playername;
                        AllCardGames.players.add(p);
                        if (AllCardGames.transport != null) {
                            AllCardGames.transport.onPlayerListChanged();
                        }
                    }

                }
            }

            // Reached only when the loop ends normally; an exception skips it.
            game.udpSocket.close();
        }
        catch (SocketException socketex)
        {
            socketex.printStackTrace();
        }
        catch (IOException ioex)
        {
            ioex.printStackTrace();
        }
    }
}
