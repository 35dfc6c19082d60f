/*
 * Keeps the card piles and six player hands as static lists shared by every instance, with each
 * card held as a byte: 0 is a joker and 1 to 52 are regular cards. initDeck fills and shuffles the
 * draw pile from the global deck settings. dealHands then takes cards from its front, pass by
 * pass, into the hands. During play, drawCard, discard and the recent-discard window move cards
 * between the piles. A separate 52-card stock pile feeds random draws without touching the draw
 * pile.
 */
package com.midevel.allcardgames;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class CardCodec {
	private static final String TAG = null;
	/**
	 * Last card taken by drawHeldCard, or (byte)255 when both piles were empty.
	 */
	public static byte drawnCard;
	/**
	 * Card taken by drawStockCard and read through getDistributedCard; it keeps its old value when
	 * no card is taken.
	 */
	public static byte distributedCard;
	public static byte spareCard;
	private AllCardGames game;

	/**
	 * Separate pile of the 52 regular cards, used by drawRandomStock; it is built only when empty
	 * and ignores jokers and excluded ranks.
	 */
	static List stockPile = new ArrayList();
	/**
	 * Window of the six latest discards with the newest in slot 5; empty slots hold (byte)255.
	 */
	public static byte[] recentDiscards = new byte[6];
	/**
	 * Main pile; index 0 is its top, where drawCard takes cards.
	 */
	static List<Byte> drawPile = new ArrayList<>();
	static List discardPile = new ArrayList();
	/**
	 * Hands of players 1 to 6, chosen by player number in copyHand and getHand.
	 */
	static List hand1 = new ArrayList();
	static List hand2 = new ArrayList();
	static List hand3 = new ArrayList();
	static List hand4 = new ArrayList();
	static List hand5 = new ArrayList();
	static List hand6 = new ArrayList();
	
	/**
	 * Returns a random hand size from 3 to 12, since nextInt(10) gives 0 to 9.
	 */
	private int randomCardCount() {
		Random r = new Random();
		int cardCount = r.nextInt(10) + 3;
		return cardCount;
	}

	/**
	 * Takes from the front of the draw pile. If the pile is empty and fresh is false, or both piles
	 * are empty, it returns 255.
	 */
	public byte drawCard(boolean fresh) {
		byte card = (byte) 255;
		if (drawPile.size() > 0) {
			card = (Byte) drawPile.get(0);
			drawPile.remove(0);
		} else {
			if (fresh && discardPile.size() > 0) {
				// The discard pile is moved unshuffled, and the first of those cards is taken.
				drawPile.addAll(discardPile);
				discardPile.clear();
				card = (Byte) drawPile.get(0);
				drawPile.remove(0);
			}
		}
		return card;
	}

	public void shuffleDrawPile() {
		Collections.shuffle(drawPile);
	}
	
	/**
	 * Appends to the end of the discard pile, which removeDiscards and updateRecentDiscards treat
	 * as its top.
	 */
	public void discard(byte card) {
		discardPile.add(card);
	}
	
	/**
	 * Takes up to player cards off the end of the discard pile and stops early when the pile runs
	 * empty; player 0 or less removes nothing.
	 */
	public void removeDiscards(int player){
		for (int ii = 0; ((ii < player) && (discardPile.size()) > 0); ii++){
			discardPile.remove(discardPile.size() - 1);
		}
	}
	
	/**
	 * Rebuilds the draw pile from the global settings and empties the discard pile; call it before
	 * dealHands, which draws from this pile.
	 */
	public void initDeck(Context c) {
		game = (AllCardGames) c.getApplicationContext();
		byte card;
		drawPile.removeAll(drawPile);
		int rank;
		// dataStore.deckCount is the number of decks. For example, 2 decks with one joker each and no
		// disabled ranks give 106 cards.
		for (int ii = 0; ii < AllCardGames.dataStore.deckCount; ii++){
			// Jokers are stored as 0, so they never match the (byte)255 empty marker.
			if (AllCardGames.settings.jokerCount == JokerCount.ONE_JOKER_PER_DECK){
				drawPile.add((byte)0);
			} else if (AllCardGames.settings.jokerCount == JokerCount.TWO_JOKER_PER_DECK){
				drawPile.add((byte)0);
				drawPile.add((byte)0);
			}
			for (int jj = 1; jj <= 52; jj++){
				card = (byte)jj;
				// Maps cards 1..52 to rank index 0..12: card 14 gives 14 % 13 - 1 = 0, and card 26
				// gives -1, which becomes 12.
				rank = (card % 13) - 1;
				if (rank < 0) {rank = 12;}
				if (!AllCardGames.settings.rankExcluded[rank]){
					drawPile.add(card);
				}
			}
		}
		// The shuffle runs once, after all decks are added, so cards from every deck are mixed
		// together.
		shuffleDrawPile();
		discardPile.removeAll(discardPile);
	}

	/**
	 * Takes one card from the top, bottom or a random position of the draw pile, depending on
	 * method, and stores it in distributedCard. Returns false only when the pile is empty; for any
	 * other method value it returns true without taking a card.
	 */
	public boolean drawStockCard(WildcardDetermination method) {
		boolean ok = false;
		byte card;
		if (drawPile.size() > 0) {
			ok = true;
			if (method == WildcardDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION) {
				distributedCard = (Byte) drawPile.get(0);
				drawPile.remove(0);
			}
			else if (method == WildcardDetermination.BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION){
				distributedCard = (Byte) drawPile.get(drawPile.size()-1);
				drawPile.remove(drawPile.size()-1);
			} else if (method == WildcardDetermination.RANDOMLY_FROM_STOCK_PILE_AFTER_DISTRIBUTION){
				Random r = new Random();
				int randomPosition = r.nextInt(drawPile.size());
				distributedCard = (Byte) drawPile.get(randomPosition);
				drawPile.remove(randomPosition);
			}
		}
		return ok;
	}
	
	/**
	 * Copies the first cardCount cards of the given player's hand; cardCount must not exceed the
	 * hand size, and a player outside 1..6 yields null.
	 */
	public byte[] copyHand(int player,byte cardCount) {
		byte[] copiedHand = null;
		switch (player) {
		case 1:
			copiedHand = new byte[(byte)cardCount];
			for(int i=0; i < cardCount ; i++){
				copiedHand[i] = (Byte)hand1.get(i);
			}
			break;
		case 2:
			copiedHand = new byte[(byte)cardCount];
			for(int i=0; i < cardCount ; i++){
				copiedHand[i] = (Byte)hand2.get(i);
			}
			break;
		case 3:
			copiedHand = new byte[(byte)cardCount];
			for(int i=0; i < cardCount ; i++){
				copiedHand[i] = (Byte)hand3.get(i);
			}
			break;
		case 4:
			copiedHand = new byte[(byte)cardCount];
			for(int i=0; i < cardCount ; i++){
				copiedHand[i] = (Byte)hand4.get(i);
			}
			break;
		case 5:
			copiedHand = new byte[(byte)cardCount];
			for(int i=0; i < cardCount ; i++){
				copiedHand[i] = (Byte)hand5.get(i);
			}
			break;
		case 6:
			copiedHand = new byte[(byte)cardCount];
			for(int i=0; i < cardCount ; i++){
				copiedHand[i] = (Byte)hand6.get(i);
			}
			break;
		}
		
		return copiedHand;
	}
	
	/**
	 * Marks all six recent-discard slots as empty with (byte)255.
	 */
	public void clearRecentDiscards() {
		for (int ii = 0; ii < 6; ii++){
			recentDiscards[ii] = (byte)255;
		}		
	}
	
	/**
	 * Deals from the front of the draw pile, one card per player per pass in the order players 1
	 * to 6, until each hand reaches its count. Seats above playerCount get 0 cards. For example, 3
	 * players with 7 cards each take 7 passes and 21 cards.
	 */
	public boolean dealHands(Context c) {
		game = (AllCardGames) c.getApplicationContext();
		hand1.removeAll(hand1);
		hand2.removeAll(hand2);
		hand3.removeAll(hand3);
		hand4.removeAll(hand4);
		hand5.removeAll(hand5);
		hand6.removeAll(hand6);
		int cardCount1;
		int cardCount2;
		int cardCount3;
		int cardCount4;
		int cardCount5;
		int cardCount6;
		
		// Any variation other than RANDOM gives every seated player dataStore.cardsPerPlayer
		// cards.
		if (AllCardGames.settings.cardVariation != CardVariation.RANDOM) {
			cardCount1 = AllCardGames.dataStore.cardsPerPlayer;
			cardCount2 = AllCardGames.dataStore.cardsPerPlayer;
			cardCount3 = (AllCardGames.playerCount >= 3) ? AllCardGames.dataStore.cardsPerPlayer : 0;
			cardCount4 = (AllCardGames.playerCount >= 4) ? AllCardGames.dataStore.cardsPerPlayer : 0;
			cardCount5 = (AllCardGames.playerCount >= 5) ? AllCardGames.dataStore.cardsPerPlayer : 0;
			cardCount6 = (AllCardGames.playerCount >= 6) ? AllCardGames.dataStore.cardsPerPlayer : 0;
		} else {
			cardCount1 = randomCardCount();
			cardCount2 = randomCardCount();
			cardCount3 = (AllCardGames.playerCount >= 3) ? randomCardCount() : 0;
			cardCount4 = (AllCardGames.playerCount >= 4) ? randomCardCount() : 0;
			cardCount5 = (AllCardGames.playerCount >= 5) ? randomCardCount() : 0;
			cardCount6 = (AllCardGames.playerCount >= 6) ? randomCardCount() : 0;
			
		}
		byte card;
		// drawCard(false) never refills from the discard pile, so running out returns false and
		// leaves the hands partly dealt.
		do {
			if (cardCount1 > 0) {
				card = drawCard(false);
				if (card == (byte)255) {
					return false;
				}
				hand1.add(card);
				cardCount1--;
			}
			if (cardCount2 > 0) {
				card = drawCard(false);
				if (card == (byte)255) {
					return false;
				}
				hand2.add(card);
				cardCount2--;
			}
			if (cardCount3 > 0) {
				card = drawCard(false);
				if (card == (byte)255) {
					return false;
				}
				hand3.add(card);
				cardCount3--;
			}
			if (cardCount4 > 0) {
				card = drawCard(false);
				if (card == (byte)255) {
					return false;
				}
				hand4.add(card);
				cardCount4--;
			}
			if (cardCount5 > 0) {
				card = drawCard(false);
				if (card == (byte)255) {
					return false;
				} 
				hand5.add(card);
				cardCount5--;
			}
			if (cardCount6 > 0) {
				card = drawCard(false);
				if (card == (byte)255) {
					return false;
				} 
				hand6.add(card);
				cardCount6--;
			}
		} while ((cardCount1 != 0) || (cardCount2 != 0) || (cardCount3 != 0) || (cardCount4 != 0) || (cardCount5 != 0) || (cardCount6 != 0));
		return true;
	}
	
	
	
	/**
	 * Returns the whole hand as a new array, or null for a player outside 1..6.
	 */
	public byte[] getHand(int player) {
		byte[] hand = null;
		switch (player) {
		case 1:
			hand = new byte[hand1.size()];
			for (int ii = 0; ii < hand1.size(); ii++) {
				hand[ii] = (Byte) hand1.get(ii);
			}
			break;
		case 2:
			hand = new byte[hand2.size()];
			for (int ii = 0; ii < hand2.size(); ii++) {
				hand[ii] = (Byte) hand2.get(ii);
			}
			break;
		case 3:
			hand = new byte[hand3.size()];
			for (int ii = 0; ii < hand3.size(); ii++) {
				hand[ii] = (Byte) hand3.get(ii);
			}
			break;
		case 4:
			hand = new byte[hand4.size()];
			for (int ii = 0; ii < hand4.size(); ii++) {
				hand[ii] = (Byte) hand4.get(ii);
			}
			break;
		case 5:
			hand = new byte[hand5.size()];
			for (int ii = 0; ii < hand5.size(); ii++) {
				hand[ii] = (Byte) hand5.get(ii);
			}
			break;
		case 6:
			hand = new byte[hand6.size()];
			for (int ii = 0; ii < hand6.size(); ii++) {
				hand[ii] = (Byte) hand6.get(ii);
			}
			break;
		}
		return hand;
	}
	
	/**
	 * Refreshes the six-slot window from the end of the discard pile. With discards a, b, c, slots
	 * 0 to 2 stay 255 and slots 3, 4 and 5 get a, b and c.
	 */
	public void updateRecentDiscards() {
		clearRecentDiscards();
		byte discard;
		int offset = discardPile.size() > 6 ? 6 : discardPile.size();
		for (int ii = 0; ii < offset; ii++) {
			discard = (Byte)discardPile.get(discardPile.size() - ii - 1);
			recentDiscards[6-ii-1] = discard;
		}
	}
	
	/**
	 * Takes the next card, refilling from the discards if the draw pile is empty, and puts it on
	 * the discard pile.
	 */
	public void discardDrawn() {
		byte card;
		card = drawCard(true);
		discard(card);
	}
	
	public void drawHeldCard() {
		drawnCard = drawCard(true);
	}
	
	public byte getDistributedCard() {
		return distributedCard;
	}
	
	public void buildStockPile() {
		for (byte ii = 1; ii <= 52; ii++) {
			stockPile.add((byte)ii);
		}
		Collections.shuffle(stockPile);
	}
	
	/**
	 * Picks a random card from the stock pile and removes it. Whenever the pile is empty it first
	 * rebuilds a full shuffled set of 52, so draws continue after all 52 are used.
	 */
	public byte drawRandomStock() {
		if (stockPile.isEmpty()) {
			buildStockPile();
		}
		Random r = new Random();
		int randomPosition = r.nextInt(stockPile.size());
		byte card = (Byte)stockPile.get(randomPosition);
		stockPile.remove(randomPosition);
		return card;	
	}
}
