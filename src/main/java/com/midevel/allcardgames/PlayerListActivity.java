/*
 * Runs the coordinator's lobby screen for a card-game session: it lists discovered players,
 * receives framed byte messages and voice clips through the MessageTransport callbacks, and
 * decides when a game may start. Transport callbacks are posted to the UI thread, where
 * handleMessage parses each frame and updates the shared AllCardGames state and the player list.
 * Pressing Start Game reloads the profile settings and runs startGame. Its chain of checks either
 * opens a choice dialog and stops, or ends by launching GeneralGameBoardActivity. Settings, counts
 * and the stateFlags that mark the deck, card and order choices as settled live in static
 * AllCardGames fields shared with other screens, so clearing a flag forces that choice to be made
 * again on the next start.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class PlayerListActivity extends Activity implements MessageTransport {
	private static final String unusedText = null;
	RelativeLayout manualLayout, gameRuleLayout;
	WebView gameRuleWebView;
	Button saveManualButton, startNewSessionButton, startGameButton,
			endSessionButton, gameRuleButton, gameRuleBackButton;
	Button messageButton, chatSendButton, chatCancelButton, recordButton,
			audioSendButton;
	Spinner playerSpinner1, playerSpinner2, playerSpinner3, playerSpinner4,
			playerSpinner5, playerSpinner6;
	ListView playerListView;
	SharedPreferences preferences;
	Runnable noPlayersAlertTask;
	AllCardGames game;
	PlayerListAdapter playerAdapter;
	TextView playerName1, existingPlayerId1, playerName2, existingPlayerId2,
			playerName3, existingPlayerId3, playerName4, existingPlayerId4,
			playerName5, existingPlayerId5, playerName6, existingPlayerId6,
			waitingForPlayersText;
	TextView versionText, gameNameText, playerListText, gameRuleVersionText,
			trialText;
	LinearLayout chatLayout;
	EditText chatEditText;
	Timer timer;
	/**
	 * Null whenever no recording is in progress; startRecording sets it, and both its failure path
	 * and stopRecording release it and reset it to null, which lets stopRecording skip the stop
	 * when nothing was started.
	 */
	private MediaRecorder recorder = null;
	String[] numberChoices = new String[] { "", "1", "2", "3", "4", "5", "6" };
	String currentProfileId = "";
	/**
	 * Static, so the reference outlives the instance that bound it and is replaced each time
	 * bindViews runs.
	 */
	static View hideView;
	public static ArrayList players;
	final Context context = this;
	/**
	 * Set in onResume to the number of rows in the list view; it is separate from
	 * AllCardGames.playerCount, which counts joined players.
	 */
	int playerCount = 0;
	/**
	 * Created while the activity is constructed, so posted tasks run on the main thread's looper;
	 * it carries the delayed no-players alert.
	 */
	Handler handler = new Handler();
	String versionName = "";
	/**
	 * Static, so the last state shown carries across instances; setButtonState compares against it
	 * before touching any view.
	 */
	static ButtonState buttonState;
	/**
	 * Minutes of trial left, read from the "trail_duration" preference in onCreate.
	 */
	int trialDuration = 0;
	/**
	 * Both listeners are created once per activity and attached to every recorder that
	 * startRecording builds.
	 */
	private MediaRecorder.OnErrorListener errorListener = new LobbyRecorderErrorListener(
			this);
	private MediaRecorder.OnInfoListener infoListener = new LobbyRecorderInfoListener(
			this);
	/**
	 * Set from byte 4 of the last subtype 20 or subtype 37 message handled in handleMessage.
	 */
	public static byte receivedByte = 0;
	/**
	 * recordingStopped is set true by every stopRecording call, including one made when no
	 * recorder is active.
	 */
	public static boolean recordingStopped = false, active = false;

	/**
	 * Shows manual-ordering row index (1 to 6) with the player's name, the row number as the
	 * current id, and a spinner offering "-" followed by 1 through AllCardGames.playerCount.
	 * Selecting position index makes row n start on the choice "n", because position 0 holds "-".
	 * For example, with 4 players row 3 offers "-",1,2,3,4 and is preselected on "3". An index
	 * outside 1 to 6 builds the adapter and changes nothing.
	 */
	void showPlayerRow(int index, String playerName) {
		ArrayAdapter<String> spinnerArrayAdapter;
		int i;
		ArrayList<String> spinnerArray = new ArrayList<String>();

		spinnerArray.add("-");
		for (i = 1; i <= AllCardGames.playerCount; i++) {
			spinnerArray.add(Integer.toString(i));
		}

		// A new adapter is built on every call, so each spinner gets its own list sized by the
		// player count at that moment.
		spinnerArrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, spinnerArray);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		switch (index) {
		case 1:
			playerName1.setVisibility(View.VISIBLE);
			existingPlayerId1.setVisibility(View.VISIBLE);
			playerSpinner1.setVisibility(View.VISIBLE);
			playerName1.setText(playerName);
			existingPlayerId1.setText(String.valueOf(index));
			playerSpinner1.setAdapter(spinnerArrayAdapter);
			playerSpinner1.setSelection(1);
			break;

		case 2:
			playerName2.setVisibility(View.VISIBLE);
			existingPlayerId2.setVisibility(View.VISIBLE);
			playerSpinner2.setVisibility(View.VISIBLE);
			playerName2.setText(playerName);
			existingPlayerId2.setText(String.valueOf(index));
			playerSpinner2.setAdapter(spinnerArrayAdapter);
			playerSpinner2.setSelection(2);
			break;

		case 3:
			playerName3.setVisibility(View.VISIBLE);
			existingPlayerId3.setVisibility(View.VISIBLE);
			playerSpinner3.setVisibility(View.VISIBLE);
			playerName3.setText(playerName);
			existingPlayerId3.setText(String.valueOf(index));
			playerSpinner3.setAdapter(spinnerArrayAdapter);
			playerSpinner3.setSelection(3);
			break;

		case 4:
			playerName4.setVisibility(View.VISIBLE);
			existingPlayerId4.setVisibility(View.VISIBLE);
			playerSpinner4.setVisibility(View.VISIBLE);
			playerName4.setText(playerName);
			existingPlayerId4.setText(String.valueOf(index));
			playerSpinner4.setAdapter(spinnerArrayAdapter);
			playerSpinner4.setSelection(4);
			break;

		case 5:
			playerName5.setVisibility(View.VISIBLE);
			existingPlayerId5.setVisibility(View.VISIBLE);
			playerSpinner5.setVisibility(View.VISIBLE);
			playerName5.setText(playerName);
			existingPlayerId5.setText(String.valueOf(index));
			playerSpinner5.setAdapter(spinnerArrayAdapter);
			playerSpinner5.setSelection(5);
			break;

		case 6:
			playerName6.setVisibility(View.VISIBLE);
			existingPlayerId6.setVisibility(View.VISIBLE);
			playerSpinner6.setVisibility(View.VISIBLE);
			playerName6.setText(playerName);
			existingPlayerId6.setText(String.valueOf(index));
			playerSpinner6.setAdapter(spinnerArrayAdapter);
			playerSpinner6.setSelection(6);
			break;
		}

	}

	/**
	 * Writes the received bytes over the single receiver file and plays it back; each call
	 * truncates and replaces whatever the previous clip left there. Any IOException from writing,
	 * opening or prepare is printed, and the clip is dropped.
	 */
	final void playReceivedAudio(byte[] buffer) {
		FileOutputStream outputStream;
		File file;
		FileInputStream inputStream;
		MediaPlayer mediaPlayer;

		try {
			Log.e("mp3 Receiver", "Length"
					+ String.valueOf(buffer.length));
			file = new File(getReceiverPath());

			outputStream = new FileOutputStream(file);
			try {
				outputStream.write(buffer);
			} finally {
				// Closed in finally so the file is complete and the handle is freed before the
				// player opens it, even if write throws.
				outputStream.close();
			}

			mediaPlayer = new MediaPlayer();
			inputStream = new FileInputStream(file);
			try {
				// MediaPlayer keeps its own reference to the descriptor once setDataSource
				// returns, so closing the stream here does not cut off playback.
				mediaPlayer.setDataSource(inputStream.getFD());
			} finally {
				inputStream.close();
			}
			// the player lets go of its resources once the clip has played
			mediaPlayer.setOnCompletionListener(MediaPlayer::release);
			// prepare is the synchronous form, so this call blocks until the file is parsed; only
			// then does start begin playback.
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException ex) {
			ex.toString();
			ex.printStackTrace();
		}
	}

	/**
	 * Configures a recorder that writes AMR narrowband audio in an MPEG-4 container to the fixed
	 * recording file, replacing the previous recording. MediaRecorder requires this order: source,
	 * then output format, then encoder and file, then prepare, then start. Moving a setter after
	 * prepare throws IllegalStateException.
	 */
	final void startRecording() {
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(getRecordingPath());
		recorder.setAudioEncodingBitRate(56);
		recorder.setOnErrorListener(errorListener);
		recorder.setOnInfoListener(infoListener);

		try {
			recorder.prepare();
			recorder.start();
		} catch (IllegalStateException | IOException e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
		}
	}

	final void stopRecording() {
		// Set before the null check, so it reads true even after a press when recording never
		// started.
		recordingStopped = true;
		try {
			if (recorder != null) {
				recorder.stop();
				recorder.reset();
				recorder.release();
				recorder = null;
			}
		} catch (RuntimeException e) {
			// stop throws when nothing was recorded; the recorder is still let go
			e.printStackTrace();
			recorder.release();
			recorder = null;
		}

	}

	/**
	 * Runs every start-up check in a fixed order. Each check that returns false has already shown
	 * an alert or opened a choice dialog, and startGame returns, so a later call runs again from
	 * the top. Choices already settled are kept in AllCardGames.stateFlags, so a repeat call skips
	 * them. Only when every check passes are the piles cleared and the board activity opened.
	 */
	final void startGame() {
		// Overwrites the "Start Session" label without changing the static buttonState, so a later
		// setButtonState with the same state will not restore it.
		startGameButton.setText("Start Game");
		if (!checkPlayerCount()) {
			return;
		}

		if (!checkDeckConfig()) {
			return;
		}

		// The deck is built only after checkDeckConfig has passed, so dataStore.deckCount holds
		// its settled value when initDeck runs.
		AllCardGames.cardCodec.initDeck(this);

		if (!checkCardConfig()) {
			return;
		}

		// Dealing follows checkCardConfig, so it uses the card count just settled; a false result
		// is reported as too few cards, and the session stays in the lobby.
		if (!AllCardGames.cardCodec.dealHands(this)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("AllCardGames");
			builder.setMessage("In-sufficient cards in deck");
			builder.setPositiveButton("OK", null);
			builder.show();
			return;
		}

		if (!checkJokerConfig()) {
			return;
		}

		// Rummy-style games also need at least ten cards left after dealing; see hasEnoughCards.
		if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY)
			if (!hasEnoughCards())
				return;

		if (!checkPlayerOrder()) {
			return;
		}

		// Piles are cleared before either launch path, and also when the order-card path only
		// shows the waiting toast.
		game.clearPiles();
		// With card-draw ordering the board opens only once game.allOrdered is true.
		// checkPlayerOrder set it false when it requested the order cards, and until it changes
		// each press only shows the toast.
		if (AllCardGames.settings.order == PlayingOrder.HIGHEST_CARD_FROM_SINGLE_DECK
				|| AllCardGames.settings.order == PlayingOrder.LOWEST_CARD_FROM_SINGLE_DECK) {
			if (game.allOrdered) {
				Intent intent = new Intent(PlayerListActivity.this,
						GeneralGameBoardActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(),
						"Wait for other players to select random Card",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Intent intent = new Intent(PlayerListActivity.this,
					GeneralGameBoardActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Counts the cards as jokers per deck plus four suits of each rank not excluded, times the
	 * deck count, then subtracts what is dealt. With one joker per deck, no ranks excluded, one
	 * deck, 13 cards and 4 players this gives 53 - 52 = 1, which is under 10, so the alert asks
	 * for more decks. With two decks it gives 106 - 52 = 54, and the check passes. Any joker
	 * setting other than one or two per deck counts as no jokers.
	 */
	private boolean hasEnoughCards() {
		int wilds = 0;

		if (AllCardGames.settings.jokerCount == JokerCount.ONE_JOKER_PER_DECK)
			wilds = 1;
		else if (AllCardGames.settings.jokerCount == JokerCount.TWO_JOKER_PER_DECK)
			wilds = 2;

		if ((wilds + (13 - AllCardGames.settings.excludedRankCount) * 4) * AllCardGames.dataStore.deckCount
				- AllCardGames.dataStore.cardsPerPlayer * AllCardGames.playerCount < 10) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("AllCardGames");
			builder.setMessage("Insufficient cards in deck...select more than one deck");
			builder.setPositiveButton("OK", null);
			builder.show();
			return false;
		}
		return true;
	}

	/**
	 * Settles the playing order; playerOrderSet short-circuits later calls until a player join
	 * clears it in handleMessage. Card-draw ordering returns false on its first call even after
	 * starting the draw, so the game starts only when a later call finds the flag set. Manual
	 * ordering asks for confirmation and hands the answer to GameSetupListener or
	 * SkipStartListener. Joining order needs nothing, and any other value is reported as invalid.
	 */
	private boolean checkPlayerOrder() {
		if (AllCardGames.stateFlags.playerOrderSet) {
			return true;
		}

		if (AllCardGames.settings.order == PlayingOrder.HIGHEST_CARD_FROM_SINGLE_DECK
				|| AllCardGames.settings.order == PlayingOrder.LOWEST_CARD_FROM_SINGLE_DECK) {
			AllCardGames.stateFlags.playerOrderSet = true;
			// The buttons return to the StartGame state, labelled "Start Session", while the order
			// cards are drawn and requested.
			setButtonState(ButtonState.StartGame_button_state);
			AllCardGames.cardCodec.buildStockPile();
			game.drawOrderCards();
			if (AllCardGames.showOrderDialog)
				game.notifyAllPlayers();
			// Cleared before requestOrderCards, so startGame keeps showing the waiting toast until
			// allOrdered is set true again.
			game.allOrdered = false;
			game.requestOrderCards();
			return false;
		} else if (AllCardGames.settings.order == PlayingOrder.MANUALLY_DETERMAINED_BY_COORDINATOR) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("AllCardGames");
			builder.setMessage("Are you sure you want to re-arrange the Player Order?");
			builder.setPositiveButton("YES", new GameSetupListener(this));
			builder.setNegativeButton("NO", new SkipStartListener(this));
			builder.show();
			return false;
		} else if (AllCardGames.settings.order != PlayingOrder.FIXED_IN_ORDER_OF_JOINING) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("AllCardGames");
			builder.setMessage("Invalid Player Order Configuration... Check the game settings");
			builder.setPositiveButton("OK", null);
			builder.show();
			return false;
		}

		return true;
	}

	/**
	 * For a fixed count the joined player count must equal fixedPlayerCount exactly. For a
	 * variable count it must lie in minPlayerCount..maxPlayerCount inclusive, so with a range of 2
	 * to 4 both 2 and 4 pass and 5 fails. Any other type is reported as invalid. Nothing here is
	 * cached, so this runs on every start.
	 */
	private boolean checkPlayerCount() {
		if (AllCardGames.settings.playerCountType == PlayerCountType.FIXED_NO_OF_PLAYERS) {
			if (AllCardGames.playerCount != AllCardGames.settings.fixedPlayerCount) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle("AllCardGames");
				builder.setMessage("Only  "
						+ Integer.toString(AllCardGames.settings.fixedPlayerCount)
						+ " can play this game");
				builder.setPositiveButton("OK", null);
				builder.show();
				return false;
			}
		} else if (AllCardGames.settings.playerCountType == PlayerCountType.VARIABLE_NO_OF_PLAYERS) {
			if ((AllCardGames.playerCount < AllCardGames.settings.minPlayerCount)
					|| AllCardGames.playerCount > AllCardGames.settings.maxPlayerCount) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle("AllCardGames");
				builder.setMessage("Only  "
						+ Integer.toString(AllCardGames.settings.minPlayerCount)
						+ " to "
						+ Integer.toString(AllCardGames.settings.maxPlayerCount)
						+ " can play this game");
				builder.setPositiveButton("OK", null);
				builder.show();
				return false;
			}
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("AllCardGames");
			builder.setMessage("Invalid Player Configuration...  Check the game settings");
			builder.setPositiveButton("OK", null);
			builder.show();
			return false;
		}

		return true;
	}

	/**
	 * A fixed deck count is copied into dataStore on every call without setting deckCountSet. A
	 * variable count opens the picker, whose selection goes through DeckCountListener and
	 * ReadyListener, and returns false. Once deckCountSet is true the stored count is kept as it
	 * is.
	 */
	private boolean checkDeckConfig() {
		if (AllCardGames.stateFlags.deckCountSet) {
			return true;
		}

		if (AllCardGames.settings.deckType == DeckType.FIXED_NO_OF_DECKS) {
			// Narrowed to byte; the picker in chooseDeckCount offers 1 to 4.
			AllCardGames.dataStore.deckCount = (byte) AllCardGames.settings.deckCount;
		} else if (AllCardGames.settings.deckType == DeckType.VARIABLE_NO_OF_DECKS) {
			chooseDeckCount();
			return false;
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("AllCardGames");
			builder.setMessage("Invalid Deck Configuration... Check the game settings");
			builder.setPositiveButton("OK", null);
			builder.show();
			return false;
		}

		return true;
	}

	/**
	 * Chooses dataStore.cardsPerPlayer for the coming deal and marks it settled. Once cardCountSet
	 * is true the previous value is reused, so the incremental and arbitrary schemes advance only
	 * after the flag is cleared, as a join in handleMessage does.
	 */
	private boolean checkCardConfig() {
		if (AllCardGames.stateFlags.cardCountSet) {
			return true;
		}

		if (AllCardGames.settings.cardType == CardType.FIXED_NO_OF_CARDS) {
			AllCardGames.stateFlags.cardCountSet = true;

			// 14 means the whole deck is shared equally
			if (AllCardGames.settings.cardsPerPlayer == 14) {
				// Shares the whole deck: two decks among four players give 104 / 4 = 26 cards
				// each. Integer division drops the remainder, so one deck among 3 players gives 17
				// each and leaves one card undealt.
				AllCardGames.dataStore.cardsPerPlayer = (byte) ((AllCardGames.dataStore.deckCount * 52) / AllCardGames.playerCount);
			} else {
				AllCardGames.dataStore.cardsPerPlayer = (byte) AllCardGames.settings.cardsPerPlayer;
			}

		} else if (AllCardGames.settings.cardType == CardType.VARIABLE_NO_OF_CARDS) {
			if (AllCardGames.settings.cardVariation == CardVariation.BASED_ON_NUMBER_OF_PLAYERS) {
				int rangeIndex;
				boolean optionFound = false;

				// Scans the four configured player ranges in order and takes the first that
				// contains the player count; with ranges 2-3 and 4-6 and 5 players, the second
				// range's card count is chosen.
				for (rangeIndex = 0; rangeIndex < 4; rangeIndex++) {
					if (AllCardGames.playerCount >= AllCardGames.settings.rangeFromPlayers[rangeIndex]
							&& AllCardGames.playerCount <= AllCardGames.settings.rangeToPlayers[rangeIndex]) {
						AllCardGames.dataStore.cardsPerPlayer = (byte) AllCardGames.settings.rangeCardsPerPlayer[rangeIndex];
						AllCardGames.stateFlags.cardCountSet = true;
						optionFound = true;
						break;
					}
				}

				if (!optionFound) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);

					builder.setTitle("AllCardGames");
					builder.setMessage("Invalid Cards per player in Card Configuration... Check the game settings");
					builder.setPositiveButton("OK", null);
					builder.show();
					return false;
				}
			} else if (AllCardGames.settings.cardVariation == CardVariation.INCREMENTAL) {
				// Zero means no count has been chosen yet, so the sequence starts at the minimum
				// and climbs by one.
				if (AllCardGames.dataStore.cardsPerPlayer == 0) {
					AllCardGames.dataStore.cardsPerPlayer = (byte) AllCardGames.settings.minimumCards;
					AllCardGames.dataStore.cardStep = 1;
					AllCardGames.stateFlags.cardCountSet = true;
				} else {
					// cardStep is +1 while climbing and -1 while falling, so each settled start
					// moves one step. With minimum 3, maximum 5 and the decrement option the deals
					// run 3, 4, 5, 4, 3, 3, 4: 6 exceeds the maximum and becomes 4 with a falling
					// step, and 2 drops below the minimum and restarts at 3 climbing. With the
					// reset option they run 3, 4, 5, 3, 4, 5.
					AllCardGames.dataStore.cardsPerPlayer = (byte) (AllCardGames.dataStore.cardsPerPlayer + AllCardGames.dataStore.cardStep);
					AllCardGames.stateFlags.cardCountSet = true;

					if (AllCardGames.dataStore.cardsPerPlayer > AllCardGames.settings.maximumCards) {
						if (AllCardGames.settings.resetOption == ResetOption.RESET_TO_MIN_NUMBER_OF_CARDS) {
							AllCardGames.dataStore.cardsPerPlayer = (byte) AllCardGames.settings.minimumCards;
							AllCardGames.stateFlags.cardCountSet = true;
						} else if (AllCardGames.settings.resetOption == ResetOption.DECREMENT_CARD_COUNT_UPTO_MINIMUM) {
							AllCardGames.dataStore.cardStep = -1;
							AllCardGames.dataStore.cardsPerPlayer = (byte) (AllCardGames.settings.maximumCards - 1);
							AllCardGames.stateFlags.cardCountSet = true;
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									this);

							builder.setTitle("AllCardGames");
							builder.setMessage("Invalid Reset Option (when count reaches maximum)... Check the game settings");
							builder.setPositiveButton("OK", null);
							builder.show();
							return false;
						}
					}

					// Catches a falling sequence that passes the minimum and turns it upward
					// again.
					if (AllCardGames.dataStore.cardsPerPlayer < AllCardGames.settings.minimumCards) {
						AllCardGames.dataStore.cardsPerPlayer = (byte) AllCardGames.settings.minimumCards;
						AllCardGames.dataStore.cardStep = 1;
						AllCardGames.stateFlags.cardCountSet = true;
					}
				}
			} else if (AllCardGames.settings.cardVariation == CardVariation.ARBITARY) {
				// Takes the current entry of the eight-slot cardCounts table, then moves the index
				// to the next non-zero slot, wrapping from 7 to 0, ready for the next call. With
				// counts 5 and 7 followed by six zeros, the deals alternate 5, 7, 5, 7. The table
				// must hold at least one non-zero entry, or the skip loop never ends.
				AllCardGames.dataStore.cardsPerPlayer = (byte) AllCardGames.settings.cardCounts[AllCardGames.dataStore.arbitraryIndex];
				AllCardGames.dataStore.arbitraryIndex++;

				if (AllCardGames.dataStore.arbitraryIndex >= 8) {
					AllCardGames.dataStore.arbitraryIndex = 0;
				}

				// skip unused (zero) entries
				while (AllCardGames.settings.cardCounts[AllCardGames.dataStore.arbitraryIndex] == 0) {
					AllCardGames.dataStore.arbitraryIndex++;

					if (AllCardGames.dataStore.arbitraryIndex >= 8) {
						AllCardGames.dataStore.arbitraryIndex = 0;
					}
				}
			} else if (AllCardGames.settings.cardVariation == CardVariation.RANDOM) {
				// nothing is set for a random card count
			} else if (AllCardGames.settings.cardVariation == CardVariation.SELECT_BY_COORDINATOR) {
				// The coordinator picks a count in a dialog; returning false ends this start
				// attempt while the dialog is open.
				chooseCardsPerPlayer();
				return false;
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle("AllCardGames");
				builder.setMessage("Invalid Card Configuration... Check the game settings");
				builder.setPositiveButton("OK", null);
				builder.show();
				return false;
			}
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("AllCardGames");
			builder.setMessage("Invalid Card Configuration... Check the game settings");
			builder.setPositiveButton("OK", null);
			builder.show();
			return false;
		}

		return true;
	}

	/**
	 * Only rummy-style games with an open or closed wild card need a joker rank. A rank decided by
	 * the coordinator opens the picker until jokerSelected is true. Any other determination asks
	 * cardCodec to draw the rank from stock, and a false result is reported as too few cards.
	 */
	private boolean checkJokerConfig() {
		if (AllCardGames.settings.gameType == GameType.WILDCARD_LIKE_RUMMY
				&& (AllCardGames.settings.wildcardType == WildcardType.OPEN_WILDCARD || AllCardGames.settings.wildcardType == WildcardType.CLOSED_WILDCARD)) {
			if (AllCardGames.settings.wildcardDetermination == WildcardDetermination.DECIDED_BY_COORDINATOR) {
				if (!AllCardGames.stateFlags.jokerSelected) {
					chooseJokerCard();
					return false;
				}
			} else {
				if (!AllCardGames.cardCodec
						.drawStockCard(AllCardGames.settings.wildcardDetermination)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);

					builder.setTitle("AllCardGames");
					builder.setMessage("Insufficient cards to select Joker/Wild Card");
					builder.setPositiveButton("OK", null);
					builder.show();
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Both audio paths sit in an AudioRecorder folder at the top of external storage, created on
	 * first use. Each method returns the same fixed file every time, so a new recording replaces
	 * the previous one.
	 */
	private String getRecordingPath() {
		String filepath, filename;
		File file, directory;

		String folder = Environment.getExternalStorageDirectory().getPath();
		directory = new File(folder, "AudioRecorder");
		if (!directory.exists()) {
			directory.mkdirs();
		}

		filename = "AllCardGames_Record" + ".mp4";
		filepath = directory.getAbsolutePath();
		file = new File(filepath + "/" + filename);

		return file.getAbsolutePath();
	}

	/**
	 * Same folder as the recording file but a separate name, so playing a received clip never
	 * touches the local recording.
	 */
	private String getReceiverPath() {
		String filepath, filename;
		File file, directory;

		String folder = Environment.getExternalStorageDirectory().getPath();
		directory = new File(folder, "AudioRecorder");
		if (!directory.exists()) {
			directory.mkdirs();
		}

		filename = "AllCardGames_Receiver" + ".mp4";
		filepath = directory.getAbsolutePath();
		file = new File(filepath + "/" + filename);

		return file.getAbsolutePath();
	}

	/**
	 * ExitGameListener handles YES and PlayerListDismissListener handles NO; nothing ends until
	 * the user answers.
	 */
	public void PlayerListEndSession(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("AllCardGames");
		builder.setMessage("Are you sure want to end the Session ?");
		builder.setPositiveButton("YES", new ExitGameListener(PlayerListActivity.this));
		builder.setNegativeButton("NO", new PlayerListDismissListener(PlayerListActivity.this));
		builder.show();
	}

	/**
	 * Drops inactive players and refuses to start while anyone has not pressed Finish. It then
	 * reloads the current profile's settings from the database and runs startGame only with at
	 * least two players. Listening for new players stops before the settings load; onResume starts
	 * it again under some join rules.
	 */
	public void PlayerListStartGame(View view) {
		game.removeInactivePlayers();

		if (!game.allPlayersReady()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("AllCardGames");
			builder.setMessage("Player " + game.getWaitingNames()
					+ " - not yet pressed Finish button");
			builder.setPositiveButton("OK", null);
			builder.show();
			return;
		}

		if (!AllCardGames.showOrderDialog
				&& (AllCardGames.settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN
				|| AllCardGames.settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CANNOT_JOIN)) {
			game.removeInactivePlayers();
		}

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The default id is used when no profile was ever stored; loadProfile's result replaces
		// AllCardGames.settings for every screen.
		String profileId = preferences.getString("currentProfileid",
				"c29b852e-fb4c-42e5-971c-29cdca008456");
		game.stopListening();

		AllCardGames.settings = AllCardGames.profileDatabase
				.loadProfile(profileId);

		// An empty profileId means no usable settings were loaded, so the user is sent to the
		// profile list instead of starting.
		if (AllCardGames.settings.profileId.isEmpty()) {
			AllCardGames.phase = 2;
			Toast.makeText(getApplicationContext(), "Load the Game Settings",
					Toast.LENGTH_SHORT).show();

			Intent intent = new Intent(PlayerListActivity.this,
					ProfileListActivity.class);
			startActivity(intent);
		} else {
			if (AllCardGames.settings.gameType == GameType.OTHERS_LIKE_DONKEY) {
				AllCardGames.busy = true;
			}

			if (AllCardGames.playerCount >= 2) {
				startGame();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle("AllCardGames");
				builder.setMessage("Need atleast 2 players to start the Game");
				builder.setPositiveButton("OK", null);
				builder.show();
			}
		}
	}

	/**
	 * StartGameConfirmListener handles YES and PlayerDismissListener handles NO.
	 */
	public void PlayerListStartNewSession(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("AllCardGames");
		builder.setMessage("Are you sure you want to start a new Session?");
		builder.setPositiveButton("YES", new StartGameConfirmListener(this));
		builder.setNegativeButton("NO", new PlayerDismissListener(PlayerListActivity.this));
		builder.show();
	}

	/**
	 * Must run after bindViews and after onCreate looks up playerListView, since every target here
	 * is a view field that would otherwise still be null.
	 */
	public void bindListeners() {
		playerListView
				.setOnItemClickListener(new PlayerItemClickListener(this));
		recordButton.setOnClickListener(new RecordButtonListener(this));
		audioSendButton.setOnClickListener(new LobbySendAudioClickListener(this));
		gameRuleButton.setOnClickListener(new GameRuleClickListener(this));
		saveManualButton.setOnClickListener(new SendPlayerIdsListener(this));
		chatSendButton.setOnClickListener(new LobbySendMessageClickListener(this));
		chatCancelButton.setOnClickListener(new HidePanelListener(this));
		messageButton.setOnClickListener(new ShowPanelListener(this));
	}

	/**
	 * Looks up every view in the player_list layout except the list view, which onCreate finds
	 * separately. It must follow setContentView, or each lookup returns null.
	 */
	public void bindViews() {
		messageButton = (Button) findViewById(R.id.playerlist_message_button);
		chatLayout = (LinearLayout) findViewById(R.id.playerlist_chat_layout);
		hideView = (View) findViewById(R.id.playerlist_hideview);
		chatSendButton = (Button) findViewById(R.id.playerlist_chat_send_btn);
		chatCancelButton = (Button) findViewById(R.id.playerlist_chat_cancel_btn);
		chatEditText = (EditText) findViewById(R.id.playerlist_chat_edittext);
		recordButton = (Button) findViewById(R.id.playerlist_record_button);
		audioSendButton = (Button) findViewById(R.id.playerlist_audio_send_btn);
		playerName1 = (TextView) findViewById(R.id.playerlist_layout_manual_playername_row1);
		existingPlayerId1 = (TextView) findViewById(R.id.playerlist_layout_manual_existingplayerid_row1);
		playerSpinner1 = (Spinner) findViewById(R.id.playerlist_layout_manual_newplayerid_spinner1);
		playerName2 = (TextView) findViewById(R.id.playerlist_layout_manual_playername_row2);
		existingPlayerId2 = (TextView) findViewById(R.id.playerlist_layout_manual_existingplayerid_row2);
		playerSpinner2 = (Spinner) findViewById(R.id.playerlist_layout_manual_newplayerid_spinner2);
		playerName3 = (TextView) findViewById(R.id.playerlist_layout_manual_playername_row3);
		existingPlayerId3 = (TextView) findViewById(R.id.playerlist_layout_manual_existingplayerid_row3);
		playerSpinner3 = (Spinner) findViewById(R.id.playerlist_layout_manual_newplayerid_spinner3);
		playerName4 = (TextView) findViewById(R.id.playerlist_layout_manual_playername_row4);
		existingPlayerId4 = (TextView) findViewById(R.id.playerlist_layout_manual_existingplayerid_row4);
		playerSpinner4 = (Spinner) findViewById(R.id.playerlist_layout_manual_newplayerid_spinner4);
		playerName5 = (TextView) findViewById(R.id.playerlist_layout_manual_playername_row5);
		existingPlayerId5 = (TextView) findViewById(R.id.playerlist_layout_manual_existingplayerid_row5);
		playerSpinner5 = (Spinner) findViewById(R.id.playerlist_layout_manual_newplayerid_spinner5);
		playerName6 = (TextView) findViewById(R.id.playerlist_layout_manual_playername_row6);
		existingPlayerId6 = (TextView) findViewById(R.id.playerlist_layout_manual_existingplayerid_row6);
		playerSpinner6 = (Spinner) findViewById(R.id.playerlist_layout_manual_newplayerid_spinner6);
		playerListText = (TextView) findViewById(R.id.playerlist_list_of_players);
		manualLayout = (RelativeLayout) findViewById(R.id.playerlist_manual_layout);
		saveManualButton = (Button) findViewById(R.id.playerlist_layout_manual_save_button);
		startNewSessionButton = (Button) findViewById(R.id.playerlist_startnewsession);
		startGameButton = (Button) findViewById(R.id.playerlist_startgame);
		endSessionButton = (Button) findViewById(R.id.playerlist_endsession);
		waitingForPlayersText = (TextView) findViewById(R.id.playerlist_waitingforplayers_tojoin);
		versionText = (TextView) findViewById(R.id.playerlist_versionno);
		gameNameText = (TextView) findViewById(R.id.playerlist_currentgamename);
		trialText = (TextView) findViewById(R.id.inapp_type_textview);
		gameRuleLayout = (RelativeLayout) findViewById(R.id.playerlist_gamerule_layout);
		gameRuleBackButton = (Button) findViewById(R.id.playerlist_gamerule_layout_backbutton);
		gameRuleVersionText = (TextView) findViewById(R.id.playerlist_gamerule_layout_versionno);
		gameRuleWebView = (WebView) findViewById(R.id.playerlist_gamerule_layout_webview);
		gameRuleButton = (Button) findViewById(R.id.playerlist_gamerule_btn);
	}

	/**
	 * Parses one framed message from the transport: byte 1 is the type, byte 3 the subtype, and
	 * later bytes the payload. Frames shorter than four bytes or with a wrong start or end byte
	 * are dropped. Length fields inside the payload are checked against the buffer before copying,
	 * so a frame whose lengths run past its end is ignored.
	 */
	void handleMessage(byte[] buffer) {
		int pos, index;
		byte type;

		// a message starts with 0xAA and ends with 0x55
		if (buffer == null || buffer.length < 4) {
			return;
		}

		// -86 is how Java's signed byte holds 0xAA.
		if (buffer[0] != -86) {
			return;
		}

		if (buffer[buffer.length - 1] != 85) {
			return;
		}

		type = buffer[1];

		if (type == 2) {
			// Every subtype below reads byte 4, so shorter frames stop here.
			if (buffer.length < 5) {
				return;
			}

			switch (buffer[3]) {
			case 6:
				game.sendCardPlayed(buffer[4]);
				game.checkPlayOrder();
				break;

			case 7:
				game.removePlayer(buffer[4]);
				break;

			case 9:
				game.dropPlayer(buffer[4]);
				break;

			case 18: {
				if (buffer.length < 6) {
					break;
				}

				byte joinStatus = buffer[4];
				byte playerId = buffer[5];
				// The name runs from byte 6 and stops three bytes before the end, leaving out the
				// end marker and the two bytes before it; a 12-byte frame gives a 3-byte name from
				// bytes 6 to 8. Math.max keeps the length at zero for frames of 6 to 9 bytes.
				String playerName = new String(buffer, 6, Math.max(0, buffer.length - 9));

				if (joinStatus == 0) {
					// Status 0 adds the player; the joined count rises first, so sendJoined and
					// setPendingPort receive the new count.
					AllCardGames.playerCount++;
					messageButton.setVisibility(View.VISIBLE);
					game.markConnected(playerId);
					game.sendJoined(AllCardGames.playerCount);
					game.notifyAllPlayers();
					game.sendAddressList();
					game.setPendingPort(AllCardGames.playerCount);

					playerAdapter.loadPlayers();
					playerAdapter.notifyDataSetChanged();

					// When showOrderDialog is false and the rule lets players join, the deck and
					// card flags are cleared, and the order flag too unless order is by joining,
					// so the next start recomputes them for the new player count.
					if (!AllCardGames.showOrderDialog
							&& (AllCardGames.settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN || AllCardGames.settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CANNNOT_LEAVE_AND_CAN_JOIN)) {
						AllCardGames.stateFlags.deckCountSet = false;
						AllCardGames.stateFlags.cardCountSet = false;
						if (AllCardGames.settings.order != PlayingOrder.FIXED_IN_ORDER_OF_JOINING) {
							AllCardGames.stateFlags.playerOrderSet = false;
						}
						setButtonState(ButtonState.StartGame_button_state);
					}
					onPlayerListChanged();
					break;
				}

				// player is not willing to join the game
				if (joinStatus == 1) {
					// The message button stays visible only while more than one player is counted.
					if (AllCardGames.playerCount <= 1) {
						messageButton.setVisibility(View.INVISIBLE);
					} else {
						messageButton.setVisibility(View.VISIBLE);
					}
					Toast.makeText(getApplicationContext(),
							"Player " + playerName + " not willing to join the game",
							Toast.LENGTH_SHORT).show();
					game.removeDisconnected(playerId);

					playerAdapter.loadPlayers();
					playerAdapter.notifyDataSetChanged();
				}
				break;
			}

			case 19: {
				byte preDataLength = buffer[4];
				// The payload is byte 4 (the pre-data length), the pre-data, a post-data length
				// byte, the post-data, and one more byte passed to relayMessage. With lengths 2
				// and 1 these are bytes 5-6, 7, 8 and 9, and the end marker at 10 makes an 11-byte
				// frame. The checks 7 < 11 and 9 < 11 keep both the post-data length byte and the
				// final byte inside the buffer, and negative lengths are rejected.
				if (preDataLength < 0 || 5 + preDataLength >= buffer.length) {
					break;
				}
				byte[] preData = new byte[preDataLength];

				pos = 5;
				for (index = 0; index < preDataLength; index++, pos++) {
					preData[index] = buffer[pos];
				}

				byte postDataLength = buffer[pos++];
				if (postDataLength < 0 || pos + postDataLength >= buffer.length) {
					break;
				}
				byte[] postData = new byte[postDataLength];

				for (index = 0; index < postDataLength; index++, pos++) {
					postData[index] = buffer[pos];
				}

				game.relayMessage(preData, postData, buffer[pos]);
				break;
			}

			case 20: {
				byte playerId = buffer[4];
				receivedByte = playerId;
				AllCardGames.reconnecting = true;
				game.sendSeatChange(playerId);
				break;
			}

			case 21: {
				if (buffer.length < 6) {
					break;
				}

				byte playerId = buffer[4];
				byte postDataLength = buffer[5];
				// The port arrives as decimal text of the given length starting at byte 6; text
				// that is not a number drops the message without changing the player's port.
				if (postDataLength < 0 || 6 + postDataLength > buffer.length) {
					break;
				}
				byte[] postData = new byte[postDataLength];

				pos = 6;
				for (index = 0; index < postDataLength; index++, pos++) {
					postData[index] = buffer[pos];
				}

				int portNo;
				try {
					portNo = Integer.parseInt(new String(postData));
				} catch (NumberFormatException e) {
					break;
				}
				game.setPlayerPort(playerId, portNo);
				break;
			}
			}
		} else if (type == 1) {
			switch (buffer[3]) {
			case 24:
				// Only the coordinator gets this non-cancelable alert, and
				// ExitActivityDialogListener handles its only button.
				if (game.isCoordinator()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);

					builder.setTitle("AllCardGames");
					builder.setCancelable(false);
					builder.setMessage("No more player to continue the Game");
					builder.setPositiveButton("OK",
							new ExitActivityDialogListener(PlayerListActivity.this));
					builder.show();
				}
				break;

			case 34: {
				if (buffer.length < 5) {
					break;
				}

				// Same layout as subtype 19 without the final byte: the pre-data is shown as the
				// message text and the post-data as the sender, in the form "sender: text".
				byte preDataLength = buffer[4];
				if (preDataLength < 0 || 5 + preDataLength >= buffer.length) {
					break;
				}
				byte[] preData = new byte[preDataLength];

				pos = 5;
				for (index = 0; index < preDataLength; index++, pos++) {
					preData[index] = buffer[pos];
				}

				byte postDataLength = buffer[pos++];
				if (postDataLength < 0 || pos + postDataLength > buffer.length) {
					break;
				}
				byte[] postData = new byte[postDataLength];

				for (index = 0; index < postDataLength; index++, pos++) {
					postData[index] = buffer[pos];
				}

				String dataString = new String(preData);
				String sender = new String(postData);

				AlertDialog.Builder builder = new AlertDialog.Builder(context);

				builder.setTitle("AllCardGames");
				builder.setCancelable(false);
				builder.setMessage(sender + ": " + dataString);
				builder.setPositiveButton("OK", new EmptyDialogListener(PlayerListActivity.this));
				builder.show();
				break;
			}

			case 37:
				if (buffer.length < 5) {
					break;
				}
				// Like subtype 20 it records the player id and raises reconnecting, but it starts
				// the receiver instead of sending a seat change.
				receivedByte = buffer[4];
				AllCardGames.reconnecting = true;
				game.startReceiver();
				break;
			}
		}
	}

	/**
	 * Reports whether any two positions hold the same element, comparing each pair once with ==,
	 * which tests reference identity rather than equals.
	 */
	public boolean hasDuplicates(List list) {
		byte i, j;

		for (i = 0; i < list.size(); i++) {
			for (j = (byte) (i + 1); j < list.size(); j++) {
				if (list.get(i) == list.get(j) && i != j) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Transport callbacks wrap their work in a runnable passed to runOnUiThread, which runs it at
	 * once on the UI thread or queues it there from any other thread, so views are touched only on
	 * the main thread.
	 */
	@Override
	public void onConnected(byte playerId) {
		runOnUiThread(new ConnectingNoticeTask(PlayerListActivity.this, playerId));
	}

	@Override
	public void onMessageReceived(int playerId, byte[] message) {
		runOnUiThread(new ByteDataRunnable(PlayerListActivity.this, message));
	}

	/**
	 * Shows the buttons for one of three states and records that state in the static buttonState;
	 * a call with the current state changes nothing, even if a label was altered since. Invisible
	 * hides both start buttons. StartGame shows only the start button, labelled "Start Session".
	 * StartNewSession shows both, with the label "Start Game". End Session stays visible in all
	 * three.
	 */
	public void setButtonState(ButtonState buttonState) {
		if (PlayerListActivity.buttonState != buttonState) {
			PlayerListActivity.buttonState = buttonState;

			switch (buttonState) {
			case Invisible_Allbutton_State:
				startNewSessionButton.setVisibility(View.INVISIBLE);
				startGameButton.setVisibility(View.INVISIBLE);
				endSessionButton.setVisibility(View.VISIBLE);
				break;
			case StartGame_button_state:
				startGameButton.setText("Start Session");
				startNewSessionButton.setVisibility(View.INVISIBLE);
				startGameButton.setVisibility(View.VISIBLE);
				endSessionButton.setVisibility(View.VISIBLE);
				break;
			case StartNewSession_button_state:
				startGameButton.setText("Start Game");
				startNewSessionButton.setVisibility(View.VISIBLE);
				startGameButton.setVisibility(View.VISIBLE);
				endSessionButton.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	@Override
	public void onConnectFailed(byte playerId) {
		runOnUiThread(new ConnectFailedTask(PlayerListActivity.this, playerId));
	}

	@Override
	public void onAudioReceived(byte[] buffer) {
		runOnUiThread(new AudioReceivedAlertRunnable(PlayerListActivity.this, buffer));
	}

	/**
	 * Opens a non-cancelable picker of 1 to 4 decks, preselected on the stored count, so a count
	 * of 3 selects position 2. A stored zero is replaced by 1 before the picker is shown, so
	 * pressing OK without touching the list keeps a value that matches the highlighted choice.
	 */
	public void chooseDeckCount() {
		String[] choices = { "1", "2", "3", "4" };
		int index;

		if (AllCardGames.dataStore.deckCount > 0)
			index = AllCardGames.dataStore.deckCount - 1;
		else {
			index = 0;
			AllCardGames.dataStore.deckCount = 1;
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_singlechoice, choices);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Select an Deck Count");
		builder.setSingleChoiceItems(adapter, index, new DeckCountListener(
				this));
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new ReadyListener(this));
		builder.create().show();
	}

	/**
	 * Choices run from 3 to 13, then a share-the-deck option. The stored count maps to position
	 * count - 3, so 7 selects position 4, and any count over 13 selects the share option. A stored
	 * zero becomes 3 to match the first, preselected choice.
	 */
	public void chooseCardsPerPlayer() {
		String[] choices = { "3", "4", "5", "6", "7", "8", "9", "10", "11",
				"12", "13", "Share the deck cards equally to all players" };
		int index;

		if (AllCardGames.dataStore.cardsPerPlayer > 0) {
			if (AllCardGames.dataStore.cardsPerPlayer <= 13)
				index = AllCardGames.dataStore.cardsPerPlayer - 3;
			else
				index = 11;// share all cards
		} else {
			index = 0;
			AllCardGames.dataStore.cardsPerPlayer = 3;
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_singlechoice, choices);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Select an Cards Per Player");
		builder.setSingleChoiceItems(adapter, index, new CardCountListener(
				this));
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new SessionFlagDialogListener(this));
		builder.create().show();
	}

	/**
	 * Lists only the ranks not marked in rankExcluded, as A, 2 to 10, J, Q, K, and stores the
	 * first listed rank's number in distributedCard to match the preselected position 0.
	 * excludedRankCount must equal the number of true flags, because it sizes the array that the
	 * loop fills. With ranks 2 to 6 excluded (count 5) the eight choices are A, 7, 8, 9, 10, J, Q,
	 * K, and distributedCard becomes 1.
	 */
	public void chooseJokerCard() {
		String[] choices;
		int num, choiceCount;

		choiceCount = 13 - AllCardGames.settings.excludedRankCount;

		// With all thirteen ranks excluded there is nothing to pick, so only an alert is shown.
		if (choiceCount == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("AllCardGames");
			builder.setMessage("Insufficient cards to select Joker/Wild Card");
			builder.setPositiveButton("OK", null);
			builder.show();
			return;
		}

		choices = new String[choiceCount];
		choiceCount = 0;

		for (num = 1; num <= 13; num++) {
			if (!AllCardGames.settings.rankExcluded[num - 1]) {
				if (num == 1) {
					choices[choiceCount++] = "A";
				} else if (num == 11) {
					choices[choiceCount++] = "J";
				} else if (num == 12) {
					choices[choiceCount++] = "Q";
				} else if (num == 13) {
					choices[choiceCount++] = "K";
				} else {
					choices[choiceCount++] = Integer.toString(num);
				}
			}
		}

		if (choices[0].equalsIgnoreCase("A")) {
			AllCardGames.cardCodec.distributedCard = 1;
		} else if (choices[0].equalsIgnoreCase("J")) {
			AllCardGames.cardCodec.distributedCard = 11;
		} else if (choices[0].equalsIgnoreCase("Q")) {
			AllCardGames.cardCodec.distributedCard = 12;
		} else if (choices[0].equalsIgnoreCase("K")) {
			AllCardGames.cardCodec.distributedCard = 13;
		} else {
			AllCardGames.cardCodec.distributedCard = (byte) Integer
					.parseInt(choices[0]);
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_singlechoice, choices);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Select an Joker Card");
		builder.setSingleChoiceItems(adapter, 0, new CardRankPickListener(
				this, choices));
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new AltSessionFlagDialogListener(this));
		builder.create().show();
	}

	@Override
	public void onPlayerListChanged() {
		runOnUiThread(new PlayerListRefresher(PlayerListActivity.this));
	}

	@Override
	public void onDiscoveryTick() {
	}

	/**
	 * With two or more joined players, back is refused. Otherwise a confirmation dialog leaves the
	 * choice to DismissAndFinishListener or DialogDismissListener.
	 */
	@Override
	public void onBackPressed() {
		if (AllCardGames.playerCount >= 2) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("AllCardGames");
			builder.setMessage("Cannot exit when player(s) are connected.");
			builder.setPositiveButton("OK", null);
			builder.show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("AllCardGames");
			builder.setMessage("Do you want to go back?");
			builder.setPositiveButton("YES", new DismissAndFinishListener(PlayerListActivity.this));
			builder.setNegativeButton("NO", new DialogDismissListener(this));
			builder.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.player_list);

		// Keeps the screen on while the lobby waits for players.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The application object is the shared game; registering this activity as its transport
		// routes connection, message and audio callbacks to the methods above.
		game = (AllCardGames) getApplicationContext();
		game.setTransport(this);

		bindViews();
		chatLayout.setVisibility(View.INVISIBLE);
		hideView.setVisibility(View.INVISIBLE);
		// Because buttonState is static, this changes the buttons only when the state left by an
		// earlier call differs.
		setButtonState(ButtonState.StartGame_button_state);
		manualLayout.setVisibility(View.INVISIBLE);
		gameRuleLayout.setVisibility(View.INVISIBLE);
		waitingForPlayersText.setVisibility(View.VISIBLE);

		playerListText.setText("List of Players \n"
				+ "(Touch on player name to connect)");
		// Found after bindViews but before bindListeners, which attaches the item click listener
		// to it.
		playerListView = (ListView) findViewById(R.id.playerlist_listview);
		playerAdapter = new PlayerListAdapter(PlayerListActivity.this, R.layout.player_list_row);
		playerAdapter.loadPlayers();
		playerListView.setAdapter(playerAdapter);

		playerListView.setClickable(true);

		bindListeners();

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		trialDuration = preferences.getInt("trail_duration", 0);

		// A positive "trail_duration" shows the remaining minutes; otherwise "OneTimeLicense"
		// decides between the lifetime label and the paid-up date from the game.
		if (trialDuration > 0) {
			trialText.setText("Remaining Trial Period: "
					+ String.valueOf(trialDuration) + " minutes");
		} else {
			if (preferences.getBoolean("OneTimeLicense", false)) {
				trialText.setText("paid for life time");
			} else {
				trialText
						.setText("Paid up to :" + game.getDateText());
			}
		}

		// Initialize Game Name
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		currentProfileId = preferences.getString("currentProfileid",
				"c29b852e-fb4c-42e5-971c-29cdca008456");
		String gameName = AllCardGames.profileDatabase
				.getProfileName(currentProfileId);
		gameNameText.setText(gameName);

		// Initialize Version Number
		try {
			// If the package lookup fails, the version label keeps its layout text.
			versionName = getPackageManager().getPackageInfo(getPackageName(),
					0).versionName;
			versionText.setText("AllCardGames  V" + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		noPlayersAlertTask = new NoPlayersAlertRunnable(this);
		// Fires once, three minutes (180000 ms) after the lobby opens; onDestroy removes it if it
		// has not yet run.
		handler.postDelayed(noPlayersAlertTask, (long) (3 * (60 * 1000L)));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Stops listening, removes the pending alert and cancels the inactivity timer, so none of
		// them outlives the screen.
		game.stopListening();
		handler.removeCallbacks(noPlayersAlertTask);
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Shows the message button only when more than one player is counted, the same rule
		// handleMessage applies on joins.
		if (AllCardGames.playerCount > 1) {
			messageButton.setVisibility(View.VISIBLE);
		} else {
			messageButton.setVisibility(View.INVISIBLE);
		}

		// Listening restarts whenever showOrderDialog is set, or when the join rule lets players
		// join; the second branch registers this activity as the transport again before listening.
		if (AllCardGames.showOrderDialog) {
			game.startListening();
		} else if (AllCardGames.settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CAN_LEAVE_AND_CAN_JOIN
				|| AllCardGames.settings.playerJoinQuitRule == PlayerJoinQuitRule.PLAYER_CANNNOT_LEAVE_AND_CAN_JOIN) {
			game.setTransport(this);
			game.startListening();
		}

		// A lobby resumed after a game replaces its timer: the earlier one would stop discovery
		// five minutes after the earlier visit.
		if (timer != null) {
			timer.cancel();
		}
		// InactivityTimer exposes its Timer, which is kept so this method and onDestroy can cancel
		// it.
		InactivityTimer inactivityTimer = new InactivityTimer(this);
		timer = inactivityTimer.timer;
		inactivityTimer.scheduleTimeout();
		playerAdapter.loadPlayers();

		playerAdapter.notifyDataSetChanged();

		// Counts rows in the refreshed list, not joined players; any row at all hides the waiting
		// text.
		playerCount = playerListView.getCount();

		if (playerCount > 0) {
			if (AllCardGames.showOrderDialog)
				Toast.makeText(getApplicationContext(),
						"Select players to join the session from this list, and touch the Start Game button",
						Toast.LENGTH_LONG).show();

			waitingForPlayersText.setVisibility(View.INVISIBLE);
		} else {
			waitingForPlayersText.setVisibility(View.VISIBLE);
		}

		// Picks the StartGame state when showOrderDialog is set and StartNewSession otherwise.
		if (AllCardGames.showOrderDialog)
			setButtonState(ButtonState.StartGame_button_state);
		else
			setButtonState(ButtonState.StartNewSession_button_state);

		// Re-reads the preference so the minutes shown are current on every return; the label is
		// left unchanged when the value is zero.
		if (preferences.getInt("trail_duration", 0) > 0) {
			trialText
					.setText("Remaining Trial Period: "
							+ String.valueOf(preferences.getInt(
									"trail_duration", 0)) + " minutes");
		}
	}

}
