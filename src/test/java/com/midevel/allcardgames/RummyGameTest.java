/*
 * Plays rummy hands end to end on GeneralGameBoardActivity, with the app either coordinating or
 * playing. Session builds the board and its FarSide peers; tests send frames from a peer and use
 * expect to wait for the frames the board sends it, comparing bodies from byte 4 on. Hands, piles
 * and flags live in static fields of GeneralGameBoardActivity, AllCardGames and CardCodec, so
 * reset clears them before each test and tearDown closes the session afterwards. Cards are touched
 * through the visible hand slots. Buttons are clicked only once they show, because a peer's frame
 * reaches the board through the main looper.
 */
package com.midevel.allcardgames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rummy hands on the board (issue 7): the app as coordinator with FarSide players answering as
 * their boards would, and the app as a player of a FarSide coordinator. Card codes: 1-13 clubs,
 * 14-26 diamonds, 27-39 hearts, 40-52 spades.
 */
@RunWith(RobolectricTestRunner.class)
public class RummyGameTest {
	/**
	 * Set by each test; tearDown closes it only if the test got that far.
	 */
	private Session s;
	private GeneralGameBoardActivity board;

	@Before
	public void reset() {
		// These flags and piles are static, so without this reset a previous test's state would
		// leak into the next deal.
		GeneralGameBoardActivity.showRummyDropState = false;
		GeneralGameBoardActivity.finishPending = false;
		GeneralGameBoardActivity.myTurnFlag = false;
		GeneralGameBoardActivity.wildcardRevealed = false;
		GeneralGameBoardActivity.firstCardIndex = 0;
		AllCardGames.playedPiles.clear();
		AllCardGames.coordinatorPiles.clear();
	}

	@After
	public void tearDown() {
		if (s != null) {
			s.close();
		}
	}

	/** Hosts the game with these players and waits for the first turn frame. */
	private FarSide[] host(String game, String... names) throws Exception {
		s = Session.host(game, names);
		return started();
	}

	/**
	 * Every far side first receives its deal, then a turn frame whose byte 4 is 1, the
	 * coordinator's seat, before the test may act.
	 */
	private FarSide[] started() throws Exception {
		board = s.board;
		for (FarSide f : s.far) {
			f.expect(3, -1);
			assertEquals(1, f.expect(1, 2)[4]);
		}
		// the timer thread posts the coordinator's own copy of the first turn to the main looper
		Session.await("the coordinator takes the first turn", () -> board.turnCounter == 1);
		return s.far;
	}

	/** A user's copy of built-in game number index, to be changed and saved. */
	private static GameSettings variant(int index) {
		// The copy gets its own id, name, seqNo 99 and profileInfo 1, so saving it stores a
		// separate profile that Session can host by name.
		GameSettings g = GameProfileDatabase.builtInGame(index);
		g.profileId = "rummy-test-" + index;
		g.profileName = "Test " + g.profileName;
		g.seqNo = 99;
		g.profileInfo = 1;
		return g;
	}

	/**
	 * Returns the name because Session.host looks the game up by its profile name.
	 */
	private static String save(GameSettings g) {
		AllCardGames.profileDatabase.saveProfile(g);
		return g.profileName;
	}

	/** Puts these cards in the coordinator's hand, none selected, as a deal would. */
	private void hand(int... cards) {
		// The two lists stay index-aligned, with one selection flag per card, and refreshHandView
		// redraws the slots from them.
		GeneralGameBoardActivity.handCards.clear();
		GeneralGameBoardActivity.handCardSelected.clear();
		for (int c : cards) {
			GeneralGameBoardActivity.handCards.add((byte) c);
			GeneralGameBoardActivity.handCardSelected.add((byte) 0);
		}
		board.refreshHandView();
	}

	/** Touches the shown card with this value, as a finger does. */
	private void tap(int card) {
		// indexOf finds the first card with that value, so when a drawn card may equal one already
		// held, tests reach it by place with tapAt instead.
		tapAt(GeneralGameBoardActivity.handCards.indexOf((byte) card));
	}

