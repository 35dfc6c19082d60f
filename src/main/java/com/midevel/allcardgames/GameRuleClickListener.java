/*
 * Handles the rules button on the player list screen. It locks the screen's four main buttons,
 * writes the version header, then picks a bundled HTML help page by comparing the current profile
 * id with a fixed set of ids. A match shows the rules layout and loads that page into the web
 * view. No match shows a short toast and unlocks the buttons again. In both cases the back button
 * gets a fresh HelpCloseListener that holds this listener.
 */
package com.midevel.allcardgames;

import android.view.View;
import android.widget.Toast;

/**
 * Shows the rules page for the current game profile in the in-app web view.
 */
class GameRuleClickListener implements View.OnClickListener {
    /**
     * The player list screen whose buttons, profile id, version name, layout and web view this
     * listener reads and changes on every tap.
     */
    final PlayerListActivity activity;

    GameRuleClickListener(PlayerListActivity playerListActivity) {
        activity = playerListActivity;
    }

    @Override
    public void onClick(View view) {

        // The main buttons are blocked while the rules page is open; HelpCloseListener or the
        // no-rules branch below unblocks them.
        activity.startNewSessionButton.setClickable(false);
        // setClickable(false) blocks taps but does not disable or grey out the buttons, so they
        // look unchanged while the page is open.
        activity.startGameButton.setClickable(false);
        activity.endSessionButton.setClickable(false);
        activity.gameRuleButton.setClickable(false);

        // appName is a literal here, not a resource. From here on currentProfileId must be
        // non-null, because equals is called on it; a null would throw while the four buttons are
        // already locked.
        String appName = "AllCardGames";
        // The header shows the app name, then " V ", then versionName.
        activity.gameRuleVersionText.setText(appName + " V " + activity.versionName);

        // Each known profile id opens one bundled help page from the app assets. The ids must
        // match exactly, because equals is case-sensitive. To add a game, add a branch that pairs
        // its id with its asset file.
        if(activity.currentProfileId.equals("da841926-7a1a-4f3b-a87e-21fb6af56d4e"))
        {
            // Visibility is set before loadUrl, so the layout is already on screen while the page
            // is still loading.
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/Indianrummy_Help.html");
        }
        else if(activity.currentProfileId.equals("66135c5c-af23-46b5-8d77-36214ee4af30")){
            // Only the first matching id is used; since all the ids differ, the order of the
            // branches does not change the result.
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/Ginrummy_Help.html");
        }
        else if(activity.currentProfileId.equals("b5630d86-4857-4542-a58c-a0301229790f")){
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/Contractbridge_Help.html");
        }
        else if(activity.currentProfileId.equals("21a62745-a603-4b67-b760-2dfcf468a779")){
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/Donkey_Help.html");
        }
        else if(activity.currentProfileId.equals("8008d333-601a-4b87-8bff-c0fea6a8732a")){
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/Ohhell_Help.html");
        }
        else if(activity.currentProfileId.equals("4032772d-9ae7-4cbb-9c18-71584f3519b1")){
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/Spade_Help.html");
        }
        else if(activity.currentProfileId.equals("f44b77bc-285c-4500-b3e4-ce4e068bffd5")){
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/Twentynine_Help.html");
        }
        else if(activity.currentProfileId.equals("eb3f00d8-c691-4af4-bb03-b0b1bb290f67")){
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/500rummy_Help.html");
        }
        else if(activity.currentProfileId.equals("71fe6e5a-4806-4d48-967b-1382885710fa")){
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/3_13rummy_Help.html");
        }
        else if(activity.currentProfileId.equals("50b8c9c1-4398-404b-9802-12789bb3cd1f")){
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/Pitch_Help.html");
        }
        else if(activity.currentProfileId.equals("f1a68f7d-b081-4a79-88ec-dd33f2a7dbfa")){
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/Coatpees_Help.html");
        }
        else if(activity.currentProfileId.equals("1c15df0e-653f-4a0b-8076-5bd60824d47c")){
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/Mendikot_Help.html");
        }
        else if(activity.currentProfileId.equals("9890d3bd-f47f-4f0e-a399-9483c4dfd996")){
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/Dehlapakad_Help.html");
        }
        else if(activity.currentProfileId.equals("04ed4d21-778f-4ae2-a0d7-7a4c2f888c95")){
            activity.gameRuleLayout.setVisibility(View.VISIBLE);
            activity.gameRuleWebView.loadUrl("file:///android_asset/Tonk_Help.html");
        }
        else
        {
            // Any other profile id has no page: the layout stays hidden and the four buttons are
            // unblocked at once.
            Toast.makeText(activity.getApplicationContext(), "No rules available for user defined games", Toast.LENGTH_SHORT).show();
            // Without these four lines the buttons would stay blocked after the toast, because
            // they were locked at the top of onClick.
            activity.startNewSessionButton.setClickable(true);
            activity.startGameButton.setClickable(true);
            activity.endSessionButton.setClickable(true);
            activity.gameRuleButton.setClickable(true);
        }

        // The back handler is reassigned on every tap, replacing the previous one, and is set even
        // when no page was shown.
        activity.gameRuleBackButton.setOnClickListener(new HelpCloseListener(this));
    }
}
