/*
 * Handles YES on the lay-off confirmation by checking the hand cards marked as selected against
 * the tapped played pile, then removing those cards from the hand and passing on a lay-off
 * message. The selected cards must first form a run or a set on their own, and then again together
 * with the pile's items. If every check passes, a coordinator parses the message locally and any
 * other player sends it raw; each failure instead shows an alert whose button only closes it.
 * Which checks apply depends on AllCardGames.settings.layingOffChoice, and in the own-piles mode
 * the pile's first field must also equal AllCardGames.localId. The method reads and changes shared
 * static lists in GeneralGameBoardActivity and reads AllCardGames.playedPiles.
 */
package com.midevel.allcardgames;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Built fresh for each tap, so itemIndex stays fixed for the dialog's life and serves as the index
 * into AllCardGames.playedPiles.
 */
class LayoffConfirmListener implements DialogInterface.OnClickListener
{
    /**
     * The chain owner.owner.activity reaches the board activity, which is used to parse or send
     * the message and to redraw the hand.
     */
    final LayoffItemClickListener owner;
    private final int itemIndex;
    /**
     * Used only to build the error alerts.
     */
    private final Context context;

    LayoffConfirmListener (LayoffItemClickListener owner, int itemIndex, Context context)
    {
        this.owner = owner;
        this.itemIndex = itemIndex;
        this.context = context;
    }

