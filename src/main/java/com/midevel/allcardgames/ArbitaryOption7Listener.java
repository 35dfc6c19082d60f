package com.midevel.allcardgames;

import android.view.View;
import android.widget.AdapterView;

class ArbitaryOption7Listener implements AdapterView.OnItemSelectedListener {
    final Settings_Variation_Arbitary a;

    ArbitaryOption7Listener(Settings_Variation_Arbitary a) {
        this.a = a;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int index = a.game8Spinner.getSelectedItemPosition();
        // Last slot, index 7, so chosenCounts needs at least eight entries; position 1 is saved as
        // 4.
        a.chosenCounts[7] = (byte) (index + 3);   // 3 based index
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
