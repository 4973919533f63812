package com.lv.imanara.core.base.device.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * お気に入り店舗Dao
 */
public class FavoriteDao extends AbstractDao {

    public FavoriteDao(Context context) {
        super(context);
    }

    /**
     * お気に入り店舗IDを登録順に全て取得する
     */
    public List<String> selectFavoriteALL() {
        List<String> list = new ArrayList<>();
        try {
            connect();
            // rowid breaks ties between favorites stored in the same millisecond.
            Cursor cursor = execSqlToCursor("SELECT shop_id FROM favorite ORDER BY last_upd ASC, rowid ASC");
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            cursor.close();
        } finally {
            close();
        }
        return list;
    }

    /**
     * お気に入り店舗を取得する
     *
     * @return 登録されていなければ null
     */
    public String selectFavorite(String shopId) {
        String result = null;
        // A null id returns null without opening the database.
        if (shopId == null) {
            return null;
        }
        try {
            connect();
            Cursor cursor = execSqlToCursor("SELECT shop_id FROM favorite WHERE shop_id = ?", new String[]{shopId});
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
            cursor.close();
        } finally {
            close();
        }
        return result;
    }

    /**
     * お気に入り店舗を追加する（登録済みなら何もしない）
     */
    public void insertFavorite(String shopId) {
        // The check and the insert run on separate connects with no transaction. shop_id is the
        // primary key, so a racing duplicate insert just fails.
        if (shopId == null || selectFavorite(shopId) != null) {
            return;
        }
        try {
            connect();
            ContentValues values = new ContentValues();
            values.put("shop_id", shopId);
            values.put("last_upd", System.currentTimeMillis());
            // The result is ignored, so a failed insert is silent.
            insertData("favorite", values);
        } finally {
            close();
        }
    }

    /**
     * お気に入り店舗を削除する
     */
    public void deleteFavorite(String shopId) {
        try {
            connect();
            execSql("DELETE FROM favorite WHERE shop_id = ?", new Object[]{shopId});
        } finally {
            close();
        }
    }
}
