/*
 * Tests the end-of-game screens, ShowCards after rummy, trump and donkey games and the Exit that
 * leads on to the next game. Each test feeds frames from FarSide peers, reaches the board's end
 * dialog, and opens ShowCards through endScreen. Robolectric records an activity start without
 * running it, so endScreen builds ShowCards from the recorded intent. The Instrumentation field
 * drives the board's and the lobby's lifecycle by hand. Static end state in AllCardGames is reset
 * before each test, and every ShowCards built is torn down afterwards.
 */
package com.midevel.allcardgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The end of a game (issue 9): ShowCards after rummy, trump and donkey games, reached through the
 * board's "Game finished" dialogs as the frames arrive, and the Exit button on to the next game.
 */
@RunWith(RobolectricTestRunner.class)
public class EndOfGameTest {
	private Session session;
	/**
	 * Controllers of every ShowCards built, kept so close can take each one down even when a test
	 * fails partway.
	 */
	private final List<ActivityController<ShowCards>> screens = new ArrayList<>();
	/**
	 * Calls pause, resume, stop and destroy on the board and the lobby as the system would when
	 * activities come and go.
	 */
	private final Instrumentation system = new Instrumentation();

	@Before
	public void clearEndState() {
		// These collections and counters are static, so each test starts from empty or fresh
		// holders.
		AllCardGames.playedPiles.clear();
		AllCardGames.readyIds.clear();
		AllCardGames.pendingCount = 0;
		AllCardGames.statsHolder = new StatsHolder();
		AllCardGames.timerHolder = new CardPileState();
	}

	@After
	public void close() {
		for (ActivityController<ShowCards> c : screens) {
			try {
				// Some tests have already destroyed their ShowCards, and destroying it again
				// throws, which is ignored.
				c.pause().stop().destroy();
			} catch (RuntimeException e) {
				// already destroyed
			}
		}
		if (session != null) {
			session.close();
		}
	}

	/** The app as player Pat (id 2), admitted by Cora and sent this built-in game and the names. */
	private FarSide joinGame(int game, int count, String names) throws Exception {
		session = Session.join("Pat");
		FarSide cora = session.far[0];
		String rules = GameProfileDatabase.builtInGame(game).encode();
		// Class 7 carries the rules length, then the rules text. Class 4 carries the player count,
		// then the comma-separated names, with blank entries padding to six.
		cora.send(7, Session.concat(new int[] {rules.length()}, rules));
		cora.send(1, 1, 2);
		cora.send(4, Session.concat(new int[] {count}, names));
		return cora;
	}

	/** OK on the board's end-of-game dialog, then ShowCards opened over the board as the system does. */
	private ShowCards endScreen(String dialogText) {
		Session.click(dialogText, AlertDialog.BUTTON_POSITIVE);
		Intent next = shadowOf(session.board).getNextStartedActivity();
		assertEquals(ShowCards.class.getName(), next.getComponent().getClassName());
		// The board is paused before ShowCards is set up over it, in the order the system uses.
		system.callActivityOnPause(session.board);
		ActivityController<ShowCards> c = Robolectric.buildActivity(ShowCards.class, next).setup();
		screens.add(c);
		return c.get();
	}

	/** Far player i presses Exit on its ShowCards (2/7 with its id), and the coordinator marks it done. */
	private void finish(int i, int id) throws Exception {
		session.far[i].send(2, 7, id);
		Session.await("the coordinator marks player " + id + " done", () -> {
			// The players list is not generically typed, so each entry is cast. The wait ends on a
			// connected player with this id whose sync flag is set.
			for (Object o : AllCardGames.players) {
				NetworkPlayer p = (NetworkPlayer) o;
				if (p.status == PlayerState.PlayerConnected && p.getId() == id && p.sync) {
					return true;
				}
			}
			return false;
		});
	}

	private static int shown(View... views) {
		// Number of the given views that are VISIBLE; views that are INVISIBLE or GONE do not
		// count.
		int n = 0;
		for (View v : views) {
			n += v.getVisibility() == View.VISIBLE ? 1 : 0;
		}
		return n;
	}

