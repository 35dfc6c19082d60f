/*
 * Saves set2FromSpinner's selection into fromValues[1] as a 1-based byte, reading the spinner
 * itself instead of the callback's position argument.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.AdapterView;

class VariationV1Listener implements AdapterView.OnItemSelectedListener {
    final Settings_Variation_NoofPlayer p;

    VariationV1Listener(Settings_Variation_NoofPlayer p) {
        this.p = p;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        position = p.set2FromSpinner.getSelectedItemPosition();
        // Position 0 becomes 1, position 3 becomes 4.
        position ++;//Values start from 1
        p.fromValues[1] = (byte)position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
