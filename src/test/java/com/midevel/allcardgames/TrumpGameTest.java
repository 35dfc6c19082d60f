/*
 * Tests trump games end to end through Session: either the app hosts and FarSide players trade
 * frames with it, or the app joins a FarSide coordinator. Each test presses the board's static
 * views, pumps the looper, and then checks the frames the far sides receive against the board's
 * state. The helpers restate the rules on their own terms: cards run 1 to 52, the suit is (card -
 * 1) / 13, and ranks are ace high. That lets winnerOf predict a trick's winner, while free and
 * playAsPlayer pick cards for far players. Board statics are reset before each test, and the
 * session is closed afterwards.
 */
package com.midevel.allcardgames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Trump games on the board (TRUMPS_LIKE_BRIDGE): the coordinator's board with FarSide players, or
 * the app as a player of a FarSide coordinator. Players get ids 2, 3, ... in join order.
 */
@RunWith(RobolectricTestRunner.class)
public class TrumpGameTest {
	/**
	 * Indexes into GameProfileDatabase.BUILT_IN_GAMES; game() passes column 0 of the chosen row to
	 * Session.
	 */
	static final int SPADES = 2, BRIDGE = 3, TWENTY_NINE = 4, OH_HELL = 7, COAT_PEES = 8, MENDIKOT = 9, PITCH = 12;
	Session s;
	/** Each FarSide player's hand, as dealt to it by class 3 frames. */
	List<List<Integer>> hands = new ArrayList<>();

	/**
	 * Statics survive between tests, so trump, turn, pile and hand state are cleared before each
	 * one.
	 */
	@Before
	public void reset() {
		AllCardGames.flags = 0;
		AllCardGames.cardIndex = 0;
		AllCardGames.trumpCard = TrumpCardSuit.TRUMPCARD_UNKNOWN;
		AllCardGames.gameRound = 0;
		AllCardGames.seatIndex = 0;
		AllCardGames.spareList.clear();
		AllCardGames.coordinatorTricks = 0;
		AllCardGames.playedPiles.clear();
		GeneralGameBoardActivity.trickLeaderId = 0;
		GeneralGameBoardActivity.cardsVisibleFlag = true;
		GeneralGameBoardActivity.savedHandCards.clear();
		GeneralGameBoardActivity.firstCardIndex = 0;
		CardCodec.discardPile.clear();
	}

	@After
	public void close() {
		if (s != null) {
			s.close();
		}
	}

	// Job 1: open trumps after X cards: X cards, the trump, then the rest of the hand.
	@Test
	public void dealsFirstXCardsThenTheRestAroundTheTrumpChoice() throws Exception {
		s = Session.host(game(COAT_PEES), "Bo", "Cy", "Di");
		assertEquals(TrumpGameState.Trump_Phase1_State, s.board.trumpState);
		click(GeneralGameBoardActivity.sendPhase1CardButton);
		for (FarSide f : s.far) {
			// Byte 3 of a class 3 frame is the card count, the same byte dealt() reads.
			assertEquals(5, f.expect(3, -1)[3]);
		}
		assertEquals(5, GeneralGameBoardActivity.handCards.size());
		assertEquals(TrumpGameState.Trump_Selection_State, s.board.trumpState);
		click(GeneralGameBoardActivity.chooseTrumpButton);
		// Item 2 of the suit list is hearts, as the 1/9 check below expects.
		chooseInDialog(2);
		assertEquals(TrumpGameState.Trump_Phase2_State, s.board.trumpState);
		click(GeneralGameBoardActivity.sendPhase2CardButton);
		for (FarSide f : s.far) {
			assertEquals(TrumpCardSuit.TRUMPCARD_HEART.ordinal(), f.expect(1, 9)[4]);
			// After phase 2 each far player holds 13 cards: 5 from before plus the rest of the
			// hand.
			assertEquals(13, f.expect(3, -1)[3]);
		}
		assertEquals(13, GeneralGameBoardActivity.handCards.size());
		assertEquals(TrumpGameState.Trump_StartGame_State, s.board.trumpState);
	}

