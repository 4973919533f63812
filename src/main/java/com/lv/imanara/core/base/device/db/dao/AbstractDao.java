package com.lv.imanara.core.base.device.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lv.imanara.core.base.device.db.helper.DatabaseHelper;
import com.lv.imanara.core.base.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Dao の基底クラス。connect() で DatabaseHelper のDBを使い、close() で手放す
 */
public abstract class AbstractDao {

    /**
     * Subclasses call connect() before any helper and close() in finally. db is null outside that
     * span, so a helper called without connect() throws NullPointerException.
     */
    private final Context context;
    private SQLiteDatabase db;

    public AbstractDao(Context context) {
        this.context = context;
    }

    // DB接続
    protected void connect() {
        db = DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    // DB切断（DB自体はプロセス内で共有しているので閉じない）
    protected void close() {
        // Only the reference is dropped. The shared SQLiteDatabase stays open for the process.
        db = null;
    }

    protected void beginTransaction() {
        db.beginTransaction();
    }

    protected void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    protected void endTransaction() {
        db.endTransaction();
    }

    protected void execSql(String sql) {
        db.execSQL(sql);
    }

    protected void execSql(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    /**
     * @return 追加できた場合 true
     */
    protected boolean insertData(String table, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure instead of throwing.
        return db.insert(table, null, values) != -1;
    }

    /**
     * @return 実行に失敗した場合 null
     */
    protected Cursor execSqlToCursor(String sql) {
        return execSqlToCursor(sql, null);
    }

    protected Cursor execSqlToCursor(String sql, String[] args) {
        try {
            // Only SQLException is caught, and callers treat null as no rows. The caller owns and
            // closes the cursor.
            return db.rawQuery(sql, args);
        } catch (SQLException e) {
            LogUtil.e("AbstractDao execSqlToCursor:" + e);
            return null;
        }
    }

    // オブジェクトをBLOB用のバイト列にする
    protected static byte[] serialize(Serializable object) {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            oos.writeObject(object);
            oos.flush();
            return bos.toByteArray();
        } catch (IOException e) {
            // A non-serializable object in the graph throws NotSerializableException, an
            // IOException, and ends up here as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    // BLOBのバイト列をオブジェクトに戻す。読めない場合は null
    protected static Object deserialize(byte[] data) {
        if (data == null) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // A blob written by an incompatible class version fails with InvalidClassException and
            // yields null, so callers skip that row.
            return ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtil.e("AbstractDao deserialize:" + e);
            return null;
        }
    }
}
