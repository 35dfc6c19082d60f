/*
 * Builds and keeps the ordered list of rows for a game settings screen. The rows are group headers
 * plus setting rows whose descriptions show the current values in a GameSettings object, or a
 * prompt when a value is unset. buildEntries empties the shared static entries list, appends rows
 * in display order, and adds optional rows only when earlier choices call for them. It then calls
 * renumberEntries, which gives each row a 1-based index and divider flags that depend on the row
 * before it. findEntry looks rows up by that index, so lookups match the screen only after a build
 * has renumbered the list. All three methods share the one static list, and buildEntries may also
 * fill settings.rankOrder when no ranking is set.
 */
package com.midevel.allcardgames;

import java.util.ArrayList;

/**
 * Has only static members, so every caller reads and rebuilds the same row list rather than an
 * instance of its own.
 */
public class GameSettingsRows {

	/**
	 * Shared by all callers; every buildEntries call replaces its contents. It must hold
	 * SettingItem objects only, as the casts below require.
	 */
	public static ArrayList entries = new ArrayList();
	
	/**
	 * Scans entries in list order and returns the first row whose index equals item_index, or null
	 * when none matches. After renumberEntries the indices run from 1 to the row count, so 0,
	 * negative values and values past the count all give null. Example: after a build,
	 * findEntry(1) returns the GAME TYPE header and findEntry(2) returns the game type row.
	 */
	public static SettingItem findEntry(int item_index) {
	
		// entries is a raw list, so any element that is not a SettingItem fails this cast with a
		// ClassCastException when the loop reaches it.
		for(SettingItem e : (ArrayList<SettingItem>) entries) {
			// After renumberEntries each index is unique, so the first match is the only one.
			if(e.index == item_index) return e;
		}
		
		return null;
	}
	
	/**
	 * Assigns indices and showTopLine/showBottomLine flags from each row's position relative to the row
	 * before it.
	 */
	public static void renumberEntries() {
		
		int i = 1;
		// Seeding with SETTING_ITEM makes a leading header take the first branch below, so the
		// GAME TYPE header at the top gets neither line.
		SettingItemType last_row = SettingItemType.SETTING_ITEM;
		
		for(SettingItem e : (ArrayList<SettingItem>) entries) {
			// Indices start at 1 and follow list order, so a row's index changes whenever a row is
			// added or removed before it. Example: header, item, item, header, item get
			// showTopLine/showBottomLine of false/false, true/false, false/true, false/false, true/false.
			e.index = i++;
			
			// first item of a group and group headers get their flags from the row that precedes them
			if(last_row == SettingItemType.SETTING_ITEM && e.type == SettingItemType.GROUP_HEADER) {
				e.showTopLine = false;
				e.showBottomLine = false;
			}
			else if(last_row == SettingItemType.GROUP_HEADER && e.type == SettingItemType.SETTING_ITEM) {
				e.showTopLine = true;
				e.showBottomLine = false;
			}
			else {
				// Covers an item that follows an item, a first row that is an item, and a header
				// that directly follows another header; that last case ends up with a bottom line.
				e.showTopLine = false;
				e.showBottomLine = true;
			}
			
			// Updated only after the flags are set, so each branch compares the current row with
			// its predecessor rather than with itself.
			last_row = e.type;
		}
		
	}
	
