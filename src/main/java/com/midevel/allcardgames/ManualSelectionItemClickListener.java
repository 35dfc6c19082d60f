package com.midevel.allcardgames;

import android.view.View;
import android.widget.AdapterView;

class ManualSelectionItemClickListener implements AdapterView.OnItemClickListener
{
	final ManualSelectionClickListener owner;

	ManualSelectionItemClickListener(ManualSelectionClickListener manualSelectionClickListenerIn)
	{
		super();
		owner = manualSelectionClickListenerIn;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id)
	{
		GeneralGameBoardActivity.startGameSelectionLayout.setVisibility(View.INVISIBLE);
		
		// The row position indexes AllCardGames.connectedPlayers directly, so the list must keep that
		// queue's order. The chosen state is copied into spareCard.
		GeneralGameBoardActivity.currentPickValue = ((NetworkPlayer)AllCardGames.connectedPlayers.get(index)).getId();
		
		AllCardGames.cardCodec.spareCard = GeneralGameBoardActivity.currentPickValue;
		
		owner.activity.gameApp.sendTurnState(false);
	}
}
