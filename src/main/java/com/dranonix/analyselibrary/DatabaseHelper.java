package com.dranonix.analyselibrary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The analytics database, named after the app's package: one row of the events table per record
 * waiting for upload, its JSON in the data column.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATA = "data";

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + DatabaseTables.Table.EVENTS.getName() + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + DATA + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
