package com.midevel.allcardgames;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

 /**
  * Broadcasts the player name over UDP on port 2001 every 3 seconds while
  * AllCardGames.playerBeatRunning is true.
  */
 class BroadcastSenderTask implements Runnable {
	final AllCardGames games;

	 BroadcastSenderTask(AllCardGames games) {
		super();
		this.games = games;
	}

	@Override
	public void run() {
		DatagramSocket clientSocket = null;
		try {
			// Binds local port 2001; fails here with a SocketException if the port is already
			// taken.
			clientSocket = new DatagramSocket(2001);
			clientSocket.setBroadcast(true);
			// e.g. localPlayerName "Player" sends "[Player]"; the name is read once, so later
			// renames aren't sent.
			String data = "["+AllCardGames.localPlayerName+"]";
			// Announce this player on the local network every 3 seconds while the loop runs
			while(AllCardGames.playerBeatRunning)
			{
				Log.d("Gamecard","Player Sending data "+data);
				try {
					// Sleep precedes the send, so the first packet leaves after 3 s and one more
					// may follow clearing the flag.
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
				byte[] bytes = data.getBytes();
				DatagramPacket sendPacket = new DatagramPacket(bytes, bytes.length,games.getBroadcastAddress(), 2001);
				clientSocket.send(sendPacket);
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (clientSocket != null) clientSocket.close();
		}
	}

}
