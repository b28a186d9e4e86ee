/*
 * Keeps the cache in a single SQLite table created on first open. saveData upserts one row per key
 * and getData runs a parameterized select; every other method forwards unchanged to one of these
 * two. The database opens lazily on the first read or write through SQLiteOpenHelper, and each
 * Cursor returned stays open until the caller closes it.
 */
package com.telvovel.trioangle.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Cache of server answers: one JSON text per key. Readers get a Cursor whose column 0 is the JSON
 * (empty when nothing is stored under the key); a write replaces what the key held. The screens
 * call the same reads and writes under several names.
 */
public class SqLiteDb extends SQLiteOpenHelper {

    private static final String TABLE = "json_cache";

    public SqLiteDb(Context context) {
        // Version 1; raising the number runs onUpgrade, which drops every cached row.
        super(context, "jatra_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key makes cache_key unique, which the replace in saveData relies on.
        db.execSQL("CREATE TABLE " + TABLE + " (cache_key TEXT PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void saveData(String key, String json) {
        ContentValues values = new ContentValues();
        values.put("cache_key", key);
        values.put("json", json);
        // CONFLICT_REPLACE removes any row with the same key before inserting, so saving "a" and
        // then "b" under "home" leaves one row holding "b".
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Cursor getData(String key) {
        // The key is bound as a parameter, so quotes in it need no escaping; moveToFirst returns
        // false when no row matches.
        return getReadableDatabase().rawQuery("SELECT json FROM " + TABLE + " WHERE cache_key = ?", new String[]{key});
    }

    public void saveValue(String key, String json) { saveData(key, json); }
    public void insertData(String key, String json) { saveData(key, json); }
    public void saveResponse(String key, String json) { saveData(key, json); }
    public void b(String key, String json) { saveData(key, json); }
    public void insertOrUpdate(String key, String json) { saveData(key, json); }
    public void saveCachedResponse(String key, String json) { saveData(key, json); }
    public void saveRecord(String key, String json) { saveData(key, json); }

    public Cursor getValue(String key) { return getData(key); }
    public Cursor getCursor(String key) { return getData(key); }
    public Cursor getRecord(String key) { return getData(key); }
    public Cursor getCachedResponse(String key) { return getData(key); }
    public Cursor getResponse(String key) { return getData(key); }
    public Cursor getSavedResponse(String key) { return getData(key); }
    public Cursor loadData(String key) { return getData(key); }
}
