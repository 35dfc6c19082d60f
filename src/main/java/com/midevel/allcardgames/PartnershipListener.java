/*
 * Turns a choice in the partnership dialog into the shared AllCardGames.configA.partnershipType:
 * item 0 sets PARTNERSHIP_TYPE_YES and item 1 sets PARTNERSHIP_TYPE_NO.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

// this is called when Partnership needs to be decided.
class PartnershipListener implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    PartnershipListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other index, such as a negative button constant, leaves the earlier setting
        // untouched.
        switch (which){
            case 0: {
                AllCardGames.configA.partnershipType = PartnershipType.PARTNERSHIP_TYPE_YES;
                break;
            }
            case 1: {
                AllCardGames.configA.partnershipType = PartnershipType.PARTNERSHIP_TYPE_NO;
                break;
            }
        }
    }
}
