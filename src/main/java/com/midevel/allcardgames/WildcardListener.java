/*
 * Writes the wildcard mode picked in a dialog into the shared AllCardGames.configA.wildcardType,
 * mapping items 0, 1 and 2 to NO_WILDCARD, OPEN_WILDCARD and CLOSED_WILDCARD.
 */
package com.midevel.allcardgames;

import android.content.DialogInterface;

class WildcardListener implements DialogInterface.OnClickListener {
    final ConfigParameterActivity mainActivity;
    WildcardListener(ConfigParameterActivity mainActivityP)
    {
        mainActivity = mainActivityP;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cases must follow the dialog's item order; any other index keeps the old value.
        switch (which) {
            case 0: {
                AllCardGames.configA.wildcardType = WildcardType.NO_WILDCARD;
                break;
            }
            case 1: {
                AllCardGames.configA.wildcardType = WildcardType.OPEN_WILDCARD;
                break;
            }
            case 2: {
                AllCardGames.configA.wildcardType = WildcardType.CLOSED_WILDCARD;
                break;
            }
        }
    }
}