	// Job 2: every TrumpDetermination branch of the choose-trump button, told to every player by 1/9.
	@Test
	public void choosesTrumpByEachDeterminationAndTellsEveryPlayer() throws Exception {
		s = Session.host(game(SPADES), "Bo", "Cy", "Di");
		assertEquals(TrumpGameState.Trump_Selection_State, s.board.trumpState);
		GameSettings rules = AllCardGames.settings;
		CardCodec.drawPile.clear();
		// With a known stock, suitOf gives 5 a club, 20 a diamond, 33 a heart and 46 a spade, so
		// the top and bottom choices produce different suits.
		CardCodec.drawPile.addAll(Arrays.asList((byte) 5, (byte) 20, (byte) 33, (byte) 46));
		rules.trumpDetermination = TrumpDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION;
		assertTrumpToAll(TrumpCardSuit.TRUMPCARD_CLUB, "TrumpCardSuit:Club");
		rules.trumpDetermination = TrumpDetermination.BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION;
		assertTrumpToAll(TrumpCardSuit.TRUMPCARD_SPADE, "TrumpCardSuit:Spade");
		// Taking the top and bottom cards removed 5 and 46.
		assertEquals(Arrays.asList((byte) 20, (byte) 33), CardCodec.drawPile);
		rules.trumpDetermination = TrumpDetermination.RANDOMLY_FROM_STOCK_PILE;
		// The random pick is identified as the one card missing from this copy after the choice.
		List<Byte> before = new ArrayList<>(CardCodec.drawPile);
		chooseTrump();
		before.removeAll(CardCodec.drawPile);
		assertEquals(suit(before.get(0)), AllCardGames.trumpCard);
		for (FarSide f : s.far) {
			f.expect(1, 9);
		}
		rules.trumpDetermination = TrumpDetermination.FIXED_TRUMP_SUITE;
		assertTrumpToAll(TrumpCardSuit.TRUMPCARD_SPADE, "TrumpCardSuit:Spade");
		// A fixed trump leaves the stock alone: one card remains from the random pick.
		assertEquals(1, CardCodec.drawPile.size());
		rules.trumpDetermination = TrumpDetermination.DECIDED_BY_COORDINATOR;
		// Coordinator choice opens the Choose a Trump dialog; item 1 is diamonds.
		chooseTrump();
		chooseInDialog(1);
		assertTrumpReached(TrumpCardSuit.TRUMPCARD_DIAMOND, "TrumpCardSuit:Diamond");
		// an empty stock: a notice, then the dialog
		rules.trumpDetermination = TrumpDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION;
		CardCodec.drawPile.clear();
		chooseTrump();
		Session.click("No Cards Left", AlertDialog.BUTTON_POSITIVE);
		chooseInDialog(0);
		assertTrumpReached(TrumpCardSuit.TRUMPCARD_CLUB, "TrumpCardSuit:Club");
		assertEquals(TrumpGameState.Trump_StartGame_State, s.board.trumpState);
	}

	// Job 3 and 4: the rotating start, a trick with a refused card, won by trump or lead suit.
	@Test
	public void trickIsRefusedOffSuitAndGoesToTheBestTrumpOrLeadSuitCard() throws Exception {
		s = Session.host(game(SPADES), "Bo", "Cy", "Di");
		dealt();
		click(GeneralGameBoardActivity.chooseTrumpButton);
		// With flags set to 1, the start gives seat 2 the first turn, as the next check expects.
		AllCardGames.flags = 1;
		click(GeneralGameBoardActivity.trumpStartGameButton);
		assertEquals(2, turn());
		int[] trick = new int[4];
		// seat 2 leads a suit the coordinator holds
		int lead = hands.get(0).get(0);
		// Keeps the last card in Bo's hand whose suit the coordinator also holds, so the
		// coordinator can follow; if there is none, Bo's first card stays.
		for (int c : hands.get(0)) {
			lead = indexOf(h -> suitOf(h) == suitOf(c)) >= 0 ? c : lead;
		}
		trick[1] = playAsPlayer(2, lead);
		assertEquals(3, turn());
		// Cy and Di are given the lead card, so they follow its suit when they can.
		trick[2] = playAsPlayer(3, trick[1]);
		assertEquals(4, turn());
		trick[3] = playAsPlayer(4, trick[1]);
		assertEquals(1, turn());
		assertEquals(TrumpGameState.Trump_WaitForDropCardSelect_State, s.board.trumpState);
		int offSuit = indexOf(c -> suitOf(c) != suitOf(trick[1]));
		int follow = indexOf(c -> suitOf(c) == suitOf(trick[1]));
		// The refusal is tried only when the hand holds both an off-suit card and a lead-suit
		// card; otherwise any card is legal.
		if (offSuit >= 0 && follow >= 0) {
			select(offSuit);
			click(GeneralGameBoardActivity.trumpDropButton);
			Session.click("Follow the suit", AlertDialog.BUTTON_POSITIVE);
			// The refused card stays in the hand, so it still holds 13.
			assertEquals(13, GeneralGameBoardActivity.handCards.size());
		}
		// With no lead-suit card in hand, card 0 is legal and is played.
		int mine = follow >= 0 ? follow : 0;
		trick[0] = GeneralGameBoardActivity.handCards.get(mine);
		select(mine);
		click(GeneralGameBoardActivity.trumpDropButton);
		assertEquals(12, GeneralGameBoardActivity.handCards.size());
		// trick is indexed by seat minus one and seat 2 led, so trick[1] is the lead.
		int winner = winnerOf(trick, trick[1]);
		for (FarSide f : s.far) {
			byte[] won = f.expect(1, 16);
			assertEquals(winner, won[4]);
			assertEquals(4, won[5]);
		}
		assertEquals(winner, nextLead());
	}

