/*
 * Lists saved game profiles through ProfileListAdapter and hands taps to ProfileItemClickListener.
 * When AllCardGames.phase is 1, the header asks the user to pick a user-defined game to delete,
 * and a toast warns if the list is empty.
 */
package com.midevel.allcardgames;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class ProfileListActivity extends Activity {
    private AllCardGames app;
    ListView profileListView;
    TextView playerListText;
    private ProfileListAdapter adapter;
    /**
     * Filled from the ListView once the adapter is set, and read only by the empty-list check.
     */
    int profileCount = 0;

    public void bindPlayerList(){
        playerListText = (TextView) findViewById(R.id.profilelist_list_of_players);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_list);
        app = (AllCardGames) getApplicationContext();
        // Keeps the display awake while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bindPlayerList();

        profileListView = (ListView)findViewById(R.id.profilelist_listview);
        adapter = new ProfileListAdapter(this, R.layout.profile_list_row);
        // Profiles are loaded before setAdapter, so the count read just after already includes
        // them.
        adapter.loadProfiles();
        profileListView.setAdapter(adapter);
        profileCount = profileListView.getCount();
        profileListView.setClickable(true);
        // The toast appears only when both conditions hold, so an empty list in any other phase
        // shows no message.
        if (profileCount == 0 && AllCardGames.phase == 1)
            Toast.makeText(getApplicationContext(), "No user Defined Games available for deletion", Toast.LENGTH_LONG).show();
        if (AllCardGames.phase == 1)
            playerListText.setText("Please Select from the following user defined games to delete:");

        // Taps only get handled after this listener is set, which happens at the end of onCreate.
        profileListView.setOnItemClickListener(new ProfileItemClickListener(this));
    }
}
