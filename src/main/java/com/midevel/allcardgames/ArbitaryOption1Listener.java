/*
 * Saves game2Spinner's selection into chosenCounts[1] as its position plus 3, ready for the apply
 * button to copy into AllCardGames.configA.cardCounts.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.AdapterView;

class ArbitaryOption1Listener implements AdapterView.OnItemSelectedListener {
    final Settings_Variation_Arbitary a;

    ArbitaryOption1Listener(Settings_Variation_Arbitary a) {
        this.a = a;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int index = a.game2Spinner.getSelectedItemPosition();
        // Position 0 is saved as 3, position 2 as 5.
        a.chosenCounts[1] = (byte) (index + 3);// 3 based index
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
