/*
 * Checks a new player name from the settings screen before it is stored. Returning false makes the
 * preference framework drop the change, so the old name stays and a long toast explains the rule.
 * When the name is accepted, it becomes the summary of the preference passed to the constructor,
 * not of the `preference` argument.
 */
package com.midevel.allcardgames;

import android.preference.EditTextPreference;
import android.preference.Preference;
import android.widget.Toast;

class PlayerNameChangeListener implements Preference.OnPreferenceChangeListener {
    final UserSettingsActivity activity;
    private final EditTextPreference preference;

    PlayerNameChangeListener(UserSettingsActivity activity, EditTextPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean result = true;
        // The anchored pattern allows only 2 to 10 ASCII letters or digits. For example, "ab1"
        // passes, "a" is too short, and "a b" fails on the space; an empty string also fails the
        // pattern.
        if (newValue.toString().isEmpty() || !newValue.toString().matches("^[A-Za-z0-9]{2,10}$")) {
            CharSequence message="Please enter valid player name in range " +
                    "A-Z,a-z and 0-9 from 2 to 10 characters without allowing spaces in between the characters";
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            result = false;
        } else {
            // Update the displayed name (preference summary) with the new nickname.
            this.preference.setSummary(newValue.toString());
        }
        return result;
    }
}
