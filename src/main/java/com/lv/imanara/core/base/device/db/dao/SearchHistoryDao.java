/*
 * Keeps a history of search result strings in the archival_record table, each stamped with its
 * insertion time. The stored strings are returned newest first, and the whole history can be
 * cleared. Each method connects and closes the connection in a finally block, so calls need no
 * order.
 */
package com.lv.imanara.core.base.device.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * 直近の検索履歴クラス
 */
public class SearchHistoryDao extends AbstractDao {


    public SearchHistoryDao(Context context) {
        super(context);
    }


    /**
     * 直近の検索履歴に追加
     *
     * @param result 結果
     */
    public void insertArchivalResult(String result) {

        try {

            // DB接続
            connect();
            // 検索してきた結果をテーブルに追加
            // カラム
            ContentValues initialValues = new ContentValues();
            // 検索結果
            initialValues.put("search_result", result);
            // 登録時の時間
            final long now = System.currentTimeMillis();
            // The stamp is whole seconds since the epoch: 1,700,000,000,123 ms is stored as
            // 1,700,000,000. Entries added within the same second share a value, so the query does
            // not fix their order relative to each other.
            long lastUpDate = now / 1000;

            initialValues.put("last_upd", lastUpDate);

            //テーブル記録挿入
            insertData("archival_record",initialValues);

        } finally {
            // DB切断
            close();
        }

    }

    /**
     * 直近の検索履歴を取得
     */
    public List<String> selectResult() {

        // 検索履歴格納リスト
        List<String> mArciveResultList = null;
        // Declared outside the try so the finally block can close the cursor even when reading
        // fails.
        Cursor mArchivalRecordCursor = null;

        try {

            // DB接続
            connect();

            // 検索履歴リスト
            mArciveResultList = new ArrayList<>();
            // 登録日付の新しい順で取得
            mArchivalRecordCursor = execSqlToCursor("SELECT "+"search_result"+" FROM "+ "archival_record"+ " ORDER BY last_upd DESC ");

            // 一件以上存在するか
            if (mArchivalRecordCursor.moveToFirst()) {
                // Only one column is selected, so index 0 is always the search result.
                do {
                    mArciveResultList.add(mArchivalRecordCursor.getString(0));
                } while (mArchivalRecordCursor.moveToNext());
            }

        } finally {

            if (mArchivalRecordCursor != null) {
                mArchivalRecordCursor.close();
            }

            // DB切断
            close();

        }

        // With an empty table this is an empty list, not null.
        return mArciveResultList;
    }


    /**
     * 直近の検索履歴を全て削除
     */
    public void deleteAll() {

        try {

            // DB接続
            connect();

            // No condition, so every history entry is removed.
            execSql("DELETE FROM archival_record");

        } finally {
            // DB切断
            close();
        }
    }

}