	private static int face(ImageView card) {
		// Resource id the image's drawable was created from, compared with R.drawable values.
		return shadowOf(card.getDrawable()).getCreatedFromResId();
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	private static View[] cards(ShowCards s) {
		// The fourteen card slots ShowCards pages a hand through.
		return new View[] {s.cardImage1, s.cardImage2, s.cardImage3, s.cardImage4, s.cardImage5, s.cardImage6, s.cardImage7,
				s.cardImage8, s.cardImage9, s.cardImage10, s.cardImage11, s.cardImage12, s.cardImage13, s.cardImage14};
	}

	@Test
	public void rummyShowsEveryFinalHandByPlayerButtonFourteenAtATime() throws Exception {
		FarSide cora = joinGame(0, 3, "Cora,Pat,Cy, , , ");
		// class 6 as sendCardLists sends it: seat count, ready ids, then seat, count, cards
		cora.send(6, 30, 3, 3, 3, 1, 2, 1, 2, 1, 2, 2, 16, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 3, 1, 40);
		ShowCards s = endScreen("Click here to see other players");

		assertEquals(3, shown(s.player1CardButton, s.player2CardButton, s.player3CardButton, s.player4CardButton,
				s.player5CardButton, s.player6CardButton));
		assertEquals("Cora Pat Cy", s.player1CardButton.getText() + " " + s.player2CardButton.getText() + " " + s.player3CardButton.getText());
		assertEquals("Cards of Player:Cora", text(s.playerNameText));
		assertEquals(R.drawable.c2, face(s.cardImage2));
		// Cora's final hand has two cards, and the second slot shows card 2 (c2).
		assertEquals(2, shown(cards(s)));

		s.player2CardButton.performClick();
		assertEquals("Cards of Player:Pat", text(s.playerNameText));
		// Pat holds 16 cards, so 14 show and two positions are left to scroll.
		assertEquals(14, shown(cards(s)));
		assertEquals(View.VISIBLE, s.rightMoveArrow.getVisibility());
		assertEquals(View.INVISIBLE, s.leftMoveArrow.getVisibility());
		s.rightMoveArrow.performClick();
		s.rightMoveArrow.performClick();
		s.rightMoveArrow.performClick();
		// After the right clicks the window shows cards 3 to 16 (d3 is 16) and the right arrow
		// hides. One left click moves back one, to card 2.
		assertEquals(R.drawable.c3, face(s.cardImage1));
		assertEquals(R.drawable.d3, face(s.cardImage14));
		assertEquals(View.INVISIBLE, s.rightMoveArrow.getVisibility());
		s.leftMoveArrow.performClick();
		assertEquals(R.drawable.c2, face(s.cardImage1));

		// a shorter hand after scrolling starts again at its first card
		s.player3CardButton.performClick();
		assertEquals(1, shown(cards(s)));
		// Cy's single card 40 is the ace of spades (s1), shown from the first slot with neither
		// arrow.
		assertEquals(R.drawable.s1, face(s.cardImage1));
		assertEquals(0, shown(s.leftMoveArrow, s.rightMoveArrow));
	}

	@Test
	public void trumpShowsTrickCountsAndEachPlayersTricks() throws Exception {
		FarSide cora = joinGame(2, 6, "Cora,Pat,Cy,Di,Ed,Flo");
		// 1/16: tricks won by seats 2, 6 and 2; 1/17 (sendTrickCounts): id and trick count per player
		cora.send(1, 16, 2, 4, 1, 14, 27, 40);
		cora.send(1, 16, 6, 4, 2, 15, 28, 41);
		cora.send(1, 16, 2, 4, 3, 16, 29, 42);
		// Twelve values follow the 12: pairs of id and trick count, giving Pat (2) 2 tricks and
		// Flo (6) 1.
		cora.send(1, 17, 12, 1, 0, 2, 2, 3, 0, 4, 0, 5, 0, 6, 1);
		ShowCards s = endScreen("Check the tricks you have won");

		assertEquals(6, shown(s.player1CardButton, s.player2CardButton, s.player3CardButton, s.player4CardButton,
				s.player5CardButton, s.player6CardButton));
		// Each player's button shows the trick count in brackets.
		assertEquals("Pat(2)", s.player2CardButton.getText().toString());
		assertEquals(View.VISIBLE, s.allPlayerTrumpButton.getVisibility());

		s.player2CardButton.performClick();
		assertEquals("Player Pat has won 2 tricks", text(s.playerNameText));
		s.allPlayerTrumpButton.performClick();
		assertEquals(View.VISIBLE, s.checkTricksLayout.getVisibility());
		// Pat won two tricks. Row 1 is the second one, led with card 3, so its first image is c3.
		assertEquals(2, ShowCards.tricksListView.getAdapter().getCount());
		View row = ShowCards.tricksListView.getAdapter().getView(1, null, ShowCards.tricksListView);
		assertEquals("Pat", text(row.findViewById(R.id.layoff_mainrow_title1)));
		assertEquals(R.drawable.c3, face((ImageView) row.findViewById(R.id.layoff_row_card1)));
		s.checkTricksBackButton.performClick();
		assertEquals(View.INVISIBLE, s.checkTricksLayout.getVisibility());

		s.player6CardButton.performClick();
		assertEquals("Player Flo has won 1 tricks", text(s.playerNameText));
		s.allPlayerTrumpButton.performClick();
		assertEquals(1, ShowCards.tricksListView.getAdapter().getCount());
		row = ShowCards.tricksListView.getAdapter().getView(0, null, ShowCards.tricksListView);
		assertEquals("Flo", text(row.findViewById(R.id.layoff_mainrow_title1)));
	}

	@Test
	public void donkeyShowsWhoIsStillRemaining() throws Exception {
		FarSide cora = joinGame(13, 3, "Cora,Pat,Cy, , , ");
		// A 1/22 frame naming seat 3 makes the end dialog announce Cy as remaining.
		cora.send(1, 22, 3);
		ShowCards s = endScreen("Player Cy is still remaining in the game");

		assertEquals("Player Cy is still remaining in the Game", text(s.playerNameText));
		// The donkey end screen has no player buttons, trump button or cards, only the message.
		assertEquals(0, shown(s.player1CardButton, s.player2CardButton, s.player3CardButton, s.allPlayerTrumpButton, s.cardImage1));
	}

	// A player's chat (2/19) on the coordinator's final hands with a text length of -1 is passed
	// over, and the next is shown.
	@Test
	public void chatWithATextLengthOfMinusOneIsPassedOver() throws Exception {
		session = Session.host("Spades", "Ann", "Bob", "Cy");
		session.board.gameApp.sendTrickCounts();
		endScreen("Check the tricks you have won");
		FarSide bob = session.far[1];
		// Each frame is sent in turn; only one whose length fields are all non-negative reaches
		// the dialog.
		bob.send(2, 19, -1, 'h', 'i', 3, 'B', 'o', 'b', 3);
		bob.send(2, 19, 2, 'h', 'i', -1, 'B', 'o', 'b', 3);
		bob.send(2, 19, 2, 'h', 'i', 3, 'B', 'o', 'b', 3);
		Session.dialog("Bob: hi");
	}

	@Test
	public void playerExitTellsCoordinatorAndIsDealtTheNextHand() throws Exception {
		FarSide cora = joinGame(13, 3, "Cora,Pat,Cy, , , ");
		cora.send(1, 22, 3);
		ShowCards s = endScreen("still remaining");

		s.exitButton.performClick();
		// Exit reports Pat's id 2 to the coordinator with 2/7.
		assertEquals(2, cora.expect(2, 7)[4]);
		Intent next = shadowOf(s).getNextStartedActivity();
		assertEquals(GeneralGameBoardActivity.class.getName(), next.getComponent().getClassName());
		// CLEAR_TOP: ShowCards goes, the board below it comes back
		screens.get(0).pause().stop().destroy();
		system.callActivityOnResume(session.board);

		// The class 3 frame after resuming deals three cards, and Pat's board takes them as its
		// new hand.
		cora.send(3, 3, 5, 18, 31);
		Session.await("the next hand reaches Pat", () -> session.board.handCards.size() == 3);
		assertEquals(Arrays.asList((byte) 5, (byte) 18, (byte) 31), session.board.handCards);
	}

	@Test
	public void coordinatorExitReturnsToLobbyAndStartsNextGameOnceAllFinished() throws Exception {
		session = Session.host("Spades", "Ann", "Bob", "Cy");
		// Each far player's first deal is consumed so the frames read after start belong to the
		// next game.
		for (FarSide f : session.far) {
			f.expect(3, -1);
		}
		GeneralGameBoardActivity board = session.board;
		// the last trick's SessionEndTimerTask sends the trick counts (1/17) to all
		board.gameApp.sendTrickCounts();
		ShowCards s = endScreen("Check the tricks you have won");
		// Ann (id 2) and Bob (id 3) finish; Cy (id 4) is left for later.
		finish(0, 2);
		finish(1, 3);

		s.exitButton.performClick();
		Intent next = shadowOf(s).getNextStartedActivity();
		assertEquals(PlayerListActivity.class.getName(), next.getComponent().getClassName());
		// CLEAR_TOP: ShowCards and the board go, the lobby below them comes back
		screens.get(0).pause().stop().destroy();
		system.callActivityOnStop(board);
		system.callActivityOnDestroy(board);
		// The first visit's timer is kept before the resume so the check below can tell whether it
		// was cancelled.
		Timer firstVisit = session.lobby.timer;
		system.callActivityOnResume(session.lobby);
		assertEquals(3, session.lobby.playerListView.getCount());
		// the first visit's inactivity timer is cancelled: it would stop discovery in this one
		try {
			// A cancelled java.util.Timer throws IllegalStateException on schedule, so getting
			// here means it still runs.
			firstVisit.schedule(new TimerTask() {
				public void run() {
				}
			}, 1);
			fail("the first visit's inactivity timer still runs");
		} catch (IllegalStateException cancelled) {
			// cancelled
		}

		// Cy has not pressed Exit yet: the lobby waits for him
		session.lobby.findViewById(R.id.playerlist_startgame).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(String.valueOf(shadowOf(d).getMessage()).contains("Cy - not yet pressed Finish"));
		d.dismiss();
		// With Cy unfinished, start shows the waiting dialog and launches nothing.
		assertNull(shadowOf(session.lobby).peekNextStartedActivity());

		finish(2, 4);
		session.start();
		for (FarSide f : session.far) {
			f.expect(3, -1);
		}
		// The next game counts the coordinator and its three far players.
		assertEquals(4, AllCardGames.playerCount);
	}
}
