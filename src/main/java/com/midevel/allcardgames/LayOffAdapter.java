/*
 * Supplies the list rows for piles already laid on the table, one row per entry in the shared
 * AllCardGames.playedPiles list. getCount takes the row count from that list. getView inflates a
 * row, labels it with the pile owner's name from the application object and binds the row's
 * fourteen card images into fields. It then calls showCards, which hides all fourteen images and
 * reveals one per card in that pile, using getCardDrawable to turn each stored card value into an
 * image. Because the image fields hold only the most recently bound row, showCards relies on being
 * called straight after that binding.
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

public class LayOffAdapter  extends ArrayAdapter
{
    /**
     * Static, so one list is shared by every instance of this adapter.
     */
    public static ArrayList items = new ArrayList();
    private final Context context;
    /**
     * Layout inflated for each row in getView.
     */
    private final int layoutResId;
    private AllCardGames app;
    /**
     * Image slots of the row bound most recently by getView; they are overwritten on every getView
     * call, so they never refer to more than one row at a time.
     */
    ImageView cardImage1, cardImage2,cardImage3, cardImage4, cardImage5, cardImage6, cardImage7;
    ImageView cardImage8, cardImage9, cardImage10,cardImage11, cardImage12, cardImage13, cardImage14;

    /**
     * The context must be able to give the AllCardGames application object, or the cast below
     * throws ClassCastException.
     */
    public LayOffAdapter(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
        this.context = context;
        app = (AllCardGames) this.context.getApplicationContext();
        this.layoutResId = layoutResourceId;
    }

    /**
     * Maps a card value to a drawable: 0 gives bo, and 1 to 52 run through four series of thirteen
     * (c, d, h, s), each ordered 1 to 9, t, j, q, k. For example 15 is the second value of the
     * second series, so it gives d2, and 40 starts the s series with s1. Negative values and
     * values above 52 match no case and keep the back drawable.
     */
    public int getCardDrawable(int CardValue){
        int IMAGEDRAWABLE = R.drawable.back;
        switch(CardValue){
            case 0:
                IMAGEDRAWABLE = R.drawable.bo;
                break;
            case 1:
                IMAGEDRAWABLE = R.drawable.c1;
                break;

            case 2:
                IMAGEDRAWABLE = R.drawable.c2;
                break;

            case 3:
                IMAGEDRAWABLE = R.drawable.c3;
                break;

            case 4:
                IMAGEDRAWABLE = R.drawable.c4;
                break;

            case 5:
                IMAGEDRAWABLE = R.drawable.c5;
                break;

            case 6:
                IMAGEDRAWABLE = R.drawable.c6;
                break;

            case 7:
                IMAGEDRAWABLE = R.drawable.c7;
                break;

            case 8:
                IMAGEDRAWABLE = R.drawable.c8;
                break;

            case 9:
                IMAGEDRAWABLE = R.drawable.c9;
                break;

            case 10:
                IMAGEDRAWABLE = R.drawable.ct;
                break;

            case 11:
                IMAGEDRAWABLE = R.drawable.cj;
                break;

            case 12:
                IMAGEDRAWABLE = R.drawable.cq;
                break;

            case 13:
                IMAGEDRAWABLE = R.drawable.ck;
                break;

            case 14:
                IMAGEDRAWABLE = R.drawable.d1;
                break;

            case 15:
                IMAGEDRAWABLE = R.drawable.d2;
                break;

            case 16:
                IMAGEDRAWABLE = R.drawable.d3;
                break;

            case 17:
                IMAGEDRAWABLE = R.drawable.d4;
                break;

            case 18:
                IMAGEDRAWABLE = R.drawable.d5;
                break;

            case 19:
                IMAGEDRAWABLE = R.drawable.d6;
                break;

            case 20:
                IMAGEDRAWABLE = R.drawable.d7;
                break;

            case 21:
                IMAGEDRAWABLE = R.drawable.d8;
                break;

            case 22:
                IMAGEDRAWABLE = R.drawable.d9;
                break;

            case 23:
                IMAGEDRAWABLE = R.drawable.dt;
                break;

            case 24:
                IMAGEDRAWABLE = R.drawable.dj;
                break;

            case 25:
                IMAGEDRAWABLE = R.drawable.dq;
                break;

            case 26:
                IMAGEDRAWABLE = R.drawable.dk;
                break;

            case 27:
                IMAGEDRAWABLE = R.drawable.h1;
                break;

            case 28:
                IMAGEDRAWABLE = R.drawable.h2;
                break;

            case 29:
                IMAGEDRAWABLE = R.drawable.h3;
                break;

            case 30:
                IMAGEDRAWABLE = R.drawable.h4;
                break;

            case 31:
                IMAGEDRAWABLE = R.drawable.h5;
                break;

            case 32:
                IMAGEDRAWABLE = R.drawable.h6;
                break;

            case 33:
                IMAGEDRAWABLE = R.drawable.h7;
                break;

            case 34:
                IMAGEDRAWABLE = R.drawable.h8;
                break;

            case 35:
                IMAGEDRAWABLE = R.drawable.h9;
                break;

            case 36:
                IMAGEDRAWABLE = R.drawable.ht;
                break;

            case 37:
                IMAGEDRAWABLE = R.drawable.hj;
                break;

            case 38:
                IMAGEDRAWABLE = R.drawable.hq;
                break;

            case 39:
                IMAGEDRAWABLE = R.drawable.hk;
                break;

            case 40:
                IMAGEDRAWABLE = R.drawable.s1;
                break;

            case 41:
                IMAGEDRAWABLE = R.drawable.s2;
                break;

            case 42:
                IMAGEDRAWABLE = R.drawable.s3;
                break;

            case 43:
                IMAGEDRAWABLE = R.drawable.s4;
                break;

            case 44:
                IMAGEDRAWABLE = R.drawable.s5;
                break;

            case 45:
                IMAGEDRAWABLE = R.drawable.s6;
                break;

            case 46:
                IMAGEDRAWABLE = R.drawable.s7;
                break;

            case 47:
                IMAGEDRAWABLE = R.drawable.s8;
                break;

            case 48:
                IMAGEDRAWABLE = R.drawable.s9;
                break;

            case 49:
                IMAGEDRAWABLE = R.drawable.st;
                break;

            case 50:
                IMAGEDRAWABLE = R.drawable.sj;
                break;

            case 51:
                IMAGEDRAWABLE = R.drawable.sq;
                break;

            case 52:
                IMAGEDRAWABLE = R.drawable.sk;
                break;
        }
        // Values with no case reach here still holding the back image set at the start.
        return IMAGEDRAWABLE;
    }

    /**
     * numCards is the number of cards in pile pos, and card i of the pile goes into image slot
     * i+1. Values from 1 to 14 are handled, and any other count leaves every slot hidden.
     */
    public void showCards(int numCards, int pos)
    {
        // Hides every slot first so that slots above numCards stay hidden. For example, a 3-card
        // pile enters at case 3 and shows only slots 1 to 3, while slots 4 to 14 stay invisible.
        cardImage1.setVisibility(View.INVISIBLE);
        cardImage2.setVisibility(View.INVISIBLE);
        cardImage3.setVisibility(View.INVISIBLE);
        cardImage4.setVisibility(View.INVISIBLE);
        cardImage5.setVisibility(View.INVISIBLE);
        cardImage6.setVisibility(View.INVISIBLE);
        cardImage7.setVisibility(View.INVISIBLE);
        cardImage8.setVisibility(View.INVISIBLE);
        cardImage9.setVisibility(View.INVISIBLE);
        cardImage10.setVisibility(View.INVISIBLE);
        cardImage11.setVisibility(View.INVISIBLE);
        cardImage12.setVisibility(View.INVISIBLE);
        cardImage13.setVisibility(View.INVISIBLE);
        cardImage14.setVisibility(View.INVISIBLE);
        // Cases fall through so that every card up to numCards is shown
        switch(numCards){
                case 14:
                    cardImage14.setVisibility(View.VISIBLE);
                    // Each pile item is cast to Byte and unboxed to int for getCardDrawable, so a
                    // pile holding anything other than Byte throws ClassCastException here. The
                    // pile must also hold at least numCards items, or get throws
                    // IndexOutOfBoundsException.
                    cardImage14.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(13)  ));
                case 13:
                    cardImage13.setVisibility(View.VISIBLE);
                    cardImage13.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(12)  ));
                case 12:
                    cardImage12.setVisibility(View.VISIBLE);
                    cardImage12.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(11)  ));
                case 11:
                    cardImage11.setVisibility(View.VISIBLE);
                    cardImage11.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(10)  ));
                case 10:
                    cardImage10.setVisibility(View.VISIBLE);
                    cardImage10.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(9)  ));
                case 9:
                    cardImage9.setVisibility(View.VISIBLE);
                    cardImage9.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(8)  ));
                case 8:
                    cardImage8.setVisibility(View.VISIBLE);
                    cardImage8.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(7)  ));
                case 7:
                    cardImage7.setVisibility(View.VISIBLE);
                    cardImage7.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(6)  ));
                case 6:
                    cardImage6.setVisibility(View.VISIBLE);
                    cardImage6.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(5)  ));
                case 5:
                    cardImage5.setVisibility(View.VISIBLE);
                    cardImage5.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(4)  ));
                case 4:
                    cardImage4.setVisibility(View.VISIBLE);
                    cardImage4.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(3)  ));
                case 3:
                    cardImage3.setVisibility(View.VISIBLE);
                    cardImage3.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(2)  ));
                case 2:
                    cardImage2.setVisibility(View.VISIBLE);
                    cardImage2.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(1)  ));
                case 1:
                    cardImage1.setVisibility(View.VISIBLE);
                    cardImage1.setImageResource(getCardDrawable(  ( Byte ) AllCardGames.playedPiles.get(pos).items.get(0)  ));
            }
    }

    /**
     * The row count comes from the static playedPiles list and not from the ArrayAdapter's own
     * storage, so items added through add() on this adapter do not create rows.
     */
    @Override
    public int getCount() {
      return  AllCardGames.playedPiles.size();
    }

    /**
     * A fresh row is inflated on every call, and convertView is never reused.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(layoutResId, parent, false);
        TextView ownersNameText = (TextView) rowView.findViewById(R.id.layoff_mainrow_title1);
        cardImage1 = (ImageView) rowView.findViewById(R.id.layoff_row_card1);
        cardImage2 = (ImageView) rowView.findViewById(R.id.layoff_row_card2);
        cardImage3 = (ImageView) rowView.findViewById(R.id.layoff_row_card3);
        cardImage4 = (ImageView) rowView.findViewById(R.id.layoff_row_card4);
        cardImage5 = (ImageView) rowView.findViewById(R.id.layoff_row_card5);
        cardImage6 = (ImageView) rowView.findViewById(R.id.layoff_row_card6);
        cardImage7 = (ImageView) rowView.findViewById(R.id.layoff_row_card7);
        cardImage8 = (ImageView) rowView.findViewById(R.id.layoff_row_card8);
        cardImage9 = (ImageView) rowView.findViewById(R.id.layoff_row_card9);
        cardImage10 = (ImageView) rowView.findViewById(R.id.layoff_row_card10);
        cardImage11 = (ImageView) rowView.findViewById(R.id.layoff_row_card11);
        cardImage12 = (ImageView) rowView.findViewById(R.id.layoff_row_card12);
        cardImage13 = (ImageView) rowView.findViewById(R.id.layoff_row_card13);
        cardImage14 = (ImageView) rowView.findViewById(R.id.layoff_row_card14);
        // The pile's first field is a byte used as the player index whose name labels the row.
        byte ownersName =  AllCardGames.playedPiles.get(position).first;
        ownersNameText.setText(app.getPlayerName((int)ownersName));
        // The pile size is narrowed to byte, so a size above 127 wraps around. Any size over 14
        // matches no case in showCards, and the row then shows no cards.
        showCards(  (byte) AllCardGames.playedPiles.get(position).items.size()  ,position);
        return rowView;
    }
}
