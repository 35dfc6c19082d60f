/*
 * Checks the hand selection when the get-joker control is tapped. Selected cards are collected
 * from the shared handCards list. With three or more, wildcardRevealed is set, the rummy state
 * moves to Rummy_Drop_Show_State and the joker view is refreshed. With fewer, the flag is cleared
 * and an OK dialog asks for at least three cards.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class GetJokerClickListener implements View.OnClickListener {
 private final Context context;
    final GeneralGameBoardActivity activity;
    GetJokerClickListener(GeneralGameBoardActivity a, Context c){activity=a; context=c;}
    @Override
    public void onClick(View v) {
        List<Byte> wildCards = new ArrayList<>();
        int selectedCount=0;
        for(int i=0;i<GeneralGameBoardActivity.handCardSelected.size();i++){
            if(GeneralGameBoardActivity.handCardSelected.get(i)==1){
                // handCards and handCardSelected are read at the same index, so the two lists must
                // stay the same length.
                wildCards.add(GeneralGameBoardActivity.handCards.get(i));
                selectedCount++;
            }
        }

        if(selectedCount>=3){
            Collections.sort(wildCards);
            // Sorting uses signed byte order. For example, a selection of {12, 3, 7} sorts to {3,
            // 7, 12}, and wildCard is 3.
            byte wildCard= wildCards.get(0);
            GeneralGameBoardActivity.wildcardRevealed=true;
            activity.setRummyState(RummyGameState.Rummy_Drop_Show_State);
            activity.updateJokerView();
        }else{
            GeneralGameBoardActivity.wildcardRevealed=false;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("AllCardGames");
            alertDialogBuilder.setMessage("Select 3 or more than 3 cards to get joker");
            alertDialogBuilder.setCancelable(false);

            alertDialogBuilder.setPositiveButton("OK",new GetJokerOkListener(this));
            alertDialogBuilder.show();
        }
    }
}
