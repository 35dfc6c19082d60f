/*
 * Done-button handler that delegates entirely to saveSettings on the Settings_Variation_NoofPlayer
 * instance passed to its constructor.
 */
package com.midevel.allcardgames;

import android.view.View;

class PlayerCountDoneClickListener implements View.OnClickListener {
    final Settings_Variation_NoofPlayer p;

    PlayerCountDoneClickListener(Settings_Variation_NoofPlayer p) {
        this.p = p;
    }

    @Override
    public void onClick(View v) {
        p.saveSettings();
    }
}
