/*
 * Copies the 13 card ranks chosen on the Settings_CardRanking screen into
 * AllCardGames.configA.rankOrder, then closes that screen.
 */
package com.midevel.allcardgames;

import android.view.View;

class SaveRankingListener implements View.OnClickListener {
    final Settings_CardRanking activity;

    SaveRankingListener(Settings_CardRanking activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Covers indexes 0 to 12, so both arrays must hold at least 13 entries.
        for (byte i = 0; i < 13; i = (byte) (i + 1)) {
            AllCardGames.configA.rankOrder[i] = this.activity.cardRanks[i];
        }
        this.activity.finish();
    }
}
