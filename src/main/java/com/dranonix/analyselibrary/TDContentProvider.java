/*
 * Exposes one events table from DatabaseHelper through a ContentProvider. Its authority is the
 * app's package name plus ".TDContentProvider", and its path is "events". onCreate registers that
 * URI on a static matcher and builds the helper. query, insert and delete act only on URIs that
 * map to code 1; any other URI throws inside their own try block, and that exception, like
 * database errors, is printed and turned into null or 0. update never touches the database.
 */
package com.dranonix.analyselibrary;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

public class TDContentProvider extends ContentProvider {
    // Match code 1 stands for the "events" path of this provider.
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private DatabaseHelper databaseHelper;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            // Registered here rather than in the static initializer because the authority depends
            // on the package name, which is known only once a context exists.
            uriMatcher.addURI(context.getApplicationContext().getPackageName() + ".TDContentProvider", "events", 1);
            this.databaseHelper = new DatabaseHelper(context, context.getApplicationContext().getPackageName());
            return true;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            if (uriMatcher.match(uri) == 1) {
                // No group-by or having clause is passed, so only the projection, selection and
                // sort order shape the cursor.
                return this.databaseHelper.getReadableDatabase().query(DatabaseTables.Table.EVENTS.getName(), projection, selection, selectionArgs, null, null, sortOrder);
            }
            throw new UnsupportedOperationException("Not yet implemented");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        try {
            if (uriMatcher.match(uri) == 1) {
                // "_id" is the null-column hack, so an empty ContentValues still inserts a row.
                // The new row id is appended to the URI, e.g. .../events/42. A failed insert gives
                // -1 and therefore .../events/-1.
                return ContentUris.withAppendedId(uri, this.databaseHelper.getWritableDatabase().insert(DatabaseTables.Table.EVENTS.getName(), "_id", contentValues));
            }
            throw new UnsupportedOperationException("Not yet implemented");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            if (uriMatcher.match(uri) == 1) {
                // Returns the count of rows SQLite removed.
                return this.databaseHelper.getWritableDatabase().delete(DatabaseTables.Table.EVENTS.getName(), selection, selectionArgs);
            }
            throw new UnsupportedOperationException("Not yet implemented");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
