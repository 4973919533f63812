/*
 * Keeps analytics parameter strings queued in a single SQLite table until they can be sent.
 * getInstance builds one shared instance and picks the database file name from
 * Analytics.INSTANCE.trackingEnabled. The constructor creates the table itself when the file is
 * missing, then keeps one writable connection open for the instance's lifetime. Callers add
 * strings with insert and read them back with getRecords, at most 16 at a time. getFirstRecordId
 * and deleteRecord remove rows one id at a time. Only insert is serialized on a lock; the read and
 * delete methods are not.
 */
package jp.co.valvilio.sdtd.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import jp.co.valvilio.sdtd.device.Logger;

class AnalyticsDatabase extends SQLiteOpenHelper {
    private static AnalyticsDatabase instance;
    /**
     * Monitor for insert. It is static, so every caller of insert waits on the same object.
     */
    private static String dbLock = "dblock";
    private SQLiteDatabase database;
    private Context context;
    private String databaseName;

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private AnalyticsDatabase(Context context, String databaseName) {
        super(context, databaseName, null, 1);
        this.context = context;
        this.databaseName = databaseName;

        // onCreate is empty, so this branch is the only place the table is created, and it runs
        // only when the database file does not yet exist.
        if (this.context.getDatabasePath(this.databaseName).exists()) {
            Logger.debug(this.getClass(), "Database already exists!");
        } else {
            Logger.debug(this.getClass(), "Creating new database!");
            database = this.context.openOrCreateDatabase(this.databaseName, Context.MODE_PRIVATE, null);
            database.execSQL("CREATE TABLE IF NOT EXISTS rakuten_analytics" + " (_id INTEGER PRIMARY KEY, parameters VARCHAR);");
            database.close();
        }

        // The open is retried once after an SQLException. A second failure is not caught and
        // leaves the constructor.
        try {
            database = getWritableDatabase();
        } catch (SQLException e) {
            Logger.error(this.getClass(), "SQLException obtained while opening connection! ", e);
            if (database != null) {
                database.close();
            }

            database = getWritableDatabase();
        }
        Logger.debug(this.getClass(), "Database connection is now open! ");
    }

    /**
     * Returns "" for a null cursor; otherwise reads the named column of the cursor's current row
     * as a string.
     */
    private static String readColumn(Cursor cursor, String columnName) {
        if (cursor != null)
            return cursor.getString(cursor.getColumnIndex(columnName));

        return "";
    }

    /**
     * Locking on the class lets only the first call construct the instance. Its context and
     * database name stay fixed, and later contexts are ignored.
     */
    public static AnalyticsDatabase getInstance(Context context) {
        synchronized (AnalyticsDatabase.class) {
            if (instance == null) {
                instance = new AnalyticsDatabase(context, (Analytics.INSTANCE.trackingEnabled) ? "database_analytics_stg" : "database_analytics");
                Logger.debug(AnalyticsDatabase.class, "new DB object created  " + instance);
            }

            return instance;
        }
    }

    /**
     * Returns the new row id. If an SQLException is thrown the result is 0; SQLiteDatabase.insert
     * itself reports other failures as -1.
     */
    public long insert(String parameters) {
        synchronized (AnalyticsDatabase.dbLock) {
            long id = 0;
            ContentValues contentValues = new ContentValues();
            contentValues.put("parameters", parameters);

            try {
                id = database.insert("rakuten_analytics", null, contentValues);
            } catch (SQLException ignored) {

            }

            return id;
        }
    }

    /**
     * Returns null, never an empty list, when the query fails or the table is empty. For example,
     * 20 rows yield the rows at cursor positions 0 to 15, which is 16 strings. Exactly 16 rows
     * take the second branch and are all returned.
     */
    public ArrayList<String> getRecords() {
        ArrayList<String> result = new ArrayList<>();
        Cursor cursor;
        try {
            cursor = database.query("rakuten_analytics", null, null, null, null, null, null);
        } catch (SQLException exception) {
            return null;
        }

        Logger.debug(this.getClass(), "Records Size: " + cursor.getCount());

        // at most 16 records are returned per call
        if (cursor.getCount() > 16) {
            while (cursor.moveToNext()) {
                final String data = readColumn(cursor, "parameters");
                result.add(data);

                // Positions are zero-based, so the loop stops after adding position 15, the
                // sixteenth string.
                if (cursor.getPosition() >= 15)
                    break;
            }

            cursor.close();
            return result;
        }
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                final String data = readColumn(cursor, "parameters");
                result.add(data);
            }

            cursor.close();
            return result;
        }

        cursor.close();
        return null;
    }

    public void deleteRecord(int recordId) {
        try {
            // recordId is an int, so the built where clause can only contain a number. Failures
            // are silently ignored.
            database.delete("rakuten_analytics", "_id=" + recordId, null);
        } catch (SQLException ignored) {

        }
    }

    public int getRecordCount() {
        Cursor cursor;
        try {
            // Counts by fetching every row. A failed query reports 0, the same as an empty table.
            cursor = database.query("rakuten_analytics", null, null, null, null, null, null);
        } catch (SQLException exception) {
            return 0;
        }

        final int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns -1 when the table is empty or the query fails; otherwise it parses the _id of the
     * first row the query returns.
     */
    public int getFirstRecordId() {
        int id = -1;
        Cursor cursor;

        try {
            cursor = database.query("rakuten_analytics", null, null, null, null, null, null);
        } catch (SQLException exception) {
            return id;
        }

        if (cursor.moveToFirst()) {
            id = Integer.parseInt(readColumn(cursor, "_id"));
        }

        cursor.close();
        return id;
    }
}
