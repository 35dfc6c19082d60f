package com.midevel.allcardgames;

import android.view.View;

class ArbitaryApplyClickListener implements View.OnClickListener {
    final Settings_Variation_Arbitary a;

    ArbitaryApplyClickListener(Settings_Variation_Arbitary a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        // Copies only as many bytes as configA holds, so chosenCounts must be at least that long.
        for(int i = 0; i < AllCardGames.configA.cardCounts.length ; i++)
            AllCardGames.configA.cardCounts[i] = a.chosenCounts[i];
        a.finish();
    }
}
