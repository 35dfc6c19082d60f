/*
 * Shows a help web page chosen by the profile id saved in the app's default preferences. onCreate
 * inflates the layout, finds the WebView, then calls loadHelpUrl, which reads the saved id, picks
 * a page address by matching the id against a fixed set of ids, and loads it with images and
 * JavaScript turned on.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

public class Help_WebView extends Activity{

    /**
     * Application object, taken by casting the application context in onCreate.
     */
    private AllCardGames app;
    WebView webView;
    SharedPreferences preferences;

    /**
     * Needs webView already bound by onCreate, since the settings calls and loadUrl go through it.
     */
    public void loadHelpUrl(){
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The default id matches none of the ids tested below, so a device with no saved profile
        // gets the site's root page.
        String currentGameId = preferences.getString("currentProfileid", "c29b852e-fb4c-42e5-971c-29cdca008456");
        // Fallback address, kept whenever no id below matches.
        String URL = "http://www.pagat.com";
        // Ids are compared exactly and case-sensitively; the first match wins and the rest of the
        // chain is skipped.
        if (currentGameId.equals("da841926-7a1a-4f3b-a87e-21fb6af56d4e"))
            URL = "http://www.pagat.com/rummy/indian.html";
        else if (currentGameId.equals("66135c5c-af23-46b5-8d77-36214ee4af30"))
            URL = "http://www.pagat.com/rummy/ginrummy.html";
        else if (currentGameId.equals("4032772d-9ae7-4cbb-9c18-71584f3519b1"))
            URL = "http://www.pagat.com/boston/spades.html";
        else if (currentGameId.equals("b5630d86-4857-4542-a58c-a0301229790f"))
            URL = "http://www.pagat.com/boston/bridge.html";
        else if (currentGameId.equals("f44b77bc-285c-4500-b3e4-ce4e068bffd5"))
            URL = "http://www.pagat.com/jass/29.html";
        else if (currentGameId.equals("eb3f00d8-c691-4af4-bb03-b0b1bb290f67"))
            URL = "http://www.pagat.com/rummy/500rum.html";
        else if (currentGameId.equals("71fe6e5a-4806-4d48-967b-1382885710fa"))
            URL = "http://www.pagat.com/rummy/3-13.html";
        else if (currentGameId.equals("8008d333-601a-4b87-8bff-c0fea6a8732a"))
            URL = "http://www.pagat.com/exact/ohhell.html";
        else if (currentGameId.equals("f1a68f7d-b081-4a79-88ec-dd33f2a7dbfa"))
            URL = "http://www.pagat.com/whist/rang.html";
        else if (currentGameId.equals("1c15df0e-653f-4a0b-8076-5bd60824d47c"))
            URL = "http://www.pagat.com/pointtrk/mendikot.html";
        else if (currentGameId.equals("9890d3bd-f47f-4f0e-a399-9483c4dfd996"))
            URL = "http://www.pagat.com/pointtrk/dehlapakad.html";
        else if (currentGameId.equals("04ed4d21-778f-4ae2-a0d7-7a4c2f888c95"))
            URL = "http://www.pagat.com/rummy/tonk.html";
        else if (currentGameId.equals("50b8c9c1-4398-404b-9802-12789bb3cd1f"))
            URL = "http://www.pagat.com/allfours/pitch.html";

        webView.getSettings().setLoadsImagesAutomatically(true);
        // Set before loadUrl so the first page load already runs with these settings.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(URL);
    }

    /* Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_webview);
        app = (AllCardGames) getApplicationContext();
        // Must come before loadHelpUrl, which dereferences webView.
        webView = findViewById( R.id.help_webview);
        loadHelpUrl();
    }
}
