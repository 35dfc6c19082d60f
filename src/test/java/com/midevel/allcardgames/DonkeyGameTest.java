/*
 * Drives the built-in donkey game through Robolectric, with the app as coordinator and FarSide
 * peers standing in for the other devices. The helpers chain together in the order a trick runs.
 * host deals fixed hands, startWith picks the leader, and turn reads the turn frame every far
 * player gets. play and drop answer for a far player or for the app, and nextTrick waits for the
 * frame that clears the table. The game state lives in static fields of GeneralGameBoardActivity,
 * AllCardGames and CardCodec, so reset puts it back before each test. The last test reverses the
 * roles, with the app as a player.
 */
package com.midevel.allcardgames;

import static com.midevel.allcardgames.GeneralGameBoardActivity.handCards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Issue 8: the built-in donkey game on the coordinator's board, with FarSide players Ann (seat 2)
 * and Bob (seat 3) answering each turn frame as a player's board does, and once the app as a
 * player of a FarSide coordinator. Cards: 1-13 clubs (13 = king, 1 = ace, ace high), 14-26
 * diamonds, 27-39 hearts, 40-52 spades.
 */
@RunWith(RobolectricTestRunner.class)
public class DonkeyGameTest {
	/**
	 * Game identifier handed to Session.host; every hosted test here starts this game.
	 */
	static final String DONKEY = "21a62745-a603-4b67-b760-2dfcf468a779";
	/**
	 * Open session, closed in close after each test; null if a test failed before creating one.
	 */
	Session s;
	GeneralGameBoardActivity board;
	/**
	 * Far players for seats 2 and 3; bob stays null when only one far player is hosted.
	 */
	FarSide ann;
	FarSide bob;

	@Before
	public void reset() {
		// These fields are static, so values left by an earlier test would otherwise leak into the
		// next one's first trick.
		GeneralGameBoardActivity.trickLeaderId = 0;
		GeneralGameBoardActivity.firstCardIndex = 0;
		AllCardGames.busy = false;
		AllCardGames.activeCount = 0;
		AllCardGames.coordinatorTurn = false;
		AllCardGames.cardValueA = AllCardGames.cardValueB = AllCardGames.cardValueC = 13;
		AllCardGames.cardValueD = AllCardGames.cardValueE = AllCardGames.cardValueF = 13;
		// Empties the waste pile (deckCards) so the size and content asserts in the exhaustion
		// tests count only this game's tricks.
		AllCardGames.deckCards.clear();
		CardCodec.discardPile.clear();
	}

	@After
	public void close() {
		// A test that fails before hosting or joining leaves s null.
		if (s != null) {
			s.close();
		}
	}

	/** Hosts the donkey game for the named players and deals them these hands (seat 1 first) instead. */
	void host(int[][] hands, String... players) throws Exception {
		s = Session.host(DONKEY, players);
		board = s.board;
		ann = s.far[0];
		bob = s.far.length > 1 ? s.far[1] : null;
		// The first class 3 frame each far player gets is Session.host's own random deal;
		// consuming it here keeps a later expect(3, -1) from returning it instead of the fixed
		// hands.
		for (FarSide f : s.far) {
			f.expect(3, -1);
		}
		// Seat i takes hands[i]; with fewer hand rows than seats, the remaining seats keep their
		// earlier cards.
		List[] seats = {CardCodec.hand1, CardCodec.hand2, CardCodec.hand3, CardCodec.hand4, CardCodec.hand5, CardCodec.hand6};
		for (int i = 0; i < hands.length; i++) {
			seats[i].clear();
			for (int c : hands[i]) {
				seats[i].add((byte) c);
			}
		}
		// Resends the seat lists just filled, so each far player gets its fixed hand as a second
		// class 3 frame, consumed below.
		board.gameApp.sendHands();
		// The board's own hand view holds seat 1's cards, each paired with a 0 entry in
		// handCardSelected so the two lists keep equal length and matching indexes.
		handCards.clear();
		GeneralGameBoardActivity.handCardSelected.clear();
		for (int c : hands[0]) {
			handCards.add((byte) c);
			GeneralGameBoardActivity.handCardSelected.add((byte) 0);
		}
		board.refreshHandView();
		for (FarSide f : s.far) {
			f.expect(3, -1);
		}
	}

