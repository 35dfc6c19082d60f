/*
 * Makes the tricks panel visible and rebuilds its list on every click: a new LayoffCardAdapter on
 * the layoffrow layout runs filterCardsByPlayer and replaces the static adapter and list view held
 * by ShowCards.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.ListView;

class ShowTricksClickListener implements View.OnClickListener {
    final ShowCards cards;

    ShowTricksClickListener(ShowCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View v) {
        cards.checkTricksLayout.setVisibility(View.VISIBLE);
        //Now show the tricks taken by the players
        ShowCards.tricksListView = (ListView) cards.findViewById(R.id.showcards_checktricks_listview);
        ShowCards.tricksAdapter = new LayoffCardAdapter(cards.context, R.layout.layoffrow);
        ShowCards.tricksAdapter.filterCardsByPlayer();
        ShowCards.tricksListView.setAdapter(ShowCards.tricksAdapter);
    }
}
