/*
 * A fake peer device for tests, speaking the app's framed protocol over loopback TCP and
 * announcing itself over UDP to the lobby. player opens a server socket and must then announce and
 * accept. coordinatorOf connects straight to the app's port. Once attached, a daemon thread splits
 * incoming bytes into frames and queues them. The test thread takes frames off the queue with
 * expect and runs the main looper while it waits, since the app handles frames there.
 */
package com.midevel.allcardgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The far side of a session in a test: another device on loopback that speaks the app's frames
 * [-86][class][size][body][85]. As a player it listens for the coordinator's connection; as a
 * coordinator it connects to the player's server socket.
 */
class FarSide {
	/**
	 * How long a test waits for the app's own state, or for a frame it sends, before it fails (ms):
	 * generous, since the app hands frames to the main looper on its own threads on a machine that
	 * may be busy.
	 */
	static final long PATIENCE = 60000;

	/**
	 * Filled by the reader thread and drained by expect; frames that expect passes over are lost.
	 */
	final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
	ServerSocket server;
	Socket socket;

	/** A player that listens for the coordinator, as a real player's board does. */
	static FarSide player() throws IOException {
		FarSide side = new FarSide();
		// Port 0 takes any free port, and the backlog is 1 since only the coordinator connects.
		side.server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		return side;
	}

	/** A coordinator connected to a player's server socket. */
	static FarSide coordinatorOf(int port) throws IOException {
		FarSide side = new FarSide();
		side.attach(new Socket(InetAddress.getLoopbackAddress(), port));
		return side;
	}

	/**
	 * Announces this player to the coordinator's discovery port, as a player's beacon does, until
	 * the lobby lists this many players: a datagram sent before the lobby's UDP loop has bound its
	 * port is lost, so it announces again.
	 */
	void announce(String name, int listed) throws IOException {
		// The announcement text is the loopback address, this server's port and the name in
		// brackets, sent to port 2000 as a UDP datagram.
		byte[] text = ("[127.0.0.1," + server.getLocalPort() + "," + name + "]").getBytes();
		long end = System.currentTimeMillis() + PATIENCE;
		while (AllCardGames.players.size() < listed && System.currentTimeMillis() < end) {
			try (DatagramSocket udp = new DatagramSocket()) {
				udp.send(new DatagramPacket(text, text.length, InetAddress.getLoopbackAddress(), 2000));
			}
			// Gives the lobby 200 to list the player before the next announcement.
			Session.waitFor(() -> AllCardGames.players.size() >= listed, 200);
		}
		assertEquals("lobby lists " + name, listed, AllCardGames.players.size());
	}

	/** Waits for the coordinator's connection while the app's main looper runs. */
	void accept() throws IOException {
		// Accept gives up every 50 ms so the main looper can run between tries; a blocked accept
		// would stall the work the app posts there.
		server.setSoTimeout(50);
		long end = System.currentTimeMillis() + PATIENCE;
		while (socket == null && System.currentTimeMillis() < end) {
			try {
				attach(server.accept());
			} catch (java.net.SocketTimeoutException e) {
				idle();
			}
		}
		if (socket == null) {
			fail("the app did not connect");
		}
	}

	private void attach(Socket s) throws IOException {
		socket = s;
		final DataInputStream in = new DataInputStream(s.getInputStream());
		Thread reader = new Thread(() -> {
			try {
				while (true) {
					byte head = in.readByte();
					if (head != -86) {
						// Bytes before a frame start (-86) are skipped, which realigns the reader
						// on the next frame.
						continue;
					}
					byte cls = in.readByte();
					// The size counts every byte after itself, trailer included. Read as unsigned,
					// it runs from 0 to 255.
					int size = in.readByte() & 0xFF;
					byte[] frame = new byte[size + 2];
					frame[0] = head;
					frame[1] = cls;
					frame[2] = (byte) size;
					// Reads the size - 1 bytes after the subtype position, filling the size + 2
					// byte frame. For example, send(2, 7, 2) writes 8 bytes with size 6, and five
					// are read here.
					in.readFully(frame, 3, size - 1);
					frames.add(frame);
				}
			} catch (IOException e) {
				// the app closed the connection
			}
		});
		// As a daemon, the reader does not keep the JVM alive; it stops once the socket closes.
		reader.setDaemon(true);
		reader.start();
	}

	static void idle() {
		// Advances the main looper by 20 ms, running tasks due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/** Builds a frame as the app's senders do, with two -1 bytes of padding. */
	static byte[] frame(int cls, int... body) {
		byte[] f = new byte[body.length + 6];
		f[0] = -86;
		f[1] = (byte) cls;
		// The size excludes the head and class bytes; cast to a byte, it stays correct for bodies
		// up to 251 values.
		f[2] = (byte) (f.length - 2);
		for (int i = 0; i < body.length; i++) {
			f[3 + i] = (byte) body[i];
		}
		f[f.length - 3] = -1;
		f[f.length - 2] = -1;
		f[f.length - 1] = 85;
		return f;
	}

	/**
	 * Sends a frame. The app reads it on its own thread and handles it on the main looper later:
	 * wait for the state it changes ({@link Session#await}) or for the frame it answers with
	 * ({@link #expect}) before acting on it.
	 */
	void send(int cls, int... body) throws IOException {
		OutputStream out = socket.getOutputStream();
		out.write(frame(cls, body));
		out.flush();
	}

	/**
	 * The next frame of this class (and, for classes 1 and 2, subtype), running the app's main
	 * looper while it waits; frames of other kinds before it are passed over.
	 */
	byte[] expect(int cls, int sub) throws InterruptedException {
		long end = System.currentTimeMillis() + PATIENCE;
		while (System.currentTimeMillis() < end) {
			byte[] f = frames.poll(10, TimeUnit.MILLISECONDS);
			// A negative sub accepts any frame of the class. Class 3 needs this, since its byte 3
			// is a card count and not a subtype.
			if (f != null && f[1] == cls && (sub < 0 || f[3] == sub)) {
				return f;
			}
			// The looper runs only when the queue was empty, so a backlog of passed-over frames is
			// drained first.
			if (f == null) {
				idle();
			}
		}
		fail("no frame " + cls + "/" + sub);
		return null;
	}

	void close() throws IOException {
		// A player side has only a server until accept, and a coordinator side has only a socket,
		// so either may be null.
		if (socket != null) {
			socket.close();
		}
		if (server != null) {
			server.close();
		}
	}
}
