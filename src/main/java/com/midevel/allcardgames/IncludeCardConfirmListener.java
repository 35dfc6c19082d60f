/*
 * Saves the include-card screen into AllCardGames.configA and closes it. A checked box marks its
 * rank excluded, index 0 for ace through 12 for king; rankOrder is then rebuilt as the 1-based
 * ranks still in play, ascending with ace first and followed by zeros, and excludedRankCount
 * counts the checked boxes.
 */
package com.midevel.allcardgames;

import android.view.View;

class IncludeCardConfirmListener implements View.OnClickListener
{
final Settings_IncludeCard owner;

    IncludeCardConfirmListener(Settings_IncludeCard owner) { //constructor
        this.owner=owner;
    }

@Override
public void onClick(View  v)
{
byte rank, uncheckedCount;

    // Box order must match the loop below, where index rank stands for rank value rank+1.
    AllCardGames.configA.rankExcluded[0]= owner.cardCheckAce.isChecked();
    AllCardGames.configA.rankExcluded[1]= owner.cardCheck2.isChecked();
    AllCardGames.configA.rankExcluded[2]= owner.cardCheck3.isChecked();
    AllCardGames.configA.rankExcluded[3]= owner.cardCheck4.isChecked();
    AllCardGames.configA.rankExcluded[4]= owner.cardCheck5.isChecked();
    AllCardGames.configA.rankExcluded[5]= owner.cardCheck6.isChecked();
    AllCardGames.configA.rankExcluded[6]= owner.cardCheck7.isChecked();
    AllCardGames.configA.rankExcluded[7]= owner.cardCheck8.isChecked();
    AllCardGames.configA.rankExcluded[8]= owner.cardCheck9.isChecked();
    AllCardGames.configA.rankExcluded[9]= owner.cardCheck10.isChecked();
    AllCardGames.configA.rankExcluded[10]= owner.cardCheckJack.isChecked();
    AllCardGames.configA.rankExcluded[11]= owner.cardCheckQueen.isChecked();
    AllCardGames.configA.rankExcluded[12]= owner.cardCheckKing.isChecked();
    
    // Zeroing first leaves every slot past the last kept rank at 0, which marks the end of the
    // ranked part.
    for (rank=0; rank<13; rank++) 
        {
        AllCardGames.configA.rankOrder[rank]=0;
        }
    // collect the unchecked ranks (1-based) at the front
    for (rank=0, uncheckedCount=0; rank<13; rank++)
        {
        if (!AllCardGames.configA.rankExcluded[rank])
            {
            AllCardGames.configA.rankOrder[uncheckedCount++] = (byte) (rank+1);
            }
        }
    // Example: checking 2 through 6 gives uncheckedCount 8, rankOrder 1,7,8,...,13 then five
    // zeros, and excludedRankCount 5.
    AllCardGames.configA.excludedRankCount = (byte) (13-uncheckedCount); 
    // The screen closes only after every field above is written.
    owner.finish();
}

}
