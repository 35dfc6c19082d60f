/*
 * Drives the game-profile screens through their real activities under Robolectric. Each test
 * starts from a fresh main menu with a username on file and no current profile. The helpers build
 * on one another: list() opens the profile list from the menu, open() confirms a row and keeps the
 * editor's controller, and tap() and pick() find settings rows by position code in
 * GameSettingsRows.entries and answer the dialogs those rows raise. State is shared through
 * statics: configA holds the game being edited, configB the game it was opened from,
 * profileDatabase the stored games, and the "currentProfileid" preference the open game. The last
 * tests check the stored order, a database upgrade and the 90-byte layout that GameSettings parses
 * and writes.
 */
package com.midevel.allcardgames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Game profiles from the main menu: list, open, edit, sub-screens, save, update, delete, rules. */
@RunWith(RobolectricTestRunner.class)
public class GameProfilesTest {
	/**
	 * Rows of built-in games in the profile list; they also index
	 * GameProfileDatabase.BUILT_IN_GAMES. Built-ins are listed first, so the first user game sits
	 * at row BUILT_IN_GAMES.length.
	 */
	static final int INDIAN_RUMMY = 0, SPADES = 2, RUMMY_500 = 5;
	/**
	 * Rebuilt before every test by menu().
	 */
	MainActivity menu;
	/**
	 * Controller of the editor that the last open() started. Pausing and resuming it makes the
	 * editor rebuild its row texts from configA after a sub-screen has changed them.
	 */
	ActivityController<ConfigParameterActivity> editor;

	@Before
	public void menu() {
		// Both configs are statics shared by every activity, so fresh empty ones keep one test's
		// edits out of the next.
		AllCardGames.configA = new GameSettings(0);
		AllCardGames.configB = new GameSettings(0);
		// commit() writes at once, so the menu built next reads the name, and currentId() gives ""
		// until a game is opened.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("prefUsername", "Ann").remove("currentProfileid").commit();
		menu = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void idle() {
		// Runs what the main looper has queued, so work posted by clicks and dialogs is done
		// before the asserts look.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String currentId() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString("currentProfileid", "");
	}

	/** Starts the activity the given one asked for. */
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
		// getNextStartedActivity takes the intent off the queue, so each started activity is
		// followed only once. Building with that same intent passes its extras, and setup() brings
		// the activity up to resumed.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup();
	}

