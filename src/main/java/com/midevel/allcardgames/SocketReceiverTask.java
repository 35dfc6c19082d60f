/*
 * Listens on the shared AllCardGames.portSocket and reads each accepted connection to its end. The
 * bytes are handed to AllCardGames.transport as one array.
 */
package com.midevel.allcardgames;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

class SocketReceiverTask implements Runnable
{
	final AllCardGames games;
	SocketReceiverTask(AllCardGames game)
	{
		games = game;
	}
	@Override
	public void run()
	{
		final int BUFFER_LENGTH = 1024;
		byte[] buff = new byte[BUFFER_LENGTH];
		// This one list is reused across connections, so it is cleared after every connection,
		// whether it succeeded or failed.
		List<Byte> bytes = new ArrayList<Byte>();
		try {
			// Accept one connection at a time and collect everything it sends until it closes
			while ( !Thread.currentThread().isInterrupted() ) {
				// accept blocks, so an interrupt is noticed only after the next connection is
				// handled.
				Socket sock = AllCardGames.portSocket.accept();
				try {
					int red;
					DataInputStream istr = new DataInputStream(sock.getInputStream());
					do {
						red = istr.read(buff, 0, BUFFER_LENGTH);
						if ( red > 0 ) {
							for ( int byteNum=0; byteNum < red; byteNum++ ) {
								bytes.add(Byte.valueOf(buff[byteNum]));
							}
						}
					} while ( red >= 0 );
					byte[] sentData = new byte[bytes.size()];
					for ( int byteNum=0; byteNum < bytes.size(); byteNum++ ) {
						sentData[byteNum] = bytes.get(byteNum);
					}
					if ( AllCardGames.transport != null ) {
						AllCardGames.transport.onAudioReceived(sentData);
					}
					bytes.clear();
					// Closing the socket's input stream also closes the socket.
					istr.close();
				} catch (IOException ioe) {
					// A connection that fails is dropped with what it sent; the next one is
					// still accepted.
					ioe.printStackTrace();
					bytes.clear();
					// If this close throws, the exception goes to the outer catch and the task
					// ends.
					sock.close();
				}
			}
			// This is reached only when the loop ends through an interrupt. An IOException from
			// accept skips it.
			AllCardGames.syncing = true;
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
}