	// Job 3 with partnership: the declarer and dummy (1/19), the declarer plays the dummy's cards.
	// Jobs 4 and 6: a whole hand of Contract bridge to its result.
	@Test
	public void bridgeHandIsPlayedWithTheDummyToItsResult() throws Exception {
		s = Session.host(game(BRIDGE), "Bo", "Cy", "Di");
		dealt();
		click(GeneralGameBoardActivity.chooseTrumpButton);
		chooseInDialog(3);
		click(GeneralGameBoardActivity.trumpStartGameButton);
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.startGameSelectionLayout.getVisibility());
		// Picking row 0 produces a 1/19 whose bytes 4 and 5 are seats 1 and 3, followed by
		// hands.get(1), which is Cy's hand as dealt to seat 3.
		GeneralGameBoardActivity.selectionListView.performItemClick(null, 0, 0);
		for (FarSide f : s.far) {
			byte[] dummy = f.expect(1, 19);
			assertEquals(1, dummy[4]);
			assertEquals(3, dummy[5]);
			assertEquals(hands.get(1), cards(dummy, 6));
		}
		playHand(13);
	}

	// Jobs 4 and 6: a whole hand without partnership; the result (1/17) opens the tricks screen.
	@Test
	public void spadesHandIsPlayedToItsResultAndTheTricksScreen() throws Exception {
		s = Session.host(game(SPADES), "Bo", "Cy", "Di");
		dealt();
		click(GeneralGameBoardActivity.chooseTrumpButton);
		click(GeneralGameBoardActivity.trumpStartGameButton);
		playHand(13);
		Session.click("Check the tricks you have won", AlertDialog.BUTTON_POSITIVE);
		// The tricks screen is checked through the intent the board started, without opening it.
		assertEquals(ShowCards.class.getName(), shadowOf(s.board).getNextStartedActivity().getComponent().getClassName());
	}

	// Job 5 (2/17) on the coordinator: a player asks for the closed trump, everyone is told (1/9).
	@Test
	public void closedTrumpAskedByAPlayerIsToldToEveryone() throws Exception {
		s = Session.host(game(TWENTY_NINE), "Bo", "Cy", "Di");
		assertEquals(TrumpGameState.Trump_StartGame_State, s.board.trumpState);
		// Cy, far[1] with id 3, asks with its own seat number.
		s.far[1].send(2, 17, 3);
		Session.click("not able to follow the suit", AlertDialog.BUTTON_POSITIVE);
		// The coordinator is asked to choose; item 0 is clubs.
		chooseInDialog(0);
		assertTrumpReached(TrumpCardSuit.TRUMPCARD_CLUB, "TrumpCardSuit:Club");
	}

	// Jobs 2 and 5 on a player: it asks for the closed trump (2/17) and shows the one it is told (1/9).
	@Test
	public void playerAsksForTheClosedTrumpAndShowsItWhenTold() throws Exception {
		FarSide c = joinAs(3, TWENTY_NINE, null);
		deal(c, 1, 2, 3, 4, 5, 6, 7, 8);
		turnOf(c, 3);
		click(GeneralGameBoardActivity.askTrumpButton);
		Session.click("Ask the Trump card", AlertDialog.BUTTON_POSITIVE);
		// Byte 4 of 2/17 is the asking seat.
		assertEquals(3, c.expect(2, 17)[4]);
		c.send(1, 9, TrumpCardSuit.TRUMPCARD_HEART.ordinal());
		Session.await("1/9 makes hearts trump", () -> AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_HEART);
		assertEquals(TrumpCardSuit.TRUMPCARD_HEART, AllCardGames.trumpCard);
		assertEquals("TrumpCardSuit:Heart", GeneralGameBoardActivity.trumpSuiteLabel.getText().toString());
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.trumpSymbolImage.getVisibility());
		assertEquals(TrumpGameState.Trump_WaitForDropCardSelect_State, s.board.trumpState);
		assertEquals(View.INVISIBLE, GeneralGameBoardActivity.askTrumpButton.getVisibility());
	}

	// Jobs 3 and 5 on players: the declarer shows and plays the dummy's hand (1/19), shows its own
	// again; the dummy's device shows the dummy hand it is sent, selection flags alongside.
	@Test
	public void declarerPlaysTheDummyHandAndTheDummySeesIt() throws Exception {
		FarSide c = joinAs(3, BRIDGE, null);
		deal(c, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13);
		List<Byte> own = new ArrayList<>(GeneralGameBoardActivity.handCards);
		// The 1/19 body is declarer 3, dummy 1, then a count of 13 and cards 14 to 26, so this
		// device is the declarer.
		c.send(1, 19, 3, 1, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26);
		Session.await("1/19 keeps the dummy's 13 cards", () -> GeneralGameBoardActivity.savedHandCards.size() == 13);
		// Seat 1, the dummy, gets the turn, so the declarer plays for it.
		turnOf(c, 1);
		click(GeneralGameBoardActivity.showDummyButton);
		assertEquals(13, GeneralGameBoardActivity.handCards.size());
		assertEquals(14, (int) GeneralGameBoardActivity.handCards.get(0));
		click(GeneralGameBoardActivity.showMyCardButton);
		assertEquals(own, GeneralGameBoardActivity.handCards);
		click(GeneralGameBoardActivity.showDummyButton);
		select(0);
		click(GeneralGameBoardActivity.trumpDropButton);
		byte[] played = c.expect(2, 1);
		// Byte 5 of 2/1 is the card and byte 6 is the seat it is played for: card 14 for dummy
		// seat 1.
		assertEquals(14, played[5]);
		assertEquals(1, played[6]);
		// After a dummy card is played, the declarer's own hand is shown again.
		assertEquals(own, GeneralGameBoardActivity.handCards);
		// the next deal makes this device the dummy
		c.send(1, 19, 1, 3, 12, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51);
		Session.await("1/19 shows the dummy's 12 cards as the hand", () -> GeneralGameBoardActivity.handCards.size() == 12);
		assertEquals(12, GeneralGameBoardActivity.handCards.size());
		assertEquals(40, (int) GeneralGameBoardActivity.handCards.get(0));
		// The selection flags are resized to the dummy hand.
		assertEquals(12, GeneralGameBoardActivity.handCardSelected.size());
	}

	// Job 6 on a player: putting the hand down (2/3) where the rules allow it.
	@Test
	public void playerPutsTheHandDown() throws Exception {
		FarSide c = joinAs(3, SPADES, g -> g.exitGameRule = ExitGameRule.BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON);
		deal(c, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13);
		turnOf(c, 3);
		click(GeneralGameBoardActivity.trumpQuitButton);
		Session.click("quit the Game", AlertDialog.BUTTON_POSITIVE);
		assertEquals(3, c.expect(2, 3)[4]);
		// Putting the hand down takes the board back to its initial state.
		assertEquals(TrumpGameState.Trump_Initial_State, s.board.trumpState);
	}

	// Trick-winner rule with six players: the lead card, the first of six, can win the trick.
	@Test
	public void sixPlayerTrickCanGoToTheLeadCard() throws Exception {
		s = Session.host(game(OH_HELL), "Bo", "Cy", "Di", "Ed", "Flo");
		// The coordinator plus five far players gives six.
		assertEquals(6, AllCardGames.playerCount);
		click(GeneralGameBoardActivity.chooseTrumpButton);
		// Ordinal minus one gives the suitOf numbering; suit() adds the one back.
		int trump = AllCardGames.trumpCard.ordinal() - 1;
		click(GeneralGameBoardActivity.trumpStartGameButton);
		assertEquals(1, turn());
		int lead = playAsCoordinator(1, -1);
		for (int seat = 2; seat <= 6; seat++) {
			assertEquals(seat, turn());
			// Each far player plays a card that is neither trump nor the lead suit, so nothing
			// beats the lead and seat 1 has to win.
			s.far[seat - 2].send(2, 1, 99, free(c -> suitOf(c) != trump && suitOf(c) != suitOf(lead)), seat, -1);
		}
		assertEquals(1, s.far[0].expect(1, 16)[4]);
		assertEquals(1, nextLead());
	}

	// Trump by cut during the game, anticlockwise: the first card off the lead suit names the
	// trump (1/9 to all) and takes the trick.
	@Test
	public void firstCutNamesTheTrumpAndTakesTheTrickAnticlockwise() throws Exception {
		s = Session.host(game(MENDIKOT), "Bo", "Cy", "Di");
		// No choose-trump step is taken here; the cut names the trump.
		click(GeneralGameBoardActivity.trumpStartGameButton);
		assertEquals(1, turn());
		int lead = playAsCoordinator(1, -1);
		// Anticlockwise, seat 4 follows seat 1.
		assertEquals(4, turn());
		// The cut is a low off-suit card, rank 2 to 5, so it wins only because it becomes trump;
		// far[2] is Di, id 4.
		int cut = free(c -> suitOf(c) != suitOf(lead) && rank(c) < 6);
		s.far[2].send(2, 1, 99, cut, 4, -1);
		// The label is picked by suit index, 0 to 3, from Club to Spade.
		assertTrumpReached(suit(cut), "TrumpCardSuit:" + new String[] {"Club", "Diamond", "Heart", "Spade"}[suitOf(cut)]);
		// Seats 3 and then 2 follow the lead suit and cannot beat the trump.
		for (int seat = 3; seat >= 2; seat--) {
			assertEquals(seat, turn());
			s.far[seat - 2].send(2, 1, 99, free(c -> suitOf(c) == suitOf(lead)), seat, -1);
		}
		assertEquals(4, s.far[0].expect(1, 16)[4]);
		assertEquals(4, nextLead());
	}

	// Job 6 on the coordinator: a player who puts the hand down (2/3) is passed over.
	@Test
	public void handPutDownPassesTheTurnOn() throws Exception {
		s = Session.host(game(SPADES), "Bo", "Cy", "Di");
		click(GeneralGameBoardActivity.chooseTrumpButton);
		AllCardGames.flags = 1;
		click(GeneralGameBoardActivity.trumpStartGameButton);
		assertEquals(2, turn());
		// Bo, id 2, puts the hand down in its turn.
		s.far[0].send(2, 3, 2);
		assertEquals(3, turn());
		assertTrue(s.board.gameApp.isPlayerInactive(2));
	}

	// Follow-suit rule on a player: an off-suit card is refused while the hand holds the lead
	// suit; where the rules allow it (Pitch), a trump may be played instead.
	@Test
	public void followSuitRefusesOffSuitButAllowsTrumpWhereTheRulesSay() throws Exception {
		FarSide c = joinAs(3, PITCH, null);
		// Hand 2, 15, 30: by suitOf a club, a diamond and a heart; hearts become trump next.
		deal(c, 2, 15, 30);
		c.send(1, 9, TrumpCardSuit.TRUMPCARD_HEART.ordinal());
		Session.await("1/9 makes hearts trump", () -> AllCardGames.trumpCard == TrumpCardSuit.TRUMPCARD_HEART);
		// The only card on the table is 5, a club, so clubs lead and card 2 can follow.
		c.send(1, 2, 3, -1, -1, -1, -1, -1, 5, 0);
		Session.await("1/2 gives seat 3 the turn", () -> AllCardGames.cardIndex == 3);
		// Card 15, a diamond, is off suit while club 2 is held, so it is refused.
		select(1);
		click(GeneralGameBoardActivity.trumpDropButton);
		Session.click("Follow the suit", AlertDialog.BUTTON_POSITIVE);
		assertEquals(3, GeneralGameBoardActivity.handCards.size());
		// Card 30 is a heart, the trump, which Pitch allows even though a club is held.
		select(2);
		click(GeneralGameBoardActivity.trumpDropButton);
		assertEquals(30, c.expect(2, 1)[5]);
		assertEquals(2, GeneralGameBoardActivity.handCards.size());
	}

	// Job 7: the arrows scroll a hand of more than 14 cards, a touch selects a card, a drag moves it
	// along the hand, and the help button opens the game's rules page.
	@Test
	public void handScrollsSelectsAndMovesByDragAndHelpShowsTheRules() throws Exception {
		FarSide c = joinAs(3, SPADES, null);
		// Sixteen cards is more than the 14 slots.
		deal(c, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);
		assertEquals(View.INVISIBLE, GeneralGameBoardActivity.leftMoveButton.getVisibility());
		// Each right move shifts the window by one card; 16 cards minus 14 slots leaves 2 shifts,
		// after which the right arrow hides.
		click(GeneralGameBoardActivity.rightMoveButton);
		click(GeneralGameBoardActivity.rightMoveButton);
		assertEquals(2, GeneralGameBoardActivity.firstCardIndex);
		assertEquals(View.INVISIBLE, GeneralGameBoardActivity.rightMoveButton.getVisibility());
		click(GeneralGameBoardActivity.leftMoveButton);
		click(GeneralGameBoardActivity.leftMoveButton);
		assertEquals(0, GeneralGameBoardActivity.firstCardIndex);
		select(0);
		List<Byte> before = new ArrayList<>(GeneralGameBoardActivity.handCards);
		// Converts the card spacing from dp to pixels, the unit that touch events use.
		int spacing = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP,
				GeneralGameBoardActivity.cardSpacing, s.board.getResources().getDisplayMetrics());
		long now = SystemClock.uptimeMillis();
		// Down at x 10, a move by one spacing, then up three spacings to the right: the card lands
		// at index 3 and the cards between shift left by one.
		int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 10 + spacing}, {MotionEvent.ACTION_UP, 10 + 3 * spacing}};
		for (int[] move : moves) {
			MotionEvent e = MotionEvent.obtain(now, now, move[0], move[1], 10, 0);
			GeneralGameBoardActivity.card1.dispatchTouchEvent(e);
			e.recycle();
		}
		assertEquals(before.get(0), GeneralGameBoardActivity.handCards.get(3));
		assertEquals(before.get(1), GeneralGameBoardActivity.handCards.get(0));
		click(GeneralGameBoardActivity.helpButton);
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.helpLayout.getVisibility());
		assertEquals("file:///android_asset/Spade_Help.html", shadowOf(s.board.webView).getLastLoadedUrl());
	}

	// ---- helpers ----

	static String game(int index) {
		return GameProfileDatabase.BUILT_IN_GAMES[index][0];
	}

	static void click(View button) {
		// performClick runs the listener even on a hidden view, so visibility is asserted first to
		// match what a user could actually tap.
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		FarSide.idle();
	}

	/** Picks a suit in the "Choose a Trump" dialog and presses its OK. */
	static void chooseInDialog(int which) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Checking the title makes sure the dialog being answered is the trump picker and not some
		// other prompt.
		assertEquals("Choose a Trump", String.valueOf(shadowOf(d).getTitle()));
		shadowOf(d).clickOnItem(which);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		FarSide.idle();
	}

	/** The choose-trump button, shown again as on a new deal. */
	void chooseTrump() {
		// Putting the board back into selection shows the button again, so it can be pressed
		// several times in one test.
		s.board.setTrumpState(TrumpGameState.Trump_Selection_State);
		click(GeneralGameBoardActivity.chooseTrumpButton);
	}

	void assertTrumpToAll(TrumpCardSuit suit, String label) throws Exception {
		chooseTrump();
		assertTrumpReached(suit, label);
	}

	void assertTrumpReached(TrumpCardSuit suit, String label) throws Exception {
		Session.await("the trump is " + suit, () -> AllCardGames.trumpCard == suit);
		assertEquals(suit, AllCardGames.trumpCard);
		assertEquals(label, GeneralGameBoardActivity.trumpSuiteLabel.getText().toString());
		assertEquals(View.VISIBLE, GeneralGameBoardActivity.trumpSymbolImage.getVisibility());
		for (FarSide f : s.far) {
			// Every far side gets the 1/9, and byte 4 is the suit's ordinal.
			assertEquals(suit.ordinal(), f.expect(1, 9)[4]);
		}
	}

	static TrumpCardSuit suit(int card) {
		// values()[0] is skipped: suitOf 0 maps to values()[1], so card 5 gives the club.
		return TrumpCardSuit.values()[suitOf(card) + 1];
	}

	static int suitOf(int card) {
		// Cards 1 to 13 give 0 and cards 14 to 26 give 1; for example 46 gives 3.
		return (card - 1) / 13;
	}

	interface Change {
		void apply(GameSettings g);
	}

	/** The app joins as a player; the FarSide coordinator sends it this game's rules and its id. */
	FarSide joinAs(int id, int game, Change change) throws Exception {
		s = Session.join("Pat");
		FarSide c = s.far[0];
		GameSettings rules = GameProfileDatabase.builtInGame(game);
		if (change != null) {
			change.apply(rules);
		}
		String text = rules.encode();
		// The class 7 body is the text's length followed by its bytes.
		c.send(7, Session.concat(new int[] {text.length()}, text));
		// The wait stops once trumpType matches, which shows the rules arrived.
		Session.await("class 7 sets the game's rules", () -> AllCardGames.settings.trumpType == rules.trumpType);
		s.takeId(id);
		return c;
	}

	/** The coordinator deals this hand (class 3). */
	static void deal(FarSide c, int... cards) throws Exception {
		// The body is the count, the cards, then one trailing 0: deal(c, 2, 15, 30) sends 3, 2,
		// 15, 30, 0.
		int[] body = new int[cards.length + 2];
		body[0] = cards.length;
		System.arraycopy(cards, 0, body, 1, cards.length);
		c.send(3, body);
		Session.await("class 3 deals " + cards.length + " cards", () -> GeneralGameBoardActivity.handCards.size() == cards.length);
	}

	/** The coordinator names the seat to play (1/2) on a cleared table. */
	void turnOf(FarSide c, int seat) throws Exception {
		// Six -1 slots mean an empty table; a trailing 0 follows.
		c.send(1, 2, seat, -1, -1, -1, -1, -1, -1, 0);
		Session.await("1/2 gives seat " + seat + " the turn", () -> AllCardGames.cardIndex == seat);
	}

	/** The counted card list at frame index at. */
	static List<Integer> cards(byte[] frame, int at) {
		List<Integer> list = new ArrayList<>();
		// frame[at] is the count and the cards follow it; 1/19 reads from byte 6.
		for (int i = 0; i < frame[at]; i++) {
			list.add((int) frame[at + 1 + i]);
		}
		return list;
	}

	/**
	 * Plays tricks from the first turn on, every seat following suit as a player would (the
	 * coordinator through its buttons, the declarer also for the dummy seat), checks each trick's
	 * winner (1/16) and the next lead, then the result (1/17): each seat's trick count.
	 */
	void playHand(int tricks) throws Exception {
		int players = AllCardGames.playerCount;
		// Indexed by seat, so index 0 stays unused.
		int[] won = new int[players + 1];
		int leader = turn();
		for (int t = 0; t < tricks; t++) {
			int[] trick = new int[players];
			int lead = -1;
			for (int k = 0; k < players; k++) {
				// The leader plays the first card and is already known; every later seat is read
				// from the next 1/2.
				int seat = k == 0 ? leader : turn();
				// A seat is the board's to play if it is seat 1, or the seat in seatIndex when
				// gameRound is 1.
				boolean mine = seat == 1 || AllCardGames.gameRound == 1 && seat == AllCardGames.seatIndex;
				int card = mine ? playAsCoordinator(seat, lead) : playAsPlayer(seat, lead);
				if (k == 0) {
					lead = card;
				}
				// Storing by seat minus one makes winnerOf return the seat itself.
				trick[seat - 1] = card;
			}
			int winner = winnerOf(trick, lead);
			won[winner]++;
			// far[0] stands in for every far side when checking frames that go to all players.
			byte[] scored = s.far[0].expect(1, 16);
			assertEquals("trick " + t, winner, scored[4]);
			// The last trick is followed by the result rather than a new lead.
			if (t < tricks - 1) {
				leader = nextLead();
				assertEquals(winner, leader);
			}
		}
		byte[] result = s.far[0].expect(1, 17);
		for (int i = 0; i < players; i++) {
			// From byte 5 the result is pairs of seat and trick count: 3, 4 means seat 3 won 4
			// tricks.
			assertEquals("tricks of seat " + result[5 + 2 * i], won[result[5 + 2 * i]], result[6 + 2 * i]);
		}
	}

	/** The coordinator plays on its board: the lead suit when it holds it; a dummy card through Show dummy. */
	int playAsCoordinator(int seat, int lead) {
		// a lead after a trick: the turn timer's 1/2 (cleared table) reaches the board from its own thread
		Session.await("the board gives seat " + seat + " the turn" + (lead == -1 ? " on a cleared table" : ""),
				() -> AllCardGames.cardIndex == seat
						&& (lead != -1 || GeneralGameBoardActivity.topCardValues[0] == -1 && GeneralGameBoardActivity.topCardValues[5] == -1));
		assertEquals(seat, AllCardGames.cardIndex);
		// Any seat other than 1 that turns to the board is played from the dummy hand, so that
		// hand is shown first.
		if (seat != 1) {
			click(GeneralGameBoardActivity.showDummyButton);
		}
		int index = lead == -1 ? -1 : indexOf(c -> suitOf(c) == suitOf(lead));
		// Follows the lead suit when it is held and plays index 0 otherwise; a lead of -1 also
		// plays index 0.
		index = index < 0 ? 0 : index;
		int card = GeneralGameBoardActivity.handCards.get(index);
		select(index);
		click(GeneralGameBoardActivity.trumpDropButton);
		return card;
	}

	/**
	 * Fills up over the whole test, so no card is handed to a far player twice.
	 */
	final List<Integer> used = new ArrayList<>();

	/** A card for a FarSide player that the coordinator does not hold and nobody played yet. */
	int free(CardTest t) {
		for (int c = 1; c <= 52; c++) {
			// handCards holds Byte, so the int is cast to byte; an Integer argument would never
			// match.
			if (t.test(c) && !used.contains(c) && !GeneralGameBoardActivity.handCards.contains((byte) c)) {
				used.add(c);
				return c;
			}
		}
		throw new AssertionError("no such card");
	}

	/** Reads every FarSide player's hand from its class 3 frame. */
	void dealt() throws Exception {
		hands.clear();
		for (FarSide f : s.far) {
			byte[] deal = f.expect(3, -1);
			List<Integer> hand = new ArrayList<>();
			for (int i = 0; i < deal[3]; i++) {
				hand.add((int) deal[4 + i]);
			}
			hands.add(hand);
		}
	}

	/** The seat named by the next 1/2 that far[0] gets. */
	int turn() throws Exception {
		return s.far[0].expect(1, 2)[4];
	}

	/** After a trick, the seat named once the table is cleared (the turn timer's 1/2). */
	int nextLead() throws Exception {
		// Up to five 1/2 frames are read, and turn frames that come before the cleared table are
		// passed over.
		for (int i = 0; i < 5; i++) {
			byte[] f = s.far[0].expect(1, 2);
			// Bytes 5 and 10 are the first and last table slots; both at -1 means a cleared table,
			// the same test playAsCoordinator makes on topCardValues.
			if (f[5] == -1 && f[10] == -1) {
				return f[4];
			}
		}
		throw new AssertionError("the table was not cleared");
	}

	/** FarSide player id plays as a player would: the lead suit when it holds it (lead -1: any). */
	int playAsPlayer(int id, int lead) throws Exception {
		// Id 2 maps to hands.get(0).
		List<Integer> hand = hands.get(id - 2);
		int card = hand.get(0);
		for (int c : hand) {
			if (lead != -1 && suitOf(c) == suitOf(lead)) {
				card = c;
				break;
			}
		}
		// The cast to Integer removes the card by value, not by index.
		hand.remove((Integer) card);
		s.far[id - 2].send(2, 1, 99, card, id, -1);
		return card;
	}

	interface CardTest {
		boolean test(int card);
	}

	static int indexOf(CardTest t) {
		for (int i = 0; i < GeneralGameBoardActivity.handCards.size(); i++) {
			if (t.test(GeneralGameBoardActivity.handCards.get(i))) {
				return i;
			}
		}
		return -1;
	}

	/** Taps the hand card at this index (the hand fits the 14 slots, so slot = index). */
	static void select(int index) {
		// Only 14 slots exist, so index has to be below 14 and the window has to start at 0.
		ImageView[] slots = {GeneralGameBoardActivity.card1, GeneralGameBoardActivity.card2, GeneralGameBoardActivity.card3,
				GeneralGameBoardActivity.card4, GeneralGameBoardActivity.card5, GeneralGameBoardActivity.card6,
				GeneralGameBoardActivity.card7, GeneralGameBoardActivity.card8, GeneralGameBoardActivity.card9,
				GeneralGameBoardActivity.card10, GeneralGameBoardActivity.card11, GeneralGameBoardActivity.card12,
				GeneralGameBoardActivity.card13, GeneralGameBoardActivity.card14};
		long now = SystemClock.uptimeMillis();
		// A down followed by an up at the same point counts as a tap.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent e = MotionEvent.obtain(now, now, action, 10, 10, 0);
			slots[index].dispatchTouchEvent(e);
			e.recycle();
		}
		// A flag of 1 marks the card as selected.
		assertEquals(1, (int) GeneralGameBoardActivity.handCardSelected.get(index));
	}

	/** Seat (1 = the first card's seat, clockwise) of the trick's best card: trump, else lead suit; ace high. */
	static int winnerOf(int[] bySeatMinusOne, int lead) {
		// A trumpCard with ordinal 0 gives -1, which no suitOf matches, so only the lead suit
		// counts then.
		int trump = AllCardGames.trumpCard.ordinal() - 1;
		int best = -1;
		for (int i = 0; i < bySeatMinusOne.length; i++) {
			int c = bySeatMinusOne[i];
			// The first card seeds best, and a later card replaces it only by beating it.
			if (best < 0 || beats(c, bySeatMinusOne[best], trump, suitOf(lead))) {
				best = i;
			}
		}
		return best + 1;
	}

	static boolean beats(int c, int b, int trump, int leadSuit) {
		int cs = suitOf(c), bs = suitOf(b);
		if (cs != bs) {
			// For different suits, c wins only if it is trump, or if it is the lead suit while b
			// is not trump; so with spades as trump and clubs led, the 2 of spades beats the ace
			// of clubs.
			return cs == trump || (bs != trump && cs == leadSuit);
		}
		// Within a suit the higher rank wins: card 1 (rank 14) beats card 13 (rank 13).
		return rank(c) > rank(b);
	}

	/** Ace high: 2 lowest, ace 14. */
	static int rank(int card) {
		// For example card 14 gives r = 1, which becomes 14, and card 26 gives 13.
		int r = (card - 1) % 13 + 1;
		return r == 1 ? 14 : r;
	}
}
