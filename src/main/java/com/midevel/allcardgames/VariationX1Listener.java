/*
 * Saves set2CardsPerPlayerSpinner's selection into cardsPerPlayerValues[1] offset by 2, reading
 * the spinner itself instead of the callback's position argument.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.AdapterView;

class VariationX1Listener implements AdapterView.OnItemSelectedListener {
    final Settings_Variation_NoofPlayer p;

    VariationX1Listener(Settings_Variation_NoofPlayer p) {
        this.p = p;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        position = p.set2CardsPerPlayerSpinner.getSelectedItemPosition();
        // Position 0 stores 2 and position 5 stores 7, as a byte.
        position += 2;//Values start from 2
        p.cardsPerPlayerValues[1] = (byte)position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
