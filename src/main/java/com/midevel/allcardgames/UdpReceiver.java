/*
 * A Runnable that binds UDP port 2001 and listens for beacons. While the global polling flag is
 * true, it reads each datagram as a host name and refreshes the timestamp of every connected
 * player whose name matches. A bind failure returns at once. A receive error leaves the loop and
 * closes the socket.
 */
package com.midevel.allcardgames;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.Date;

class UdpReceiver implements Runnable {
	final AllCardGames game;

	UdpReceiver(AllCardGames game) {
		this.game = game;
	}

	public void run() {
		try {
			game.beaconSocket = new DatagramSocket(2001);
		} catch (SocketException e) {
			e.printStackTrace();
			return;
		}
		byte[] buf = new byte[1024];

		// receive blocks, so a cleared polling flag is only seen after the next packet arrives or
		// a receive error occurs.
		while (AllCardGames.polling) {
			// The 1024-byte buffer is reused; each packet's offset and length pick out only the
			// bytes of this datagram.
			DatagramPacket packet = new DatagramPacket(buf, buf.length);
			try {
				game.beaconSocket.receive(packet);
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}
			// Packet received
			AllCardGames.hostName = new String(packet.getData(), packet.getOffset(),
					packet.getLength());
			// Drops the first and last character of the payload, so a 7-character payload yields
			// its middle 5; the payload must be at least 2 characters long.
			AllCardGames.hostName = AllCardGames.hostName.substring(1, AllCardGames.hostName.length() - 1);
			String packedHost = AllCardGames.hostName;
			Log.d("client", AllCardGames.hostName);

			for (int ii = 0; ii < AllCardGames.players.size(); ii++) {
				NetworkPlayer player = (NetworkPlayer) AllCardGames.players.get(ii);
				if (player.status == PlayerState.PlayerConnected) {
					if (player.name.equals(packedHost)) {
						// Matching is by exact name, and the timestamp is set to the current time
						// in milliseconds.
						Date d = new Date();
						player.timestamp = d.getTime();
					}
				}
			}
		}
		game.beaconSocket.close();
	}
}
