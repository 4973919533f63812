package com.lv.imanara.core.base.device.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.LogUtil;

/**
 * アプリ内DB（お気に入り、取得済みクーポン、共通クーポン、ブランドマスタ、検索履歴）
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "imanara.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * IF NOT EXISTS lets onUpgrade rerun these on an existing database. Existing tables keep their
     * old columns.
     */
    private static final String[] CREATE_TABLES = {
            // お気に入り店舗
            "CREATE TABLE IF NOT EXISTS favorite (shop_id TEXT PRIMARY KEY, last_upd INTEGER)",
            // 取得済み店舗クーポン（店舗データはシリアライズして保持）
            "CREATE TABLE IF NOT EXISTS dl_coupon (coupon_id TEXT PRIMARY KEY, coupon_to TEXT, discount_word TEXT,"
                    + " cipher_code TEXT, last_upd INTEGER, shop_data BLOB)",
            // ダウンロード・引き換え済み共通クーポン（クーポンデータはシリアライズして保持）
            "CREATE TABLE IF NOT EXISTS common_coupon (common_coupon_id TEXT, coupon_type TEXT, exchange_id TEXT,"
                    + " status INTEGER, coupon_data BLOB)",
            // ブランドマスタ
            "CREATE TABLE IF NOT EXISTS member_attribute_brand_master (id TEXT, type TEXT, type_id TEXT, text TEXT,"
                    + " sort_no INTEGER)",
            // 直近の検索履歴
            "CREATE TABLE IF NOT EXISTS archival_record (search_result TEXT, last_upd INTEGER)",
    };

    private static DatabaseHelper instance;

    /**
     * The application context is kept so the process-wide singleton holds no Activity.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * DBを作成する（作成済みフラグが立っていれば何もしない）。getInstance の後に呼ぶ
     */
    public static synchronized void createDatabase() {
        // The flag lives in preferences, apart from the database file. Once it is set, this
        // returns without opening the database.
        if (PreferencesManager.getCreateDbFlag()) {
            return;
        }
        // This throws NullPointerException unless getInstance has run first. Opening the database
        // is what triggers onCreate.
        instance.getWritableDatabase();
        PreferencesManager.setCreateDbFlag(true);
        LogUtil.d("DatabaseHelper createDatabase");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION only adds missing tables. Column changes to existing tables are
        // not applied.
        onCreate(db);
    }
}
