/*
 * Each of the eight spinners offers the same count list and reports changes to its own
 * ArbitaryOption listener, while ArbitaryApplyClickListener handles the save button. onCreate runs
 * bindViews before setupListeners, because setupListeners dereferences the button and spinners
 * that bindViews looks up. The restore step runs last so each setSelection indexes into a spinner
 * that already has its list.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

/**
 * Screen for choosing a card count from 3 to 13 for each of eight games. It restores earlier
 * choices from AllCardGames.configA.cardCounts.
 */
public class Settings_Variation_Arbitary extends Activity{
	private AllCardGames app;

	/**
	 * Position p shows the count p + 3, which is why the restore step subtracts 3; a stored 13
	 * selects position 10, the last entry.
	 */
	String[] cardCountOptions = new String[] { "3", "4", "5", "6", "7", "8", "9", "10",
			"11", "12", "13" };
	Spinner game1Spinner, game2Spinner, game3Spinner, game4Spinner,
			game5Spinner, game6Spinner, game7Spinner, game8Spinner;
	Button saveButton;

	byte[] chosenCounts = new byte[8];

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_variation_arbitary);
		app = ((AllCardGames) getApplicationContext());
		bindViews();
		setupListeners();
		// Set previously defined values
		if (AllCardGames.configA.cardCounts[0] != 0) {
			// A stored 0 means no count was chosen, so the spinner keeps its first entry; a stored
			// 7 selects position 4. Stored values must lie in 3 to 13 for the position to exist.
			game1Spinner.setSelection(AllCardGames.configA.cardCounts[0] - 3);
		}
		// Games 2 to 8 repeat the same rule, each reading its own cardCounts index 1 to 7.
		if (AllCardGames.configA.cardCounts[1] != 0) {
			game2Spinner.setSelection(AllCardGames.configA.cardCounts[1] - 3);
		}
		if (AllCardGames.configA.cardCounts[2] != 0) {
			game3Spinner.setSelection(AllCardGames.configA.cardCounts[2] - 3);
		}
		if (AllCardGames.configA.cardCounts[3] != 0) {
			game4Spinner.setSelection(AllCardGames.configA.cardCounts[3] - 3);
		}
		if (AllCardGames.configA.cardCounts[4] != 0) {
			game5Spinner.setSelection(AllCardGames.configA.cardCounts[4] - 3);
		}
		if (AllCardGames.configA.cardCounts[5] != 0) {
			game6Spinner.setSelection(AllCardGames.configA.cardCounts[5] - 3);
		}
		if (AllCardGames.configA.cardCounts[6] != 0) {
			game7Spinner.setSelection(AllCardGames.configA.cardCounts[6] - 3);
		}
		if (AllCardGames.configA.cardCounts[7] != 0) {
			game8Spinner.setSelection(AllCardGames.configA.cardCounts[7] - 3);
		}
	}

	/**
	 * Needs setContentView to have run first, since findViewById searches the inflated
	 * settings_variation_arbitary layout for the save button and the eight spinners.
	 */
	public void bindViews() {
		saveButton = (Button) findViewById(R.id.settings_variation_arbitary_button_save);
		game1Spinner = (Spinner) findViewById(R.id.settings_variation_arbitary_game1spinner);
		game2Spinner = (Spinner) findViewById(R.id.settings_variation_arbitary_game2spinner);
		game3Spinner = (Spinner) findViewById(R.id.settings_variation_arbitary_game3spinner);
		game4Spinner = (Spinner) findViewById(R.id.settings_variation_arbitary_game4spinner);
		game5Spinner = (Spinner) findViewById(R.id.settings_variation_arbitary_game5spinner);
		game6Spinner = (Spinner) findViewById(R.id.settings_variation_arbitary_game6spinner);
		game7Spinner = (Spinner) findViewById(R.id.settings_variation_arbitary_game7spinner);
		game8Spinner = (Spinner) findViewById(R.id.settings_variation_arbitary_game8spinner);
	}

	/**
	 * Gives every spinner the shared count list and its own listener instance, numbered 0 to 7 for
	 * games 1 to 8, and wires the save button.
	 */
	public void setupListeners() {
		saveButton.setOnClickListener(new ArbitaryApplyClickListener(this));
		// All eight spinners share one adapter, so editing cardCountOptions changes every game's list
		// at once.
		ArrayAdapter<String> cardCountAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, cardCountOptions);

		// Provide data to spinners
		game1Spinner.setAdapter(cardCountAdapter);
		game2Spinner.setAdapter(cardCountAdapter);
		game3Spinner.setAdapter(cardCountAdapter);
		game4Spinner.setAdapter(cardCountAdapter);
		game5Spinner.setAdapter(cardCountAdapter);
		game6Spinner.setAdapter(cardCountAdapter);
		game7Spinner.setAdapter(cardCountAdapter);
		game8Spinner.setAdapter(cardCountAdapter);
		
		//Listeners for spinners
		game1Spinner.setOnItemSelectedListener(new ArbitaryOption0Listener(this));
		game2Spinner.setOnItemSelectedListener(new ArbitaryOption1Listener(this));
		game3Spinner.setOnItemSelectedListener(new ArbitaryOption2Listener(this));
		game4Spinner.setOnItemSelectedListener(new ArbitaryOption3Listener(this));
		game5Spinner.setOnItemSelectedListener(new ArbitaryOption4Listener(this));
		game6Spinner.setOnItemSelectedListener(new ArbitaryOption5Listener(this));
		game7Spinner.setOnItemSelectedListener(new ArbitaryOption6Listener(this));
		game8Spinner.setOnItemSelectedListener(new ArbitaryOption7Listener(this));

	}
}
