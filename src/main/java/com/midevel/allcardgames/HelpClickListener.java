/*
 * Shows the rules page for the current game when the help button is clicked. The shared
 * AllCardGames.separator value picks which bundled HTML page the activity's WebView loads inside
 * helpLayout. While help is shown the board buttons stay disabled, and a HideHelpClickListener on
 * the help back button hides the layout and restores them. When no page matches, a toast explains
 * why and the buttons are restored at once.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.Toast;

/**
 * This class is implemented to show the rules of the current game when the player clicks on the help button
 */
class HelpClickListener implements View.OnClickListener {
    final GeneralGameBoardActivity activity;

    HelpClickListener(GeneralGameBoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The version label is set on every click, before any branch runs, so it is current
        // whichever page is then shown.
        GeneralGameBoardActivity.helpVersionLabel.setText("AllCardGames V " + activity.appVersion);
        // Buttons are disabled first; each branch below either shows helpLayout, whose back button
        // re-enables them, or calls enableButtons itself, so no path leaves them disabled.
        activity.disableButtons();
        // A new HideHelpClickListener is attached on each click and replaces the previous one; it
        // needs this listener only to reach the activity.
        GeneralGameBoardActivity.helpBackButton.setOnClickListener(new HideHelpClickListener(this));
        //	Load an HTML page to display the rules
        if (AllCardGames.separator.equals("da841926-7a1a-4f3b-a87e-21fb6af56d4e")) {
            // Each fixed identifier string in this chain selects exactly one page under
            // android_asset; the checks run top to bottom and the first equal value wins, so a new
            // game needs its own branch here.
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/Indianrummy_Help.html");
        } else if (AllCardGames.separator.equals("66135c5c-af23-46b5-8d77-36214ee4af30")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/Ginrummy_Help.html");
        } else if (AllCardGames.separator.equals("b5630d86-4857-4542-a58c-a0301229790f")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/Contractbridge_Help.html");
        } else if (AllCardGames.separator.equals("21a62745-a603-4b67-b760-2dfcf468a779")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/Donkey_Help.html");
        } else if (AllCardGames.separator.equals("8008d333-601a-4b87-8bff-c0fea6a8732a")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/Ohhell_Help.html");
        } else if (AllCardGames.separator.equals("4032772d-9ae7-4cbb-9c18-71584f3519b1")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/Spade_Help.html");
        } else if (AllCardGames.separator.equals("f44b77bc-285c-4500-b3e4-ce4e068bffd5")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/Twentynine_Help.html");
        } else if (AllCardGames.separator.equals("eb3f00d8-c691-4af4-bb03-b0b1bb290f67")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/500rummy_Help.html");
        } else if (AllCardGames.separator.equals("71fe6e5a-4806-4d48-967b-1382885710fa")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/3_13rummy_Help.html");
        } else if (AllCardGames.separator.equals("50b8c9c1-4398-404b-9802-12789bb3cd1f")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/Pitch_Help.html");
        } else if (AllCardGames.separator.equals("f1a68f7d-b081-4a79-88ec-dd33f2a7dbfa")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/Coatpees_Help.html");
        } else if (AllCardGames.separator.equals("1c15df0e-653f-4a0b-8076-5bd60824d47c")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/Mendikot_Help.html");
        } else if (AllCardGames.separator.equals("9890d3bd-f47f-4f0e-a399-9483c4dfd996")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/Dehlapakad_Help.html");
        } else if (AllCardGames.separator.equals("04ed4d21-778f-4ae2-a0d7-7a4c2f888c95")) {
            GeneralGameBoardActivity.helpLayout.setVisibility(View.VISIBLE);
            activity.webView.loadUrl("file:///android_asset/Tonk_Help.html");
        } else if (AllCardGames.separator.isEmpty()) {
            // An empty separator matches none of the identifiers above, loads no page and keeps
            // helpLayout hidden, so the buttons must be re-enabled here rather than by the back
            // button.
            activity.enableButtons();
            Toast.makeText(activity.getApplicationContext(), "Cannot show game rules now", Toast.LENGTH_SHORT).show();
        } else {
            //	No rules for user-defined games
            activity.enableButtons();
            // Any other non-empty separator ends here, with the same immediate button restore as
            // the empty case.
            Toast.makeText(activity.getApplicationContext(), "No rules available for user defined games", Toast.LENGTH_SHORT).show();
        }
    }

}
