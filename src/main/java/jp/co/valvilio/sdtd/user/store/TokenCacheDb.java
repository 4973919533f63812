/*
 * Implements TokenCache on one SQLite table, user__tokencache, which holds one row per tokenId and
 * is reached through a single process-wide OpenHelper. Each operation locks both the instance and
 * the shared helper, opens the database, works inside a transaction and closes the helper in
 * finally, so calls through different instances are still serialized. Failures are logged through
 * UserLog and swallowed: getAll then returns what it read so far, get returns null, and writes
 * that throw are rolled back.
 */
package jp.co.valvilio.sdtd.user.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.sdtd.user.UserLog;

public class TokenCacheDb implements TokenCache {


    @NonNull
    private final SQLiteOpenHelper openHelper;

    /**
     * Columns are found by name, so column order does not matter; a missing column throws
     * IllegalArgumentException and a NULL text column makes the TokenData constructor throw
     * NullPointerException, and the callers catch both.
     */
    @NonNull
    private static TokenData readToken(Cursor cursor) throws IllegalArgumentException {
        int merchantIndex = cursor.getColumnIndexOrThrow("tokenId");
        int clientIndex = cursor.getColumnIndexOrThrow("token");
        int tokenDataIndex = cursor.getColumnIndexOrThrow("tokenData");
        int validUntilIndex = cursor.getColumnIndexOrThrow("validUntil");
        return new TokenData(cursor.getString(merchantIndex),
                cursor.getString(clientIndex),
                cursor.getString(tokenDataIndex),
                cursor.getLong(validUntilIndex));
    }

    TokenCacheDb(@NonNull Context context) {
        // The helper is a singleton, so only the context passed on the first call in the process
        // is kept.
        this.openHelper = TokenCacheDb.OpenHelper.getInstance(context);
    }

    @NonNull
    public static TokenCache create(@NonNull Context context) {
        return new TokenCacheDb(context);
    }

    @Override
    @NonNull
    public final synchronized List<TokenData> getAll() {
        synchronized (this.openHelper) {
            List<TokenData> result = new ArrayList();
            Cursor cursor = null;
            SQLiteDatabase db = null;
            try {
                db = this.openHelper.getReadableDatabase();
                // This read transaction is never marked successful, so endTransaction rolls it
                // back, which changes nothing for a query.
                db.beginTransaction();
                cursor = db.query("user__tokencache", new String[]{"tokenId", "token", "tokenData", "validUntil"}, (String) null, new String[0], (String) null, (String) null, (String) null, (String) null);
                while (cursor.moveToNext()) {
                    // If readToken throws partway through, the catch keeps the rows already added
                    // and they are still returned.
                    result.add(readToken(cursor));
                }
            } catch (Exception e) {
                UserLog.logError("TokenCacheDb", "Failed to read all cached tokens: " + e.getMessage(), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.endTransaction();
                    // Because the helper is closed after every call, the next call reopens the
                    // database file.
                    this.openHelper.close();
                }
            }
            return result;
        }
    }

    @Override
    @Nullable
    public final synchronized TokenData get(@NonNull String tokenId) {
        synchronized (this.openHelper) {
            TokenData result = null;
            Cursor cursor = null;
            SQLiteDatabase db = null;
            try {
                db = this.openHelper.getReadableDatabase();
                db.beginTransaction();
                // tokenId is unique in the schema, so at most one row matches anyway.
                cursor = db.query("user__tokencache", new String[]{"tokenId", "token", "tokenData", "validUntil"}, "tokenId = ?", new String[]{tokenId}, null, null, null, "1");
                if (cursor.moveToFirst()) {
                    result = readToken(cursor);
                }
            } catch (Exception e) {
                UserLog.logError("TokenCacheDb", "Failed to read cached token: " + e.getMessage(), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.endTransaction();
                    this.openHelper.close();
                }
            }
            return result;
        }
    }

    @Override
    public final synchronized void save(@NonNull TokenData tokenData) {
        synchronized (this.openHelper) {
            SQLiteDatabase db = null;
            try {
                db = this.openHelper.getWritableDatabase();
                db.beginTransaction();
                ContentValues cv = new ContentValues();
                cv.put("tokenId", tokenData.getTokenId());
                cv.put("token", tokenData.getToken());
                cv.put("tokenData", tokenData.getTokenData());
                cv.put("validUntil", tokenData.getValidUntil());
                String table = "user__tokencache";
                // The schema's ON CONFLICT REPLACE makes this insert an upsert: an existing row
                // with the same tokenId is deleted and a new one inserted.
                db.insert(table, null, cv);
                // This is marked only after the insert, so an exception above rolls the insert
                // back.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                UserLog.logError("TokenCacheDb", "Failed to save cache token: " + e.getMessage(), e);
            } finally {
                if (db != null) {
                    db.endTransaction();
                    this.openHelper.close();
                }
            }
        }
    }

    @Override
    public final synchronized void clear() {
        synchronized (this.openHelper) {
            SQLiteDatabase db = null;
            try {
                db = this.openHelper.getWritableDatabase();
                db.beginTransaction();
                // A null where clause deletes every row.
                db.delete("user__tokencache", null, new String[0]);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                UserLog.logError("TokenCacheDb", "Failed to delete all cached token: " + e.getMessage(), e);
            } finally {
                if (db != null) {
                    db.endTransaction();
                    this.openHelper.close();
                }
            }
        }
    }

    @Override
    public final synchronized void delete(@NonNull String tokenId) {
        synchronized (this.openHelper) {
            SQLiteDatabase db = null;
            try {
                db = this.openHelper.getWritableDatabase();
                db.beginTransaction();
                // An unknown tokenId matches no rows and is not an error.
                db.delete("user__tokencache", "tokenId = ?", new String[]{tokenId});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                UserLog.logError("TokenCacheDb", "Failed to delete cached token: " + e.getMessage(), e);
            } finally {
                if (db != null) {
                    db.endTransaction();
                    this.openHelper.close();
                }
            }
        }
    }

    /**
     * Singleton holder for the database, shared by all TokenCacheDb instances and used as their
     * common lock.
     */
    static final class OpenHelper extends SQLiteOpenHelper {

        private static OpenHelper instance;

        private OpenHelper(Context context) {
            // The database file and the table share the name user__tokencache; the schema version
            // is 1.
            super(context, "user__tokencache", null, 1);
        }

        synchronized static OpenHelper getInstance(Context context) {
            // getInstance is synchronized on the class, so concurrent first calls still create
            // only one instance.
            if (instance == null) {
                instance = new OpenHelper(context);
            }

            return instance;
        }

        @Override
        public final void onCreate(@NonNull SQLiteDatabase db) {
            db.beginTransaction();
            try {
                // A duplicate tokenId replaces the whole row, so a re-saved token gets a new _id.
                db.execSQL("CREATE TABLE IF NOT EXISTS user__tokencache (_id INTEGER PRIMARY KEY AUTOINCREMENT, tokenId TEXT UNIQUE ON CONFLICT REPLACE, token TEXT, tokenData TEXT, validUntil BIGINT);");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public final void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
