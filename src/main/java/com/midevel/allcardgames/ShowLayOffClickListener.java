/*
 * Opens the layoff selection when tapped. It makes the shared addToLayoffLayout visible, looks up
 * the layoff ListView, gives it a new LayOffAdapter built on the layoffrow layout, and attaches a
 * LayoffItemClickListener. Each tap replaces the static selectionListView and layOffAdapter fields
 * on GeneralGameBoardActivity.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

class ShowLayOffClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;
    private final Context context;
    ShowLayOffClickListener(GeneralGameBoardActivity a,Context c){activity=a; context=c; }
    @Override
    public void onClick(View v) {
        GeneralGameBoardActivity.addToLayoffLayout.setVisibility(View.VISIBLE);
        GeneralGameBoardActivity.selectionListView=(ListView)activity.findViewById(R.id.general_gameboard_layoff_listview);
        GeneralGameBoardActivity.layOffAdapter= new LayOffAdapter(context, R.layout.layoffrow);
        GeneralGameBoardActivity.selectionListView.setAdapter(GeneralGameBoardActivity.layOffAdapter);
        GeneralGameBoardActivity.selectionListView.setOnItemClickListener(new LayoffItemClickListener(this,context));
    }
}