	/** The coordinator's Start button and the row of the player who leads (0 = itself); the seat told to lead. */
	int startWith(int row) throws Exception {
		// The row clicked is a list index. In these tests row r leads to seat r + 1, for example
		// row 2 to seat 3.
		GeneralGameBoardActivity.otherStartGameButton.performClick();
		GeneralGameBoardActivity.selectionListView.performItemClick(null, row, row);
		return turn();
	}

	/** The seat named by the next turn frame (1/2), which every player gets. */
	int turn() throws Exception {
		// Byte 4 of a turn frame is the seat whose turn it is. Each other far player's copy is
		// also read, so none of them has a stale turn frame left for a later expect.
		int seat = ann.expect(1, 2)[4];
		for (FarSide f : s.far) {
			if (f != ann) {
				assertEquals(seat, f.expect(1, 2)[4]);
			}
		}
		return seat;
	}

	/** A player's 2/1: the card and the cards it has left, as PlayCardClickListener sends it. */
	static void play(FarSide f, int seat, int card, int left) throws Exception {
		// Body bytes after the subtype sit at indexes 4 to 7: -1, the card, the seat and the count
		// of cards left.
		f.send(2, 1, -1, card, seat, left);
	}

	/** Taps this device's card and presses its Drop button. */
	void drop(int card) {
		// The slot is picked by the card's position in handCards. Only four slots exist, so the
		// card must be among the first four; a card not held gives index -1 and throws.
		View slot = new View[] {GeneralGameBoardActivity.card1, GeneralGameBoardActivity.card2, GeneralGameBoardActivity.card3,
				GeneralGameBoardActivity.card4}[handCards.indexOf((byte) card)];
		// A down followed by an up on the slot selects the card, as a tap would, before Drop acts
		// on the selection.
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		GeneralGameBoardActivity.otherDropButton.performClick();
		// Runs the main looper so the drop's handling and the frames it sends take place before
		// the test reads them.
		FarSide.idle();
	}

	/** After a trick: the seat named by the turn timer's frame, which clears the table. */
	int nextTrick() throws Exception {
		int seat = -1;
		for (FarSide f : s.far) {
			byte[] t;
			// Turn frames earlier in the trick are passed over until one has -1 at index 10. Only
			// the last far player's seat is returned.
			do {
				t = f.expect(1, 2);
			} while (t[10] != -1);
			seat = t[4];
		}
		return seat;
	}

