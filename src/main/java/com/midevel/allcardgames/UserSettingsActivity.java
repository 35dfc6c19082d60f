/*
 * Loads preferences from the settings XML, shows the saved username as that preference's summary
 * when one is set, and attaches PlayerNameChangeListener to the username preference.
 */
package com.midevel.allcardgames;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;

public class UserSettingsActivity extends PreferenceActivity {

	final EditTextPreference usernamePreference = (EditTextPreference) findPreference("prefUsername");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		EditTextPreference uName = (EditTextPreference) findPreference("prefUsername");
		// A null or empty username leaves the summary as the XML defines it.
		if (uName.getText() != null && !uName.getText().isEmpty()) {
			uName.setSummary(uName.getText());
		}
		uName.setOnPreferenceChangeListener(new PlayerNameChangeListener(this,
				uName));
	}
}
