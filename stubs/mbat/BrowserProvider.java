// Stand-in for the host browser's history provider (authority "browser"): history rows at content://browser/bookmarks (bookmark = 0), searches at content://browser/searches, kept in SQLite.
package mbat;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class BrowserProvider extends ContentProvider {
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteOpenHelper helper;

    static {
        MATCHER.addURI("browser", "bookmarks", 1);
        MATCHER.addURI("browser", "searches", 2);
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "browser.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY, title TEXT, url TEXT, visits INTEGER DEFAULT 0, date INTEGER, bookmark INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE searches (_id INTEGER PRIMARY KEY, search TEXT, date INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        switch (MATCHER.match(uri)) {
            case 1:
                return "bookmarks";
            case 2:
                return "searches";
        }
        throw new IllegalArgumentException("Unknown URL " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // getType gives null for every URI in this stub, while the platform browser provider
        // returns a MIME type for its bookmark and search URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("date")) {
            row.put("date", System.currentTimeMillis());
        }
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(table(uri), null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
