/*
 * Unchecks all thirteen rank boxes of the owning Settings_IncludeCard screen, ace through king, on
 * a click. It writes nothing to the game settings; IncludeCardConfirmListener copies the boxes
 * into AllCardGames.configA, so clearing and then confirming keeps every rank.
 */
package com.midevel.allcardgames;

import android.view.View;

class IncludeCardClearListener implements View.OnClickListener
{
final Settings_IncludeCard owner;
    IncludeCardClearListener(Settings_IncludeCard owner) { //constructor
        this.owner=owner;
    }
@Override
public void onClick(View  v)
{
	owner.cardCheckAce.setChecked(false);
	owner.cardCheck2.setChecked(false);
	owner.cardCheck3.setChecked(false);
	owner.cardCheck4.setChecked(false);
	owner.cardCheck5.setChecked(false);
	owner.cardCheck6.setChecked(false);
	owner.cardCheck7.setChecked(false);
	owner.cardCheck8.setChecked(false);
	owner.cardCheck9.setChecked(false);
	owner.cardCheck10.setChecked(false);
	owner.cardCheckJack.setChecked(false);
	owner.cardCheckQueen.setChecked(false);
	owner.cardCheckKing.setChecked(false);

}

}
