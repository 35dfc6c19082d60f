/*
 * Lets the user define up to four game sets, each enabled by a checkbox and described by four
 * spinners: players from, players to, cards per player and number of decks. onCreate binds the
 * views, attaches adapters and the VariationV, W, X and Y listeners, then restores earlier choices
 * from configA's four range arrays. saveSettings reads the per-set values in fromValues, toValues,
 * cardsPerPlayerValues and noOfDeckValues, on the same scale as configA, copies accepted ticked
 * sets into configA and clears unticked sets to zero.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

public class Settings_Variation_NoofPlayer extends Activity {
	private AllCardGames app;

	Button saveButton;
	CheckBox gameSet1CheckBox, gameSet2CheckBox, gameSet3CheckBox,
			gameSet4CheckBox;
	Spinner set1FromSpinner, set1ToSpinner, set1CardsPerPlayerSpinner,
			set1NoOfDeckSpinner, set2FromSpinner, set2ToSpinner,
			set2CardsPerPlayerSpinner, set2NoOfDeckSpinner, set3FromSpinner,
			set3ToSpinner, set3CardsPerPlayerSpinner, set3NoOfDeckSpinner,
			set4FromSpinner, set4ToSpinner, set4CardsPerPlayerSpinner,
			set4NoOfDeckSpinner;
	/**
	 * Set by saveSettings as it walks the sets and read only at its end to decide whether to
	 * confirm and close.
	 */
	boolean valid = false;

	/**
	 * One slot per game set, indices 0 to 3 for sets 1 to 4, matching the indices saveSettings
	 * uses in configA's range arrays.
	 */
	byte[] fromValues = new byte[4];
	byte[] toValues = new byte[4];
	byte[] cardsPerPlayerValues = new byte[4];
	byte[] noOfDeckValues = new byte[4];
	/**
	 * Position 0 is blank and position p shows p + 1 players, so a stored count n is restored at
	 * position n - 1; 4 players selects position 3.
	 */
	String[] fromOptions = new String[] { "", "2", "3", "4", "5", "6" };
	/**
	 * Same layout as fromOptions, so the restore step also subtracts 1 here.
	 */
	String[] toOptions = new String[] { "", "2", "3", "4", "5", "6" };
	/**
	 * Position p shows p + 2 cards, so a stored n is restored at n - 2; 3 cards selects position 1
	 * and 13 cards position 11.
	 */
	String[] cardsPerPlayerOptions = new String[] { "", "3", "4", "5", "6",
			"7", "8", "9", "10", "11", "12", "13" };
	/**
	 * Position p shows p decks directly, so a stored deck count is used as the position with no
	 * offset.
	 */
	String[] noOfDeckOptions = new String[] { "", "1", "2", "3", "4" };
	
	//Set the previously selected values
	public void applySavedSelections() {
		// A zero in a range array is skipped, leaving that spinner on its blank first entry;
		// saveSettings writes zeros for unticked sets, so those reopen blank.
		if(AllCardGames.configA.rangeFromPlayers[0]!=0)
		set1FromSpinner.setSelection(AllCardGames.configA.rangeFromPlayers[0] - 1);
		if(AllCardGames.configA.rangeToPlayers[0]!=0)
		set1ToSpinner.setSelection(AllCardGames.configA.rangeToPlayers[0] - 1);
		if(AllCardGames.configA.rangeCardsPerPlayer[0]!=0)
		set1CardsPerPlayerSpinner.setSelection(AllCardGames.configA.rangeCardsPerPlayer[0] - 2);
		if(AllCardGames.configA.rangeDeckCounts[0]!=0)
		set1NoOfDeckSpinner.setSelection(AllCardGames.configA.rangeDeckCounts[0]);
		// Sets 2, 3 and 4 repeat the same offsets at indices 1, 2 and 3.
		if(AllCardGames.configA.rangeFromPlayers[1]!=0)
		set2FromSpinner.setSelection(AllCardGames.configA.rangeFromPlayers[1] - 1);
		if(AllCardGames.configA.rangeToPlayers[1]!=0)
		set2ToSpinner.setSelection(AllCardGames.configA.rangeToPlayers[1] - 1);
		if(AllCardGames.configA.rangeCardsPerPlayer[1]!=0)
		set2CardsPerPlayerSpinner.setSelection(AllCardGames.configA.rangeCardsPerPlayer[1] - 2);
		if(AllCardGames.configA.rangeDeckCounts[1]!=0)
		set2NoOfDeckSpinner.setSelection(AllCardGames.configA.rangeDeckCounts[1]);
		if(AllCardGames.configA.rangeFromPlayers[2]!=0)
		set3FromSpinner.setSelection(AllCardGames.configA.rangeFromPlayers[2] - 1);
		if(AllCardGames.configA.rangeToPlayers[2]!=0)
		set3ToSpinner.setSelection(AllCardGames.configA.rangeToPlayers[2] - 1);
		if(AllCardGames.configA.rangeCardsPerPlayer[2]!=0)
		set3CardsPerPlayerSpinner.setSelection(AllCardGames.configA.rangeCardsPerPlayer[2] - 2);
		if(AllCardGames.configA.rangeDeckCounts[2]!=0)
		set3NoOfDeckSpinner.setSelection(AllCardGames.configA.rangeDeckCounts[2]);
		if(AllCardGames.configA.rangeFromPlayers[3]!=0)
		set4FromSpinner.setSelection(AllCardGames.configA.rangeFromPlayers[3] - 1);
		if(AllCardGames.configA.rangeToPlayers[3]!=0)
		set4ToSpinner.setSelection(AllCardGames.configA.rangeToPlayers[3] - 1);
		if(AllCardGames.configA.rangeCardsPerPlayer[3]!=0)
		set4CardsPerPlayerSpinner.setSelection(AllCardGames.configA.rangeCardsPerPlayer[3] - 2);
		if(AllCardGames.configA.rangeDeckCounts[3]!=0)
		set4NoOfDeckSpinner.setSelection(AllCardGames.configA.rangeDeckCounts[3]);
	}

	/**
	 * Requires setContentView first; finds the save button, four set checkboxes and sixteen
	 * spinners, four per set in from, to, cards-per-player, deck order.
	 */
	public void bindViews() {
		saveButton = (Button) findViewById(R.id.settings_variation_noofplayer_button_save);
		gameSet1CheckBox = (CheckBox) findViewById(R.id.settings_variation_noofplayer_chckbox1);
		gameSet2CheckBox = (CheckBox) findViewById(R.id.settings_variation_noofplayer_chckbox2);
		gameSet3CheckBox = (CheckBox) findViewById(R.id.settings_variation_noofplayer_chckbox3);
		gameSet4CheckBox = (CheckBox) findViewById(R.id.settings_variation_noofplayer_chckbox4);
		set1FromSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set1_fromspinner);
		set1ToSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set1_tospinner);
		set1CardsPerPlayerSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set1_cardsperplayerspinner);
		set1NoOfDeckSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set1_noofdeckspinner);
		set2FromSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set2_fromspinner);
		set2ToSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set2_tospinner);
		set2CardsPerPlayerSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set2_cardsperplayerspinner);
		set2NoOfDeckSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set2_noofdeckspinner);
		set3FromSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set3_fromspinner);
		set3ToSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set3_tospinner);
		set3CardsPerPlayerSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set3_cardsperplayerspinner);
		set3NoOfDeckSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set3_noofdeckspinner);
		set4FromSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set4_fromspinner);
		set4ToSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set4_tospinner);
		set4CardsPerPlayerSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set4_cardsperplayerspinner);
		set4NoOfDeckSpinner = (Spinner) findViewById(R.id.settings_variation_noofplayer_Set4_noofdeckspinner);
	}

	/**
	 * With no checkbox ticked only a toast appears and configA is not touched.
	 */
	public void saveSettings() {
		if (!gameSet1CheckBox.isChecked() && !gameSet2CheckBox.isChecked()
				&& !gameSet3CheckBox.isChecked()
				&& !gameSet4CheckBox.isChecked()) {
			Toast.makeText(getApplicationContext(), "Select any gameset",
					Toast.LENGTH_SHORT).show();
		} else {
			// Sets are handled in order 1 to 4 and each is written to configA as soon as it
			// passes, so a rejection in a later set still leaves earlier sets' new values and
			// zeroing in configA. Example: set 1 ticked with from 2, to 4, cards 7, decks 1 is
			// accepted and copied as 2, 4, 7, 1.
			if (gameSet1CheckBox.isChecked()) {
				// The blank entries match from 1, to 1, cards per player 2 and decks 0, the same
				// offsets applySavedSelections uses. Any of these rejects the set, leaves its
				// stored configA values untouched and ends the save there.
				if (fromValues[0] == 1 || toValues[0] == 1
						|| cardsPerPlayerValues[0] == 2 || noOfDeckValues[0] == 0) {
					valid = false;
					Toast.makeText(getApplicationContext(),
							"please select the correct value",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					valid = true;
					AllCardGames.configA.rangeFromPlayers[0] = fromValues[0];
					AllCardGames.configA.rangeToPlayers[0] = toValues[0];
					AllCardGames.configA.rangeCardsPerPlayer[0] = cardsPerPlayerValues[0];
					AllCardGames.configA.rangeDeckCounts[0] = noOfDeckValues[0];
				}
			} else {
				// An unticked set is cleared to zero in all four arrays, which
				// applySavedSelections then treats as unset.
				AllCardGames.configA.rangeFromPlayers[0] = 0;
				AllCardGames.configA.rangeToPlayers[0] = 0;
				AllCardGames.configA.rangeCardsPerPlayer[0] = 0;
				AllCardGames.configA.rangeDeckCounts[0] = 0;
			}
			// Sets 2 to 4 repeat set 1's blank-entry check and copy at indices 1 to 3.
			if (gameSet2CheckBox.isChecked()) {
				if (fromValues[1] == 1 || toValues[1] == 1
						|| cardsPerPlayerValues[1] == 2 || noOfDeckValues[1] == 0) {
					valid = false;
					Toast.makeText(getApplicationContext(),
							"please select the correct value",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					valid = true;
					AllCardGames.configA.rangeFromPlayers[1] = fromValues[1];
					AllCardGames.configA.rangeToPlayers[1] = toValues[1];
					AllCardGames.configA.rangeCardsPerPlayer[1] = cardsPerPlayerValues[1];
					AllCardGames.configA.rangeDeckCounts[1] = noOfDeckValues[1];
				}
			} else {
				AllCardGames.configA.rangeFromPlayers[1] = 0;
				AllCardGames.configA.rangeToPlayers[1] = 0;
				AllCardGames.configA.rangeCardsPerPlayer[1] = 0;
				AllCardGames.configA.rangeDeckCounts[1] = 0;
			}
			if (gameSet3CheckBox.isChecked()) {
				if (fromValues[2] == 1 || toValues[2] == 1
						|| cardsPerPlayerValues[2] == 2 || noOfDeckValues[2] == 0) {
					valid = false;
					Toast.makeText(getApplicationContext(),
							"please select the correct value",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					valid = true;
					AllCardGames.configA.rangeFromPlayers[2] = fromValues[2];
					AllCardGames.configA.rangeToPlayers[2] = toValues[2];
					AllCardGames.configA.rangeCardsPerPlayer[2] = cardsPerPlayerValues[2];
					AllCardGames.configA.rangeDeckCounts[2] = noOfDeckValues[2];
				}
			} else {
				AllCardGames.configA.rangeFromPlayers[2] = 0;
				AllCardGames.configA.rangeToPlayers[2] = 0;
				AllCardGames.configA.rangeCardsPerPlayer[2] = 0;
				AllCardGames.configA.rangeDeckCounts[2] = 0;
			}
			if (gameSet4CheckBox.isChecked()) {
				if (fromValues[3] == 1 || toValues[3] == 1
						|| cardsPerPlayerValues[3] == 2 || noOfDeckValues[3] == 0) {
					valid = false;
					Toast.makeText(getApplicationContext(),
							"please select the correct value",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					valid = true;
					AllCardGames.configA.rangeFromPlayers[3] = fromValues[3];
					AllCardGames.configA.rangeToPlayers[3] = toValues[3];
					AllCardGames.configA.rangeCardsPerPlayer[3] = cardsPerPlayerValues[3];
					AllCardGames.configA.rangeDeckCounts[3] = noOfDeckValues[3];
				}
			} else {
				AllCardGames.configA.rangeFromPlayers[3] = 0;
				AllCardGames.configA.rangeToPlayers[3] = 0;
				AllCardGames.configA.rangeCardsPerPlayer[3] = 0;
				AllCardGames.configA.rangeDeckCounts[3] = 0;
			}
			// A rejected set returns at once, so valid here means every ticked set was accepted.
			if (valid) {
				Toast.makeText(getApplicationContext(),
						"Game set values saved", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	/**
	 * Each of the four adapters is shared by the matching spinner in all four sets, so an option
	 * list edited here changes that column for every set.
	 */
	public void setupListeners() {

		saveButton.setOnClickListener(new PlayerCountDoneClickListener(this));

		ArrayAdapter<String> fromAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, fromOptions);
		ArrayAdapter<String> toAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, toOptions);
		ArrayAdapter<String> cardsPerPlayerAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item,
				cardsPerPlayerOptions);
		ArrayAdapter<String> noOfDeckAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, noOfDeckOptions);

		set1FromSpinner.setAdapter(fromAdapter);
		set1ToSpinner.setAdapter(toAdapter);
		set1CardsPerPlayerSpinner.setAdapter(cardsPerPlayerAdapter);
		set1NoOfDeckSpinner.setAdapter(noOfDeckAdapter);

		set2FromSpinner.setAdapter(fromAdapter);
		set2ToSpinner.setAdapter(toAdapter);
		set2CardsPerPlayerSpinner.setAdapter(cardsPerPlayerAdapter);
		set2NoOfDeckSpinner.setAdapter(noOfDeckAdapter);

		set3FromSpinner.setAdapter(fromAdapter);
		set3ToSpinner.setAdapter(toAdapter);
		set3CardsPerPlayerSpinner.setAdapter(cardsPerPlayerAdapter);
		set3NoOfDeckSpinner.setAdapter(noOfDeckAdapter);

		set4FromSpinner.setAdapter(fromAdapter);
		set4ToSpinner.setAdapter(toAdapter);
		set4CardsPerPlayerSpinner.setAdapter(cardsPerPlayerAdapter);
		set4NoOfDeckSpinner.setAdapter(noOfDeckAdapter);

		// Every spinner gets its own listener instance; the digit in the class name matches the
		// set, 0 for set 1 through 3 for set 4, and the letter matches the column.
		set1FromSpinner
				.setOnItemSelectedListener(new VariationV0Listener(this));
		set1ToSpinner.setOnItemSelectedListener(new VariationW0Listener(this));
		set1CardsPerPlayerSpinner.setOnItemSelectedListener(new VariationX0Listener(
				this));
		set1NoOfDeckSpinner.setOnItemSelectedListener(new VariationY0Listener(
				this));

		set2FromSpinner
				.setOnItemSelectedListener(new VariationV1Listener(this));
		set2ToSpinner.setOnItemSelectedListener(new VariationW1Listener(this));
		set2CardsPerPlayerSpinner.setOnItemSelectedListener(new VariationX1Listener(
				this));
		set2NoOfDeckSpinner.setOnItemSelectedListener(new VariationY1Listener(
				this));

		set3FromSpinner
				.setOnItemSelectedListener(new VariationV2Listener(this));
		set3ToSpinner.setOnItemSelectedListener(new VariationW2Listener(this));
		set3CardsPerPlayerSpinner.setOnItemSelectedListener(new VariationX2Listener(
				this));
		set3NoOfDeckSpinner.setOnItemSelectedListener(new VariationY2Listener(
				this));

		set4FromSpinner
				.setOnItemSelectedListener(new VariationV3Listener(this));
		set4ToSpinner.setOnItemSelectedListener(new VariationW3Listener(this));
		set4CardsPerPlayerSpinner.setOnItemSelectedListener(new VariationX3Listener(
				this));
		set4NoOfDeckSpinner.setOnItemSelectedListener(new VariationY3Listener(
				this));

	}

	/**
	 * setTheme runs before setContentView so the full-screen theme applies when the layout is
	 * inflated. The three setup calls then run bind, wire, restore, because wiring needs the views
	 * and restoring indexes into the lists the adapters provide.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.AppThemeFullScreen);
		setContentView(R.layout.settings_variation_noofplayer);
		app = ((AllCardGames) getApplicationContext());
		bindViews();
		setupListeners();
		applySavedSelections();
	}

}