    @Override
    public void onClick (DialogInterface dialog, int which)
    {
        // Hand positions of the selected cards, in ascending order, which are used later to remove
        // exactly those cards from the hand.
        List<Byte> layOffSelectedCards;
        // A byte loop counter shared by the hand, pile and packet loops.
        byte i;
        // Both of these modes take the same path and differ only in whether the player may lay off
        // every card left in the hand; any mode not tested here does nothing.
        if (((AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_ANY_RUMMIES_AND_SEQUENCES)) || ((AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES)))
        {
            // Cleared first so that cards from an earlier tap do not carry into this check.
            GeneralGameBoardActivity.layOffCards.clear();
            int layOffSelectedCardsCount;
            layOffSelectedCards = new ArrayList<>();
            layOffSelectedCardsCount = 0;
            // handCardSelected runs parallel to handCards, and an entry of 1 marks a card as
            // selected; e.g. hand [7,8,20] with flags [1,0,1] gives layOffCards [7,20], positions
            // [0,2] and a count of 2.
            for (i = 0; i < GeneralGameBoardActivity.handCardSelected.size(); i++)
            {
                if (((Byte) GeneralGameBoardActivity.handCardSelected.get(i) == ((byte) 1)))
                {
                    GeneralGameBoardActivity.layOffCards.add((Byte) GeneralGameBoardActivity.handCards.get(i));
                    layOffSelectedCards.add((byte) i);
                    layOffSelectedCardsCount += 1;
                }
            }
            // At least one card must be selected, and outside the winners mode at least one card
            // must stay in hand; e.g. a 3-card hand with all 3 selected is rejected in the
            // any-pile mode but accepted in the winners mode.
            if ((((AllCardGames.settings.layingOffChoice != LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES)) && (layOffSelectedCardsCount >= 1) && (GeneralGameBoardActivity.handCards.size() - layOffSelectedCardsCount != 0)) ||
                    (((AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES)) && (layOffSelectedCardsCount >= 1)))
            {
                boolean validRummy = true;
                byte temp2;
                byte stopOn;
                byte nextStartFrom;
                byte nextStopOn;
                byte k;
                byte temp;
                byte lower;
                byte higher;
                // A single selected card skips the group check because it cannot fail it, but it
                // still meets the combined check with the pile below.
                if (layOffSelectedCardsCount > 1)
                {
                    // Sorts the shared list in place so that the run and set checks only need to
                    // compare neighbours; the sorted order is what stays in layOffCards
                    // afterwards.
                    Collections.sort(GeneralGameBoardActivity.layOffCards);
                    // Run: consecutive card values
                    temp = (Byte) GeneralGameBoardActivity.layOffCards.get(0);
                    // temp holds the value expected at each step, starting from the smallest; e.g.
                    // [4,5,6] passes, while [4,6,7] fails at 6 because 5 was expected.
                    for (i = 0; i < GeneralGameBoardActivity.layOffCards.size(); i++)
                    {
                        if (((Byte) GeneralGameBoardActivity.layOffCards.get(i) != temp))
                        {
                            validRummy = false;
                            break;
                        }
                        temp += 1;
                    }

                    // A run must stay within one suit (1-13, 14-26, 27-39, 40-52)
                    if (validRummy)
                    {
                        // After the sort these are the smallest and largest values, so one range
                        // test covers the whole run; e.g. [12,13,14] is consecutive but spans 13
                        // and 14, so it is rejected.
                        lower = (Byte) GeneralGameBoardActivity.layOffCards.get(0);
                        higher = (Byte) GeneralGameBoardActivity.layOffCards.get(GeneralGameBoardActivity.layOffCards.size() - 1);

                        if ((((lower >= 1) && (higher <= 13))) || (((lower >= 14) && (higher <= 26))) || (((lower >= 27) && (higher <= 39))) || (((lower >= 40) && (higher <= 52))))
                        {
                            validRummy = true;
                        }
                        else
                        {
                            validRummy = false;
                        }
                    }

                    // Set: same rank in different suits
                    if (!validRummy)
                    {
                        // Set test on the sorted values: each one must be exactly 13, 26 or 39
                        // above the one before it. E.g. [5,18,44] passes because 18 is 5+13 and 44
                        // is 18+26; [5,5] fails on equality and [5,19] fails on the gap.
                        validRummy = true;
                        temp = (Byte) GeneralGameBoardActivity.layOffCards.get(0);
                        for (i = 1; i < GeneralGameBoardActivity.layOffCards.size(); i++)
                        {
                            if ((((Byte) GeneralGameBoardActivity.layOffCards.get(i) == temp)))
                            {
                                validRummy = false;
                                break;
                            }
                            else if ((((Byte) GeneralGameBoardActivity.layOffCards.get(i)) == temp + 13) || (((Byte) GeneralGameBoardActivity.layOffCards.get(i)) == temp + 26) || (((Byte) GeneralGameBoardActivity.layOffCards.get(i)) == temp + 39))
                            {
                                temp = (Byte) GeneralGameBoardActivity.layOffCards.get(i);
                            }
                            else
                            {
                                validRummy = false;
                                break;
                            }
                        }
                    }
                }
                // The selection is acceptable on its own, so it is now checked again together with
                // the cards already in the tapped pile.
                if (validRummy)
                {
                    // The pile's items are copied into a new list, so the sort and checks here
                    // leave the pile itself unchanged.
                    final List<Byte> layoffCards = new ArrayList<>();
                    for (i = 0; i < AllCardGames.playedPiles.get(itemIndex).items.size(); i++)
                    {
                        layoffCards.add(AllCardGames.playedPiles.get(itemIndex).items.get(i));
                    }
                    for (i = 0; i < GeneralGameBoardActivity.layOffCards.size(); i++)
                    {
                        layoffCards.add(GeneralGameBoardActivity.layOffCards.get(i));
                    }
                    // Sorting the combined list lets a card fit at either end or in a gap; e.g.
                    // pile [10,11,12] plus selected [9] becomes [9,10,11,12], a run.
                    Collections.sort(layoffCards);
                    temp2 = layoffCards.get(0);
                    // Same run test as above, using k as the counter so that i stays free for the
                    // packet loops.
                    for (k = 0; k < layoffCards.size(); k++)
                    {
                        if (((Byte) layoffCards.get(k) != temp2))
                        {
                            validRummy = false;
                            break;
                        }
                        temp2 += 1;
                    }
                    if (validRummy)
                    {
                        // Same single-range test on the combined run; e.g. pile [11,12,13] plus 14
                        // is consecutive but is rejected because it crosses into the next block.
                        lower = (Byte) layoffCards.get(0);
                        higher = (Byte) layoffCards.get(layoffCards.size() - 1);

                        if ((((lower >= 1) && (higher <= 13))) || (((lower >= 14) && (higher <= 26))) || (((lower >= 27) && (higher <= 39))) || (((lower >= 40) && (higher <= 52))))
                        {
                            validRummy = true;

                        }
                        else
                        {
                            validRummy = false;
                        }
                    }

                    // Same set test on the combined cards; e.g. pile [2,15,28] plus selected [41]
                    // passes, while adding 16 fails.
                    if (!validRummy)
                    {
                        validRummy = true;
                        temp2 = (Byte) layoffCards.get(0);
                        for (k = 1; k < layoffCards.size(); k++)
                        {
                            if ((((Byte) layoffCards.get(k) == temp2)))
                            {
                                validRummy = false;
                                break;
                            }
                            else if ((((Byte) layoffCards.get(k)) == temp2 + 13) || (((Byte) layoffCards.get(k)) == temp2 + 26) || (((Byte) layoffCards.get(k)) == temp2 + 39))
                            {
                                temp2 = (Byte) layoffCards.get(k);
                            }
                            else
                            {
                                validRummy = false;
                                break;
                            }
                        }
                    }
                    if (validRummy)
                    {
                        // Packet: header, type, length, command, player, pile index, pile owner data, card count, cards, terminator
                        byte[] layoffData = new byte[layoffCards.size() + 11];
                        // For n combined cards the array holds n+11 bytes: eight leading bytes, n
                        // card bytes and three closing bytes. E.g. a 3-card pile plus 1 selected
                        // card gives n=4, an array of 15 bytes, cards at indices 8 to 11 and the
                        // closing bytes at 12 to 14.
                        layoffData[0] = (byte) 170;
                        layoffData[1] = 2;
                        // The length byte is n+9, which is two less than the array size; for n=4
                        // it is 13.
                        layoffData[2] = (byte) (layoffCards.size() + 9);
                        layoffData[3] = 5;
                        layoffData[4] = AllCardGames.localId;
                        layoffData[5] = (byte) itemIndex;

                        // nextStartFrom is first used here as a temporary to hold the pile's
                        // second field.
                        nextStartFrom = (byte) AllCardGames.playedPiles.get(itemIndex).second;
                        layoffData[6] = nextStartFrom;
                        layoffData[7] = (byte) layoffCards.size();
                        // Cards are written from index 8 in sorted order, so afterwards nextStopOn
                        // points just past the last card at 8+n.
                        nextStopOn = 8;
                        for (i = 0; i < layoffCards.size(); i++)
                        {
                            layoffData[nextStopOn] = layoffCards.get(i);
                            nextStopOn += 1;
                        }
                        // The three closing bytes follow directly after the cards and fill the
                        // array exactly up to its last index, n+10.
                        stopOn = nextStopOn;
                        layoffData[stopOn] = (byte) 255;
                        nextStartFrom = (byte) (stopOn + 1);
                        layoffData[nextStartFrom] = (byte) 255;
                        nextStopOn = (byte) (nextStartFrom + 1);
                        layoffData[nextStopOn] = (byte) 85;

                        // Removes cards from the highest position down, so each removal leaves the
                        // lower positions still waiting to be removed unshifted; with a byte
                        // argument, List.remove(int) is the overload chosen, so cards are removed
                        // by position. E.g. positions [0,2] remove 2 and then 0.
                        for (int h = layOffSelectedCards.size() - 1; h >= 0; h--)
                        {
                            temp = layOffSelectedCards.get(h);
                            GeneralGameBoardActivity.handCards.remove((byte) temp);
                            GeneralGameBoardActivity.handCardSelected.remove((byte) temp);
                        }

                        // The hand is already updated before this point, so on either path the
                        // local hand no longer holds the laid-off cards.
                        if (owner.owner.activity.gameApp.isCoordinator())
                        {
                            owner.owner.activity.parseMessage(layoffData);
                        }
                        else
                        {
                            owner.owner.activity.gameApp.sendRaw(layoffData);
                        }

                        // Redraws after the removal so that the laid-off cards disappear from the
                        // view.
                        owner.owner.activity.refreshHandView();
                    }
                    else
                    {
                        // Reached when the selection is valid alone but does not fit the tapped
                        // pile; nothing has been removed from the hand yet.
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                        builder2.setTitle("AllCardGames");
                        builder2.setMessage("Invalid Rummy... Choose a Valid Rummy");
                        builder2.setPositiveButton("OK", new RummyInvalidOkListener(this));
                        builder2.show();
                    }
                }
                else
                {
                    // Reached when two or more selected cards form neither a run nor a set by
                    // themselves.
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                    builder2.setTitle("AllCardGames");
                    builder2.setMessage("Invalid Rummy... Choose a Valid Rummy");
                    builder2.setPositiveButton("OK", new RummyInvalidOkAltListener(this));
                    builder2.show();
                }
            }
            else
            {
                // Reached when no card is selected, or when, outside the winners mode, the
                // selection would leave the hand empty.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                builder2.setTitle("AllCardGames");
                builder2.setMessage("Select at least 1 card to add to layoff cards");
                builder2.setPositiveButton("OK", new NoCardsSelectedOkListener(this));
                builder2.show();
            }
        }
        else if (AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_HIS_RUMMIES_AND_SEQUENCES)
        {
            // In this mode the player may lay off only on a pile whose first field equals the
            // local id; any other pile goes straight to the refusal alert.
            if (AllCardGames.localId == AllCardGames.playedPiles.get(itemIndex).first)
            {
                // Gathers the selection exactly as in the first branch, clearing the shared list
                // first.
                GeneralGameBoardActivity.layOffCards.clear();
                int layOffSelectedCardsCount;
                layOffSelectedCards = new ArrayList<>();
                layOffSelectedCardsCount = 0;
                for (i = 0; i < GeneralGameBoardActivity.handCardSelected.size(); i++)
                {
                    if (((Byte) GeneralGameBoardActivity.handCardSelected.get(i) == ((byte) 1)))
                    {
                        GeneralGameBoardActivity.layOffCards.add((Byte) GeneralGameBoardActivity.handCards.get(i));
                        layOffSelectedCards.add((byte) i);
                        layOffSelectedCardsCount += 1;
                    }
                }
                // Since the mode here is the own-piles one, the first clause is the one that
                // decides: at least one card selected and at least one card left in hand.
                if ((((AllCardGames.settings.layingOffChoice != LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES)) && (layOffSelectedCardsCount >= 1) && (GeneralGameBoardActivity.handCards.size() - layOffSelectedCardsCount != 0)) ||
                        (((AllCardGames.settings.layingOffChoice == LayingOffChoice.LAYING_OFF_IS_ALLOWED_ONLY_ON_WINNERS_RUMMIES_AND_SEQUENCES)) && (layOffSelectedCardsCount >= 1)))
                {
                    boolean validRummy = true;
                    byte temp2;
                    byte k;
                    byte temp;
                    byte lower;
                    byte higher;
                    byte stopOn;
                    byte nextStartFrom;
                    byte nextStopOn;
                    // Same group validation as in the first branch: a sorted run within one
                    // 13-card block, or else a set whose steps are 13, 26 or 39.
                    if (layOffSelectedCardsCount > 1)
                    {
                        Collections.sort(GeneralGameBoardActivity.layOffCards);
                        temp = (Byte) GeneralGameBoardActivity.layOffCards.get(0);
                        for (i = 0; i < GeneralGameBoardActivity.layOffCards.size(); i++)
                        {
                            if (((Byte) GeneralGameBoardActivity.layOffCards.get(i) != temp))
                            {
                                validRummy = false;
                                break;
                            }
                            temp += 1;
                        }
                        if (validRummy)
                        {
                            lower = (Byte) GeneralGameBoardActivity.layOffCards.get(0);
                            higher = (Byte) GeneralGameBoardActivity.layOffCards.get(GeneralGameBoardActivity.layOffCards.size() - 1);

                            if ((((lower >= 1) && (higher <= 13))) || (((lower >= 14) && (higher <= 26))) || (((lower >= 27) && (higher <= 39))) || (((lower >= 40) && (higher <= 52))))
                            {
                                validRummy = true;

                            }
                            else
                            {
                                validRummy = false;
                            }
                        }
                        if (!validRummy)
                        {
                            validRummy = true;
                            temp = (Byte) GeneralGameBoardActivity.layOffCards.get(0);
                            for (i = 1; i < GeneralGameBoardActivity.layOffCards.size(); i++)
                            {
                                if ((((Byte) GeneralGameBoardActivity.layOffCards.get(i) == temp)))
                                {
                                    validRummy = false;
                                    break;
                                }
                                else if ((((Byte) GeneralGameBoardActivity.layOffCards.get(i)) == temp + 13) || (((Byte) GeneralGameBoardActivity.layOffCards.get(i)) == temp + 26) || (((Byte) GeneralGameBoardActivity.layOffCards.get(i)) == temp + 39))
                                {
                                    temp = (Byte) GeneralGameBoardActivity.layOffCards.get(i);
                                }
                                else
                                {
                                    validRummy = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (validRummy)
                    {
                        // The combined list is again a copy of the pile plus the selection; the
                        // pile is not changed by these checks.
                        final List<Byte> layoffCards = new ArrayList<>();
                        for (i = 0; i < AllCardGames.playedPiles.get(itemIndex).items.size(); i++)
                        {
                            layoffCards.add(AllCardGames.playedPiles.get(itemIndex).items.get(i));
                        }
                        for (i = 0; i < GeneralGameBoardActivity.layOffCards.size(); i++)
                        {
                            layoffCards.add(GeneralGameBoardActivity.layOffCards.get(i));
                        }
                        Collections.sort(layoffCards);
                        temp2 = layoffCards.get(0);
                        for (k = 0; k < layoffCards.size(); k++)
                        {
                            if (((Byte) layoffCards.get(k) != temp2))
                            {
                                validRummy = false;
                                break;
                            }
                            temp2 += 1;
                        }
                        if (validRummy)
                        {
                            lower = (Byte) layoffCards.get(0);
                            higher = (Byte) layoffCards.get(layoffCards.size() - 1);

                            if ((((lower >= 1) && (higher <= 13))) || (((lower >= 14) && (higher <= 26))) || (((lower >= 27) && (higher <= 39))) || (((lower >= 40) && (higher <= 52))))
                            {
                                validRummy = true;
                            }
                            else
                            {
                                validRummy = false;
                            }
                        }
                        if (!validRummy)
                        {
                            validRummy = true;
                            temp2 = (Byte) layoffCards.get(0);
                            for (k = 1; k < layoffCards.size(); k++)
                            {
                                if ((((Byte) layoffCards.get(k) == temp2)))
                                {
                                    validRummy = false;
                                    break;
                                }
                                else if ((((Byte) layoffCards.get(k)) == temp2 + 13) || (((Byte) layoffCards.get(k)) == temp2 + 26) || (((Byte) layoffCards.get(k)) == temp2 + 39))
                                {
                                    temp2 = (Byte) layoffCards.get(k);
                                }
                                else
                                {
                                    validRummy = false;
                                    break;
                                }
                            }
                        }
                        if (validRummy)
                        {
                            // Same packet layout as in the first branch: n+11 bytes, with the
                            // length byte at n+9 and the cards starting at index 8.
                            byte[] layoffData = new byte[layoffCards.size() + 11];
                            layoffData[0] = (byte) 170;
                            layoffData[1] = 2;
                            layoffData[2] = (byte) (layoffCards.size() + 9);
                            layoffData[3] = 5;

                            layoffData[4] = AllCardGames.localId;
                            layoffData[5] = (byte) itemIndex;
                            nextStartFrom = (byte) AllCardGames.playedPiles.get(itemIndex).second;
                            layoffData[6] = nextStartFrom;
                            layoffData[7] = (byte) layoffCards.size();
                            nextStopOn = 8;
                            for (i = 0; i < layoffCards.size(); i++)
                            {
                                layoffData[nextStopOn] = layoffCards.get(i);
                                nextStopOn += 1;
                            }
                            stopOn = nextStopOn;
                            layoffData[stopOn] = (byte) 255;
                            nextStartFrom = (byte) (stopOn + 1);
                            layoffData[nextStartFrom] = (byte) 255;
                            nextStopOn = (byte) (nextStartFrom + 1);
                            layoffData[nextStopOn] = (byte) 85;

                            // Same descending removal by position, so the indices stay valid while
                            // the cards are removed.
                            for (int h = layOffSelectedCards.size() - 1; h >= 0; h--)
                            {
                                temp = layOffSelectedCards.get(h);
                                GeneralGameBoardActivity.handCards.remove((byte) temp);
                                GeneralGameBoardActivity.handCardSelected.remove((byte) temp);
                            }

                            // A coordinator handles its own message directly, while any other
                            // player sends it raw.
                            if (owner.owner.activity.gameApp.isCoordinator())
                            {
                                owner.owner.activity.parseMessage(layoffData);
                            }
                            else
                            {
                                owner.owner.activity.gameApp.sendRaw(layoffData);
                            }

                            owner.owner.activity.refreshHandView();
                        }
                        else
                        {
                            // This variant offers YES and NO; a button with a null listener still
                            // closes an AlertDialog, so both answers simply dismiss the alert.
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                            builder2.setTitle("AllCardGames");
                            builder2.setMessage("Invalid Rummy... Choose a Valid Rummy");
                            builder2.setPositiveButton("YES", new RummyInvalidRetryListener(this));
                            builder2.setNegativeButton("NO", null);
                            builder2.show();
                        }
                    }
                    else
                    {
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                        builder2.setTitle("AllCardGames");
                        builder2.setMessage("Invalid Rummy... Choose a Valid Rummy");
                        builder2.setPositiveButton("OK", new RummyInvalidRetryOkListener(this));
                        builder2.show();
                    }
                }
                else
                {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                    builder2.setTitle("AllCardGames");
                    builder2.setMessage("Select at least 1 card to add to layoff cards");
                    builder2.setPositiveButton("OK", new NoCardsSelectedRetryListener(this));
                    builder2.show();
                }
            }
            else
            {
                // Refusal for a pile whose first field differs from the local id; the hand and the
                // selection are left untouched.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                builder2.setTitle("AllCardGames");
                builder2.setMessage("Laying Off is not allowed on others' Rummies");
                builder2.setPositiveButton("OK", new OthersRummyNotAllowedOkListener(this));
                builder2.show();
            }
        }
    }
}
