/*
 * Saves set3NoOfDeckSpinner's selection into noOfDeckValues[2] with no offset, reading the spinner
 * itself instead of the callback's position argument.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.AdapterView;

class VariationY2Listener implements AdapterView.OnItemSelectedListener {

    final Settings_Variation_NoofPlayer p;

    VariationY2Listener(Settings_Variation_NoofPlayer p) {
        this.p = p;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 stores 0 and position 2 stores 2, as a byte.
        position = p.set3NoOfDeckSpinner.getSelectedItemPosition();
        p.noOfDeckValues[2] = (byte)position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
