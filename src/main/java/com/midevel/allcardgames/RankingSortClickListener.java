package com.midevel.allcardgames;

import android.view.View;

import java.util.Arrays;

/**
 * Sorts the ranks on click. Entries before the first 0 get sorted, then a leading 1 moves to the
 * end of that run. Example: 5,1,3,0 becomes 1,3,5,0 and then 3,5,1,0.
 */
class RankingSortClickListener implements View.OnClickListener
{
final Settings_CardRanking owner;

    RankingSortClickListener(Settings_CardRanking owner) {//constructor
        this.owner=owner;
    }


// Sorts the ranked entries (a 0 entry ends the ranked part) and moves a leading 1 (ace) behind them.

@Override
public void onClick(View  v)
{
byte index;
byte rankedCount;
    // find the first empty entry and sort everything before it
    for (rankedCount=0; rankedCount<13; rankedCount++)
    {
    if (owner.cardRanks[rankedCount]==0)
        {
        Arrays.sort(owner.cardRanks, 0, rankedCount);
        break;
        }
    }
    // rankedCount stays 13 only when no 0 entry was found, so the whole array is sorted.
    if (rankedCount!=13)
    {
    if (owner.cardRanks[0]==1)
        {
        //scooch the left over items
        for (index=0;index<rankedCount;index++)
            {
            // The last step copies the 0 terminator down, and the next line overwrites it with 1.
            owner.cardRanks[index]=owner.cardRanks[index+1];
            }
        owner.cardRanks[--rankedCount]=1; //fill one in
        }
    }
    else
    {   // full sort req;
        Arrays.sort(owner.cardRanks);
        if (owner.cardRanks[0]==1)
            {
            for (index=0; index<(owner.cardRanks.length-1); index++)
                {
                owner.cardRanks[index]=owner.cardRanks[index+1];
                }
            owner.cardRanks[owner.cardRanks.length-1]=1;//move ace to end
            }
    }
owner.refreshCards();
}
}