	static void ok(AlertDialog d) {
		// Idling after the click makes sure the button's handler has finished before the caller
		// checks anything.
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** The game list as the menu's "view settings" shows it. */
	ProfileListActivity list() {
		menu.viewSettingsButton.performClick();
		return next(menu, ProfileListActivity.class).get();
	}

	List<String> listedNames() {
		ProfileListActivity l = list();
		List<String> names = new ArrayList<String>();
		// The list view and AllCardGames.activeIds share one order, so the name of row i is read
		// from activeIds at i.
		for (int i = 0; i < l.profileListView.getCount(); i++)
			names.add(AllCardGames.activeIds.get(i).profileName);
		return names;
	}

	/** Opens the game at list row pos in the settings editor. */
	ConfigParameterActivity open(int pos) {
		ProfileListActivity l = list();
		// A row click raises a confirmation dialog; only its OK starts the editor, whose
		// controller is kept in editor for later pause and resume.
		shadowOf(l.profileListView).performItemClick(pos);
		ok(ShadowAlertDialog.getLatestAlertDialog());
		editor = next(l, ConfigParameterActivity.class);
		return editor.get();
	}

	/**
	 * Linear search by position code. It returns null when the row is not in entries, which is
	 * what happens to rows the current settings hide.
	 */
	static SettingItem row(int code) {
		for (Object o : GameSettingsRows.entries)
			if (((SettingItem) o).position == code)
				return (SettingItem) o;
		return null;
	}

	/** Taps the settings row with this position code; returns the picker it opens. */
	static AlertDialog tap(ConfigParameterActivity c, int code) {
		// A row's index is one past its list position, so the click lands on index - 1.
		shadowOf(c.listView).performItemClick(row(code).index - 1);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void pick(ConfigParameterActivity c, int code, int choice) {
		AlertDialog d = tap(c, code);
		// choice is the item's place in the picker, not the value it stands for; the tests below
		// trace how each picker maps one to the other.
		shadowOf(d).clickOnItem(choice);
		ok(d);
	}

	static void saveAs(ConfigParameterActivity c, String name) {
		c.saveButton.performClick();
		// The save dialog's view is a lone EditText that takes the new game's name.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(d).getView()).setText(name);
		ok(d);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void openBuiltInGameShowsItsGroupedRows() {
		ConfigParameterActivity c = open(SPADES);
		// Opening a game stores its id as the current profile; for a built-in this is the first
		// entry of its BUILT_IN_GAMES row.
		assertEquals(GameProfileDatabase.BUILT_IN_GAMES[SPADES][0], currentId());
		assertEquals("Settings for Spades", c.title.getText().toString());
		// Right after opening, the edited game and the game it came from are equal byte for byte.
		assertArrayEquals(AllCardGames.configB.toBytes(), AllCardGames.configA.toBytes());
		List<String> headers = new ArrayList<String>();
		for (Object o : GameSettingsRows.entries)
			if (((SettingItem) o).type == SettingItemType.GROUP_HEADER)
				headers.add(((SettingItem) o).title);
		// Rows are grouped under these headers, in this order.
		assertEquals("[GAME TYPE, PLAYER CONFIGURATION, CARD CONFIGURATION, DECK CONFIGURATION, PLAYING ORDER, "
				+ "OTHER CONFIGURATION, TRUMP PARAMETERS]", headers.toString());
		assertEquals(GameSettingsRows.entries.size() + 1, c.listView.getCount());   /* rows and the save footer */
		assertEquals("Trump based game (like Bridge)", row(SettingKey.CODE_200).description);
		assertEquals("Required number of player is 4", row(SettingKey.CODE_301).description);
	}

	@Test
	public void pickersEditTheGameAndTheRowsFollow() {
		ConfigParameterActivity c = open(SPADES);
		pick(c, SettingKey.CODE_300, 1);                       /* variable number of players */
		// Choosing a variable count removes the fixed-count row from entries, so row() returns
		// null for it.
		assertNull(row(SettingKey.CODE_301));
		pick(c, SettingKey.CODE_302, 1);
		// Item 1 of the minimum picker gives 3, so that picker's items start at 2.
		assertEquals("Minimum number of players : 3", row(SettingKey.CODE_302).description);
		pick(c, SettingKey.CODE_303, 1);                       /* max 3 is not above min 3: asked again */
		// The refusal is a dialog. Its OK opens the maximum picker again, which then becomes the
		// latest dialog.
		ok(ShadowAlertDialog.getLatestAlertDialog());
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		// Item 3 gives 5 here, just as item 1 gave 3 above.
		shadowOf(again).clickOnItem(3);
		ok(again);
		assertEquals("Maximum number of players 5", row(SettingKey.CODE_303).description);
		assertEquals(PlayerCountType.VARIABLE_NO_OF_PLAYERS, AllCardGames.configA.playerCountType);
		assertEquals(3, AllCardGames.configA.minPlayerCount);
		assertEquals(5, AllCardGames.configA.maxPlayerCount);
	}

	@Test
	public void cardsByNumberOfPlayersSavesTickedSets() {
		ConfigParameterActivity c = open(RUMMY_500);
		// This row opens its own screen rather than a dialog.
		tap(c, SettingKey.CODE_503);
		Settings_Variation_NoofPlayer s = next(c, Settings_Variation_NoofPlayer.class).get();
		assertEquals("2", s.set1FromSpinner.getSelectedItem());   /* the stored sets come back */
		assertEquals("7", s.set2CardsPerPlayerSpinner.getSelectedItem());
		s.set2CardsPerPlayerSpinner.setSelection(6);            /* "8" */
		s.set1FromSpinner.setSelection(0);                      /* blank */
		// Idling lets the spinners' selection listeners run before the boxes are ticked.
		idle();
		s.gameSet1CheckBox.setChecked(true);
		s.gameSet2CheckBox.setChecked(true);
		s.saveButton.performClick();                            /* a later good set does not save it */
		assertEquals("please select the correct value", toast());
		// A refused save leaves the screen open and writes nothing.
		assertFalse(s.isFinishing());
		// Item 1 of the from-spinner is "2", the value set 1 held before it was blanked.
		s.set1FromSpinner.setSelection(1);
		idle();
		s.saveButton.performClick();
		assertTrue(s.isFinishing());
		// Set 1 now runs from 2 to 2 players with 13 cards, and set 2 from 3 to 6 players with 8
		// cards. The unused sets stay zero, and each ticked set gets one deck.
		assertArrayEquals(new byte[] {2, 3, 0, 0}, AllCardGames.configA.rangeFromPlayers);
		assertArrayEquals(new byte[] {2, 6, 0, 0}, AllCardGames.configA.rangeToPlayers);
		assertArrayEquals(new byte[] {13, 8, 0, 0}, AllCardGames.configA.rangeCardsPerPlayer);
		assertArrayEquals(new byte[] {1, 1, 0, 0}, AllCardGames.configA.rangeDeckCounts);
	}

	@Test
	public void arbitraryCardsPerGameSaveAndShowInTheRow() {
		ConfigParameterActivity c = open(RUMMY_500);
		// Item 2 of the cards-per-game picker is the arbitrary mode, which turns the next row into
		// a prompt.
		pick(c, SettingKey.CODE_502, 2);                       /* arbitrary */
		assertEquals("Select the cards per game", row(SettingKey.CODE_504).description);
		tap(c, SettingKey.CODE_504);
		Settings_Variation_Arbitary s = next(c, Settings_Variation_Arbitary.class).get();
		// Spinner item i stands for i + 3 cards: item 10 gives 13 and item 4 gives 7, while the
		// games left untouched keep 3.
		s.game1Spinner.setSelection(10);
		s.game2Spinner.setSelection(4);
		idle();
		s.saveButton.performClick();
		assertTrue(s.isFinishing());
		// Pausing and resuming the editor rebuilds its rows from configA, so the new cards per
		// game show up in the row.
		editor.pause().resume();
		assertEquals("Cards Per Game are:13,7,3,3,3,3,3,3", row(SettingKey.CODE_504).description);
	}

	@Test
	public void includeCardsExcludesCheckedRanksAndRanksTheRest() {
		ConfigParameterActivity c = open(SPADES);
		tap(c, SettingKey.CODE_603);
		Settings_IncludeCard s = next(c, Settings_IncludeCard.class).get();
		// These are the check boxes for ranks 2 and 3; rankExcluded is indexed by rank minus one.
		s.cardCheck2.setChecked(true);
		s.cardCheck3.setChecked(true);
		s.nextButton.performClick();
		assertTrue(s.isFinishing());
		assertTrue(AllCardGames.configA.rankExcluded[1] && AllCardGames.configA.rankExcluded[2]);
		assertEquals(2, AllCardGames.configA.excludedRankCount);
		// The kept ranks stay in rank order, and the 13 slots end with one zero for each excluded
		// rank.
		assertArrayEquals(new byte[] {1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 0, 0}, AllCardGames.configA.rankOrder);
		editor.pause().resume();
		assertEquals("Included Cards : A, 4, 5, 6, 7, 8, 9, 10, J, Q, K", row(SettingKey.CODE_603).description);
	}

	@Test
	public void cardRankingDragsAndOrdersAceHigh() {
		ConfigParameterActivity c = open(INDIAN_RUMMY);          /* ace low: A, 2 .. K */
		tap(c, SettingKey.CODE_604);
		Settings_CardRanking s = next(c, Settings_CardRanking.class).get();
		long t = SystemClock.uptimeMillis();
		// A press at x 0 and a release at x 60 on the first card drag the ace two places to the
		// right.
		s.cardImage1.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		s.cardImage1.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 0, 0));
		assertArrayEquals(new byte[] {2, 3, 1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}, s.cardRanks);   /* two places right */
		// The order button puts the ace after the king, and Next writes that order into configA.
		s.orderButton.performClick();
		s.nextButton.performClick();
		assertTrue(s.isFinishing());
		assertArrayEquals(new byte[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 1}, AllCardGames.configA.rankOrder);
	}

	@Test
	public void saveAsNewNeedsAGoodUnusedNameAndListsTheGame() {
		ConfigParameterActivity c = open(SPADES);
		// Each of these is refused: a name with a space, one of a single letter, one of eleven
		// letters and one with an underscore. The editor stays open after each.
		for (String bad : new String[] {"my game", "x", "elevenchars", "mine_1"}) {
			saveAs(c, bad);
			assertFalse(bad, c.isFinishing());
		}
		// Only the last refusal's toast is checked.
		assertEquals("Please enter valid game name in range A-Z,a-z and 0-9", toast());
		saveAs(c, "Mine1");
		assertEquals("Game Details Saved Succesfully", toast());
		assertTrue(c.isFinishing());
		// The saved game becomes the current one, and configB takes its id.
		String mine1 = currentId();
		assertEquals(mine1, AllCardGames.configB.profileId);
		// The name is listed in lower case at row 14, straight after the built-ins.
		assertEquals("mine1", listedNames().get(14));
		c = open(GameProfileDatabase.BUILT_IN_GAMES.length);   /* mine1 */
		// The name check ignores case, so a name that differs from a stored one only in case is
		// refused.
		saveAs(c, "MINE1");
		assertEquals("Game name already exists", toast());
		assertFalse(c.isFinishing());
		// The list still has 15 rows: the built-ins and the one user game.
		assertEquals(15, listedNames().size());
	}

	@Test
	public void updateRefusesBuiltInsAndWritesOnlyChanges() {
		ConfigParameterActivity c = open(SPADES);
		// Deck picker item i means i + 1 decks.
		pick(c, SettingKey.CODE_601, 1);
		// Update refuses built-ins, so the stored game keeps its single deck.
		c.existingSaveButton.performClick();
		assertEquals("You can't update the default Game settings", toast());
		assertEquals(1, AllCardGames.profileDatabase.loadProfile(currentId()).deckCount);
		// The unsaved edit carries into the new user game, which then opens with 2 decks.
		saveAs(c, "two");
		c = open(GameProfileDatabase.BUILT_IN_GAMES.length);
		assertEquals(2, AllCardGames.configA.deckCount);
		// Update compares the edit with the stored game and writes only when they differ, so a
		// press right after a write reports no changes.
		c.existingSaveButton.performClick();
		assertEquals("No changes to update", toast());
		pick(c, SettingKey.CODE_601, 2);
		c.existingSaveButton.performClick();
		assertEquals("Game settings succesfully updated", toast());
		c.existingSaveButton.performClick();
		assertEquals("No changes to update", toast());
		// Reopening reads 3 decks back from the database.
		open(GameProfileDatabase.BUILT_IN_GAMES.length);
		assertEquals("Number of decks used : 3", row(SettingKey.CODE_601).description);
	}

	@Test
	public void updateAfterARefusedNameKeepsTheGamesName() {
		saveAs(open(SPADES), "one");
		saveAs(open(INDIAN_RUMMY), "two");
		// Row BUILT_IN_GAMES.length is the first user game, "one".
		ConfigParameterActivity c = open(GameProfileDatabase.BUILT_IN_GAMES.length);
		String one = currentId();
		// The refused save leaves the open game and its name as they were, so the update below
		// writes to the id of "one".
		saveAs(c, "two");
		assertEquals("Game name already exists", toast());
		pick(c, SettingKey.CODE_601, 3);
		c.existingSaveButton.performClick();
		assertEquals("Game settings succesfully updated", toast());
		assertEquals("one", AllCardGames.profileDatabase.getProfileName(one));
		// Item 3 of the deck picker gave 4 decks, and the stored name was untouched.
		assertEquals(4, AllCardGames.profileDatabase.loadProfile(one).deckCount);
	}

	@Test
	public void deleteListsOnlyUserGamesAndDeletesOne() {
		saveAs(open(SPADES), "mine");
		// The delete button opens the same list activity, this time showing only user games.
		menu.deleteGameButton.performClick();
		ProfileListActivity l = next(menu, ProfileListActivity.class).get();
		assertEquals(1, l.profileListView.getCount());
		shadowOf(l.profileListView).performItemClick(0);
		// After a confirmed delete, the list closes.
		ok(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Game Deleted", toast());
		assertTrue(l.isFinishing());
		assertEquals(GameProfileDatabase.BUILT_IN_GAMES.length, listedNames().size());
		menu.deleteGameButton.performClick();
		// With no user games left, the list reports that in a toast.
		next(menu, ProfileListActivity.class);
		assertEquals("No user Defined Games available for deletion", toast());
		// a built-in game never reaches the delete list; if it did, DeleteGameListener refuses it
		l = list();
		// With phase set to 1, a row of the ordinary list is handled by the delete path, which
		// refuses built-ins.
		AllCardGames.phase = 1;
		shadowOf(l.profileListView).performItemClick(SPADES);
		ok(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("You can't delete the default Game ", toast());
		assertEquals(GameProfileDatabase.BUILT_IN_GAMES.length, listedNames().size());
	}

	@Test
	public void rulesPageOpensForBuiltInsOnly() {
		ConfigParameterActivity c = open(SPADES);
		// The button is invisible, but performClick still runs its listener.
		assertEquals(View.INVISIBLE, c.helpButton.getVisibility());
		c.helpButton.performClick();
		Help_WebView h = next(c, Help_WebView.class).get();
		// For a built-in, the rules page loads that game's own page into the WebView.
		assertEquals("http://www.pagat.com/boston/spades.html", shadowOf(h.webView).getLastLoadedUrl());
		saveAs(c, "mine");
		c = open(GameProfileDatabase.BUILT_IN_GAMES.length);
		c.helpButton.performClick();
		assertEquals("No Game Rules available for User Defined Game Settings",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// A user game gets a dialog instead, and no activity is started.
		assertNull(shadowOf(c).getNextStartedActivity());
	}

	// ---- the rules the jobs rest on ----

	@Test
	public void builtInsAreListedFirstInOrderAndUserGamesAfter() {
		// loadProfilesBySeqno returns the built-ins first, in BUILT_IN_GAMES order. Each is stored
		// with profileInfo 0 and the same bytes as builtInGame(i).
		List<GameSettings> all = AllCardGames.profileDatabase.loadProfilesBySeqno();
		for (int i = 0; i < GameProfileDatabase.BUILT_IN_GAMES.length; i++) {
			assertEquals(GameProfileDatabase.BUILT_IN_GAMES[i][0], all.get(i).profileId);
			assertEquals(0, all.get(i).profileInfo);
			assertArrayEquals(GameProfileDatabase.builtInGame(i).toBytes(), all.get(i).toBytes());
		}
		assertTrue(AllCardGames.profileDatabase.loadUserProfiles().isEmpty());
		// A copy of a built-in, given profileInfo 1 and a seqNo past the built-ins, is stored and
		// read back as a user game.
		GameSettings mine = GameProfileDatabase.builtInGame(RUMMY_500);
		mine.profileId = "id1";
		mine.profileName = "aaa";
		mine.seqNo = 99;
		mine.profileInfo = 1;
		AllCardGames.profileDatabase.saveProfile(mine);
		all = AllCardGames.profileDatabase.loadProfilesBySeqno();
		assertEquals("aaa", all.get(all.size() - 1).profileName);
		// loadUserProfiles returns the game with the seqNo and bytes it was saved with.
		GameSettings back = (GameSettings) AllCardGames.profileDatabase.loadUserProfiles().get(0);
		assertEquals(99, back.seqNo);
		assertArrayEquals(mine.toBytes(), back.toBytes());
	}

	@Test
	public void aRaisedDatabaseVersionDeletesUserGamesAndKeepsTheBuiltIns() throws Exception {
		saveAs(open(SPADES), "mine");
		assertEquals(GameProfileDatabase.BUILT_IN_GAMES.length + 1, listedNames().size());
		// mNewVersion is a private field of SQLiteOpenHelper; raising it makes the next open of
		// the database run its upgrade.
		Field version = SQLiteOpenHelper.class.getDeclaredField("mNewVersion");
		version.setAccessible(true);
		version.setInt(AllCardGames.profileDatabase, 2);         /* as a later release raises it */
		// The upgrade drops the user game and keeps the built-ins in order, ending with Donkey.
		assertEquals(GameProfileDatabase.BUILT_IN_GAMES.length, listedNames().size());
		assertEquals("Donkey", listedNames().get(GameProfileDatabase.BUILT_IN_GAMES.length - 1));
	}

	@Test
	public void everyByteOfTheLayoutReadsBackIntoItsOwnField() {
		// The whole stored layout is 90 bytes.
		assertEquals(90, new GameSettings(0).toBytes().length);
		for (int i = 0; i < 90; i++) {
			byte[] b = new byte[90];
			// One byte is set to 1 at a time. Reading the array back unchanged shows that each
			// byte is parsed and written again at the same place without touching any other byte.
			b[i] = 1;
			GameSettings g = new GameSettings(0);
			// parse reads the form "[id][name][Base64 of the bytes]".
			g.parse("[n][a][" + Base64.encodeToString(b, Base64.DEFAULT) + "]");
			assertArrayEquals("byte " + i, b, g.toBytes());
		}
	}

	@Test
	public void parseKeepsFieldsOnShortOrBadInputAndMapsUnknownValues() {
		GameSettings g = GameProfileDatabase.builtInGame(SPADES);
		byte[] before = g.toBytes();
		// A layout one byte short still changes the id and the name, but no setting.
		g.parse("[n][a][" + Base64.encodeToString(new byte[89], Base64.DEFAULT) + "]");
		assertEquals("n", g.profileId);
		assertEquals("a", g.profileName);
		assertArrayEquals(before, g.toBytes());
		// Text that is not Base64 also leaves the settings alone; only the id and name are taken.
		g.parse("[m][b][not base64!]");
		assertEquals("b", g.profileName);
		assertArrayEquals(before, g.toBytes());
		byte[] odd = new byte[90];
		odd[1] = 99;                                          /* game type out of range */
		odd[42] = 2;                                          /* rank flag neither 0 nor 1 */
		g.parse("[n][a][" + Base64.encodeToString(odd, Base64.DEFAULT) + "]");
		// A game type out of range falls back to the first GameType.
		assertEquals(GameType.values()[0], g.gameType);
		// A rank flag other than 0 or 1 reads as not excluded.
		assertFalse(g.rankExcluded[0]);
	}
}