	@Test
	public void coordinatorDealsAndPicksWhoStarts() throws Exception {
		s = Session.host(DONKEY, "Ann", "Bob");
		board = s.board;
		ann = s.far[0];
		// the playing order is shown with an OK that closes it
		AlertDialog order = Session.dialog("Playing order is assigned");
		assertEquals(View.VISIBLE, order.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		Session.click("Playing order is assigned", AlertDialog.BUTTON_POSITIVE);
		assertFalse(order.isShowing());
		Set<Byte> dealt = new HashSet<>(handCards);
		for (FarSide f : s.far) {
			byte[] deal = f.expect(3, -1);
			// Byte 3 of a class 3 frame is the card count, and the cards follow from byte 4.
			for (int i = 0; i < deal[3]; i++) {
				dealt.add(deal[4 + i]);
			}
		}
		assertEquals(17, handCards.size());
		// 17 cards for the board plus 17 for each of the two far players makes 51 distinct values,
		// so no card was dealt twice.
		assertEquals(51, dealt.size());
		assertEquals(OtherGameState.OtherGame_StartGame_State, board.otherGameState);
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.otherStartGameButton.getVisibility());
		GeneralGameBoardActivity.otherStartGameButton.performClick();
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.startGameSelectionLayout.getVisibility());
		// Three rows, one per player, the coordinator included.
		assertEquals(3, GeneralGameBoardActivity.selectionListView.getAdapter().getCount());
		GeneralGameBoardActivity.selectionListView.performItemClick(null, 2, 2);
		assertEquals(3, turn());
		// Bob leads after row 2 is picked, so the board leaves the start state and does not enter
		// a drop state.
		assertEquals(OtherGameState.OtherGame_Initial_State, board.otherGameState);
	}

	@Test
	public void playedCardMustFollowSuit() throws Exception {
		// Bob leads 9 of clubs. The board holds 2 of clubs and 15 (diamonds), so 15 is refused
		// while a club is in hand.
		host(new int[][] {{2, 15}, {5}, {9}}, "Ann", "Bob");
		assertEquals(3, startWith(2));
		play(bob, 3, 9, 0);
		assertEquals(1, turn());
		assertEquals(OtherGameState.OtherGame_Drop_State, board.otherGameState);
		drop(15);
		assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("Follow the suit"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The refused card stays in the hand.
		assertEquals(2, handCards.size());
		drop(2);
		assertEquals(1, handCards.size());
		byte[] t = ann.expect(1, 2);
		// The next turn frame names Ann and carries Bob's 9 at index 9 and the board's 2 at index
		// 10.
		assertEquals(2, t[4]);
		assertEquals(9, t[9]);
		assertEquals(2, t[10]);
	}

	@Test
	public void highestOfLeadSuitLeadsNext() throws Exception {
		// Clubs 2, 13 and 9 fall in this trick; 13 (king) is the highest club, so seat 2 wins.
		host(new int[][] {{2, 15}, {13, 20}, {9, 21}}, "Ann", "Bob");
		startWith(0);
		drop(2);
		assertEquals(2, turn());
		play(ann, 2, 13, 1);
		assertEquals(3, turn());
		play(bob, 3, 9, 1);
		// In a 1/16 frame, index 4 is the trick's winner and index 5 the number of cards in it,
		// here 3.
		byte[] next = ann.expect(1, 16);
		assertEquals(2, next[4]);
		assertEquals(3, next[5]);
		assertEquals(2, nextTrick());
	}

	/** A whole game: the cut first trick is thrown away; later a cut hands the trick to the highest of the lead suit. */
	@Test
	public void cutTrickGoesToTheHighestOfLeadSuitAndTheLastHolderRemains() throws Exception {
		// Trick one is 3 and 13 of clubs with Bob's 40 (spades) cutting. Trick two is Ann's 20 and
		// Bob's 21 (diamonds) with the board's 30 (hearts) cutting.
		host(new int[][] {{3, 30}, {13, 20}, {40, 21}}, "Ann", "Bob");
		startWith(0);
		drop(3);
		assertEquals(2, turn());
		play(ann, 2, 13, 1);
		assertEquals(3, turn());
		play(bob, 3, 40, 1);
		assertEquals(2, nextTrick());
		// The cut first trick goes to the waste pile in play order, and Ann, with the highest
		// club, leads next.
		assertEquals(Arrays.asList((byte) 3, (byte) 13, (byte) 40), AllCardGames.deckCards);
		play(ann, 2, 20, 0);
		assertEquals(3, turn());
		play(bob, 3, 21, 0);
		assertEquals(1, turn());
		drop(30);
		// In trick two, Bob's 21 is the highest diamond, so he takes all three cards (1/20, his
		// seat first). The waste pile does not change.
		byte[] pickup = bob.expect(1, 20);
		assertEquals(3, pickup[4]);
		assertEquals(new HashSet<>(Arrays.asList((byte) 30, (byte) 21, (byte) 20)),
				new HashSet<>(Arrays.asList(pickup[5], pickup[6], pickup[7])));
		assertEquals(Arrays.asList((byte) 3, (byte) 13, (byte) 40), AllCardGames.deckCards);
		assertEquals(1, bob.expect(1, 18)[4]);
		// Only Bob now holds cards (20, 21 and 30), so the 1/22 frame names seat 3.
		assertEquals(3, bob.expect(1, 22)[4]);
	}

	@Test
	public void exhaustedWinnerTakesFromTheWastePile() throws Exception {
		host(new int[][] {{2, 15}, {13}, {9, 21}}, "Ann", "Bob");
		// The waste-pile refill happens only under this setting, which is set after hosting and
		// before play begins.
		AllCardGames.settings.exhaustCardHandling = ExhaustCardHandling.PICK_RANDOMCARD_FROM_DECK;
		startWith(0);
		drop(2);
		assertEquals(2, turn());
		play(ann, 2, 13, 0);
		assertEquals(3, turn());
		play(bob, 3, 9, 1);
		assertEquals(2, nextTrick());
		// Ann won with her last card, so she asks for a waste card with 2/8 carrying her seat.
		ann.send(2, 8, 2);
		byte card = ann.expect(1, 21)[4];
		// The waste pile held 2, 13 and 9 from trick one. The card dealt is one of them, and it
		// leaves the pile, so 2 cards remain.
		assertTrue(card == 2 || card == 9 || card == 13);
		assertFalse(AllCardGames.deckCards.contains(card));
		assertEquals(2, AllCardGames.deckCards.size());
	}

	@Test
	public void exhaustedCoordinatorTakesFromTheWastePileOnce() throws Exception {
		// The board's only card is 2, played in trick one, so at its turn in trick two its hand is
		// empty.
		host(new int[][] {{2}, {13, 20}, {9, 21}}, "Ann", "Bob");
		AllCardGames.settings.exhaustCardHandling = ExhaustCardHandling.PICK_RANDOMCARD_FROM_DECK;
		startWith(0);
		drop(2);
		assertEquals(2, turn());
		play(ann, 2, 13, 1);
		assertEquals(3, turn());
		play(bob, 3, 9, 1);
		assertEquals(2, nextTrick());
		play(ann, 2, 20, 0);
		assertEquals(3, turn());
		play(bob, 3, 21, 0);
		assertEquals(1, turn());
		Session.await("the coordinator's empty hand offers the waste pile",
				() -> board.otherGameState == OtherGameState.OtherGame_GetCard_State);
		// The size is taken just before the button is pressed, so the check below proves that
		// exactly one card left the pile.
		int waste = AllCardGames.deckCards.size();
		GeneralGameBoardActivity.getCardFromWastePileButton.performClick();
		assertEquals(1, handCards.size());
		assertFalse(AllCardGames.deckCards.contains(handCards.get(0)));
		assertEquals(waste - 1, AllCardGames.deckCards.size());
	}

	@Test
	public void exitResetsTheDonkeyButtonsAndPassesTheTurn() throws Exception {
		host(new int[][] {{2, 15}, {13}, {9}}, "Ann", "Bob");
		// Under this rule, Exit is offered on the board's own turn.
		AllCardGames.settings.exitGameRule = ExitGameRule.BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON;
		assertEquals(1, startWith(0));
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.otherExitGameButton.getVisibility());
		GeneralGameBoardActivity.otherExitGameButton.performClick();
		Session.click("quit the Game", AlertDialog.BUTTON_POSITIVE);
		assertEquals(OtherGameState.OtherGame_Initial_State, board.otherGameState);
		assertEquals(View.INVISIBLE, GeneralGameBoardActivity.otherDropButton.getVisibility());
		assertEquals(View.INVISIBLE, GeneralGameBoardActivity.otherExitGameButton.getVisibility());
		// After the board quits, the turn passes to seat 2 and seat 1 is skipped from then on.
		assertEquals(2, turn());
		play(ann, 2, 13, 0);
		assertEquals(3, turn());
		play(bob, 3, 9, 0);
		byte[] next = ann.expect(1, 16);
		assertEquals(2, next[4]);
		// Only Ann's 13 and Bob's 9 are in the trick, so the count at index 5 is 2 and the king of
		// clubs wins for seat 2.
		assertEquals(2, next[5]);
	}

	@Test
	public void lastRemainingPlayerIsAnnouncedAndHandsAreShown() throws Exception {
		// Only Ann holds a card, so she is the one announced as remaining.
		host(new int[][] {{}, {20}, {}}, "Ann", "Bob");
		assertEquals(3, startWith(2));
		bob.send(2, 3, 3);
		// The coordinator's turn comes with an empty hand: it reports out by itself.
		assertEquals(2, ann.expect(1, 22)[4]);
		assertEquals(2, bob.expect(1, 22)[4]);
		Session.click("Ann is still remaining", AlertDialog.BUTTON_POSITIVE);
		// After OK, the board starts ShowCards.
		assertEquals(ShowCards.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aceLedBySixthSeatBackLeadsNext() throws Exception {
		// Six seats: the board plus five far players, with s.far[k] at seat k + 2.
		host(new int[][] {{2}, {1}, {5}, {6}, {7}, {8}}, "Ann", "Bob", "Cy", "Di", "Ed");
		assertEquals(2, startWith(1));
		for (int seat = 2; seat <= 6; seat++) {
			// Ann leads 1, the ace of clubs and highest. Seats 3 to 6 play 5, 6, 7 and 8, and the
			// turn wraps from seat 6 back to the board.
			play(s.far[seat - 2], seat, seat == 2 ? 1 : seat + 2, 0);
			assertEquals(seat == 6 ? 1 : seat + 1, turn());
		}
		drop(2);
		assertEquals(2, ann.expect(1, 16)[4]);
	}

	@Test
	public void playerOutOfCardsTakesFromTheWastePile() throws Exception {
		// The app joins as Pat, and cora acts as its coordinator.
		s = Session.join("Pat");
		FarSide cora = s.far[0];
		GameSettings donkey = GameProfileDatabase.builtInGame(13);
		donkey.exhaustCardHandling = ExhaustCardHandling.PICK_RANDOMCARD_FROM_DECK;
		// Class 7 carries the rules text's length, then the text itself. The exhaustion setting
		// must be in the settings before they are encoded and sent.
		cora.send(7, Session.concat(new int[] {donkey.encode().length()}, donkey.encode()));
		// Admits Pat as id 2, then deals the one card 5.
		cora.send(1, 1, 2);
		cora.send(3, 1, 5, 0);
		cora.send(1, 2, 2, -1, -1, -1, -1, -1, 13, 0);
		Session.await("Cora's turn frame lets Pat drop", () -> s.board.otherGameState == OtherGameState.OtherGame_Drop_State);
		drop(5);
		byte[] played = cora.expect(2, 1);
		// Pat's 2/1 reports card 5, seat 2 and 0 cards left.
		assertEquals(Arrays.asList((byte) 5, (byte) 2, (byte) 0), Arrays.asList(played[5], played[6], played[7]));
		cora.send(1, 2, 2, -1, -1, -1, -1, -1, -1, 0);
		Session.await("Pat's turn with no cards offers the waste pile",
				() -> s.board.otherGameState == OtherGameState.OtherGame_GetCard_State);
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.getCardFromWastePileButton.getVisibility());
		GeneralGameBoardActivity.getCardFromWastePileButton.performClick();
		// Pat's request for a waste card carries its id 2; cora's 1/21 answer hands Pat card 9.
		assertEquals(2, cora.expect(2, 8)[4]);
		cora.send(1, 21, 9);
		Session.await("the card from the waste pile lets Pat drop", () -> s.board.otherGameState == OtherGameState.OtherGame_Drop_State);
		assertEquals(Arrays.asList((byte) 9), handCards);
	}
}
