/*
 * Drives the app through Robolectric the way a user would, to reach a coordinator lobby, a started
 * coordinator board, or a player's board, with FarSide endpoints acting as the other devices. Each
 * static entry builds a Session and runs its steps. On any Exception or Error it closes the
 * session before rethrowing, so a failed setup never leaves loops or sockets bound. Activities are
 * opened from the intent their predecessor started and recorded, so close() can end them newest
 * first. await, waitFor and click pump the main looper until app statics hold, since network
 * frames arrive on other threads. The shared state is the app's static fields, which menu() resets
 * and close() releases.
 */
package com.midevel.allcardgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Closeable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A session reached as users reach it, for tests. The app's side runs in this JVM; the other
 * devices are {@link FarSide}s on loopback (Wi-Fi DHCP info is set to 127.0.0.1/32, so the
 * app's broadcasts go to loopback too).
 * <ul>
 * <li>{@link #lobby(String, String...)}: the main menu's Host button, the profile list, YES on
 * "load this Game?" (LoadGameListener, modeFlag 1), then the lobby (PlayerListActivity). Each
 * FarSide player announces itself on UDP 2000, the coordinator taps its row, the FarSide answers
 * the 1/33 prompt as JoinCoordinatorYesListener does (2/21 port, 2/18 status 0) and gets 1/23.
 * Players get ids 2, 3, ... in join order (the coordinator is 1).</li>
 * <li>{@link #start()}: the lobby's Start button, with the choices a user makes by default (OK
 * in the deck, cards and joker pickers; NO to re-arranging a manual order; each FarSide answers
 * 1/8 with 2/6 for an order by card), up to the coordinator's board.</li>
 * <li>{@link #host(String, String...)}: lobby then start.</li>
 * <li>{@link #player(String)}: the menu's Join button as a player named so (board in role
 * Player), with far[0] a coordinator connected to its server socket; {@link #join(String)}
 * also answers YES to far[0]'s 1/33 prompt and sends 1/23, so the player waits admitted.</li>
 * </ul>
 * Every entry resets the static state it relies on first; {@link #close()} ends activities,
 * loops and sockets, so the next test can bind UDP 2000-2002 again.
 */
class Session implements Closeable {
	/** The board: the coordinator's after start(), the player's after player()/join(). */
	GeneralGameBoardActivity board;
	/** The coordinator's lobby (lobby() and host() only). */
	PlayerListActivity lobby;
	/** The other devices: players for a coordinator, far[0] the coordinator for a player. */
	FarSide[] far;
	/**
	 * Controllers in the order they were opened; close() walks this list backwards, so an activity
	 * is destroyed before the one that started it.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<>();

	/** The coordinator's lobby for this game (profile id or name) with these players admitted. */
	static Session lobby(String game, String... playerNames) throws Exception {
		Session s = new Session();
		// The caller never receives the session if setup fails, so it is closed here; catching
		// Error as well means a failed assertion also triggers cleanup.
		try {
			return s.openLobby(game, playerNames);
		} catch (Exception | Error e) {
			s.close();
			throw e;
		}
	}

	private Session openLobby(String game, String... playerNames) throws Exception {
		Session s = this;
		MainActivity menu = s.menu("Host");
		menu.findViewById(R.id.mainscreen_host_button).performClick();
		ProfileListActivity profiles = s.open(ProfileListActivity.class, menu);
		// The loop keeps the last matching row, so if two profiles match by id or name the later
		// one wins; row stays -1 when none matches.
		int row = -1;
		for (int i = 0; i < AllCardGames.activeIds.size(); i++) {
			GameSettings g = AllCardGames.activeIds.get(i);
			if (g.profileId.equals(game) || g.profileName.equals(game)) {
				row = i;
			}
		}
		assertTrue("no game " + game, row >= 0);
		// The row index is passed as both position and id, with no view.
		profiles.profileListView.performItemClick(null, row, row);
		// Open() below asserts that the profile list started PlayerListActivity once YES was
		// pressed.
		click("load this Game", AlertDialog.BUTTON_POSITIVE);
		s.lobby = s.open(PlayerListActivity.class, profiles);
		s.far = new FarSide[playerNames.length];
		// admit() taps lobby row i for far[i], so this relies on rows appearing in the order the
		// players announced; each player is fully admitted before the next one announces.
		for (int i = 0; i < playerNames.length; i++) {
			s.far[i] = FarSide.player();
			s.far[i].announce(playerNames[i], i + 1);
			s.admit(i, playerNames[i]);
		}
		return s;
	}

	/** A started session: the coordinator's board for this game with these players. */
	static Session host(String game, String... playerNames) throws Exception {
		// lobby() already closes itself when it fails, so only start() needs guarding here.
		Session s = lobby(game, playerNames);
		try {
			s.start();
		} catch (Exception | Error e) {
			s.close();
			throw e;
		}
		return s;
	}

	/** The app as a player named so, waiting on its board; far[0] is connected as coordinator. */
	static Session player(String name) throws Exception {
		Session s = new Session();
		try {
			MainActivity menu = s.menu(name);
			menu.findViewById(R.id.mainscreen_join_button).performClick();
			// Join leads straight to the board, with no lobby in between.
			s.board = s.open(GeneralGameBoardActivity.class, menu);
			assertEquals(GameRole.Player, AllCardGames.role);
			// The FarSide dials the port the app's listen socket is bound to, which is how the
			// coordinator reaches this player.
			s.far = new FarSide[] {FarSide.coordinatorOf(AllCardGames.listenSocket.getLocalPort())};
		} catch (Exception | Error e) {
			s.close();
			throw e;
		}
		return s;
	}

	/** As player(), then admitted by coordinator "Cora": 1/33, YES, 2/21 and 2/18, then 1/23. */
	static Session join(String name) throws Exception {
		Session s = player(name);
		try {
			FarSide c = s.far[0];
			// The 1/33 body is two ints followed by the name's bytes; that name is what the prompt
			// text below must contain.
			c.send(1, concat(new int[] {33, 81}, "Cora"));
			click("Connect with Coordinator Cora", AlertDialog.BUTTON_POSITIVE);
			// Byte 4 of the 2/18 reply is the status, which must be 0.
			byte[] reply = c.expect(2, 18);
			assertEquals(0, reply[4]);
			c.send(1, 23);
			// send() only puts the frame on the wire; waiting lets the app's receiver set
			// orderLocked before the caller continues.
			await("1/23 locks the order", () -> AllCardGames.orderLocked);
		} catch (Exception | Error e) {
			s.close();
			throw e;
		}
		return s;
	}

	/** The far coordinator gives this player its id (1/1), and the player takes it. */
	void takeId(int id) throws Exception {
		far[0].send(1, 1, id);
		await("the player takes id " + id, () -> AllCardGames.localId == id);
	}

	/** Taps far[i]'s lobby row and answers the 1/33 prompt as the player's YES does. */
	private void admit(int i, String name) throws Exception {
		// The tap makes the coordinator connect to far[i]'s server socket, and accept() must take
		// that connection before the 1/33 frame can be read.
		lobby.playerListView.performItemClick(null, i, i);
		far[i].accept();
		// Byte 4 of 1/33 is the temporary id that both replies echo back.
		byte tmpId = far[i].expect(1, 33)[4];
		String port = String.valueOf(far[i].server.getLocalPort());
		// The port goes as decimal text after its length: port 40123 sends 21, tmpId, 5, then the
		// five digit bytes.
		far[i].send(2, concat(new int[] {21, tmpId, port.length()}, port));
		far[i].send(2, concat(new int[] {18, 0, tmpId}, name));
		// Waiting for 1/23 means admit returns only once this player is in, so the next player's
		// announce cannot overtake it.
		far[i].expect(1, 23);
	}

	/** The lobby's Start button, through the default choices, to the coordinator's board. */
	GeneralGameBoardActivity start() throws Exception {
		lobby.findViewById(R.id.playerlist_startgame).performClick();
		// Twenty rounds bound the walk. Each round either opens the board, answers one prompt, or
		// fails.
		for (int round = 0; round < 20; round++) {
			FarSide.idle();
			// peek leaves the intent queued, so open() can still take it with
			// getNextStartedActivity.
			Intent next = shadowOf(lobby).peekNextStartedActivity();
			if (next != null && next.getComponent().getClassName().equals(GeneralGameBoardActivity.class.getName())) {
				board = open(GeneralGameBoardActivity.class, lobby);
				return board;
			}
			if (AllCardGames.settings.order == PlayingOrder.HIGHEST_CARD_FROM_SINGLE_DECK
					|| AllCardGames.settings.order == PlayingOrder.LOWEST_CARD_FROM_SINGLE_DECK) {
				// The exchange runs only while the seats are unordered, so it happens once, and
				// later rounds just press Start.
				if (!lobby.game.allOrdered) {
					for (int i = 0; i < far.length; i++) {
						far[i].expect(1, 8);
						far[i].send(2, 6, i + 2);
					}
					await("every player's card orders the seats", () -> lobby.game.allOrdered);
				}
				lobby.findViewById(R.id.playerlist_startgame).performClick();
				continue;
			}
			// Otherwise the Start press has to have left a dialog: a picker, the re-arrange
			// question, or a refusal.
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d == null || !d.isShowing()) {
				fail("the lobby did not start the game");
			}
			String title = String.valueOf(shadowOf(d).getTitle());
			String message = String.valueOf(shadowOf(d).getMessage());
			// Pickers are recognised by their title and the re-arrange question by its message; OK
			// keeps each picker's default choice.
			if (title.startsWith("Select")) {
				d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			} else if (message.contains("re-arrange")) {
				d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
				// After NO, Start is pressed again to carry on.
				lobby.findViewById(R.id.playerlist_startgame).performClick();
			} else {
				fail("the lobby refused to start: " + message);
			}
		}
		// fail() always throws, so the return below is never reached.
		fail("the lobby did not start the game");
		return null;
	}

	/** Ends the activities, loops and sockets this session opened. */
	@Override
	public void close() {
		AllCardGames app = (AllCardGames) RuntimeEnvironment.getApplication();
		// A trick's turn timer left pending would send this session's last turn into the next test.
		if (board != null && board.turnTimer != null) {
			board.turnTimer.cancel();
		}
		for (int i = opened.size() - 1; i >= 0; i--) {
			try {
				// Pause, stop and destroy are called in the order the system uses to finish an
				// activity.
				opened.get(i).pause().stop().destroy();
			} catch (RuntimeException e) {
				// already finished or its onDestroy fails on a socket that never opened
			}
		}
		stopLoops(app);
		if (far != null) {
			for (FarSide f : far) {
				try {
					if (f != null) {
						f.close();
					}
				} catch (Exception e) {
					// already closed
				}
			}
		}
		// Every entry is cast to NetworkPlayer; disconnect is called only on entries that hold a
		// connection.
		for (Object o : AllCardGames.players) {
			NetworkPlayer p = (NetworkPlayer) o;
			try {
				if (p.connection != null) {
					p.disconnect();
				}
			} catch (RuntimeException e) {
				// never connected
			}
		}
		closeQuietly(AllCardGames.listenSocket);
		closeQuietly(AllCardGames.portSocket);
		closeQuietly(ConnectionHelper.socket);
		// The UDP loops check their flags after a receive or a sleep: wake the receivers and wait
		// until ports 2000-2002 are free again.
		long end = System.currentTimeMillis() + FarSide.PATIENCE;
		// The port moves on only once a probe binds. A busy port is retried until PATIENCE runs
		// out, and the deadline can end the loop early.
		for (int port = 2000; port <= 2002 && System.currentTimeMillis() < end; ) {
			try (DatagramSocket probe = new DatagramSocket(port)) {
				port++;
			} catch (Exception busy) {
				stopLoops(app);
				try (DatagramSocket wake = new DatagramSocket()) {
					byte[] text = "[]".getBytes();
					wake.send(new DatagramPacket(text, text.length, InetAddress.getLoopbackAddress(), port));
				} catch (Exception e) {
					// nothing listens
				}
				sleep(50);
			}
		}
		// This second pass checks all three ports, because the first loop can stop at its deadline
		// with a port still bound; that case then fails here rather than at the next test's bind.
		for (int port = 2000; port <= 2002; port++) {
			try (DatagramSocket probe = new DatagramSocket(port)) {
				// free
			} catch (Exception busy) {
				throw new AssertionError("UDP port " + port + " is still bound after close()");
			}
		}
	}

	/**
	 * Clearing the flags alone would leave a loop blocked in receive(). Closing the three UDP
	 * sockets makes a blocked receive throw, so the loop gets back to its flag check.
	 */
	private static void stopLoops(AllCardGames app) {
		AllCardGames.listening = false;
		AllCardGames.receiving = false;
		AllCardGames.polling = false;
		AllCardGames.sendLoopRunning = false;
		AllCardGames.playerBeatRunning = false;
		AllCardGames.coordinatorBeatRunning = false;
		closeQuietly(app.udpSocket);
		closeQuietly(app.beaconSocket);
		closeQuietly(app.replySocket);
	}

	/**
	 * Takes any Object so callers need no checks: instanceof is false for null and for
	 * non-Closeable values.
	 */
	private static void closeQuietly(Object o) {
		try {
			if (o instanceof java.io.Closeable) {
				((java.io.Closeable) o).close();
			}
		} catch (Exception e) {
			// already closed
		}
	}

	/** Resets the static state a session relies on and opens the main menu as this user. */
	private MainActivity menu(String userName) {
		// Static fields can still hold values from an earlier test, so each one this flow reads is
		// set back to its starting value before the menu opens.
		AllCardGames.players.clear();
		AllCardGames.playerCount = 1;
		AllCardGames.localId = 0;
		AllCardGames.defaultId = 0;
		AllCardGames.coordinatorId = 1;
		AllCardGames.nextPlayerId = 80;
		AllCardGames.orderLocked = false;
		AllCardGames.showOrderDialog = true;
		AllCardGames.enabled = true;
		AllCardGames.busy = false;
		AllCardGames.cancelled = false;
		AllCardGames.relayMode = false;
		AllCardGames.reconnecting = false;
		AllCardGames.timedOut = false;
		AllCardGames.kickedIds.clear();
		AllCardGames.ipAddresses.clear();
		AllCardGames.ports.clear();
		AllCardGames.localPort = -1;
		AllCardGames.pendingPort = -1;
		AllCardGames.settings = new GameSettings(0);
		AllCardGames.stateFlags = new StateFlags();
		AllCardGames.dataStore = new DataStore();
		AllCardGames.firstCard = AllCardGames.secondCard = AllCardGames.thirdCard = -1;
		AllCardGames.fourthCard = AllCardGames.fifthCard = AllCardGames.sixthCard = -1;
		AllCardGames.listenSocket = null;
		AllCardGames.portSocket = null;
		ConnectionHelper.socket = null;
		PlayerListActivity.buttonState = null;
		// Loops left running by an earlier session are stopped before the menu can start new ones.
		stopLoops((AllCardGames) RuntimeEnvironment.getApplication());
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.ipAddress = 0x0100007F;
		// With a /32 mask, the broadcast address (ip | ~mask) equals the address itself, so
		// broadcasts stay on loopback.
		dhcp.netmask = 0xFFFFFFFF;
		shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
		// commit() writes synchronously, so MainActivity finds the name when it is set up just
		// below.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("prefUsername", userName).commit();
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(userName, AllCardGames.localPlayerName);
		return menu;
	}

	/** Opens the activity that the given one started last, as the system would. */
	private <T extends Activity> T open(Class<T> type, Activity from) {
		// getNextStartedActivity removes the intent from the queue, so each started activity can
		// be opened only once.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		// setup() takes the activity through create, start and resume.
		ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
		opened.add(c);
		return c.get();
	}

	/** Presses a button of the newest dialog once it shows with this text in its message. */
	static void click(String text, int which) {
		dialog(text).getButton(which).performClick();
		// Runs the main-looper work that the press posted.
		FarSide.idle();
	}

	/** The newest dialog, once it shows with this text in its message. */
	static AlertDialog dialog(String text) {
		// The latest dialog is fetched again on every pass, because a newer dialog can replace it
		// while this waits.
		await("no dialog: " + text, () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(text));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Runs the main looper until the app's state holds, and fails if it does not in time. */
	static void await(String what, BooleanSupplier condition) {
		assertTrue(what, waitFor(condition, FarSide.PATIENCE));
	}

	/** Runs the main looper until the condition holds or the time (ms) is up. */
	static boolean waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		// The condition is tested before the deadline, so one that already holds returns without
		// idling; the time runs on the wall clock.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			FarSide.idle();
			// The short sleep gives the app's network threads time to post work between looper
			// runs.
			sleep(10);
		}
		return true;
	}

	/** The body ints followed by the text's bytes. */
	static int[] concat(int[] head, String text) {
		// Bytes come from getBytes in the platform charset: concat({33, 81}, "Cora") gives 33, 81,
		// 67, 111, 114, 97.
		byte[] b = text.getBytes();
		int[] all = new int[head.length + b.length];
		System.arraycopy(head, 0, all, 0, head.length);
		for (int i = 0; i < b.length; i++) {
			all[head.length + i] = b[i];
		}
		return all;
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag, so code further up can still see it.
			Thread.currentThread().interrupt();
		}
	}
}
