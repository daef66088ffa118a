/*
 * Stores SavedLocation rows in one SQLite table and reads them back as SavedLocation objects. The
 * write methods each build ContentValues and run a single insert, update or delete. Both read
 * paths go through readLocations, which orders rows by id, so results follow insertion order.
 * Status is the only column changed after insert: updateStatus sets one row, resetAllStatuses sets
 * every row to 0, and getLocation(status) returns the lowest-id match.
 */
package com.briritec.Gpsrouteaddressfinder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import common.SavedLocation;

/**
 * The saved places, one table. Every call opens the database itself and closes it again, so a
 * handler can be used again after close().
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper uses this as the database name, and onCreate runs only when that database
     * does not exist yet.
     */
    private static final String DATABASE_NAME = "savedLocations";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_LOCATIONS = "locations";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_STATUS = "status";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the cursor indexes that readLocations reads: 0 id, 1 name, 2
        // latitude, 3 longitude, 4 status. AUTOINCREMENT lets SQLite assign ids, and no column is
        // unique, so the same name or coordinates can be saved twice.
        db.execSQL("CREATE TABLE " + TABLE_LOCATIONS + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_NAME + " TEXT, " + KEY_LATITUDE + " REAL, " + KEY_LONGITUDE + " REAL, " + KEY_STATUS + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The location's own id is not written, because SQLite assigns a new one, and the caller's
     * object does not receive it.
     */
    public void addLocation(SavedLocation location) {
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, location.getName());
        values.put(KEY_LATITUDE, location.getLatitude());
        values.put(KEY_LONGITUDE, location.getLongitude());
        values.put(KEY_STATUS, location.getStatus());
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_LOCATIONS, null, values);
        db.close();
    }

    public ArrayList<SavedLocation> getAllLocations() {
        return readLocations(null, null, null);
    }

    /**
     * The first saved place with this status, or null; getLocation(1) is the route's destination.
     */
    public SavedLocation getLocation(int status) {
        ArrayList<SavedLocation> locations = readLocations(KEY_STATUS + " = ?", new String[]{String.valueOf(status)}, "1");
        return locations.isEmpty() ? null : locations.get(0);
    }

    /**
     * An id that matches no row changes nothing and raises no error.
     */
    public void updateStatus(int status, int id) {
        ContentValues values = new ContentValues();
        values.put(KEY_STATUS, status);
        SQLiteDatabase db = getWritableDatabase();
        db.update(TABLE_LOCATIONS, values, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    public void resetAllStatuses() {
        ContentValues values = new ContentValues();
        values.put(KEY_STATUS, 0);
        SQLiteDatabase db = getWritableDatabase();
        db.update(TABLE_LOCATIONS, values, null, null);
        db.close();
    }

    public void deleteLocation(int id) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_LOCATIONS, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * A null selection reads every row, and limit is SQL text, so "1" keeps only the lowest id
     * after the rows are ordered by KEY_ID.
     */
    private ArrayList<SavedLocation> readLocations(String selection, String[] selectionArgs, String limit) {
        ArrayList<SavedLocation> locations = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Null columns select every column in table order, which the fixed index reads below
        // depend on.
        Cursor cursor = db.query(TABLE_LOCATIONS, null, selection, selectionArgs, null, null, KEY_ID, limit);
        while (cursor.moveToNext()) {
            SavedLocation location = new SavedLocation(cursor.getString(1), cursor.getDouble(2), cursor.getDouble(3), cursor.getInt(4));
            location.setId(cursor.getInt(0));
            locations.add(location);
        }
        cursor.close();
        db.close();
        return locations;
    }
}
