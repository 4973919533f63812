/*
 * Keeps beacon contact records and location records in a SQLite database through a singleton
 * SQLiteOpenHelper built when the class loads. Each data table takes its _id from a sequence
 * table: getSequence hands out the stored counter and bumps it, wrapping to 1 after
 * maxNumberOfRecodesPerTable, and inserts use INSERT OR REPLACE so a wrapped id overwrites the old
 * row. Reads and deletes address rows by position in _id order through LIMIT offset, count, and
 * reads are split into chunks. Blocks passed to perform run one at a time, in order, on a
 * dedicated HandlerThread.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Arrays;

/**
 * データベース管理
 *
 * <ul>
 * <li>データ保存先であるSQLiteにテーブル作成</li>
 * <li>コンタクト情報、位置情報、連番のテーブル</li>
 * <li>テーブルへの登録、取得、更新、削除をSingletonとして扱う</li>
 * </ul>
 */
class AIDatabaseManager extends SQLiteOpenHelper {

    /**
     * Raising or lowering this makes onUpgrade or onDowngrade drop and recreate every table,
     * discarding all stored records and counters.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "AIDatabase.db";

    /**
     * _id is supplied from the sequence table, not generated by SQLite; the range column stores
     * the contact's proximity value.
     */
    static private final String SQL_CREATE_CONTACT_INFO =
            "CREATE TABLE IF NOT EXISTS contact_info (" + "_id INTEGER PRIMARY KEY," +
                    "unit_id TEXT," + "range INTEGER," + "rssi INTEGER," + "time INTEGER" + ")";
    static private final String SQL_CREATE_LOCATION_INFO =
            "CREATE TABLE IF NOT EXISTS location_info (" + "_id INTEGER PRIMARY KEY," +
                    "lat REAL," + "lon REAL," + "time INTEGER" + ")";
    static private final String SQL_DELETE_CONTACT_INFO =
            "DROP TABLE IF EXISTS contact_info";
    static private final String SQL_DELETE_LOCATION_INFO =
            "DROP TABLE IF EXISTS location_info";

    static final int maxRecordNumberOfSplittingQuery = 20000; // Cursorの「Window is full」対策
    /**
     * Page size the upload loop reads and sends per request, equal to five chunks of
     * maxRecordNumberOfSplittingQuery.
     */
    static final int maxNumberOfRecordsProcessedAtOnce = 100000;
    /**
     * Upper bound for sequence ids: counters wrap to 1 after this, so each table holds at most
     * this many distinct ids.
     */
    static final int maxNumberOfRecodesPerTable = 1000000;

    private Context context = null;
    private String dbName = null;

    /**
     * One looper thread; Handler posts run one at a time in posting order, so blocks passed to
     * perform never overlap one another.
     */
    HandlerThread handlerThread;
    Handler handler;

    /**
     * 返り値のcode
     */
    enum SentResultCode {
        /**
         * Outcome of one upload page: Error stops the loop, ContinueSending asks for the next
         * offset, and EndOfData means nothing was left to read.
         */
        Error(-1),
        ContinueSending(0),
        EndOfData(1);

        final int value;

        SentResultCode(int value) {
            this.value = value;
        }
    }

    /**
     * perform実行用インタフェース
     */
    interface PerformBlock extends Runnable {
    }

    // ------------------------------------------------------------
    //  Instance
    // ------------------------------------------------------------
    private static AIDatabaseManager instance = getInstance();

    // ------------------------------------------------------------
    //  Locals
    // ------------------------------------------------------------

    /**
     * Local Debug log.
     *
     * @param string ログ出力文字列
     */
    private static void DebugLog(String string) {
        if (AIUtils.getBuildConfigBoolean("DEBUG_AIDatabaseManager")) {
            AILog.d(string, 1);
        }
    }

    // ------------------------------------------------------------
    //  Lifecycle
    // ------------------------------------------------------------