	/**
	 * Rebuilds the row list in screen order from settings. Optional rows are added only when
	 * earlier choices call for them, and the list is renumbered at the end. Besides reading
	 * settings, this may write settings.rankOrder.
	 */
	public static void buildEntries (GameSettings settings) {

		// Clears the list in place rather than assigning a new one, so any code holding a
		// reference to entries sees the rebuilt rows, and no row from an earlier build survives.
		entries.removeAll(entries);
		
		// Header rows carry their text in title and leave value and description empty. Every
		// header uses position CODE_100, so headers can be told apart only by their index.
		SettingItem entry = new SettingItem();
		entry.type = SettingItemType.GROUP_HEADER;
		entry.position = SettingKey.CODE_100;
		entry.title = "GAME TYPE";
		entry.value = "";
		entry.description = "";
		entries.add(entry);
		
		// Each setting row falls back to a "Select ..." prompt when its value matches none of the
		// known constants. As the first row after a header, renumberEntries gives it a top line and
		// no bottom line; the same applies to the first row of every group.
		entry = new SettingItem();
		// Setting rows work the other way round: title stays empty, value holds the label, and
		// description holds the current choice or a prompt.
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_200;
		entry.title = "";
		entry.value = "Game Type";

		// Enum values are compared with ==, so a null gameType also reaches the prompt. The same
		// field decides at the end whether the TRUMP or the WILDCARD group is added.
		if(settings.gameType == GameType.TRUMPS_LIKE_BRIDGE) {
			entry.description = "Trump based game (like Bridge)";
		}
		else if(settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
			entry.description = "Joker or Wild Card (like Rummy)";
		}
		else if(settings.gameType == GameType.OTHERS_LIKE_DONKEY) {
			entry.description = "Other games (like Donkey)";
		}
		else {
			entry.description = "Select a game";
		}
		entries.add(entry);
		
		// PLAYER CONFIGURATION group: the count type row, then zero, one or two count detail rows,
		// then the join/quit row.
		entry = new SettingItem();
		entry.type = SettingItemType.GROUP_HEADER;
		entry.position = SettingKey.CODE_100;
		entry.title = "PLAYER CONFIGURATION";
		entry.value = "";
		entry.description = "";
		entries.add(entry);
		
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_300;
		entry.title = "";
		entry.value = "Number of Players";

		if(settings.playerCountType == PlayerCountType.FIXED_NO_OF_PLAYERS) {
			entry.description = "Fixed";
		}
		else if(settings.playerCountType == PlayerCountType.VARIABLE_NO_OF_PLAYERS) {
			entry.description = "Variable";
		}
		else {
			entry.description = "Select the number of players";
		}
		entries.add(entry);
		
		// The detail rows follow the choice shown just above. FIXED adds one row, VARIABLE adds a
		// minimum row and a maximum row, and any other value, null included, adds none.
		if(settings.playerCountType == PlayerCountType.FIXED_NO_OF_PLAYERS) {
			entry = new SettingItem();
			entry.type = SettingItemType.SETTING_ITEM;
			entry.position = SettingKey.CODE_301;
			entry.title = "";
			entry.value = "Players Count";
			// Below 2 counts as not chosen. Example: fixedPlayerCount 4 reads "Required number of
			// player is 4".
			if(settings.fixedPlayerCount < 2) {
				entry.description = "Select the number of Players";
			}
			else {
				// Byte.toString takes a byte, so this count is byte-valued, and so is every other
				// count printed this way below.
				entry.description = "Required number of player is " + Byte.toString(settings.fixedPlayerCount);
			}
			entries.add(entry);
		}
		else if(settings.playerCountType == PlayerCountType.VARIABLE_NO_OF_PLAYERS) {
			entry = new SettingItem();
			entry.type = SettingItemType.SETTING_ITEM;
			entry.position = SettingKey.CODE_302;
			entry.title = "";
			entry.value = "Minimum Players";
			// Values below 2 count as not chosen yet, for the minimum and the maximum.
			if(settings.minPlayerCount < 2) {
				entry.description = "Select the minimum number of players";
			}
			else {
				entry.description = "Minimum number of players : " + Byte.toString(settings.minPlayerCount);
			}
			entries.add(entry);
			entry = new SettingItem();
			entry.type = SettingItemType.SETTING_ITEM;
			entry.position = SettingKey.CODE_303;
			entry.title = "";
			entry.value = "Maximum Players";
			if(settings.maxPlayerCount < 2) {
				entry.description = "Select the maximum number of players";
			}
			else {
				// Example: maxPlayerCount 6 reads "Maximum number of players 6", with no colon,
				// unlike the minimum row.
				entry.description = "Maximum number of players " + Byte.toString(settings.maxPlayerCount);
			}
			entries.add(entry);
		}
		// Always added. Its value later decides whether the quit-in-session row (CODE_806) appears
		// in the OTHER CONFIGURATION group.
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_400;
		entry.title = "";
		entry.value = "Players joining and quitting during a session";

		if(settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN) {
			entry.description = "Players can leave and can join";
		}
		else if(settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN) {
			entry.description = "Players can leave but cannot join";
		}
		else if(settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CANNNOT_LEAVE_AND_CAN_JOIN) {
			entry.description = "Players cannot leave but can join";
		}
		else if(settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CANNNOT_LEAVE_AND_CANNNOT_JOIN) {
			entry.description = "Players cannot leave and cannot join";
		}
		else {
			entry.description = "Select the Player Leave/Join";
		}
		entries.add(entry);
		// CARD CONFIGURATION group: the card count type row, then detail rows chosen by cardType
		// and, for variable counts, by cardVariation.
		entry = new SettingItem();
		entry.type = SettingItemType.GROUP_HEADER;
		entry.position = SettingKey.CODE_100;
		entry.title = "CARD CONFIGURATION";
		entry.value = "";
		entry.description = "";
		entries.add(entry);
		
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_500;
		entry.title = "";
		entry.value = "Number of Cards";

		if(settings.cardType == CardType.FIXED_NO_OF_CARDS) {
			entry.description = "Fixed";
		}
		else if(settings.cardType == CardType.VARIABLE_NO_OF_CARDS) {
			entry.description = "Variable";
		}
		else {
			entry.description = "Select the number of cards";
		}
		entries.add(entry);
		// FIXED adds a cards-per-player row. VARIABLE adds the variation row plus whatever rows
		// that variation needs. Any other cardType adds nothing more to this group.
		if(settings.cardType == CardType.FIXED_NO_OF_CARDS) {
			entry = new SettingItem();
			entry.type = SettingItemType.SETTING_ITEM;
			entry.position = SettingKey.CODE_501;
			entry.title = "";
			entry.value = "Cards per Player";
			// Below 3 counts as not chosen. Example: cardsPerPlayer 7 reads "Number of Cards per
			// player : 7".
			if(settings.cardsPerPlayer < 3) {
				entry.description = "Select the number of cards per player";
			}
			else if(settings.cardsPerPlayer > 13) {
				// Any cardsPerPlayer above 13 shows the equal-share text rather than a count, so only 3
				// to 13 print as numbers.
				entry.description = "Sharing the deck cards equally to all players";
			}
			else {
				entry.description = "Number of Cards per player : " + Byte.toString(settings.cardsPerPlayer);
			}
			entries.add(entry);
		}
		else if(settings.cardType == CardType.VARIABLE_NO_OF_CARDS) {
			entry = new SettingItem();
			entry.type = SettingItemType.SETTING_ITEM;
			entry.position = SettingKey.CODE_502;
			entry.title = "";
			entry.value = "Variable Card Type ";
			// Any cardVariation outside the five listed, null included, shows the prompt and adds
			// no follow-up row.
			if(settings.cardVariation == CardVariation.BASED_ON_NUMBER_OF_PLAYERS) {
				entry.description = "Number of Cards per player will varied, based on number of players";
			}
			else if(settings.cardVariation == CardVariation.INCREMENTAL) {
				entry.description = "Number of Cards per player will be increment/decrement per game";
			}
			else if(settings.cardVariation == CardVariation.ARBITARY) {
				entry.description = "Number of Cards per player will be Arbitary";
			}
			else if(settings.cardVariation == CardVariation.RANDOM) {
				entry.description = "Number of Cards per player will be random";
			}
			else if(settings.cardVariation == CardVariation.SELECT_BY_COORDINATOR) {
				entry.description = "Number of Cards per player is decided by co-ordinator";
			}
			else {
				entry.description = "Select the number of cards per player";
			}
			entries.add(entry);
			// Only BASED_ON_NUMBER_OF_PLAYERS, ARBITARY and INCREMENTAL add follow-up rows; RANDOM
			// and SELECT_BY_COORDINATOR stop at the variation row. The three ifs are separate, but
			// at most one can match because cardVariation holds a single value.
			if(settings.cardVariation == CardVariation.BASED_ON_NUMBER_OF_PLAYERS) {
				entry = new SettingItem();
				entry.type = SettingItemType.SETTING_ITEM;
				entry.position = SettingKey.CODE_503;
				entry.title = "";
				entry.value = "Cards per Player";
				// Fixed text that reads no setting, unlike the other detail rows.
				entry.description = "Click to see the details";
				entries.add(entry);
			}
			if(settings.cardVariation == CardVariation.ARBITARY) {
				entry = new SettingItem();
				entry.type = SettingItemType.SETTING_ITEM;
				entry.position = SettingKey.CODE_504;
				entry.title = "";
				entry.value = "Cards per Game";
				// Only the second slot decides whether counts are set, so cardCounts needs at
				// least two elements. When that slot is zero the prompt shows even if other slots
				// hold values.
				if(settings.cardCounts[1] != 0) {
					String cards = "Cards Per Game are:";
					// Every slot is printed, zeros included, each followed by a comma and no
					// space. Example: {3, 5, 7} builds "Cards Per Game are:3,5,7," before the trim
					// below.
					for(int i=0;i<settings.cardCounts.length;i++) {
						cards = cards + Integer.toString(settings.cardCounts[i]) + ",";
					}
					// The text always ends in a comma here, because the array has at least two
					// elements, so cutting one character removes exactly that comma.
					entry.description = cards.substring(0, cards.length()-1);
				}
				else {
					entry.description = "Select the cards per game";
				}
				entries.add(entry);
			}
			// INCREMENTAL adds four rows in this order: minimum, maximum, step and reset option.
			if(settings.cardVariation == CardVariation.INCREMENTAL) {
				entry = new SettingItem();
				entry.type = SettingItemType.SETTING_ITEM;
				entry.position = SettingKey.CODE_505;
				entry.title = "";
				entry.value = "Minimum Number of Cards";
				// Minimum and maximum below 3 count as not chosen, the same floor as fixed cards
				// per player. Example: minimumCards 4 reads "Minimum number of cards per player :
				// 4".
				if(settings.minimumCards < 3) {
					entry.description = "Select the minimun number of cards per player";
				}
				else {
					entry.description = "Minimum number of cards per player : " + Byte.toString(settings.minimumCards);
				}
				entries.add(entry);
				entry = new SettingItem();
				entry.type = SettingItemType.SETTING_ITEM;
				entry.position = SettingKey.CODE_506;
				entry.title = "";
				entry.value = "Maximum Number of Cards";
				if(settings.maximumCards < 3) {
					entry.description = "Select the maximum number of cards per player";
				}
				else {
					entry.description = "Maximum number of cards per player : " + Byte.toString(settings.maximumCards);
				}
				entries.add(entry);
				entry = new SettingItem();
				entry.type = SettingItemType.SETTING_ITEM;
				entry.position = SettingKey.CODE_507;
				entry.title = "";
				entry.value = "Increment/Decrement Count";
				// Values below 1 count as not chosen yet. Example: cardCountStep 2 reads
				// "Increment/Decrement 2 card per game".
				if(settings.cardCountStep < 1) {
					entry.description = "Select the increment/decrement count";
				}
				else {
					entry.description = "Increment/Decrement " + Byte.toString(settings.cardCountStep) + " card per game";
				}
				entries.add(entry);
				entry = new SettingItem();
				entry.type = SettingItemType.SETTING_ITEM;
				entry.position = SettingKey.CODE_508;
				entry.title = "";
				entry.value = "Reset Option (when count reach maximum)";
				// Any resetOption other than the two listed, null included, shows the prompt.
				if(settings.resetOption == ResetOption.RESET_TO_MIN_NUMBER_OF_CARDS) {
					entry.description = "Reset to minimum number of cards when count reach to maximum";
				}
				else if(settings.resetOption == ResetOption.DECREMENT_CARD_COUNT_UPTO_MINIMUM) {
					entry.description = "Decrement the card count until it reach to minimum";
				}
				else {
					entry.description = "Select the reset option";
				}
				entries.add(entry);
			}
		}
		// DECK CONFIGURATION group: deck type, an optional deck count row, jokers, included ranks
		// and ranking order.
		entry = new SettingItem();
		entry.type = SettingItemType.GROUP_HEADER;
		entry.position = SettingKey.CODE_100;
		entry.title = "DECK CONFIGURATION";
		entry.value = "";
		entry.description = "";
		entries.add(entry);
			
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_600;
		entry.title = "";
		entry.value = "Number of Card Decks to be used";

		if(settings.deckType == DeckType.FIXED_NO_OF_DECKS) {
			entry.description = "Fixed number of decks";
		}
		else if(settings.deckType == DeckType.VARIABLE_NO_OF_DECKS) {
			entry.description = "Number of Card Decks to be used is asked every time when a new session is started";
		}
		else {
			entry.description = "Select the deck type";
		}
		entries.add(entry);
			
		// Only fixed decks get a count row. Variable decks are described as asked at each session
		// start and get no count row.
		if(settings.deckType == DeckType.FIXED_NO_OF_DECKS) {
				entry = new SettingItem();
				entry.type = SettingItemType.SETTING_ITEM;
				entry.position = SettingKey.CODE_601;
				entry.title = "";
				entry.value = "Number of Decks";
				
				// Below 1 counts as not chosen. Example: deckCount 2 reads "Number of decks used :
				// 2".
				if(settings.deckCount < 1) {
					entry.description = "Select the number of decks";
				}
				else {
					entry.description = "Number of decks used : " + Byte.toString(settings.deckCount);
				}
				entries.add(entry);
		}
			
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_602;
		entry.title = "";
		entry.value = "Number of Jokers to be used";

		// Any jokerCount outside the three listed, null included, shows the prompt.
		if(settings.jokerCount == JokerCount.NO_JOKER) {
			entry.description = "No jokers";
		}
		else if(settings.jokerCount == JokerCount.ONE_JOKER_PER_DECK) {
			entry.description = "One joker per deck";
		}
		else if(settings.jokerCount == JokerCount.TWO_JOKER_PER_DECK) {
			entry.description = "Two joker per deck";
		}
		else {
			entry.description = "Select the number of Jokers";
		}
		entries.add(entry);
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_603;
		entry.title = "";
		entry.value = "Included Cards";

		// rankExcluded slots 0 to 12 map to A, 2 to 10, J, Q and K, and a false slot means the
		// rank is included. Each included rank adds its label and ", ", so rankExcluded must have
		// at least 13 slots.
		String cards = "Included Cards : ";
		if(settings.rankExcluded[0] == false) {
			cards = cards + "A, ";
		}
		if(settings.rankExcluded[1] == false) {
			cards = cards + "2, ";
		}
		if(settings.rankExcluded[2] == false) {
			cards = cards + "3, ";
		}
		if(settings.rankExcluded[3] == false) {
			cards = cards + "4, ";
		}
		if(settings.rankExcluded[4] == false) {
			cards = cards + "5, ";
		}
		if(settings.rankExcluded[5] == false) {
			cards = cards + "6, ";
		}
		if(settings.rankExcluded[6] == false) {
			cards = cards + "7, ";
		}
		if(settings.rankExcluded[7] == false) {
			cards = cards + "8, ";
		}
		if(settings.rankExcluded[8] == false) {
			cards = cards + "9, ";
		}
		if(settings.rankExcluded[9] == false) {
			cards = cards + "10, ";
		}
		if(settings.rankExcluded[10] == false) {
			cards = cards + "J, ";
		}
		if(settings.rankExcluded[11] == false) {
			cards = cards + "Q, ";
		}
		if(settings.rankExcluded[12] == false) {
			cards = cards + "K, ";
		}
		
		// Drops the last ", ". Example: with only 9, 10 and J excluded, the text ends "8, Q, K".
		// If every rank is excluded, the cut removes the prefix's ": " instead and leaves
		// "Included Cards ".
		cards = cards.substring(0, cards.length()-2);			
		entry.description = cards;		
		entries.add(entry);
			
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_604;
		entry.title = "";
		entry.value = "Card Ranking";
		// Reuses cards for the ranking text. The bare prefix is what the check below compares
		// against to detect that no rank was appended.
		cards = "Card Ranking Order : ";
		
		// rankOrder holds rank numbers 1 to 13 in ranking order, with 0 marking an unused slot
		// that is skipped. Only the first 13 slots are read. 1, 11, 12 and 13 print as A, J, Q and
		// K; any other value prints as its number.
		for(int i = 0; i < 13; i++) {
			if(settings.rankOrder[i] != 0) {
				if (settings.rankOrder[i] == 1) {
					cards = cards + "A, ";
				}
				else if(settings.rankOrder[i] == 11) {
					cards = cards + "J, ";
				}
				else if(settings.rankOrder[i] == 12) {
					cards = cards + "Q, ";
				}
				else if(settings.rankOrder[i] == 13) {
					cards = cards + "K, ";
				}
				else {
					cards = cards + Integer.toString(settings.rankOrder[i]) + ", ";
				}
			}
		}
		// no ranking set yet: fill it with the included ranks in natural order
		if(cards.equalsIgnoreCase("Card Ranking Order : ")) {
			// cnt never passes 13, because at most 13 ranks are included and all 13 slots were
			// zero when this branch was reached.
			int cnt = 0;
			for(int i = 0; i < 13; i++) {
				if(settings.rankExcluded[i] == false) {
					// cnt packs the included ranks into the front slots in natural order, and the
					// remaining slots stay zero. Example: with only A, 2 and K included
					// (rankExcluded[0], [1] and [12] false), the array becomes {1, 2, 13, 0, ...}
					// and the text reads "A, 2, K".
					settings.rankOrder[cnt++] = (byte) (i+1);
				}
			}
			// Prints the newly filled order with the same mapping as the first loop. If every rank
			// is excluded, rankOrder stays all zero and the text is still just the prefix.
			for(int i = 0; i < 13; i++) {
				if(settings.rankOrder[i] != 0) {
					if (settings.rankOrder[i] == 1) {
						cards = cards + "A, ";
					}
					else if(settings.rankOrder[i] == 11) {
						cards = cards + "J, ";
					}
					else if(settings.rankOrder[i] == 12) {
						cards = cards + "Q, ";
					}
					else if(settings.rankOrder[i] == 13) {
						cards = cards + "K, ";
					}
					else {
						cards = cards + Integer.toString(settings.rankOrder[i]) + ", ";
					}
				}
			}
		}
			// Cuts the trailing ", ". In the all-excluded case the prefix's ": " is cut instead,
			// which leaves "Card Ranking Order ".
			cards = cards.substring(0, cards.length()-2);			
			entry.description = cards;		
			entries.add(entry);
		// PLAYING ORDER group: direction and player order, both always added.
		entry = new SettingItem();
		entry.type = SettingItemType.GROUP_HEADER;
		entry.position = SettingKey.CODE_100;
		entry.title = "PLAYING ORDER";
		entry.value = "";
		entry.description = "";
		entries.add(entry);
		
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_701;
		entry.title = "";
		entry.value = "Play Direction";

		if(settings.direction == Direction.CLOCKWISE) {
			entry.description = "Clockwise";
		}
		else if(settings.direction == Direction.ANTI_CLOCKWISE) {
			entry.description = "Anti Clockwise";
		}
		else {
			entry.description = "Select the playing direction";
		}
		entries.add(entry);
			
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_702;
		entry.title = "";
		entry.value = "Player Order";

		// Any order outside the four listed, null included, shows the prompt.
		if(settings.order == PlayingOrder.FIXED_IN_ORDER_OF_JOINING) {
			entry.description = "Fixed in the order of joining the game";
		}
		else if(settings.order == PlayingOrder.LOWEST_CARD_FROM_SINGLE_DECK) {
			entry.description = "Player assigned the lowest card playing first, then the next lowest and so on";
		}
		else if(settings.order == PlayingOrder.HIGHEST_CARD_FROM_SINGLE_DECK) {
			entry.description = "Player assigned the highest card playing first, then the next highest and so on";
		}
		else if(settings.order == PlayingOrder.MANUALLY_DETERMAINED_BY_COORDINATOR) {
			entry.description = "Manually entered by Co-ordinator";
		}
		else {
			entry.description = "Select the player's playing order";
		}
		entries.add(entry);

		// OTHER CONFIGURATION group: game start, game end, cycle start, discards, midway exit, the
		// optional quit row, session end, the optional games-per-session row and exhaust-card
		// handling.
		entry = new SettingItem();
		entry.type = SettingItemType.GROUP_HEADER;
		entry.position = SettingKey.CODE_100;
		entry.title = "OTHER CONFIGURATION";
		entry.value = "";
		entry.description = "";
		entries.add(entry);
		
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_801;
		entry.title = "";
		entry.value = "Game Start";

		if(settings.gameStartRule == GameStartRule.AS_PER_PLAYING_ORDER_RULE) {
			entry.description = "As per playing order rule";
		}
		else if(settings.gameStartRule == GameStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR) {
			entry.description = "Determined manually by the co-ordinator";
		}
		else {
			entry.description = "Select the game start rule";
		}
		entries.add(entry);
		
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_802;
		entry.title = "";
		entry.value = "Game End";

		if(settings.gameEndType  == GameEndType.BY_SHOWOFF_HIS_HAND) {
			entry.description = "By a show of his hand by the first person when his turn comes";
		}
		else if(settings.gameEndType  == GameEndType.ALL_OTHER_EXCEPT_ONE_HAVE_EXHAUSTED) {
			entry.description = "When all others except one person have exhausted their hands";
		}
		else if(settings.gameEndType  == GameEndType.EVERYBODY_HANDS_ARE_EXHAUSTED) {
			entry.description = "When everybodys hands are exhausted ";
		}
		else if(settings.gameEndType  == GameEndType.MANUALLY_DETERMAINED_BY_COORDINATOR) {
			entry.description = "Manually by the co-ordinator ";
		}
		else {
			entry.description = "Select the game end rule";
		}
		entries.add(entry);
			
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_803;
		entry.title = "";
		entry.value = "Cycle Start";

		if(settings.cycleStartRule == CycleStartRule.AS_PER_PLAYING_ORDER) {
			entry.description = "Always the playing order is retained ";
		}
		else if(settings.cycleStartRule == CycleStartRule.ONE_WHO_DISCARD_HIGHEST_CARD_IN_SUITE) {
			entry.description = "One who has discarded the highest card in the suite involved";
		}
		else if(settings.cycleStartRule == CycleStartRule.ONE_WHO_DISCARD_HIGHEST_CARD_AMONG_TRUMP) {
			entry.description = "One who has discarded the highest card among the trump cards";
		}
		else if(settings.cycleStartRule == CycleStartRule.AS_PER_TRUMP_RULE) {
			entry.description = "As Per Trump Rule";
		}
		else if(settings.cycleStartRule == CycleStartRule.MANUALLY_DETERMAINED_BY_COORDINATOR) {
			entry.description = "Coordinator determines manually";
		}
		else {
			entry.description = "Select the cycle start rule";
		}
		entries.add(entry);
			
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_804;
		entry.title = "";
		entry.value = "Cards discarded on the table";

		// Six rules have their own text. Any other value, null included, shows the prompt.
		if(settings.discardCardRule == DiscardCardRule.ADDED_TO_THE_CARD_POOL_WHEN_CARD_POOL_IS_EMPTY) {
			entry.description = "Added to the card pool to pick from (after shuffling again), when the card pool becomes empty";
		}
		else if(settings.discardCardRule == DiscardCardRule.DONT_COME_INTO_CARDPOOL) {
			entry.description = "Do not come into the card pool";
		}
		else if(settings.discardCardRule == DiscardCardRule.ONE_WHO_GET_CUT_PICK_THESE_CARDS_NO_CARD_POOL) {
			entry.description = "One who gets cut picks these cards to add to his hand and if nobody has cut they do not come into the card pool";
		}
		else if(settings.discardCardRule == DiscardCardRule.ONE_WHO_GET_CUT_PICK_THESE_CARDS_ADD_TO_CARD_POOL) {
			entry.description = "One who gets cut picks these cards to add to his hand, but during the game if the card pool becomes empty, these will get shuffled and added to the card pool";
		}
		else if(settings.discardCardRule == DiscardCardRule.AS_PER_TRUMP_RULE) {
			entry.description = "As Per Trump Rule ";
		}
		else if(settings.discardCardRule == DiscardCardRule.MANUALLY_DETERMAINED_BY_COORDINATOR) {
			entry.description = "Coordinator manually specifies the player who can pick up, but not to add to his hand";
		}
		else {
			entry.description = "Select what happens to the Cards discarded on the table";
		}
		entries.add(entry);

		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_805;
		entry.title = "";
		entry.value = "Exit the current game midway";

		if(settings.exitGameRule == ExitGameRule.NOT_POSSIBLE) {
			entry.description = "Not possible";
		}
		else if(settings.exitGameRule == ExitGameRule.BY_PUTTING_DOWN_HIS_HAND_IN_HIS_TURN_WITH_QUIT_BUTTON) {
			entry.description = "By putting down the hand When his turn comes with Quit Button";
		}
		else if(settings.exitGameRule == ExitGameRule.HAND_IS_EXHAUSTED_AFTER_HE_PLAYED_HIS_TURN) {
			entry.description = "When his hand is exhausted after he has played his turn";
		}
		else if(settings.exitGameRule == ExitGameRule.MANUALLY_DETERMAINED_BY_COORDINATOR) {
			entry.description = "Manually by the coordinator";
		}
		else {
			entry.description = "Select how does a player exit the current game midway";
		}
		entries.add(entry);

		// Shown only for the two join/quit rules that let a player leave, which ties this row to
		// the choice in the CODE_400 row. The other rules and an unset rule skip it.
		if(settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN ||
		   settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN) {
				entry = new SettingItem();
				entry.type = SettingItemType.SETTING_ITEM;
				entry.position = SettingKey.CODE_806;
				entry.title = "";
				entry.value = "Quit playing in the middle of a session";

				if(settings.quitRule  == QuitRule.ANYTIME_DURING_GAME_WHEN_HIS_TURN_COMES) {
					entry.description = "Can leave the session during the game when his turn comes";
				}
				else if(settings.quitRule  == QuitRule.AT_END_OF_A_COMPLETED_GAME) {
					entry.description = "Can leave the session at the end of a game only";
				}
				else if(settings.quitRule  == QuitRule.NOT_POSSIBLE) {
					entry.description = "Not possible";
				}
				else {
					entry.description = "Select how does a player quit playing in the middle of a session";
				}
				entries.add(entry);
		}
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_807;
		entry.title = "";
		entry.value = "Session End";

		if(settings.sessionEndType  == SessionEndType.AFTER_SPECIFIED_NUMBER_OF_GAME) {
			entry.description = "After a specified number of games are completed";
		}
		else if(settings.sessionEndType  == SessionEndType.MANUALLY_DETERMAINED_BY_COORDINATOR) {
			entry.description = "Manually by the coordinator";
		}
		else {
			entry.description = "Select how is end  of session determined";
		}
		entries.add(entry);
		// The games-per-session row appears only when sessions end after a set number of games.
		// gamesPerSession below 1 counts as not chosen yet.
		if(settings.sessionEndType  == SessionEndType.AFTER_SPECIFIED_NUMBER_OF_GAME) {
				entry = new SettingItem();
				entry.type = SettingItemType.SETTING_ITEM;
				entry.position = SettingKey.CODE_808;
				entry.title = "";
				entry.value = "Number of games per session";
				if(settings.gamesPerSession < 1) {
					entry.description = "Select the number of games per session";
				}
				else {
					// Example: gamesPerSession 10 reads "Number of games per session : 10".
					entry.description = "Number of games per session : "+ Byte.toString(settings.gamesPerSession);
				}
				entries.add(entry);
		}
		// Always the last row of OTHER CONFIGURATION. When no game-specific group follows, it is
		// the last row in the list.
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_809;
		entry.title = "";
		entry.value = "Handling Exhaust Card when his hand is empty";

		if(settings.exhaustCardHandling  == ExhaustCardHandling.PICK_RANDOMCARD_FROM_DECK) {
			entry.description = "Pick a Random card from deck";
		}
		else if(settings.exhaustCardHandling  == ExhaustCardHandling.NOT_APPLICABLE) {
			entry.description = "Not Applicable";
		}
		else {
			entry.description = "Select how to Handle Exhaust Card when his hand is empty";
		}
		entries.add(entry);
		
		// Game-specific groups come last. TRUMPS_LIKE_BRIDGE adds TRUMP PARAMETERS,
		// WILDCARD_LIKE_RUMMY adds WILDCARD PARAMETERS, and OTHERS_LIKE_DONKEY or an unset type
		// adds neither.
		if(settings.gameType == GameType.TRUMPS_LIKE_BRIDGE) {
			entry = new SettingItem();
			entry.type = SettingItemType.GROUP_HEADER;
			entry.position = SettingKey.CODE_100;
			entry.title = "TRUMP PARAMETERS";
			entry.value = "";
			entry.description = "";
			entries.add(entry);
		
		
			//	Trump type
			entry = new SettingItem();
			entry.type = SettingItemType.SETTING_ITEM;
			entry.position = SettingKey.CODE_900;
			entry.title = "";
			entry.value = "Trump Type";
			if(settings.trumpType == TrumpType.NO_TRUMPS) {
				entry.description = "No Trumps";
			}
			else if(settings.trumpType == TrumpType.OPEN_TRUMPS) {
				entry.description = "Open Trumps";
			}
			else if(settings.trumpType == TrumpType.CLOSED_TRUMPS) {
				entry.description = "Closed Trumps";
			}
			else {
				entry.description = "Select the Trump type";
			}
			entries.add(entry);
		
			entry = new SettingItem();
			entry.type = SettingItemType.SETTING_ITEM;
			entry.position = SettingKey.CODE_901;
			entry.title = "";
			entry.value = "Trump Determintion Method";

			// Eight determination methods have their own text. Any other value, null included,
			// shows the prompt.
			if(settings.trumpDetermination == TrumpDetermination.PLAYER_WHO_WINS_BIDDNG) {
				entry.description = "Chosen by player who wins bidding";
			}
			else if(settings.trumpDetermination == TrumpDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION) {
				entry.description = "Top card in the stock pile after cards distribution";
			}
			else if(settings.trumpDetermination == TrumpDetermination.BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION) {
				entry.description = "Bottom card in the stock pile after distribution";
			}
			else if(settings.trumpDetermination == TrumpDetermination.RANDOMLY_FROM_STOCK_PILE) {
				entry.description = "Randomly from the stock pile after distribution";
			}
			else if(settings.trumpDetermination == TrumpDetermination.BASED_ON_SUITE_CARD_CUT) {
				entry.description = "Based on suite of card used to cut the very first time";
			}
			else if(settings.trumpDetermination == TrumpDetermination.BASED_ON_SUITE_CARD_BY_FIRSTPLAYER) {
				entry.description = "Based on suite of the card dropped by the player who started the game";
			}
			else if(settings.trumpDetermination == TrumpDetermination.FIXED_TRUMP_SUITE) {
				entry.description = "Fixed Trump suite(Spade only)";
			}
			else if(settings.trumpDetermination == TrumpDetermination.DECIDED_BY_COORDINATOR) {
				entry.description = "Decided by the coordinator";
			}
			else {
				entry.description = "Select the Trump determination method";
			}
			entries.add(entry);
		// Still inside the trump block despite the lighter indent, so the timing, optional
		// dealt-count, dummy and trump-drop rows appear only for trump games.
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_902;
		entry.title = "";
		entry.value = "When is the trump decided?";

		if(settings.trumpDecidedTiming == TrumpDecidedTiming.AFTER_ALL_CARDS_ARE_DEALT) {
			entry.description = "After all cards are dealt";
		}
		else if(settings.trumpDecidedTiming == TrumpDecidedTiming.AFTER_X_CARDS_ARE_DEALT) {
			entry.description = "After X cards are dealt, trump is determined and remaining cards are then dealt";
		}
		else if(settings.trumpDecidedTiming == TrumpDecidedTiming.DURING_THE_GAME) {
			entry.description = "During the game ";
		}
		else {
			entry.description = "Select when the Trump is decided";
		}
		entries.add(entry);
		// Only AFTER_X_CARDS_ARE_DEALT adds the dealt-count row. Example: cardsBeforeTrump 5 reads
		// "Number of cards dealt, before trump determined : 5".
		if(settings.trumpDecidedTiming == TrumpDecidedTiming.AFTER_X_CARDS_ARE_DEALT) {
			entry = new SettingItem();
			entry.type = SettingItemType.SETTING_ITEM;
			entry.position = SettingKey.CODE_903;
			entry.title = "";
			entry.value = "Number of cards dealt, before trump determined";
			// Values below 1 count as not chosen yet.
			if(settings.cardsBeforeTrump < 1) {
				entry.description = "Select the numbe of cards dealt, before trump determined";
			}
			else {
				entry.description = "Number of cards dealt, before trump determined"+ " : " + Byte.toString(settings.cardsBeforeTrump);
			}
			entries.add(entry);
		}
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_904;
		entry.title = "";
		entry.value = "Is Dummys Hand Played by Partner?";

		if(settings.partnershipType == PartnershipType.PARTNERSHIP_TYPE_YES) {
			entry.description = "Yes";
		}
		else if(settings.partnershipType == PartnershipType.PARTNERSHIP_TYPE_NO) {
			entry.description = "No";
		}
		else {
			entry.description = "Select a Partner Ship Type";
		}
		entries.add(entry);
		
		entry = new SettingItem();
		entry.type = SettingItemType.SETTING_ITEM;
		entry.position = SettingKey.CODE_905;
		entry.title = "";
		entry.value = "TrumpCardDrop Allow/NotAllow";

		// The text depends only on trumpDropAllowed. True allows dropping a trump while holding
		// the led suite, and false forbids it.
		if(settings.trumpDropAllowed == true) {
			entry.description = "Allow dropping of trumps  if the hand has cards from the suite being led now";
		}
		else if(settings.trumpDropAllowed == false) {
			entry.description = "Not Allow dropping of trumps  if the hand has cards from the suite being led now";
		}
		else {
			entry.description = "Select the Trump Drop";
		}
		entries.add(entry);
	
		}
		// WILDCARD PARAMETERS group. Rows are added with positions 939, 1001, 1000, 1002 and 1004
		// in that order, so screen order and indices follow the add order, not the position codes.
		if(settings.gameType == GameType.WILDCARD_LIKE_RUMMY) {
			entry = new SettingItem();
			entry.type = SettingItemType.GROUP_HEADER;
			entry.position = SettingKey.CODE_100;
			entry.title = "WILDCARD PARAMETERS";
			entry.value = "";
			entry.description = "";
			entries.add(entry);
		
			entry = new SettingItem();
			entry.type = SettingItemType.SETTING_ITEM;
			entry.position = SettingKey.CODE_939;
			entry.title = "";
			entry.value = "Wild Card/Joker type";
			if(settings.wildcardType == WildcardType.NO_WILDCARD) {
				entry.description = "No Wild Card/Joker";
			}
			else if(settings.wildcardType == WildcardType.OPEN_WILDCARD) {
				entry.description = "Open Wild Card/Joker";
			}
			else if(settings.wildcardType == WildcardType.CLOSED_WILDCARD) {
				entry.description = "Closed Wild Card/Joker";
			}
			else {
				entry.description = "Select wild card/joker type";
			}
			entries.add(entry);
			// The determination row appears only when a wildcard is in use, open or closed.
			// NO_WILDCARD or an unset type skips it.
			if(settings.wildcardType == WildcardType.OPEN_WILDCARD || settings.wildcardType == WildcardType.CLOSED_WILDCARD) {
				entry = new SettingItem();
				entry.type = SettingItemType.SETTING_ITEM;
				entry.position = SettingKey.CODE_1001;
				entry.title = "";
				entry.value = "Wild Card determination method";

				if(settings.wildcardDetermination == WildcardDetermination.TOP_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION) {
					entry.description = "Top card in the stock pile after cards distribution";
				}
				else if(settings.wildcardDetermination == WildcardDetermination.BOTTOM_CARD_IN_STOCK_PILE_AFTER_DISTRIBUTION) {
					entry.description = "Bottom card in the stock pile after distribution";
				}
				else if(settings.wildcardDetermination == WildcardDetermination.RANDOMLY_FROM_STOCK_PILE_AFTER_DISTRIBUTION) {
					entry.description = "Randomly card from the stock pile after distribution";
				}
				else if(settings.wildcardDetermination == WildcardDetermination.DECIDED_BY_COORDINATOR) {
					entry.description = "Decided by the coordinator";
				}
				else {
					entry.description = "Select wild card determination method";
				}
				entries.add(entry);

			}
			// Always added in the wildcard group, after the optional determination row, so its
			// index shifts by one depending on wildcardType.
			entry = new SettingItem();
			entry.type = SettingItemType.SETTING_ITEM;
			entry.position = SettingKey.CODE_1000;
			entry.title = "";
			entry.value = "Picking card from discard pile";

			if(settings.pickupMethod == PickupMethod.PICK_ONLY_THE_TOP_CARD) {
				entry.description = "Pick only the top card from discard pile";
			}
			else if(settings.pickupMethod == PickupMethod.PICK_MORE_THAN_ONE_CARD_FROM_STOCK_PILE) {
				entry.description = "Pick more than 1 card from the top of the discard pile";
			}
			else {
				entry.description = "Select method for picking card from discard pile";
			}
			entries.add(entry);

			entry = new SettingItem();
			entry.type = SettingItemType.SETTING_ITEM;
			entry.position = SettingKey.CODE_1002;
			entry.title = "";
			entry.value = "Declaring Rummies(runs) and sequences";

			if(settings.rummyDeclaration == RummyDeclaration.DECLARE_AT_SHOWINGTIME) {
				entry.description = "Declare at showing time (ie, after completion only)";
			}
			else if(settings.rummyDeclaration == RummyDeclaration.DECLARE_AND_FACEUP_AS_AND_WHEN_NEEDED) {
				entry.description = "Declare and show face-up as and when needed on his turn";
			}
			else {
				entry.description = "Select method for declaring Rummies(runs) and sequences";
			}
			entries.add(entry);
			entry = new SettingItem();
			entry.type = SettingItemType.SETTING_ITEM;
			entry.position = SettingKey.CODE_1004;
			entry.title = "";
			entry.value = "Laying off choices";

			// Four laying-off choices have their own text. Any other value, null included, shows
			// the prompt.
			if(settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_NOT_ALLOWED) {
				entry.description = "Laying off is not allowed";
			}
			else if(settings.layingOffChoice  == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_HIS_RUMMIES_AND_SEQUENCES) {
				entry.description = "Laying off is allowed only on his rummies and sequences during his turn";
			}
			else if(settings.layingOffChoice  == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES) {
				entry.description = "Laying off is allowed on any rummy and sequence during his turn";
			}
			else if(settings.layingOffChoice  == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES) {
				entry.description = "Laying off is allowed only on winners rummy and sequences when he shows at end of game";
			}
			else {
				entry.description = "Select method for Laying off choices";
			}
			// Last row of the wildcard group, and of the whole list for rummy-type games.
			// renumberEntries below sets its flags from the row before it.
			entries.add(entry);	
		}
				
		// Must run after the last row is added. Indices and line flags depend on the
		// final order, and findEntry can only locate rows by those indices.
		renumberEntries();
	}
}
