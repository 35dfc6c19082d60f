/*
 * Shows one list row for each played pile whose owner byte `first` equals `app.maxPlayers`, with
 * the owner's name and up to fourteen card images. `filterCardsByPlayer` must run first to fill
 * the static `selectedCards` list. `getCount` and `getView` read only that list, never the
 * adapter's own storage. Each `getView` call inflates a new row, points the fourteen `cardView`
 * fields at that row's image views, and then calls `showLayoffCards`. That call reveals as many
 * images as the pile has cards, using `getCardDrawable` to turn each card byte into a drawable.
 */
package com.midevel.allcardgames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class LayoffCardAdapter extends ArrayAdapter {
    private final Context context;
    /**
     * Holds the application object cast to `AllCardGames`; the cast throws if the application
     * class is anything else. Its `maxPlayers` selects the piles and its `getPlayerName` labels
     * each row.
     */
    private AllCardGames app;
    private final int layoutResId;
    /**
     * Static, so every instance of this adapter shares one list. `filterCardsByPlayer` empties and
     * refills it, and row positions index into it.
     */
    private static ArrayList selectedCards = new ArrayList();
    public static ArrayList cachedRows = new ArrayList();
    /**
     * These fourteen fields are rebound on every `getView` call, so they always refer to the row
     * built most recently. `showLayoffCards` works on whatever they hold, so it is only correct
     * when called right after that binding.
     */
    ImageView cardView1;
    ImageView cardView2;
    ImageView cardView3;
    ImageView cardView4;
    ImageView cardView5;
    ImageView cardView6;
    ImageView cardView7;
    ImageView cardView8;
    ImageView cardView9;
    ImageView cardView10;
    ImageView cardView11;
    ImageView cardView12;
    ImageView cardView13;
    ImageView cardView14;


    /**
     * The layout id goes to the superclass, but no items are ever added to it; the row count comes
     * from `selectedCards` instead.
     */
    public LayoffCardAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context = context;
        this.app = (AllCardGames) this.context.getApplicationContext();
        this.layoutResId = layoutResId;
    }

    /**
     * Maps a card byte to a drawable: 0 gives `bo`, and 1 to 52 run in blocks of thirteen through
     * the `c`, `d`, `h` and `s` images, each ordered 1 to 9, `t`, `j`, `q`, `k`. For example, 27
     * is 2 × 13 + 1, the first of the third block, so it gives `h1`; 52 gives `sk`.
     */
    public int getCardDrawable(int index)
    {
        int resource;
        switch (index) {
            // Any value outside 0 to 52, including negative bytes, falls back to the `back`
            // drawable rather than failing.
            default:
                resource = R.drawable.back;
                break;
            case 0:
                resource = R.drawable.bo;
                break;
            case 1:
                resource = R.drawable.c1;
                break;
            case 2:
                resource = R.drawable.c2;
                break;
            case 3:
                resource = R.drawable.c3;
                break;
            case 4:
                resource = R.drawable.c4;
                break;
            case 5:
                resource = R.drawable.c5;
                break;
            case 6:
                resource = R.drawable.c6;
                break;
            case 7:
                resource = R.drawable.c7;
                break;
            case 8:
                resource = R.drawable.c8;
                break;
            case 9:
                resource = R.drawable.c9;
                break;
            case 10:
                resource = R.drawable.ct;
                break;
            case 11:
                resource = R.drawable.cj;
                break;
            case 12:
                resource = R.drawable.cq;
                break;
            case 13:
                resource = R.drawable.ck;
                break;
            case 14:
                resource = R.drawable.d1;
                break;
            case 15:
                resource = R.drawable.d2;
                break;
            case 16:
                resource = R.drawable.d3;
                break;
            case 17:
                resource = R.drawable.d4;
                break;
            case 18:
                resource = R.drawable.d5;
                break;
            case 19:
                resource = R.drawable.d6;
                break;
            case 20:
                resource = R.drawable.d7;
                break;
            case 21:
                resource = R.drawable.d8;
                break;
            case 22:
                resource = R.drawable.d9;
                break;
            case 23:
                resource = R.drawable.dt;
                break;
            case 24:
                resource = R.drawable.dj;
                break;
            case 25:
                resource = R.drawable.dq;
                break;
            case 26:
                resource = R.drawable.dk;
                break;
            case 27:
                resource = R.drawable.h1;
                break;
            case 28:
                resource = R.drawable.h2;
                break;
            case 29:
                resource = R.drawable.h3;
                break;
            case 30:
                resource = R.drawable.h4;
                break;
            case 31:
                resource = R.drawable.h5;
                break;
            case 32:
                resource = R.drawable.h6;
                break;
            case 33:
                resource = R.drawable.h7;
                break;
            case 34:
                resource = R.drawable.h8;
                break;
            case 35:
                resource = R.drawable.h9;
                break;
            case 36:
                resource = R.drawable.ht;
                break;
            case 37:
                resource = R.drawable.hj;
                break;
            case 38:
                resource = R.drawable.hq;
                break;
            case 39:
                resource = R.drawable.hk;
                break;
            case 40:
                resource = R.drawable.s1;
                break;
            case 41:
                resource = R.drawable.s2;
                break;
            case 42:
                resource = R.drawable.s3;
                break;
            case 43:
                resource = R.drawable.s4;
                break;
            case 44:
                resource = R.drawable.s5;
                break;
            case 45:
                resource = R.drawable.s6;
                break;
            case 46:
                resource = R.drawable.s7;
                break;
            case 47:
                resource = R.drawable.s8;
                break;
            case 48:
                resource = R.drawable.s9;
                break;
            case 49:
                resource = R.drawable.st;
                break;
            case 50:
                resource = R.drawable.sj;
                break;
            case 51:
                resource = R.drawable.sq;
                break;
            case 52:
                resource = R.drawable.sk;
                break;
        }
        return resource;
    }

    /**
     * Rebuilds `selectedCards` from `AllCardGames.playedPiles`, keeping their order. Clearing
     * first means repeated calls replace the list instead of appending duplicates. Every entry of
     * `playedPiles` must be a `CardGroup`, or the cast throws.
     */
    public void filterCardsByPlayer()
    {

        selectedCards.clear();

        for (byte i=0;i<AllCardGames.playedPiles.size();i++) {
            // Keeps a pile only when its owner byte equals the current `app.maxPlayers`, so
            // changing that value and calling again switches which player's piles are listed.
            if (((CardGroup) AllCardGames.playedPiles.get(i)).first == app.maxPlayers) {
                selectedCards.add((CardGroup) AllCardGames.playedPiles.get(i));
            }
        }

    }
    /**
     * Shows the first `length` cards of the pile at `position` in `selectedCards`. That pile's
     * `items` must hold at least `length` entries, each a `Byte`, or the lookups throw.
     */
    public void showLayoffCards(int length, int position)
    {
        // Hides all fourteen images first, so any slot past `length` stays hidden.
        cardView1.setVisibility(View.INVISIBLE);
        cardView2.setVisibility(View.INVISIBLE);
        cardView3.setVisibility(View.INVISIBLE);
        cardView4.setVisibility(View.INVISIBLE);
        cardView5.setVisibility(View.INVISIBLE);
        cardView6.setVisibility(View.INVISIBLE);
        cardView7.setVisibility(View.INVISIBLE);
        cardView8.setVisibility(View.INVISIBLE);
        cardView9.setVisibility(View.INVISIBLE);
        cardView10.setVisibility(View.INVISIBLE);
        cardView11.setVisibility(View.INVISIBLE);
        cardView12.setVisibility(View.INVISIBLE);
        cardView13.setVisibility(View.INVISIBLE);
        cardView14.setVisibility(View.INVISIBLE);
        // Fall through so every card up to the given length is shown
        switch (length) {
            // Example: for a length of 3, control enters at case 3 and sets `cardView3` from
            // `items.get(2)`. It falls through to cases 2 and 1 for items 1 and 0, then breaks,
            // leaving views 4 to 14 hidden.
            case 14:
                cardView14.setVisibility(View.VISIBLE);
                cardView14.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(13)).byteValue()));
            case 13:
                cardView13.setVisibility(View.VISIBLE);
                cardView13.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(12)).byteValue()));
            case 12:
                cardView12.setVisibility(View.VISIBLE);
                cardView12.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(11)).byteValue()));
            case 11:
                cardView11.setVisibility(View.VISIBLE);
                cardView11.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(10)).byteValue()));
            case 10:
                cardView10.setVisibility(View.VISIBLE);
                cardView10.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(9)).byteValue()));
            case 9:
                cardView9.setVisibility(View.VISIBLE);
                cardView9.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(8)).byteValue()));
            case 8:
                cardView8.setVisibility(View.VISIBLE);
                cardView8.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(7)).byteValue()));
            case 7:
                cardView7.setVisibility(View.VISIBLE);
                cardView7.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(6)).byteValue()));
            case 6:
                cardView6.setVisibility(View.VISIBLE);
                cardView6.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(5)).byteValue()));
            case 5:
                cardView5.setVisibility(View.VISIBLE);
                cardView5.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(4)).byteValue()));
            case 4:
                cardView4.setVisibility(View.VISIBLE);
                cardView4.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(3)).byteValue()));
            case 3:
                cardView3.setVisibility(View.VISIBLE);
                cardView3.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(2)).byteValue()));
            case 2:
                cardView2.setVisibility(View.VISIBLE);
                cardView2.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(1)).byteValue()));
            case 1:
                cardView1.setVisibility(View.VISIBLE);
                cardView1.setImageResource(getCardDrawable(((Byte) ((CardGroup) selectedCards.get(position)).items.get(0)).byteValue()));
                break;
            // A length of 0 or above 14 lands here, so the row shows no cards at all.
            default:
                break;
        }
    }

    /**
     * Reports the size of the shared `selectedCards`, so the list shows whatever the last
     * `filterCardsByPlayer` call produced.
     */
    @Override
    public int getCount() {
        return selectedCards.size();
    }

    /**
     * Builds a row for `selectedCards[position]`: it inflates the layout, binds the card views,
     * labels the owner, and fills the images. `convertView` is ignored, so every call creates a
     * new view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attach set to false applies the parent's layout parameters
        // without adding the row; the list adds the returned view itself.
        row = inflater.inflate(layoutResId, parent, false);

        TextView playerName = (TextView) row.findViewById(R.id.layoff_mainrow_title1);

        // These fields must be bound before `showLayoffCards` runs on the next lines, since it
        // uses them without any lookup of its own.
        cardView1 = (ImageView)row.findViewById(R.id.layoff_row_card1);
        cardView2 = (ImageView)row.findViewById(R.id.layoff_row_card2);
        cardView3 = (ImageView)row.findViewById(R.id.layoff_row_card3);
        cardView4 = (ImageView)row.findViewById(R.id.layoff_row_card4);
        cardView5 = (ImageView)row.findViewById(R.id.layoff_row_card5);
        cardView6 = (ImageView)row.findViewById(R.id.layoff_row_card6);
        cardView7 = (ImageView)row.findViewById(R.id.layoff_row_card7);
        cardView8 = (ImageView)row.findViewById(R.id.layoff_row_card8);
        cardView9 = (ImageView)row.findViewById(R.id.layoff_row_card9);
        cardView10 = (ImageView)row.findViewById(R.id.layoff_row_card10);
        cardView11 = (ImageView)row.findViewById(R.id.layoff_row_card11);
        cardView12 = (ImageView)row.findViewById(R.id.layoff_row_card12);
        cardView13 = (ImageView)row.findViewById(R.id.layoff_row_card13);
        cardView14 = (ImageView)row.findViewById(R.id.layoff_row_card14);


        // The pile's `first` byte is the owner's player number, and it is turned into a display
        // name below.
        byte playerSelected = ((CardGroup) selectedCards.get(position)).first;

        playerName.setText(app.getPlayerName((int) playerSelected));

        // The pile size becomes the visible count. Any size above 14 reaches the `default` branch
        // and leaves the row's cards hidden.
        showLayoffCards((byte) ((CardGroup) selectedCards.get(position)).items.size(), position);

        return row;
    }



}