    /**
     * 生成
     * <p>
     * インスタンス生成後はデータベースにデータ書き込み、読み出しの準備が整う。
     * </p>
     */
    private AIDatabaseManager(Context context, String name, SQLiteDatabase.CursorFactory factory,
                              int version) {
        super(context, name, factory, version);

        DebugLog("instance created");

        this.context = context;
        this.dbName = name;
        DebugLog("context = " + this.context);
        DebugLog("dbName = " + this.dbName);

        // ------------------------------
        //  local
        // ------------------------------
        final AIDatabaseManager self = this;
        String threadName = "jp.co.bradavio.AIBeaconSDK.AIDatabaseManagerThread";

        // スレッド設定
        DebugLog("threadName = " + threadName);
        handlerThread = new HandlerThread(threadName, Thread.MAX_PRIORITY);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // DBを開いてSQLiteのバージョンを出力
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the database thread; the first getReadableDatabase call creates or
                // migrates the file, invoking onCreate or onUpgrade before the version is logged.
                SQLiteDatabase db = self.getReadableDatabase();
                DebugLog("db = " + db);
                DebugLog("sqlite version: " + getSqliteVersion(db));
            }
        });

    }

    /**
     * インスタンス生成
     */
    private static AIDatabaseManager getInstance() {
        // The application context is read once, when the class is initialised, so it has to be set
        // before this class is first used; with a null context onCreate creates no tables.
        return new AIDatabaseManager(AIBeaconApplication.applicationContext, DATABASE_NAME,
                null, DATABASE_VERSION);
    }

    /**
     * シングルトンインスタンス取得
     */
    static AIDatabaseManager sharedInstance() {
        return instance;
    }

    // ------------------------------------------------------------
    //  OverRide SQLiteOpenHelper
    // ------------------------------------------------------------

    /**
     * データベースに新規テーブルを作る
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        DebugLog("invoke");
        String filePath;

        // Returning here leaves the new database without any tables.
        if (context == null) {
            DebugLog("context is null");
            return;
        }

        filePath = context.getDatabasePath(dbName).toString();
        DebugLog("filePath = " + filePath);

        try {
            // ------------------------------
            //  テーブル作成
            // ------------------------------
            DebugLog("create table 'contact_info'");
            db.execSQL(SQL_CREATE_CONTACT_INFO);

            DebugLog("create table 'location_info'");
            db.execSQL(SQL_CREATE_LOCATION_INFO);

            // ------------------------------
            //  シーケンス作成
            // ------------------------------
            DebugLog("create sequence");
            // One row per data table holding the next _id to hand out; the column default starts
            // each counter at 1.
            db.execSQL("CREATE TABLE IF NOT EXISTS sequence (" + "name TEXT PRIMARY KEY, " +
                    "seq INTEGER DEFAULT 1);");

            // OR IGNORE keeps existing counters when the rows are already present; otherwise both
            // names start at seq 1.
            db.execSQL("INSERT OR IGNORE INTO sequence (name) VALUES (?), (?);",
                    new Object[]{"contact_info", "location_info"});
        } catch (SQLException ex) {
            DebugLog("SQLException: message = " + ex.getMessage());
        }
    }

    /**
     * データベースバージョン変更時にテーブルを作り直す
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops both data tables and the sequence table, then rebuilds them through onCreate, so
        // every stored record and counter is lost on any version change.
        DebugLog("invoke");
        try {
            // ------------------------------
            //  テーブル削除
            // ------------------------------
            DebugLog("delete table 'contact_info'");
            db.execSQL(SQL_DELETE_CONTACT_INFO);

            DebugLog("delete table 'location_info'");
            db.execSQL(SQL_DELETE_LOCATION_INFO);

            // ------------------------------
            //  シーケンス削除
            // ------------------------------
            DebugLog("delete sequence");
            // This drop has no IF EXISTS; if the table is missing, the SQLException is logged and
            // onCreate still runs below.
            db.execSQL("DROP TABLE sequence;");

        } catch (SQLException ex) {
            DebugLog("SQLException: message = " + ex.getMessage());
        }

        onCreate(db);
    }

    /**
     * データベースダウングレード時にテーブルを作り直す
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Takes the same path as an upgrade, so moving back a version also wipes all data.
        DebugLog("invoke");
        onUpgrade(db, oldVersion, newVersion);
    }

    public static String getSqliteVersion(SQLiteDatabase db) {
        // FYI: バージョンを取得できるサンプル
        String query = "SELECT sqlite_version() AS sqlite_version;";
        Cursor cursor = db.rawQuery(query, null);
        StringBuilder builder = new StringBuilder();

        // 複数行取得できるはずなので。
        for (; cursor.moveToNext(); ) {
            // sqlite_version() yields a single row, so the loop normally appends one string; an
            // empty string comes back if no row is returned.
            builder.append(cursor.getString(0));
        }
        cursor.close();

        return builder.toString();
    }

    // ------------------------------------------------------------
    //  Publics
    // ------------------------------------------------------------

    /**
     * PerformBlockを実行
     */
    public static void perform(PerformBlock performer) {
        // Returns at once without waiting; the block runs later on the database thread and hands
        // no result back, so callers must log or act inside the block.
        sharedInstance().handler.post(performer);
    }

    /**
     * テーブル名をキーにシーケンス番号を取得
     *
     * @param tableName テーブル名
     */
    private long getSequence(String tableName) {
        // Reads the counter and then advances it: a stored seq of 5 returns 5 and leaves 6 behind.
        // If no row exists for tableName, the result is 0 and nothing is written.
        DebugLog("invoke");
        DebugLog("tableName = " + tableName);

        Cursor cursor;
        SQLiteDatabase db;
        long seq = 0;

        db = getReadableDatabase();

        try {
            cursor = db.rawQuery("SELECT seq FROM sequence WHERE name=?;",
                    new String[]{tableName});

            if (cursor.moveToNext()) {
                seq = cursor.getLong(cursor.getColumnIndexOrThrow("seq"));
                incrementSequence(tableName, seq);
            }
            cursor.close();
        } catch (SQLException ex) {
            DebugLog("SQLException: message = " + ex.getMessage());
        }

        DebugLog("seq = " + seq);
        return seq;
    }

    /**
     * テーブル名をキーにシーケンス番号をインクリメント
     *
     * @param tableName テーブル名
     * @param seq   現在のシーケンス番号
     */
    private void incrementSequence(String tableName, long seq) {
        // Example: seq 1,000,000 gives 1,000,001, which exceeds maxNumberOfRecodesPerTable, so the
        // counter is reset to 1 instead; the caller still uses 1,000,000, and the next insert gets
        // id 1.
        DebugLog("invoke");

        SQLiteDatabase db = getWritableDatabase();
        long incrementedSeq = seq + 1;
        if (incrementedSeq > maxNumberOfRecodesPerTable) {
            DebugLog("reset due to over limit");
            resetSequence(tableName);
            return;
        }

        try {
            // When the caller already holds a transaction on this database, as insertLocationInfo
            // does, this one nests inside it and commits only with the outer one.
            db.beginTransaction();
            // INSERT OR REPLACE を使うと消してるっぽい?
            db.execSQL("UPDATE sequence SET seq=? WHERE name=?;",
                    new Object[]{incrementedSeq, tableName});
            db.setTransactionSuccessful();
        } catch (SQLException ex) {
            DebugLog("SQLException: message = " + ex.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * テーブル名をキーにシーケンス番号をリセット
     *
     * @param tableName テーブル名
     */
    private void resetSequence(String tableName) {
        DebugLog("invoke");

        SQLiteDatabase db = getWritableDatabase();

        try {
            db.beginTransaction();
            // INSERT OR REPLACE を使うと消してるっぽい?
            db.execSQL("UPDATE sequence SET seq=1 WHERE name=?;",
                       new Object[]{tableName});
            db.setTransactionSuccessful();
        } catch (SQLException ex) {
            DebugLog("SQLException: message = " + ex.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    // ------------------------------------------------------------
    //  Publics (ContactInfo Transactions)
    // ------------------------------------------------------------

    /**
     * コンタクト情報取得
     *
     * @return 取得したコンタクト情報(offset = 0, limit = 全件数)
     */
    public static AIContactInfo[] getContactInfo() {
        // Counts every row first and then reads all of them starting at position 0.
        long count = DatabaseUtils.queryNumEntries(sharedInstance().getReadableDatabase(),
                "contact_info");
        return getContactInfo(0, count);
    }

    /**
     * コンタクト情報取得
     *
     * @param offset 先頭から何個飛ばして取得するか
     * @param limit 最大何個取得するか
     * @return 指定されたコンタクト情報
     */
    public static AIContactInfo[] getContactInfo(long offset, long limit) {
        DebugLog("invoke");
        DebugLog("offset = " + offset + ", limit = " + limit);

        SQLiteDatabase db;
        db = sharedInstance().getReadableDatabase();

        // cursor.getCount() は保持できるレコードの数が20,000件までの制限があるため
        // CursorWindow の容量を超えたクエリは取得できないので、小分けに複数回クエリ発行する
        DebugLog("query by splitting (workaround for 'CursorWindow: Window is full')");

        // Number of chunked queries, the ceiling of limit / 20,000: limit 100,000 gives 5, limit
        // 45,000 gives 2 + 1 = 3, and limit 0 gives 0 and an empty array.
        long totalQueryCount = (limit / maxRecordNumberOfSplittingQuery) + ((limit % maxRecordNumberOfSplittingQuery != 0) ? 1 : 0);
        DebugLog("repeat = " + totalQueryCount);

        // Sized for limit and later cut by Arrays.copyOfRange to the rows actually read; limit has
        // to fit in an int.
        AIContactInfo[] contactInfo = new AIContactInfo[(int) limit];

        // The transaction is never marked successful; only SELECTs run inside it, so ending it
        // changes no data.
        db.beginTransaction();

        int totalCount = 0;
        int index = 0;
        int maxRecordNumberOfTheQuery = maxRecordNumberOfSplittingQuery;
        for (long queryCount = 1; queryCount <= totalQueryCount; queryCount++) {
            // 固定長未満のコンタクト情報はそのまま取得
            if (limit % maxRecordNumberOfSplittingQuery != 0) {
                // 再送ラスト
                if (totalQueryCount == queryCount) {
                    // Only the final chunk is shortened to the remainder: for limit 45,000 the
                    // chunks are 20,000, 20,000 and 5,000.
                    maxRecordNumberOfTheQuery = (int) (limit % maxRecordNumberOfSplittingQuery);
                }
            }

            // クエリ作成
            String sql = "SELECT * FROM contact_info ";
            sql += " ORDER BY _id ASC";
            // Uses SQLite's LIMIT offset, count form; offset moves forward by the chunk size after
            // each query, so limit 45,000 from offset 100,000 reads positions 100,000 to 144,999.
            sql += (limit > 0) ? (" LIMIT " + offset + ", " + maxRecordNumberOfTheQuery) : "";
            sql += ";";

            // コンタクト情報取得
            Cursor cursor;
            cursor = db.rawQuery(sql, null);

            // getCount can fall short of the chunk size near the end of the table, and chunks past
            // the end return 0, so totalCount is the real number of rows copied.
            totalCount += cursor.getCount();

            while (cursor.moveToNext()) {
                AIContactInfo t = new AIContactInfo();
                t.unitId = cursor.getString(cursor.getColumnIndexOrThrow("unit_id"));
                t.proximity = cursor.getInt(cursor.getColumnIndexOrThrow("range"));
                t.rssi = cursor.getInt(cursor.getColumnIndexOrThrow("rssi"));
                t.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
                contactInfo[index] = t;
                index++;
            }

            cursor.close();

            // 次のクエリの始点
            offset += maxRecordNumberOfTheQuery;
        }

        db.endTransaction();
        DebugLog("query end");

        // 無駄なスペースを削りサイズを詰める
        AIContactInfo[] result = Arrays.copyOfRange(contactInfo, 0, totalCount);

        DebugLog("total = " + totalCount);
        return result;
    }

    /**
     * コンタクト情報保存
     *
     * @param contactInfo 保存対象のコンタクト情報
     * @return _id
     */
    public static long insertContactInfo(AIContactInfo contactInfo) {
        DebugLog("invoke");

        // A null record is rejected with -1 and does not consume a sequence number.
        if (contactInfo == null) {
            return -1;
        }

        AIDatabaseManager dbManager = sharedInstance();
        SQLiteDatabase db = dbManager.getWritableDatabase();
        // The id is reserved and the counter advanced before the insert, so an insert that fails
        // still uses up its number.
        long lastSequence = dbManager.getSequence("contact_info");
        String uuid = contactInfo.unitId();
        Integer proximityValue = contactInfo.proximity();
        Integer rssi = contactInfo.rssi();
        Long time = contactInfo.time;

        try {
            // After ids wrap, REPLACE overwrites any row still stored under the same _id rather
            // than failing on the primary key.
            db.beginTransaction();
            // INSERT OR REPLACE を使うと消してるっぽい?
            db.execSQL("INSERT OR REPLACE INTO " + "contact_info " +
                    "(_id, unit_id, range, rssi, time)" + " VALUES (?, ?, ?, ?, ?);",
                       new Object[]{lastSequence, uuid, proximityValue, rssi, time});
            db.setTransactionSuccessful();
        } catch (SQLException ex) {
            DebugLog("SQLException: message = " + ex.getMessage());
        } finally {
            db.endTransaction();
        }

        // Returns the id that was tried, even when the insert threw, since the exception is only
        // logged.
        return lastSequence;
    }

    /**
     * コンタクト情報の削除
     *
     * @param offset 先頭から何個飛ばして削除するか
     * @param limit 最大何個削除するか
     */
    public static void deleteContactInfo(long offset, long limit) {
        // With limit > 0 the subquery selects positions offset to offset + limit - 1 in _id order;
        // with limit 0 or less every row is deleted. The upload code calls this with (0,
        // 1,000,000), which takes the whole table because ids never exceed that cap.
        DebugLog("invoke");

        SQLiteDatabase db = sharedInstance().getWritableDatabase();
        String sql = "DELETE FROM contact_info";

        // サブクエリをつけることで、i番目~j番目のレコードを削除する
        sql += (limit > 0) ? (" WHERE _id IN (SELECT _id FROM contact_info" + " ORDER BY _id ASC" +
                " LIMIT " + offset + ", " + limit + ")") : "";

        DebugLog("sql = " + sql);
        try {
            db.beginTransaction();
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (SQLException ex) {
            DebugLog("SQLException: message = " + ex.getMessage());
        } finally {
            db.endTransaction();
        }
    }


    // ------------------------------------------------------------
    //  Publics (LocationInfo Transactions)
    // ------------------------------------------------------------

    /**
     * 位置情報取得
     *
     * @param offset 先頭から何個飛ばして取得するか
     * @param limit 最大何個取得するか
     * @return 指定された位置情報
     */
    public static AILocationInfo[] getLocationInfo(long offset, long limit) {
        // Same chunked read as getContactInfo(offset, limit), but each row is built into an
        // AILocationInfo from lat, lon and time.
        DebugLog("invoke");
        DebugLog("offset = " + offset + ", limit = " + limit);

        SQLiteDatabase db;
        Cursor cursor;
        String sql;

        db = sharedInstance().getReadableDatabase();

        // cursor.getCount() は保持できるレコードの数が20,000件までの制限があるため
        // CursorWindow の容量を超えたクエリは取得できないので、小分けに複数回クエリ発行する
        DebugLog("query by splitting (workaround for 'CursorWindow: Window is full')");

        long totalQueryCount = (limit / maxRecordNumberOfSplittingQuery) +
                ((limit % maxRecordNumberOfSplittingQuery != 0) ? 1 : 0);
        DebugLog("repeat = " + totalQueryCount);

        AILocationInfo[] locationInfo = new AILocationInfo[(int) limit];

        db.beginTransaction();

        int totalCount = 0;
        int index = 0;
        int maxRecordNumberOfTheQuery = maxRecordNumberOfSplittingQuery;
        for (long queryCount = 1; queryCount <= totalQueryCount; queryCount++) {
            // 固定長未満の位置情報はそのまま取得
            if (limit % maxRecordNumberOfSplittingQuery != 0) {
                // 再送ラスト
                if (totalQueryCount == queryCount) {
                    maxRecordNumberOfTheQuery = (int) (limit % maxRecordNumberOfSplittingQuery);
                }
            }

            // クエリ作成
            sql = "SELECT * FROM location_info ";
            sql += " ORDER BY _id ASC";
            sql += (limit > 0) ? (" LIMIT " + offset + ", " + maxRecordNumberOfTheQuery) : "";
            sql += ";";

            // 位置情報取得
            cursor = db.rawQuery(sql, null);

            totalCount += cursor.getCount();

            while (cursor.moveToNext()) {
                AILocationInfo t = new AILocationInfo(
                        cursor.getDouble(cursor.getColumnIndexOrThrow("lat")),
                        cursor.getDouble(cursor.getColumnIndexOrThrow("lon")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("time")));
                locationInfo[index] = t;
                index++;
            }

            cursor.close();

            // 次のクエリの始点
            offset += maxRecordNumberOfTheQuery;
        }

        db.endTransaction();
        DebugLog("query end");

        // 無駄なスペースを削りサイズを詰める
        AILocationInfo[] result = Arrays.copyOfRange(locationInfo, 0, totalCount);

        DebugLog("total = " + totalCount);
        return result;
    }

    /**
     * 位置情報保存
     *
     * @param locationInfo 保存対象の位置情報
     * @return last insert id
     */
    public static long insertLocationInfo(AILocationInfo[] locationInfo) {
        // Null or empty input returns -1 and writes nothing; otherwise every element gets its own
        // sequence id inside one transaction.
        DebugLog("invoke");
        long lastSequence = 0;

        if (locationInfo == null) {
            return -1;
        }

        if (locationInfo.length == 0) {
            return -1;
        }

        SQLiteDatabase db;
        AIDatabaseManager dbManager = sharedInstance();
        db = dbManager.getWritableDatabase();

        try {
            // The sequence updates made by getSequence nest in this transaction, so an
            // SQLException from any insert skips setTransactionSuccessful and endTransaction rolls
            // back every row and counter change of this call, while lastSequence keeps the last id
            // tried.
            db.beginTransaction();
            for (AILocationInfo info : locationInfo) {
                long sequence = dbManager.getSequence("location_info");
                Double lat = info.lat;
                Double lon = info.lon;
                Long time = info.time;
                // INSERT OR REPLACE を使うと消してるっぽい?
                db.execSQL("INSERT OR REPLACE INTO " + "location_info " +
                        "(_id, lat, lon, time)" + " VALUES (?, ?, ?, ?);",
                           new Object[]{sequence, lat, lon, time});
                lastSequence = sequence;
            }
            db.setTransactionSuccessful();
        } catch (SQLException ex) {
            DebugLog("SQLException: message = " + ex.getMessage());
        } finally {
            db.endTransaction();
        }

        return lastSequence;
    }

    /**
     * 位置情報の削除
     *
     * @param offset 先頭から何個飛ばして削除するか
     * @param limit 最大何個削除するか
     */
    public static void deleteLocationInfo(long offset, long limit) {
        // Same positional delete as deleteContactInfo; limit 0 or less clears the whole location
        // table.
        DebugLog("invoke");

        SQLiteDatabase db;
        db = sharedInstance().getWritableDatabase();

        String sql = "DELETE FROM location_info";

        // サブクエリをつけることで、i番目~j番目のレコードを削除する
        sql += (limit > 0) ? (" WHERE _id IN (SELECT _id FROM location_info" +
                " ORDER BY _id ASC" + " LIMIT " + offset + ", " + limit + ")") : "";

        DebugLog("sql = " + sql);

        try {
            db.beginTransaction();
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (SQLException ex) {
            DebugLog("SQLException: message = " + ex.getMessage());
        } finally {
            db.endTransaction();
        }
    }
}