	/** Touches the last card of the hand (the one just taken). */
	private void tapLast() {
		tapAt(GeneralGameBoardActivity.handCards.size() - 1);
	}

	private void tapAt(int index) {
		// The hand shows through 14 slots starting at firstCardIndex, which reset sets to 0; a
		// hand index of 5 is therefore card6. The slot must be visible, or the card is off screen.
		int slot = index - GeneralGameBoardActivity.firstCardIndex;
		ImageView[] slots = {GeneralGameBoardActivity.card1, GeneralGameBoardActivity.card2, GeneralGameBoardActivity.card3,
				GeneralGameBoardActivity.card4, GeneralGameBoardActivity.card5, GeneralGameBoardActivity.card6,
				GeneralGameBoardActivity.card7, GeneralGameBoardActivity.card8, GeneralGameBoardActivity.card9,
				GeneralGameBoardActivity.card10, GeneralGameBoardActivity.card11, GeneralGameBoardActivity.card12,
				GeneralGameBoardActivity.card13, GeneralGameBoardActivity.card14};
		assertEquals(View.VISIBLE, slots[slot].getVisibility());
		// A down and an up at the same point count as a tap, which toggles the card's selection.
		slots[slot].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		slots[slot].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
	}

	private static void click(View button) {
		// a frame from a far side may still be on its way to the main looper
		Session.await("the button shows: " + button.getResources().getResourceEntryName(button.getId()),
				() -> button.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		FarSide.idle();
	}

	/**
	 * Returns null when the latest dialog is closed, so a dialog left over from an earlier step
	 * does not count as a new message.
	 */
	private static String dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? String.valueOf(shadowOf(d).getMessage()) : null;
	}

	private static List<Byte> list(int... cards) {
		List<Byte> l = new ArrayList<>();
		for (int c : cards) {
			l.add((byte) c);
		}
		return l;
	}

	private static byte[] body(byte[] frame, int from, int count) {
		return Arrays.copyOfRange(frame, from, from + count);
	}

