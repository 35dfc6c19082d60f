/*
 * Check-change listener bound to one Settings_IncludeCard screen held in owner;
 * IncludeCardConfirmListener reads the check boxes when confirming.
 */
package com.midevel.allcardgames;

import android.widget.CompoundButton;

class IncludeCardCheckListener7 implements CompoundButton.OnCheckedChangeListener
{
final Settings_IncludeCard owner;
    IncludeCardCheckListener7(Settings_IncludeCard owner) { //constructor
this.owner=owner;
    }
@Override
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
    }
}
