/*
 * Opens the rules page for a game chosen from the rule-selection list. The tapped row position
 * indexes AllCardGames.activeIds to get a profile id, and the selection panel on the owning
 * GameRuleListClickListener's activity is hidden. A fixed chain of id comparisons then picks a web
 * address. A match is handed to the system browser through an ACTION_VIEW intent; any other id
 * gets an alert instead.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

class GameRuleItemClickListener implements AdapterView.OnItemClickListener {
	private final Context context;
	final GameRuleListClickListener owner;

	 GameRuleItemClickListener(GameRuleListClickListener owner, Context context) {
		super();
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		PreferenceManager.getDefaultSharedPreferences(owner.activity.getApplicationContext()); 
		// Assumes the row position is a valid index into AllCardGames.activeIds; a position past
		// its end throws.
		String gameId = AllCardGames.activeIds.get(position).profileId;
		owner.activity.gameRuleSelectionLayout.setVisibility(View.INVISIBLE);

		// Stays empty unless one of the known profile ids below matches, and the empty value
		// selects the alert branch.
		String gameUrl = "";

		// Each built-in profile id maps to one rules page; the comparisons are exact and
		// case-sensitive.
		if( gameId.equals("da841926-7a1a-4f3b-a87e-21fb6af56d4e")){
			gameUrl = "http://www.pagat.com/rummy/indian.html";
		}
		else if(gameId.equals("66135c5c-af23-46b5-8d77-36214ee4af30")){
			gameUrl = "http://www.pagat.com/rummy/ginrummy.html";
		}
		else if( gameId.equals("4032772d-9ae7-4cbb-9c18-71584f3519b1")){
			gameUrl = "http://www.pagat.com/boston/spades.html";
		}
		else if( gameId.equals("b5630d86-4857-4542-a58c-a0301229790f")){
			gameUrl = "http://www.pagat.com/boston/bridge.html";
		}
		else if( gameId.equals("f44b77bc-285c-4500-b3e4-ce4e068bffd5")){
			gameUrl = "http://www.pagat.com/jass/29.html";
		}
		else if(gameId.equals("eb3f00d8-c691-4af4-bb03-b0b1bb290f67")){
			gameUrl = "http://www.pagat.com/rummy/500rum.html";
		}
		else if( gameId.equals("71fe6e5a-4806-4d48-967b-1382885710fa")){
			gameUrl = "http://www.pagat.com/rummy/3-13.html";
		}
		else if( gameId.equals("8008d333-601a-4b87-8bff-c0fea6a8732a")){
			gameUrl = "http://www.pagat.com/exact/ohhell.html";
		}
		else if( gameId.equals("f1a68f7d-b081-4a79-88ec-dd33f2a7dbfa")){
			gameUrl = "http://www.pagat.com/whist/rang.html";
		}
		else if( gameId.equals("1c15df0e-653f-4a0b-8076-5bd60824d47c")){
			gameUrl = "http://www.pagat.com/pointtrk/mendikot.html";
		}
		else if( gameId.equals("9890d3bd-f47f-4f0e-a399-9483c4dfd996")){
			gameUrl = "http://www.pagat.com/pointtrk/dehlapakad.html";
		}
		else if( gameId.equals("04ed4d21-778f-4ae2-a0d7-7a4c2f888c95")){
			gameUrl = "http://www.pagat.com/rummy/tonk.html";
		}
		else if( gameId.equals("50b8c9c1-4398-404b-9802-12789bb3cd1f")){
			gameUrl = "http://www.pagat.com/allfours/pitch.html";
		}
		else if( gameId.equals("21a62745-a603-4b67-b760-2dfcf468a779")){
			gameUrl = "http://www.pagat.com/inflation/getaway.html";
		}
		if( !gameUrl.isEmpty()){
			Intent tab = new Intent(Intent.ACTION_VIEW, Uri.parse(gameUrl));
			owner.activity.startActivity(tab); 
		}
		else
		{
			// The context from construction, not the activity, builds the alert; OK has no
			// listener, so it only closes the alert.
			AlertDialog.Builder d = new AlertDialog.Builder(context);  
			d.setTitle("AllCardGames");
			d.setMessage("No Game Rules available for User Defined Game Settings");
			d.setPositiveButton("OK", null);
			d.show();					
		}

	}

}