	/**
	 * Casts each value to a byte, so -1 in a test matches 0xFF in a frame.
	 */
	private static byte[] bytes(int... values) {
		byte[] b = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			b[i] = (byte) values[i];
		}
		return b;
	}

	@Test
	public void dealSendsHandsAndWildcardAndSeatOneStarts() throws Exception {
		s = Session.host("Indian Rummy(Paplu)", "Bo");
		board = s.board;
		// Byte 3 of the deal is the hand size, 13, and the wildcard comes right after the thirteen
		// cards, at byte 4 + 13 = 17.
		byte[] deal = s.far[0].expect(3, -1);
		assertEquals(13, deal[3]);
		byte wildcard = deal[4 + 13];
		assertEquals(GeneralGameBoardActivity.wildcardValue, wildcard);
		assertEquals(13, GeneralGameBoardActivity.handCards.size());
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.jokerImage.getVisibility());
		assertEquals(board.getCardDrawable(wildcard), shadowOf(GeneralGameBoardActivity.jokerImage.getDrawable()).getCreatedFromResId());
		// automatic start: seat 1 (the coordinator) gets the first turn, with the quit button
		byte[] turn = s.far[0].expect(1, 2);
		assertEquals(1, turn[4]);
		Session.await("the coordinator takes the first turn", () -> board.turnCounter == 1);
		// Taking the first turn also puts the board in the quit-button state and shows the quit
		// button.
		assertEquals(RummyGameState.rummy_quitbtn_state, board.rummyState);
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.rummyQuitButton.getVisibility());
	}

	@Test
	public void playerShowsDealtHandAndWildcardAndPlaysTurn() throws Exception {
		s = Session.join("Ann");
		board = s.board;
		FarSide c = s.far[0];
		// The FarSide coordinator sends the encoded rules prefixed by their length, then a turn
		// frame, then the deal: a count of 13, thirteen cards ending in 5, and the wildcard 9.
		String rules = GameProfileDatabase.builtInGame(0).encode();
		c.send(7, Session.concat(new int[] {rules.length()}, rules));
		c.send(1, 1, 2);
		int[] deal = {13, 1, 2, 3, 14, 15, 16, 27, 28, 29, 40, 41, 42, 5, 9};
		c.send(3, deal);
		Session.await("the deal fills the hand", () -> GeneralGameBoardActivity.handCards.size() == 13);
		assertEquals(list(1, 2, 3, 14, 15, 16, 27, 28, 29, 40, 41, 42, 5), GeneralGameBoardActivity.handCards);
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.card13.getVisibility());
		assertEquals(board.getCardDrawable(9), shadowOf(GeneralGameBoardActivity.jokerImage.getDrawable()).getCreatedFromResId());
		// its turn: the top discard 20, the stock card 30
		c.send(1, 2, 2, -1, -1, -1, -1, -1, 20, 30);
		Session.await("the turn frame reaches the board", () -> board.turnCounter == 1);
		assertEquals(RummyGameState.rummy_quitbtn_state, board.rummyState);
		// The stock card 30 is appended at index 13 and comes selected; tapping 30 deselects it
		// and tapping 5 selects the discard, so the drop frame carries the 5 and the 5 leaves the
		// hand.
		click(GeneralGameBoardActivity.cardDeckImage);
		assertEquals(30, (byte) GeneralGameBoardActivity.handCards.get(13));
		tap(30);
		tap(5);
		click(GeneralGameBoardActivity.rummyDropButton);
		byte[] drop = c.expect(2, 1);
		assertArrayEquals(bytes(0, 5, 2), body(drop, 4, 3));
		assertFalse(GeneralGameBoardActivity.handCards.contains((byte) 5));
	}

	@Test
	public void manualStartLetsCoordinatorChooseTheFirstSeat() throws Exception {
		GameSettings g = variant(11);
		// Under a manual start rule the board waits for the coordinator; list position 1 chooses
		// seat 2, which the next turn frame reports in byte 4.
		g.gameStartRule = GameStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR;
		s = Session.host(save(g), "Bo");
		board = s.board;
		s.far[0].expect(3, -1);
		assertEquals(RummyGameState.Rummy_WaitForGameStart, board.rummyState);
		click(GeneralGameBoardActivity.rummyStartGameButton);
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.startGameSelectionLayout.getVisibility());
		GeneralGameBoardActivity.selectionListView.performItemClick(null, 1, 1);
		assertEquals(2, s.far[0].expect(1, 2)[4]);
		assertEquals(RummyGameState.Rummy_Initial_State, board.rummyState);
	}

	@Test
	public void turnTakesStockOrTopDiscardThenDiscardPassesTheTurn() throws Exception {
		FarSide bo = host("Tonk", "Bo")[0];
		// The deal turns up one discard, and the later frames and pile checks are measured against
		// it.
		byte first = (Byte) CardCodec.discardPile.get(0);
		hand(1, 15, 29, 43, 8);
		// only the top discard may be taken in Tonk
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		GeneralGameBoardActivity.topCard2.performClick();
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
		click(GeneralGameBoardActivity.cardDeckImage);
		// The hand had five cards, so the drawn card lands at index 5.
		byte held = CardCodec.drawnCard;
		assertEquals(held, (byte) GeneralGameBoardActivity.handCards.get(5));
		// the drawn card comes selected; a second one makes two, which is refused
		tap(8);
		click(GeneralGameBoardActivity.rummyDropButton);
		assertEquals("You cannot drop multiple cards", ShadowToast.getTextOfLatestToast());
		tap(8);
		tapLast();
		assertEquals(View.INVISIBLE, GeneralGameBoardActivity.rummyDropButton.getVisibility());
		tap(8);
		click(GeneralGameBoardActivity.rummyDropButton);
		byte[] turn = bo.expect(1, 2);
		// Byte 4 names seat 2 as next; after four -1 bytes come the discard pile from the bottom
		// (first, 8), then CardCodec.drawnCard, the stock card now offered to Bo.
		assertArrayEquals(bytes(2, -1, -1, -1, -1, first, 8, CardCodec.drawnCard), body(turn, 4, 8));
		assertEquals(RummyGameState.Rummy_Initial_State, board.rummyState);
		// Bo takes the 8 and discards 20: the coordinator drops the 8 from the pile, adds the 20
		bo.send(2, 1, 1, 20, 2, 5);
		turn = bo.expect(1, 2);
		assertArrayEquals(bytes(1, -1, -1, -1, -1, first, 20), body(turn, 4, 7));
		assertEquals(list(first, 20), CardCodec.discardPile);
		assertEquals(RummyGameState.Rummy_AllowCardSelect_State, board.rummyState);
		// Taking the top discard 20 puts it at index 5 of the five-card hand.
		click(GeneralGameBoardActivity.topCard1);
		assertEquals(20, (byte) GeneralGameBoardActivity.handCards.get(5));
		assertEquals(1, GeneralGameBoardActivity.pendingDiscardValueStatic);
	}

	// An exhausted stock is refilled from the discard pile, whose cards then are in the stock alone.
	@Test
	public void exhaustedStockIsRefilledFromTheDiscardPile() throws Exception {
		FarSide bo = host("Tonk", "Bo")[0];
		byte first = (Byte) CardCodec.discardPile.get(0);
		hand(1, 15, 29, 43, 8);
		click(GeneralGameBoardActivity.cardDeckImage);
		tap(8);
		tapLast();
		click(GeneralGameBoardActivity.rummyDropButton);
		bo.expect(1, 2);
		// Trace: after the 8 the pile is first, 8; Bo discards 20, making first, 8, 20. The empty
		// stock takes that whole pile, first is offered as the next stock card, 8 and 20 remain in
		// the stock, and the pile is left empty.
		CardCodec.drawPile.clear();
		// Bo takes the stock card and discards 20: the next stock card comes from the refill
		bo.send(2, 1, 0, 20, 2, 5);
		bo.expect(1, 2);
		assertEquals(first, CardCodec.drawnCard);
		assertEquals(list(8, 20), CardCodec.drawPile);
		assertTrue(CardCodec.discardPile.isEmpty());
	}

	@Test
	public void pickupRuleLetsSeveralTopDiscardsBeTaken() throws Exception {
		FarSide bo = host("500 Rummy", "Bo")[0];
		byte first = (Byte) CardCodec.discardPile.get(0);
		hand(1, 15, 29, 43, 8);
		click(GeneralGameBoardActivity.cardDeckImage);
		tap(8);
		tapLast();
		click(GeneralGameBoardActivity.rummyDropButton);
		bo.expect(1, 2);
		bo.send(2, 1, 0, 20, 2, 5);
		bo.expect(1, 2);
		// the second discard from the top: the 8 and the 20 come into the hand
		click(GeneralGameBoardActivity.topCard2);
		// Taking the second card from the top asks to pick 2 cards; accepting appends both the 8
		// and the 20, in pile order, to the five-card hand.
		Session.click("Do you want to pick 2 cards from pile?", AlertDialog.BUTTON_POSITIVE);
		assertEquals(list(8, 20), GeneralGameBoardActivity.handCards.subList(5, 7));
		// by place: the stock card drawn before may be another 8 or 20
		tapAt(5);
		tapAt(6);
		// The picked cards come selected, so tapping them by place deselects both, and only the 1
		// is discarded.
		tap(1);
		click(GeneralGameBoardActivity.rummyDropButton);
		byte[] turn = bo.expect(1, 2);
		// With the 8 and 20 taken, only first was left in the pile, so the frame shows first, 1
		// and seat 2 next.
		assertArrayEquals(bytes(2, -1, -1, -1, -1, first, 1), body(turn, 4, 7));
	}

	@Test
	public void rollbackGivesTheLastDiscardBackToItsSeat() throws Exception {
		FarSide bo = host("Tonk", "Bo")[0];
		byte first = (Byte) CardCodec.discardPile.get(0);
		hand(1, 15, 29, 43, 8);
		click(GeneralGameBoardActivity.cardDeckImage);
		tapLast();
		tap(8);
		click(GeneralGameBoardActivity.rummyDropButton);
		bo.expect(1, 2);
		assertEquals(list(first, 8), CardCodec.discardPile);
		// Bo rolls the coordinator back: the 8 comes back and the coordinator plays again
		bo.send(2, 16, 1);
		// The rollback hands seat 1 its turn again, with the 8 back in hand and the board in the
		// drop-and-show state; discarding 15 then makes the pile first, 15.
		assertEquals(1, bo.expect(1, 2)[4]);
		assertTrue(GeneralGameBoardActivity.handCards.contains((byte) 8));
		assertEquals(RummyGameState.Rummy_Drop_Show_State, board.rummyState);
		tap(15);
		click(GeneralGameBoardActivity.rummyDropButton);
		assertEquals(list(first, 15), CardCodec.discardPile);
		bo.expect(1, 2);
		bo.send(2, 1, 0, 21, 2, 5);
		bo.expect(1, 2);
		// the coordinator rolls Bo back with its rollback button
		click(GeneralGameBoardActivity.rollbackButton);
		assertEquals(2, bo.expect(1, 2)[4]);
		// Bo gets seat 2's turn back and another frame whose byte 4 is 21, the card it had
		// discarded, while the pile returns to first, 15.
		assertEquals(21, bo.expect(1, 25)[4]);
		assertEquals(list(first, 15), CardCodec.discardPile);
	}

	@Test
	public void askJokerRevealsClosedWildcardForThreeSelectedCards() throws Exception {
		GameSettings g = variant(11);
		g.wildcardType = WildcardType.CLOSED_WILDCARD;
		g.wildcardDetermination = WildcardDetermination.RANDOMLY_FROM_STOCK_PILE_AFTER_DISTRIBUTION;
		s = Session.host(save(g), "Bo");
		started();
		// A closed wildcard shows the card back until it is revealed.
		assertEquals(R.drawable.back, shadowOf(GeneralGameBoardActivity.jokerImage.getDrawable()).getCreatedFromResId());
		hand(1, 2, 3, 20, 33);
		click(GeneralGameBoardActivity.cardDeckImage);
		// The drawn card comes selected, so tapping 1 makes only two selected and the request is
		// refused; tapping 2 makes three, which reveals the wildcard and hides the button.
		tap(1);
		click(GeneralGameBoardActivity.askJokerButton);
		Session.click("Select 3 or more than 3 cards to get joker", AlertDialog.BUTTON_POSITIVE);
		assertFalse(GeneralGameBoardActivity.wildcardRevealed);
		tap(2);
		click(GeneralGameBoardActivity.askJokerButton);
		assertTrue(GeneralGameBoardActivity.wildcardRevealed);
		assertEquals(board.getCardDrawable(GeneralGameBoardActivity.wildcardValue),
				shadowOf(GeneralGameBoardActivity.jokerImage.getDrawable()).getCreatedFromResId());
		assertEquals(View.INVISIBLE, GeneralGameBoardActivity.askJokerButton.getVisibility());
	}

	/** Selects these cards of a hand holding them and two more, and taps the meld button. */
	private String meld(int... cards) {
		// Adds 50 and 51 so the hand keeps two cards beyond the meld; hand() also clears every
		// selection, so only the meld's cards are tapped.
		int[] all = Arrays.copyOf(cards, cards.length + 2);
		all[cards.length] = 50;
		all[cards.length + 1] = 51;
		return meldFrom(all, cards);
	}

	private String meldFrom(int[] held, int... cards) {
		hand(held);
		for (int c : cards) {
			tap(c);
		}
		// A new latest dialog means the meld was refused: its message is returned and the dialog
		// closed. Otherwise the meld must add exactly one played pile.
		int piles = AllCardGames.playedPiles.size();
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		GeneralGameBoardActivity.layoffButton.performClick();
		FarSide.idle();
		if (ShadowAlertDialog.getLatestAlertDialog() != before) {
			String message = dialog();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			return message;
		}
		assertEquals(piles + 1, AllCardGames.playedPiles.size());
		return "declared";
	}

	@Test
	public void meldMustBeARunInOneSuitOrASetOfThreeOrMore() throws Exception {
		host("Tonk", "Bo");
		click(GeneralGameBoardActivity.cardDeckImage);
		String bad = "Invalid Rummy... Choose a Valid Rummy";
		String few = "You are not allowed  to layoff these no of cards";
		// Trace with the clubs-to-spades codes: 11, 12, 13 are consecutive clubs; 12, 13, 14 runs
		// into diamonds; 5, 6, 8 skips the 7; 5, 18, 31 are the fives of clubs, diamonds and
		// hearts; and 32 is the six of hearts, which breaks that set.
		assertEquals("declared", meld(11, 12, 13));
		assertEquals(bad, meld(12, 13, 14));
		assertEquals(bad, meld(5, 6, 8));
		assertEquals("declared", meld(5, 18, 31));
		assertEquals(bad, meld(5, 18, 32));
		// Two cards are too few. A hand holding only the three run cards is refused with the same
		// message, although that run is accepted beside two more cards.
		assertEquals(few, meld(5, 6));
		assertEquals(few, meldFrom(new int[] {5, 6, 7}, 5, 6, 7));
	}

	/** Selects these cards, opens the melds on the table and adds them to the pile in this row. */
	private void layOff(int row, int... cards) {
		for (int c : cards) {
			tap(c);
		}
		click(GeneralGameBoardActivity.addToLayoffButton);
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.addToLayoffLayout.getVisibility());
		// The row is the meld's position in the list of played piles shown in addToLayoffLayout.
		GeneralGameBoardActivity.selectionListView.performItemClick(null, row, row);
		Session.click("Are you sure you want to Add the cards to these layoff cards?", AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void meldAndLayOffReachEveryBoardAndStayForTheNextMeldsAndTheFinalHands() throws Exception {
		FarSide bo = host("Tonk", "Bo")[0];
		hand(5, 6, 7, 8, 20);
		click(GeneralGameBoardActivity.cardDeckImage);
		byte held = CardCodec.drawnCard;
		// Tapping the drawn card deselects it, so only 5, 6 and 7 form the meld Bo receives at
		// once.
		tapLast();
		tap(5);
		tap(6);
		tap(7);
		click(GeneralGameBoardActivity.layoffButton);
		assertArrayEquals(bytes(2, 1, 1, 1, 3, 5, 6, 7, 2, 0), body(bo.expect(1, 5), 4, 10));
		// the 6 left the hand; the drawn card stays, and it may be a 6 as well
		assertEquals(list(8, 20, held), GeneralGameBoardActivity.handCards);
		// the drop button stays, and without a selected card the discard is refused
		click(GeneralGameBoardActivity.rummyDropButton);
		assertEquals("Please select a card", ShadowToast.getTextOfLatestToast());
		// Laying off the 8 extends pile 0 to 5, 6, 7, 8, and Bo receives the updated pile.
		layOff(0, 8);
		assertArrayEquals(bytes(0, 1, 4, 5, 6, 7, 8), body(bo.expect(1, 6), 4, 7));
		assertEquals(list(5, 6, 7, 8), AllCardGames.playedPiles.get(0).items);
		tap(20);
		click(GeneralGameBoardActivity.rummyDropButton);
		bo.expect(1, 2);
		// Bo adds the 4 of clubs to the coordinator's meld, then declares its own
		bo.send(2, 5, 2, 0, 1, 5, 4, 5, 6, 7, 8);
		// Bo's 4 goes to the front of the run, making 4 to 8.
		assertArrayEquals(bytes(0, 1, 5, 4, 5, 6, 7, 8), body(bo.expect(1, 6), 4, 8));
		bo.send(2, 4, 2, 3, 40, 41, 42);
		byte[] melds = bo.expect(1, 5);
		// The next meld frame lists both piles, the coordinator's 4 to 8 and Bo's 40, 41, 42, and
		// getPlayerCards(1) returns the coordinator's pile.
		assertArrayEquals(bytes(2, 1, 1, 1, 5, 4, 5, 6, 7, 8, 2, 1, 1, 3, 40, 41, 42), body(melds, 4, 17));
		assertEquals(list(4, 5, 6, 7, 8), AllCardGames.getPlayerCards(1));
	}

	@Test
	public void layOffOnlyOnOwnMeldsWhenTheRuleSaysHisAndOnlyIntoARunOrSet() throws Exception {
		GameSettings g = variant(11);
		g.layingOffChoice = LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_HIS_RUMMIES_AND_SEQUENCES;
		s = Session.host(save(g), "Bo");
		FarSide bo = started()[0];
		bo.send(2, 4, 2, 3, 40, 41, 42);
		bo.expect(1, 5);
		// The coordinator melds the set of fives and keeps 43, 44 and 45.
		hand(5, 18, 31, 43, 44, 45);
		click(GeneralGameBoardActivity.cardDeckImage);
		tapLast();
		tap(5);
		tap(18);
		tap(31);
		click(GeneralGameBoardActivity.layoffButton);
		bo.expect(1, 5);
		// row 0 is the coordinator's set, row 1 Bo's run of spades
		layOff(1, 43);
		Session.click("Laying Off is not allowed on others' Rummies", AlertDialog.BUTTON_POSITIVE);
		// The 43 is still selected, and it does not fit the fives; after it is deselected, 44, the
		// five of spades, completes the set as 5, 18, 31, 44, and 43 and 45 head the hand.
		layOff(0);
		Session.click("Invalid Rummy... Choose a Valid Rummy", AlertDialog.BUTTON_POSITIVE);
		tap(43);
		layOff(0, 44);
		assertArrayEquals(bytes(0, 1, 4, 5, 18, 31, 44), body(bo.expect(1, 6), 4, 7));
		assertEquals(list(43, 45), GeneralGameBoardActivity.handCards.subList(0, 2));
	}

	@Test
	public void afterAShowTheLastCardGoesOntoTheWinnersMeldWhenTheRuleSaysWinners() throws Exception {
		FarSide bo = host("Gin Rummy", "Bo")[0];
		// Bo melds the 4 5 6 of clubs, shows and submits the rest of its hand
		bo.send(2, 4, 2, 3, 4, 5, 6);
		bo.expect(1, 5);
		bo.send(2, 2, 2, 20, 0);
		bo.expect(1, 3);
		bo.send(5, 2, 1, 30);
		// the coordinator's turn to submit: its only card goes onto Bo's meld, then the hand
		Session.await("Bo's hand passes the submit to the coordinator",
				() -> board.rummyState == RummyGameState.Rummy_Game_Finish_State);
		// The coordinator holds only the 7, which extends Bo's 4, 5, 6; laying it off empties the
		// hand before the finish button sends the final hands.
		hand(7);
		layOff(0, 7);
		assertArrayEquals(bytes(0, 1, 4, 4, 5, 6, 7), body(bo.expect(1, 6), 4, 7));
		assertEquals(0, GeneralGameBoardActivity.handCards.size());
		click(GeneralGameBoardActivity.rummyFinishButton);
		byte[] hands = bo.expect(6, -1);
		assertArrayEquals(bytes(2, 2, 1, 2, 1, 0, 2, 5, 30, 4, 5, 6, 7), body(hands, 4, 13));
	}

	@Test
	public void showCollectsEveryHandSeatBySeatAndOpensTheFinalHands() throws Exception {
		FarSide bo = host("Tonk", "Bo")[0];
		hand(1, 2, 3, 20, 33);
		click(GeneralGameBoardActivity.cardDeckImage);
		byte held = CardCodec.drawnCard;
		// The drawn card is still selected, so 33 makes two and the show is refused; deselecting
		// the drawn card leaves 33 as the one card shown.
		tap(33);
		click(GeneralGameBoardActivity.rummyShowButton);
		Session.click("Are you sure want to finish the Game?", AlertDialog.BUTTON_POSITIVE);
		assertEquals("You cannot drop and show multiple cards", ShadowToast.getTextOfLatestToast());
		tapLast();
		click(GeneralGameBoardActivity.rummyShowButton);
		Session.click("Are you sure want to finish the Game?", AlertDialog.BUTTON_POSITIVE);
		// the one who shows submits first, then each seat in turn
		assertEquals(RummyGameState.Rummy_Game_Finish_State, board.rummyState);
		click(GeneralGameBoardActivity.rummyFinishButton);
		bo.expect(1, 3);
		bo.send(5, 2, 5, 10, 11, 12, 13, 14);
		byte[] hands = bo.expect(6, -1);
		// The final hands hold the coordinator's five remaining cards, since 33 was shown, and
		// Bo's five submitted cards.
		assertArrayEquals(bytes(2, 2, 1, 2, 1, 5, 1, 2, 3, 20, held, 2, 5, 10, 11, 12, 13, 14), body(hands, 4, 18));
		Session.click("Game finished.... Click here to see other players", AlertDialog.BUTTON_POSITIVE);
		Intent next = shadowOf(board).getNextStartedActivity();
		assertEquals(ShowCards.class.getName(), next.getComponent().getClassName());
		// Bo's submitted cards also end up in timerHolder.secondList.
		assertEquals(list(10, 11, 12, 13, 14), AllCardGames.timerHolder.secondList);
	}

	@Test
	public void quitPutsTheHandDownAndTurnsPassOverThatSeat() throws Exception {
		FarSide[] far = host("Indian Rummy(Paplu)", "Bo", "Cy");
		click(GeneralGameBoardActivity.rummyQuitButton);
		Session.click("Are you sure want to quit the Game?", AlertDialog.BUTTON_POSITIVE);
		// After the quit both players hear that seat 2 is next; Bo's discard sends seat 3's turn,
		// and after Cy's discard the turn skips seat 1 and returns to 2.
		assertEquals(2, far[0].expect(1, 2)[4]);
		assertEquals(2, far[1].expect(1, 2)[4]);
		far[0].send(2, 1, 0, 20, 2, 5);
		assertEquals(3, far[1].expect(1, 2)[4]);
		far[1].send(2, 1, 0, 21, 3, 5);
		assertEquals(3, far[0].expect(1, 2)[4]);
		assertEquals(2, far[0].expect(1, 2)[4]);
		assertEquals(RummyGameState.Rummy_Initial_State, board.rummyState);
	}

	@Test
	public void handsAreCollectedPastEverySeatThatLeft() throws Exception {
		GameSettings g = variant(11);
		g.playerJoinQuitRule = PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN;
		g.quitRule = QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES;
		s = Session.host(save(g), "Bo", "Cy", "Di");
		FarSide[] far = started();
		// each leave passes the turn on from the seat that holds it, so Bo's must be handled first
		far[0].send(2, 7, 2);
		// Bo's leave passes the turn to seat 3 and Cy's then to seat 4, Di.
		assertEquals(3, far[2].expect(1, 2)[4]);
		far[1].send(2, 7, 3);
		assertEquals(4, far[2].expect(1, 2)[4]);
		// Di shows and submits; then the coordinator, and the seats that left are passed over
		far[2].send(2, 2, 4, 20, 0);
		far[2].expect(1, 3);
		far[2].send(5, 4, 2, 30, 31);
		Session.await("Di's hand passes the submit to the coordinator",
				() -> board.rummyState == RummyGameState.Rummy_Game_Finish_State);
		click(GeneralGameBoardActivity.rummyFinishButton);
		byte[] hands = far[2].expect(6, -1);
		// Byte 5 is 2, as in the two-player games above, although four seats started the hand.
		assertEquals(2, hands[5]);
	}
}
