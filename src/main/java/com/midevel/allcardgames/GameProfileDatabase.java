package com.midevel.allcardgames;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/// Database class
public class GameProfileDatabase extends SQLiteOpenHelper
{
    public GameProfileDatabase(Context context)
    {
        // Database version 1; raising this number makes onUpgrade run on existing installs.
        super(context, "allcardgamedatabase", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // profile_id is the primary key, so replace() in saveProfile overwrites any row that has
        // the same id.
        db.execSQL("CREATE TABLE gamelist(profile_id TEXT PRIMARY KEY, profilename TEXT, profilecountry TEXT,dataset VARCHAR,seqno INTEGER,profile_info INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Upgrading deletes every stored profile but keeps the table layout.
        SQLiteDatabase sqd = this.getReadableDatabase();
        sqd.execSQL("delete from gamelist");
        sqd.close();
    }

    public GameSettings loadProfile(String profileId)
    {
    // This default is returned whenever a lookup fails.
    GameSettings configDefault=new GameSettings(0);
        try
        {
            SQLiteDatabase sqd = this.getReadableDatabase();
            String[] selectionArgs = new String[]{profileId};
            Cursor cursor = sqd.query("gamelist", new String[]{"profile_id", "profilename", "profilecountry", "dataset", "seqno", "profile_info" }, "profile_id=?", selectionArgs, null, null, null, null);

            if (cursor != null)
            {
                // With no matching row, the first getString throws, and the catch below leaves the
                // defaults unchanged.
                cursor.moveToFirst();
                // The column-to-field mapping must mirror saveProfile: profile_id to name,
                // profilename to address, profilecountry to description, seqno to maxPlayers,
                // profile_info to decks.
                configDefault.name = cursor.getString(0);
                configDefault.address = cursor.getString(1);
                configDefault.description = cursor.getString(2);
                configDefault.parse(cursor.getString(3));
                // parseInt throws on a null or non-numeric value; the catch then returns the
                // object with only some fields filled.
                configDefault.maxPlayers=Integer.parseInt (cursor.getString(4));
                configDefault.decks=Integer.parseInt (cursor.getString(5));
            }
            sqd.close(); 
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return configDefault;
    }

    public ArrayList loadActiveProfiles()
    {
        GameSettings newSettings;
        ArrayList extractedData = new ArrayList<GameSettings>();

        SQLiteDatabase sqd = this.getReadableDatabase();
        // Selects only the rows whose profile_info, saved from decks, equals 1.
        String[] selector=new String[]{"1"};
        Cursor cursor = sqd.query("gamelist", new String[]{"profile_id", "profilename", "profilecountry", "dataset", "seqno", "profile_info"}, "profile_info=?",selector, null, null, null, null);

        if (cursor.moveToFirst())
        {

            int index = 0,
            previousIndex;
            do
            {
                previousIndex = index;
                index = ++index;         //increase the index by 1
                // Profiles are numbered 1, 2, 3 in cursor order.
                newSettings = new GameSettings(previousIndex+1);
                newSettings.name = cursor.getString(0);
                newSettings.address= cursor.getString(1);
                newSettings.description= cursor.getString(2);
                newSettings.parse(cursor.getString(3));
                // This method has no try block, so a null or non-numeric seqno or profile_info
                // throws to the caller.
                newSettings.maxPlayers=Integer.parseInt(cursor.getString(4));
                newSettings.decks=Integer.parseInt(cursor.getString(5));

                extractedData.add(newSettings);
            }
            while (cursor.moveToNext());

        }
        cursor.close();
        sqd.close();
        return extractedData;
    }

    public void saveProfile(GameSettings save)
    {

        try
        {
            SQLiteDatabase sqd = this.getWritableDatabase();
            ContentValues values = new ContentValues(0); // key/value pairs to be added
            values.put("profile_id",save.name);
            values.put("profilename",save.address);
            values.put("profilecountry",save.description);
            values.put("seqno",save.maxPlayers);
            values.put("profile_info",save.decks);
            // dataset holds the encoded form that loadProfile passes to parse().
            values.put("dataset",save.encode());

            // replace() inserts a new row or overwrites the one with the same profile_id.
            sqd.replace("gamelist", null, values);

            sqd.close();
        }
        catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * Changes only the row whose profile_id equals profilename. If no row matches, nothing is
     * written and no row is inserted.
     */
    public void updateProfile(String profilename, GameSettings gamesettingsObject)
    {
        SQLiteDatabase sqd = this.getWritableDatabase();
        ContentValues values = new ContentValues(); // key/value pairs to be added
        values.put("profile_id",profilename);
        values.put("profilename", gamesettingsObject.address);
        values.put("profilecountry", gamesettingsObject.description);
        values.put("dataset",gamesettingsObject.encode());
        values.put("seqno",gamesettingsObject.maxPlayers);
        values.put("profile_info",gamesettingsObject.decks);


        sqd.update("gamelist",values,"profile_id=?",new String[]{profilename});
        sqd.close();
    }

    public String findProfileName(String profileName)
    {
        String BLUE;
        try
        {
            SQLiteDatabase sqd = this.getReadableDatabase();
            String[] selectionArgs = new String[]{profileName};
            // This matches on the profilename column, which saveProfile fills from address.
            Cursor cursor = sqd.query("gamelist", new String[]{"profile_id", "profilename", "profilecountry", "dataset" }, "profilename=?", selectionArgs, null, null, null, null);
            if (cursor != null)
            {
                cursor.moveToFirst(); cursor.getString(0);
                // Column 1 is the matched profilename, so a hit returns the argument itself. With
                // no match, getString throws and null is returned.
                BLUE=cursor.getString(1);
                cursor.getString(2);cursor.getString(3);
            }
            else
            {BLUE=null;}
            sqd.close();
        }
        catch (Exception e)
        {   BLUE=null;
            e.printStackTrace();
        }
        return BLUE;
    }

    public void deleteProfile(String targetID )
    {
        SQLiteDatabase sqd = this.getReadableDatabase();
        // If no row has this profile_id, nothing is deleted.
        sqd.delete("gamelist", "profile_id=?",  new String[]{targetID}  );     // public int delete (String table, String whereClause, String[] whereArgs)
        sqd.close();

    }

    public ArrayList loadProfilesBySeqno()
    {
        GameSettings newSettings;
        ArrayList extractedData = new ArrayList<GameSettings>();

        SQLiteDatabase sqd = this.getReadableDatabase();
        // Rows come back in ascending seqno order, and seqno holds maxPlayers, so the 1-based
        // numbering follows that order.
        Cursor cursor = sqd.query("gamelist", new String[]{"profile_id", "profilename", "profilecountry", "dataset", "seqno","profile_info"},null,null, null, null, "seqno ASC", null);

        if (cursor.moveToFirst())
        {

            int index = 0,
            previousIndex;
            do {
                previousIndex = index;
                index = ++index;         //increase the index by 1
                newSettings = new GameSettings(previousIndex+1);
                newSettings.name = cursor.getString(0);
                newSettings.address= cursor.getString(1);
                newSettings.description= cursor.getString(2);
                newSettings.parse(cursor.getString(3));
                // This method has no try block, so a null or non-numeric seqno or profile_info
                // throws to the caller.
                newSettings.maxPlayers=Integer.parseInt(cursor.getString(4));
                newSettings.decks=Integer.parseInt(cursor.getString(5));

                extractedData.add(newSettings);
            }
            while (cursor.moveToNext());

        }
        cursor.close();
        sqd.close();
        return extractedData;
    }


    public String getProfileName(String profileId)
    {
        String BLUE;
        try
        {
            SQLiteDatabase sqd = this.getReadableDatabase();
            String[] selectionArgs = new String[]{profileId};
            Cursor cursor = sqd.query("gamelist", new String[]{"profile_id", "profilename", "profilecountry", "dataset" }, "profile_id=?", selectionArgs, null, null, null, null);
            if (cursor != null)
            {
                cursor.moveToFirst(); cursor.getString(0);
                // This returns the profilename column, which was saved from address. With no
                // match, getString throws and null is returned.
                BLUE=cursor.getString(1);
                cursor.getString(2);cursor.getString(3);
            }
            else
            {BLUE=null;}
            sqd.close();
        }
        catch (Exception e)
        {   BLUE=null;
            e.printStackTrace();
        }
        return BLUE;
    }
}  //end
