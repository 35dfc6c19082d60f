/*
 * Plays networked sessions end to end, with the app on one side and FarSide peers on loopback
 * sockets on the other. The sessions come from Session's factories as a coordinator's lobby, a
 * started host or a joining player. Frames are read byte by byte: byte 1 is the class, byte 3 the
 * kind, the payload starts at byte 4, and text runs up to the -1 padding before a closing byte, as
 * text() and namesAtStart read them. Socket threads run in real time, while the app's main looper
 * moves only when a test runs it: next() idles the looper while polling, and idleFor() moves
 * simulated time for the 30 s and 180 s timers. Each session is closed by end() or @After, so its
 * ports are free for the next one.
 */
package com.midevel.allcardgames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Issue 5's jobs: players join a coordinator, the order is set, the game starts, players leave. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
	/**
	 * A built-in game with a variable player count; the start refusal below shows it takes 3 to 6
	 * players.
	 */
	private static final String OH_HELL = "Oh Hell";
	private Session session;

	@After
	public void close() {
		if (session != null) {
			session.close();
		}
	}

	/** Closes the session open so far, before a test opens another. */
	private void end() {
		// end() nulls the field after closing it, so @After does not close the same session again.
		if (session != null) {
			session.close();
			session = null;
		}
	}

	/** The text of a frame from byte from up to its padding. */
	private static String text(byte[] f, int from) {
		// The last byte is a closing byte, and end walks back over the -1 padding before it. For a
		// frame ending 'h', 'i', -1, -1, closing byte, end stops at the first -1 and the text ends
		// with "hi".
		int end = f.length - 1;
		while (f[end - 1] == -1) {
			end--;
		}
		// Decoded with the default charset, which must match the sender's for a name with a
		// two-byte letter to come back whole.
		return new String(f, from, end - from);
	}

	private static NetworkPlayer player(int i) {
		// On the coordinator, the players list holds NetworkPlayer entries, and index 0 is the
		// first player to join.
		return (NetworkPlayer) AllCardGames.players.get(i);
	}

	private static String latestMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Returns empty when no dialog is showing, so callers can use contains without a null
		// check.
		return d != null && d.isShowing() ? String.valueOf(shadowOf(d).getMessage()) : "";
	}

	/**
	 * The names (class 4) a player gets when the board opens; id[0] is then the id of the last
	 * 1/1 before them (every admission and every press of Start also send each player its id).
	 */
	private static String namesAtStart(FarSide f, byte[] id) throws Exception {
		byte[] frame = next(f);
		// Frames arrive in order on one socket, so the last 1/1 seen before the names holds the id
		// in force when the board opens.
		while (frame[1] != 4) {
			if (frame[1] == 1 && frame[3] == 1) {
				id[0] = frame[4];
			}
			frame = next(f);
		}
		return text(frame, 4);
	}

	private static void idleFor(int seconds) {
		// Moves the looper's clock forward, firing every timer that falls due within the span,
		// without a real wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Writes raw bytes; as with FarSide.send, the app handles them later. */
	private static void write(FarSide f, byte[] bytes) throws Exception {
		// No framing is added, so tests can send frames that are glued together, split or damaged.
		OutputStream out = f.socket.getOutputStream();
		out.write(bytes);
		out.flush();
	}

	/** The next frame of any kind that this far side gets, running the app's main looper meanwhile. */
	private static byte[] next(FarSide f) throws Exception {
		// Frames arrive on reader threads, but the app's replies may wait on the main looper, so
		// the loop polls briefly and idles the looper in between. It gives up with an
		// AssertionError after FarSide.PATIENCE.
		long end = System.currentTimeMillis() + FarSide.PATIENCE;
		while (System.currentTimeMillis() < end) {
			byte[] frame = f.frames.poll(10, TimeUnit.MILLISECONDS);
			if (frame != null) {
				return frame;
			}
			FarSide.idle();
		}
		throw new AssertionError("no frame");
	}

	// Job 1, coordinator side: announced players are listed waiting, admitted and shown connected.
	@Test
	public void coordinatorListsAndAdmitsPlayersInJoinOrder() throws Exception {
		// The player count includes the coordinator itself.
		Session s = session = Session.lobby(OH_HELL, "Ann", "Bob");
		assertEquals(3, AllCardGames.playerCount);
		assertEquals(2, s.lobby.playerListView.getCount());
		for (int i = 0; i < 2; i++) {
			assertEquals(PlayerState.PlayerConnected, player(i).status);
			assertEquals(2, s.lobby.game.getPlayerStatus(i));
			// Ids follow join order starting at 2; id 1 is the coordinator's, and its name heads
			// the names frame.
			assertEquals(i + 2, player(i).getId());
		}
		assertEquals("Bob", player(1).name);
		assertEquals(View.VISIBLE, s.lobby.messageButton.getVisibility());
	}

	// Job 1, player side: YES on the prompt sends 2/21 and 2/18, 1/23 shows "connected, waiting".
	@Test
	public void playerConfirmsAndWaitsForTheCoordinator() throws Exception {
		session = Session.join("Pat");
		assertTrue(AllCardGames.orderLocked);
		assertFalse(AllCardGames.sendLoopRunning);
		assertTrue(AllCardGames.statusView.getText().toString().contains("Waiting for Cora to start"));
	}

	// Job 1: a player that declines is dropped by the coordinator and listens again. The names
	// hold a letter of two bytes, and each side reads the other's whole.
	@Test
	public void declinedPromptRestartsThePlayerAndDropsItFromTheLobby() throws Exception {
		Session s = session = Session.player("Zoë");
		int oldPort = AllCardGames.listenSocket.getLocalPort();
		// The prompt carries a byte, here 81, that the player's answer must echo back.
		s.far[0].send(1, Session.concat(new int[] {33, 81}, "Jörg"));
		Session.click("Connect with Coordinator Jörg ?", AlertDialog.BUTTON_NEGATIVE);
		byte[] reply = s.far[0].expect(2, 18);
		// The 2/18 answer carries 1 and then the prompt's echoed byte, the same shape the
		// coordinator-side half sends below.
		assertEquals(1, reply[4]);
		assertEquals(81, reply[5]);
		assertEquals("Zoë", text(reply, 6));
		// After declining, the player listens again on a new port, and a coordinator can connect
		// there.
		assertNotEquals(oldPort, AllCardGames.listenSocket.getLocalPort());
		FarSide.coordinatorOf(AllCardGames.listenSocket.getLocalPort()).close();

		end();
		s = session = Session.lobby(OH_HELL);
		// The prompt carries the local player name, so it is set to match the text checked below.
		AllCardGames.localPlayerName = "Jörg";
		FarSide zoe = FarSide.player();
		s.far = new FarSide[] {zoe};
		zoe.announce("Zoë", 1);
		// The player has announced itself but is not admitted yet, so its status is 0.
		assertEquals(0, s.lobby.game.getPlayerStatus(0));
		// A click on the waiting row admits the player, and the coordinator then connects to it.
		s.lobby.playerListView.performItemClick(null, 0, 0);
		zoe.accept();
		byte[] prompt = zoe.expect(1, 33);
		assertEquals("Jörg", text(prompt, 5));
		// The refusal echoes the byte the prompt carried at [4].
		zoe.send(2, Session.concat(new int[] {18, 1, prompt[4]}, "Zoë"));
		Session.await("the 2/18 refusal drops Zoë", () -> AllCardGames.players.isEmpty());
		// The count falls back to the coordinator alone.
		assertEquals(1, AllCardGames.playerCount);
		assertEquals("Player Zoë not willing to join the game", ShadowToast.getTextOfLatestToast());
	}

	// Job 1: a player never admitted gives up after 180 s.
	@Test
	public void playerNeverAdmittedGivesUpAfterThreeMinutes() throws Exception {
		Session s = session = Session.player("Pat");
		// At 179 s the player is still waiting; one more second reaches 180 s, the give-up dialog
		// appears, and its OK closes the board.
		idleFor(179);
		assertFalse(latestMessage().contains("Not able to join"));
		idleFor(1);
		Session.click("Not able to join", AlertDialog.BUTTON_POSITIVE);
		assertTrue(s.board.isFinishing());
	}

	// Job 2: the coordinator removes a player; it is told (1/24) and the others move up.
	@Test
	public void coordinatorKicksAPlayer() throws Exception {
		Session s = session = Session.lobby(OH_HELL, "Ann", "Bob");
		s.lobby.playerListView.performItemClick(null, 0, 0);
		Session.click("disconnect this player", AlertDialog.BUTTON_POSITIVE);
		s.far[0].expect(1, 24);
		// The rest move up: the remaining player takes id 2 and the count drops to 2.
		assertEquals(1, AllCardGames.players.size());
		assertEquals("Bob", player(0).name);
		assertEquals(2, player(0).getId());
		assertEquals(2, AllCardGames.playerCount);
		assertEquals(1, s.lobby.playerListView.getCount());
	}

	// Job 3, fixed order, and job 4: ids and names in join order reach every device with the
	// rules (class 7) and a hand of the game's size (class 3); a player applies them. The game's
	// and a player's names hold a letter of two bytes.
	@Test
	public void startSendsIdsRulesNamesAndHands() throws Exception {
		// A copy of built-in game 7 under a new id and a name with a two-byte letter, saved so the
		// host can start it by id.
		GameSettings g = GameProfileDatabase.builtInGame(7);
		g.profileId = "oh-hell-fur";
		g.profileName = "Oh Hell für alle";
		AllCardGames.profileDatabase.saveProfile(g);
		Session s = session = Session.host(g.profileId, "Zoë", "Bob");
		// Starts with the host's own hand. Every card a player is dealt must be new to this set,
		// so no card goes to two devices.
		Set<Byte> dealt = new HashSet<>(GeneralGameBoardActivity.handCards);
		assertEquals(3, dealt.size());
		byte[] rules = null;
		byte[] names = null;
		byte[] deal = null;
		for (int i = 0; i < 2; i++) {
			// Each player gets its id as 1/1 first, then the rules, the names and its hand, in
			// that order.
			assertEquals(i + 2, s.far[i].expect(1, 1)[4]);
			rules = s.far[i].expect(7, -1);
			names = s.far[i].expect(4, -1);
			assertEquals(3, names[3]);
			assertEquals("Host,Zoë,Bob,,,,", text(names, 4));
			// deal[3] is the number of cards that follow from deal[4], here 3.
			deal = s.far[i].expect(3, -1);
			assertEquals(3, deal[3]);
			for (int k = 0; k < 3; k++) {
				assertTrue(dealt.add(deal[4 + k]));
			}
		}

		end();
		// The frames captured last, those sent to the second player, are replayed to a fresh
		// player to check that it applies them.
		s = session = Session.join("Zoë");
		write(s.far[0], rules);
		write(s.far[0], names);
		write(s.far[0], deal);
		// the player's socket reader hands the frames to its main looper in its own time
		Session.await("the deal fills the hand", () -> GeneralGameBoardActivity.handCards.size() == 3);
		// The player takes its rules from the class 7 frame, its names from class 4 and its hand
		// from class 3.
		assertEquals(g.profileName, AllCardGames.settings.profileName);
		assertEquals(PlayerCountType.VARIABLE_NO_OF_PLAYERS, AllCardGames.settings.playerCountType);
		assertEquals(g.profileName, GeneralGameBoardActivity.gameNameLabel.getText().toString());
		assertEquals("Zoë", s.board.gameApp.getPlayerName(2));
		assertEquals(deal[4], (byte) GeneralGameBoardActivity.handCards.get(0));
	}

	// Job 4: the lobby refuses player counts the game does not take (fixed and variable counts).
	@Test
	public void startRefusesPlayerCountsTheGameDoesNotTake() throws Exception {
		Session s = session = Session.lobby(OH_HELL, "Ann");
		// Two players is below the game's 3 to 6, so the lobby shows the refusal and stays open.
		s.lobby.findViewById(R.id.playerlist_startgame).performClick();
		assertEquals("Only  3 to 6 can play this game", latestMessage());
		end();
		s = session = Session.lobby("Spades", "Ann", "Bob");
		s.lobby.findViewById(R.id.playerlist_startgame).performClick();
		assertEquals("Only  4 can play this game", latestMessage());
		// Spades takes exactly 4, so three devices are refused and no board starts.
		assertNull(shadowOf(s.lobby).getNextStartedActivity());
	}

	/** A copy of Spades saved as a user game with this playing order. */
	private static String spadesWith(PlayingOrder order) {
		// One user copy per playing order, with its id and name built from the order's ordinal;
		// seqNo 99 places it after the built-ins.
		GameSettings g = GameProfileDatabase.builtInGame(2);
		g.profileId = "spades-" + order.ordinal();
		g.profileName = "Spades " + order.ordinal();
		g.seqNo = 99;
		g.order = order;
		AllCardGames.profileDatabase.saveProfile(g);
		return g.profileId;
	}

	/** A copy of Spades saved as a user game for a fixed count of two players. */
	private static String spadesForTwo() {
		GameSettings g = GameProfileDatabase.builtInGame(2);
		g.profileId = "spades-two";
		g.profileName = "Spades for two";
		// A fixed count of two lets a host with one joined player start, and that player leaving
		// leaves the host alone.
		g.fixedPlayerCount = 2;
		AllCardGames.profileDatabase.saveProfile(g);
		return g.profileId;
	}

	// Job 3, highest card: each player is told its card (1/7) after answering 1/8, and the new
	// ids follow the cards on every device.
	@Test
	public void highestCardOrderRenumbersEveryDeviceByTheCards() throws Exception {
		Session s = session = Session.host(spadesWith(PlayingOrder.HIGHEST_CARD_FROM_SINGLE_DECK), "Ann", "Bob", "Cy");
		// Index 0 of both arrays holds the host's own card and id, read from the app's statics;
		// indexes 1 to 3 hold the far sides'.
		byte[] cards = new byte[4];
		byte[] ids = new byte[4];
		cards[0] = AllCardGames.firstCard;
		ids[0] = AllCardGames.localId;
		String[] names = null;
		byte[] id = new byte[1];
		for (int i = 0; i < 3; i++) {
			cards[i + 1] = s.far[i].expect(1, 7)[4];
			// The id in force when the names arrive is that player's final id.
			names = namesAtStart(s.far[i], id).split(",");
			ids[i + 1] = id[0];
		}
		String[] who = {"Host", "Ann", "Bob", "Cy"};
		Set<Byte> seen = new HashSet<>();
		for (int a = 0; a < 4; a++) {
			// No two devices end up with the same id.
			assertTrue(seen.add(ids[a]));
			// The names frame lists names by id, so each device's name sits at its id minus one.
			assertEquals(who[a], names[ids[a] - 1]);
			for (int b = 0; b < 4; b++) {
				// ids ascend with the card values, as sendRandomOrder sorts them
				assertEquals(cards[a] < cards[b], ids[a] < ids[b]);
			}
		}
	}

	// Job 3, manual: the coordinator re-arranges the ids in the lobby; every device gets them.
	@Test
	public void manualOrderSetByTheCoordinatorReachesEveryDevice() throws Exception {
		Session s = session = Session.lobby(spadesWith(PlayingOrder.MANUALLY_DETERMAINED_BY_COORDINATOR), "Ann", "Bob", "Cy");
		s.lobby.findViewById(R.id.playerlist_startgame).performClick();
		// Start with a manual order first asks for confirmation; its OK opens the lobby's order
		// spinners.
		Session.click("re-arrange", AlertDialog.BUTTON_POSITIVE);
		assertEquals("Ann", s.lobby.playerName2.getText().toString());
		// Slot 1 takes the fourth device listed and slot 4 the first, the host. That yields the
		// third joined player first and the host last.
		s.lobby.playerSpinner1.setSelection(4);
		s.lobby.playerSpinner4.setSelection(1);
		s.lobby.saveManualButton.performClick();
		s.start();
		// The host now holds id 4.
		assertEquals(4, AllCardGames.localId);
		byte[] id = new byte[1];
		assertEquals("Cy,Ann,Bob,Host,,,", namesAtStart(s.far[2], id));
		// The third joined player gets id 1 and the first joined player id 2.
		assertEquals(1, id[0]);
		assertEquals("Cy,Ann,Bob,Host,,,", namesAtStart(s.far[0], id));
		assertEquals(2, id[0]);
	}

	// Job 6: a player that leaves in the lobby (2/7) is dropped at start and the rest move up.
	@Test
	public void playerLeavingTheLobbyIsDroppedAtStart() throws Exception {
		Session s = session = Session.lobby(OH_HELL, "Ann", "Bob", "Cy");
		// The second player's 2/7 carries its own id, 3.
		s.far[1].send(2, 7, 3);
		// The player is only marked pending here; it is removed at start.
		Session.await("Bob's 2/7 marks him leaving", () -> player(1).pending);
		s.start();
		// The count is now the host and the two remaining players.
		assertEquals(3, AllCardGames.playerCount);
		assertEquals(2, AllCardGames.players.size());
		byte[] id = new byte[1];
		assertEquals("Host,Ann,Cy,,,,", namesAtStart(s.far[2], id));
		// The third player moves up to id 3.
		assertEquals(3, id[0]);
	}

	// Job 6: a player leaves from its board: the coordinator gets 2/7 with its id; when the last
	// player leaves, the coordinator's board has no one to play with and goes back to the menu.
	@Test
	public void playerLeavesFromTheBoard() throws Exception {
		Session s = session = Session.join("Pat");
		// takeId(3) gives the player id 3, which its 2/7 must then carry.
		s.takeId(3);
		GeneralGameBoardActivity.trumpLeaveSessionButton.performClick();
		Session.click("leave the Session", AlertDialog.BUTTON_POSITIVE);
		assertEquals(3, s.far[0].expect(2, 7)[4]);
		assertTrue(s.board.isFinishing());

		end();
		s = session = Session.host(spadesForTwo(), "Ann");
		// The only player leaves, so the fixed two-player game cannot go on, and the dialog's OK
		// goes to the menu.
		s.far[0].send(2, 7, 2);
		Session.click("No more player to continue the Game", AlertDialog.BUTTON_POSITIVE);
		assertEquals(MainActivity.class.getName(), shadowOf(s.board).getNextStartedActivity().getComponent().getClassName());
	}

	// Job 6: the coordinator ends the session from the lobby and from the board (1/24); a player
	// told so goes back.
	@Test
	public void coordinatorEndsTheSession() throws Exception {
		Session s = session = Session.lobby(OH_HELL, "Ann");
		// Ending from the lobby sends 1/24 to the player and closes the lobby.
		s.lobby.findViewById(R.id.playerlist_endsession).performClick();
		Session.click("end the Session", AlertDialog.BUTTON_POSITIVE);
		s.far[0].expect(1, 24);
		assertTrue(s.lobby.isFinishing());

		end();
		s = session = Session.host(OH_HELL, "Ann", "Bob");
		GeneralGameBoardActivity.trumpEndSessionButton.performClick();
		Session.click("end the Session", AlertDialog.BUTTON_POSITIVE);
		s.far[0].expect(1, 24);
		s.far[1].expect(1, 24);
		// Ending from the board clears the player list and returns to the menu.
		assertTrue(AllCardGames.players.isEmpty());
		Intent menu = shadowOf(s.board).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());

		end();
		s = session = Session.join("Pat");
		// A player told 1/24 releases the order lock and closes its board.
		s.far[0].send(1, 24);
		Session.click("Coordinator has ended the session", AlertDialog.BUTTON_POSITIVE);
		assertFalse(AllCardGames.orderLocked);
		assertTrue(s.board.isFinishing());
	}

	private static void beat(int port, String name) throws Exception {
		// The beat is the sender's name in brackets, sent as one UDP datagram to the loopback
		// port.
		byte[] b = ("[" + name + "]").getBytes();
		try (DatagramSocket udp = new DatagramSocket()) {
			udp.send(new DatagramPacket(b, b.length, InetAddress.getLoopbackAddress(), port));
		}
	}

	// Job 5: every 30 s the coordinator drops a player with no 2001 beat for 60 s (variable
	// count: the others get 1/18), and a player whose coordinator's 2002 beat stops goes back.
	@Test
	public void silentDevicesAreDroppedOrLeft() throws Exception {
		Session s = session = Session.host(OH_HELL, "Ann", "Bob");
		// a beat sent before the app's UDP loop has bound its port is lost: beat again
		long end = System.currentTimeMillis() + FarSide.PATIENCE;
		// Beats again every 100 ms, for up to PATIENCE, until the first player's timestamp is set.
		while (player(0).timestamp == 0 && System.currentTimeMillis() < end) {
			beat(2001, "Ann");
			Session.waitFor(() -> player(0).timestamp != 0, 100);
		}
		assertTrue("Ann's beat reaches the coordinator", player(0).timestamp != 0);
		// The 30 s check finds the second player, which never beat, silent. The others get 1/18
		// with its id 3, and it is marked pending while the first player stays.
		idleFor(30);
		assertEquals(3, s.far[0].expect(1, 18)[4]);
		assertTrue(player(1).pending);
		assertFalse(player(0).pending);

		end();
		s = session = Session.join("Pat");
		write(s.far[0], FarSide.frame(3, 1, 5, 0));
		// the deal starts the 2002 watcher and the 30 s check
		Session.await("the deal of card 5", () -> GeneralGameBoardActivity.handCards.size() == 1
				&& GeneralGameBoardActivity.handCards.get(0) == 5);
		final AllCardGames app = s.board.gameApp;
		end = System.currentTimeMillis() + FarSide.PATIENCE;
		// The same resend loop for the coordinator's beat to the player, read back through
		// lastPingTime.
		while (app.lastPingTime == 0 && System.currentTimeMillis() < end) {
			beat(2002, "Cora");
			Session.waitFor(() -> app.lastPingTime != 0, 100);
		}
		assertTrue("Cora's beat reaches the player", app.lastPingTime != 0);
		// The beat is fresh, so the first check passes without a loss.
		idleFor(30);
		assertFalse(latestMessage().contains("lost"));
		// Moving the last beat 61 s back puts it past the 60 s limit, so the next check gives up
		// on the coordinator, and the dialog's OK returns to the menu.
		s.board.gameApp.lastPingTime -= 61000;
		idleFor(30);
		Session.click("Coordinator Cora lost from the game", AlertDialog.BUTTON_POSITIVE);
		assertEquals(MainActivity.class.getName(), shadowOf(s.board).getNextStartedActivity().getComponent().getClassName());
	}

	// Job 5, variable count, players leaving at a game's end: a silent player ahead of others is
	// dropped at once, and the ones after it move up.
	@Test
	public void silentPlayerIsDroppedAtOnceWhenPlayersLeaveAtTheEnd() throws Exception {
		session = Session.host(OH_HELL, "Ann", "Bob", "Cy");
		// When players leave at a game's end, a silent player is dropped at once instead of being
		// marked pending.
		AllCardGames.settings.quitRule = QuitRule.AT_END_OF_A_COMPLETED_GAME;
		// Bob's and Cy's 2001 beats are fresh, Ann's never came
		player(1).timestamp = player(2).timestamp = System.currentTimeMillis();
		// After the check, the two remaining players hold ids 2 and 3.
		idleFor(30);
		assertEquals(2, AllCardGames.players.size());
		assertEquals("Bob", player(0).name);
		assertEquals(2, player(0).getId());
		assertEquals(3, player(1).getId());
	}

	// Job 5, fixed count: a silent player is reported; OK ends the session (1/24) to the menu.
	@Test
	public void silentPlayerOfAFixedCountGameIsReported() throws Exception {
		Session s = session = Session.host(spadesForTwo(), "Ann");
		// The only player never beat, so the first 30 s check reports it; the dialog's OK sends
		// 1/24 and opens the menu.
		idleFor(30);
		Session.click("Player Ann has left from the game. Please restart the game.", AlertDialog.BUTTON_POSITIVE);
		s.far[0].expect(1, 24);
		assertEquals(MainActivity.class.getName(), shadowOf(s.board).getNextStartedActivity().getComponent().getClassName());
	}

	// Job 5 with the beat ports taken (by a loop still running, say): the listeners give them up
	// rather than receive on a socket they never got.
	@Test
	public void beatListenersGiveUpPortsTheyCannotBind() throws Exception {
		AllCardGames app = (AllCardGames) RuntimeEnvironment.getApplication();
		// Both sockets are cleared and both loop flags set, so each run() would loop if it could
		// bind; holding ports 2001 and 2002 here makes binding fail.
		app.replySocket = null;
		app.beaconSocket = null;
		AllCardGames.receiving = true;
		AllCardGames.polling = true;
		try (DatagramSocket taken2001 = new DatagramSocket(2001); DatagramSocket taken2002 = new DatagramSocket(2002)) {
			// Both run on the test's thread and return instead of looping, because neither can
			// bind its port.
			new UdpListenerTask(app).run();
			new UdpReceiver(app).run();
		} finally {
			// The flags are static, so they are reset even if run() throws.
			AllCardGames.receiving = false;
			AllCardGames.polling = false;
		}
		// The failed binds left no socket behind.
		assertNull(app.replySocket);
		assertNull(app.beaconSocket);
	}

	// A far side that closes its connection ends the app's reader of it: the coordinator's of a
	// player, and a player's of the coordinator.
	@Test
	public void readersEndWhenTheFarSideCloses() throws Exception {
		Session s = session = Session.lobby(OH_HELL, "Ann");
		// The coordinator's thread that reads the first player's socket.
		Thread annReader = player(0).connection.client.receiveThread;
		s.far[0].socket.close();
		// Closing the far end gives the reader an end of stream, which must end its thread.
		Session.await("the reader of Ann ends", () -> !annReader.isAlive());

		end();
		s = session = Session.join("Pat");
		// A player's reader of its coordinator is held statically in SocketHub.
		Thread coraReader = SocketHub.receiveThread;
		s.far[0].socket.close();
		Session.await("the reader of Cora ends", () -> !coraReader.isAlive());
	}

	// The coordinator frames its input: stray bytes are skipped, frames glued in one write or
	// split over two each reach the handler once (here: chat 2/19 relayed as 1/34 to Bob). Its
	// handler's error paths: a join answer without its fields, lengths past the frame's end and a
	// port that is no number change nothing, and the good frame after them is read.
	@Test
	public void framesArrivingTogetherOrSplitReachTheHandlerOnce() throws Exception {
		Session s = session = Session.lobby(OH_HELL, "Ann", "Bob");
		// A chat frame in which the text "hi" and the sender's name each follow a length byte.
		byte[] chat = FarSide.frame(2, 19, 2, 'h', 'i', 3, 'A', 'n', 'n', 2);
		byte[] glued = new byte[1 + 2 * chat.length];
		// A stray 17 comes first, then two copies of the frame back to back in one write.
		glued[0] = 17;
		System.arraycopy(chat, 0, glued, 1, chat.length);
		System.arraycopy(chat, 0, glued, 1 + chat.length, chat.length);
		write(s.far[0], glued);
		// Each copy is relayed once to the other player as 1/34, with its text starting at byte 5.
		for (int i = 0; i < 2; i++) {
			byte[] relayed = s.far[1].expect(1, 34);
			assertArrayEquals(new byte[] {'h', 'i'}, java.util.Arrays.copyOfRange(relayed, 5, 7));
		}
		// the second part is written once Ann's handler holds the first
		write(s.far[0], java.util.Arrays.copyOfRange(chat, 0, 5));
		final MessageParserHandler ann = (MessageParserHandler) player(0).connection.handler;
		// Waiting until the handler holds those five bytes keeps the two writes from arriving as
		// one read.
		Session.await("Ann's handler holds the first part", () -> ann.frameBytes.size() == 5);
		write(s.far[0], java.util.Arrays.copyOfRange(chat, 5, chat.length));
		byte[] relayed = s.far[1].expect(1, 34);
		assertArrayEquals(new byte[] {'h', 'i'}, java.util.Arrays.copyOfRange(relayed, 5, 7));
		// These four frames must change nothing; only the good 2/21 after them sets the port to 7.
		s.far[0].send(2, 18);
		s.far[0].send(2, 21, 2, 9, '1');
		s.far[0].send(2, 21, 2, 1, 'x');
		s.far[0].send(2, 19, 9, 'h', 'i');
		s.far[0].send(2, 21, 2, 1, '7');
		Session.await("the good 2/21 sets Ann's port", () -> player(0).port == 7);
		// The count is unchanged, and the latest dialog still shows the earlier chat.
		assertEquals(3, AllCardGames.playerCount);
		assertEquals("Ann: hi", latestMessage());
		// nothing reached Bob from them: the next frame he gets is the relay of a later chat
		s.far[0].send(2, 19, 2, 'o', 'k', 3, 'A', 'n', 'n', 2);
		byte[] after = next(s.far[1]);
		assertEquals(1, after[1]);
		assertEquals(34, after[3]);
		assertArrayEquals(new byte[] {'o', 'k'}, java.util.Arrays.copyOfRange(after, 5, 7));
	}

	// Error paths of the player's parser: a frame with a wrong closing byte, and a deal or rules
	// frame whose count runs past its end, are dropped; the good frame after them is read.
	@Test
	public void playerPassesOverMalformedFrames() throws Exception {
		Session s = session = Session.join("Pat");
		GameSettings rules = AllCardGames.settings;
		// A 1/1 with its last byte zeroed has lost its closing byte.
		byte[] broken = FarSide.frame(1, 1, 5);
		broken[broken.length - 1] = 0;
		write(s.far[0], broken);
		// A deal that claims 9 cards while only 2 bytes follow, then a rules frame that claims 120
		// bytes while holding one.
		write(s.far[0], FarSide.frame(3, 9, 5, 6));
		write(s.far[0], FarSide.frame(7, 120, '['));
		write(s.far[0], FarSide.frame(1, 1, 3));
		// The good 1/1 after them sets id 3.
		Session.await("the good 1/1 after them", () -> AllCardGames.localId == 3);
		assertTrue(AllCardGames.showOrderDialog);
		// The settings are the same object, so the broken rules frame did not replace them.
		assertTrue(rules == AllCardGames.settings);
	}

	// Job 4 with a deck count the coordinator picks: the deck picker sets the number of decks.
	@Test
	public void deckPickerSetsTheNumberOfDecks() throws Exception {
		GameSettings g = GameProfileDatabase.builtInGame(2);
		g.profileId = "spades-decks";
		g.profileName = "Spades decks";
		g.playerCountType = PlayerCountType.VARIABLE_NO_OF_PLAYERS;
		g.minPlayerCount = 2;
		g.maxPlayerCount = 6;
		// A variable deck count makes start ask for the number of decks.
		g.deckType = DeckType.VARIABLE_NO_OF_DECKS;
		AllCardGames.profileDatabase.saveProfile(g);
		Session s = session = Session.lobby(g.profileId, "Ann");
		s.lobby.findViewById(R.id.playerlist_startgame).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Select an Deck Count", String.valueOf(shadowOf(d).getTitle()));
		// Item 1 of the deck picker gives 2 decks.
		shadowOf(d).clickOnItem(1);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Waits until the OK has led to a started activity before reading the deck count.
		Session.await("OK starts the board", () -> shadowOf(s.lobby).peekNextStartedActivity() != null);
		assertEquals(2, AllCardGames.dataStore.deckCount);
		assertEquals(GeneralGameBoardActivity.class.getName(), shadowOf(s.lobby).getNextStartedActivity().getComponent().getClassName());
	}
}
