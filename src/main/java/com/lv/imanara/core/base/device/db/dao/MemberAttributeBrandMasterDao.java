/*
 * Replaces the stored brand master table with a list of brands from the API, and reads it back as
 * display items in ascending sort number order. The insert deletes every row and then adds each
 * brand inside one transaction, and any failed row insert throws before the transaction is marked
 * successful. The read maps columns by name onto BrandListItemData. Each public method opens its
 * own connection and closes it in a finally block, so callers need no setup or teardown.
 */
package com.lv.imanara.core.base.device.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.Brand;
import com.lv.imanara.core.module.data.BrandListItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * ブランドマスタDao
 */
public class MemberAttributeBrandMasterDao extends AbstractDao {


    public MemberAttributeBrandMasterDao(Context context) {
        super(context);
    }

    /**
     * ブランドマスタ追加（初期化）
     *
     * @param masterList 会員属性情報マスタリスト
     */
    public void insertMemberAttributeMaster(List<Brand> masterList) {

        // A null or empty list returns before connecting, so the existing rows are kept rather
        // than wiped.
        if (masterList == null || masterList.size() == 0) {
            return;
        }

        try {
            // DB接続
            connect();

            // トランザクション開始
            beginTransaction();
            try {
                // 既存データの削除
                execSql("DELETE FROM member_attribute_brand_master");

                // ブランドマスタ情報を追加する
                for (Brand brand : masterList) {
                    ContentValues initialValues = new ContentValues();
                    initialValues.put("id", brand.getId());
                    // Brands never carry type or type_id, so selectBrandAll returns null paramType
                    // and paramId for these rows.
                    initialValues.put("type", (String)null);
                    initialValues.put("type_id", (String)null);
                    initialValues.put("text", brand.getCompanyName(brand));
                    initialValues.put("sort_no", brand.getSortId(brand));
                    // Throwing here skips setTransactionSuccessful, while endTransaction and close
                    // still run through the finally blocks and the exception reaches the caller.
                    if (!insertData("member_attribute_brand_master", initialValues)) {
                        LogUtil.e("追加失敗しました");
                        throw new IllegalStateException("DBへの追加に失敗しました");
                    }
                }

                // Reached only after every brand in the list has been inserted.
                setTransactionSuccessful();
            } finally {
                // トランザクション終了
                endTransaction();
            }

            LogUtil.e("追加成功");
        } finally {
            // DB切断
            close();
        }

    }

    /**
     * 全ブランドを取得する
     *
     * @return 表示ブランドリスト
     */
    public List<BrandListItemData> selectBrandAll() {

        // The list is created before connecting, so every exit, including a null cursor or an
        // exception, returns a non-null and possibly empty list.
        List<BrandListItemData> dataList = new ArrayList<>();

        try {
            // DB接続
            connect();
            // 会員属性情報マスタを検索 ソート順 昇順
            Cursor cursor = execSqlToCursor(
                    "SELECT  *  FROM member_attribute_brand_master ORDER BY sort_no ASC"
            );

            // 実行に失敗しています
            if (cursor==null) {
                // Returning here still runs the finally block, so the connection is closed.
                return dataList;
            }

            if (cursor.moveToFirst()) {
                do {
                    // データの取得
                    BrandListItemData data = new BrandListItemData();

                    int cols = cursor.getColumnCount();
                    // Columns are matched by name, not by position, so extra columns are ignored
                    // and a missing column leaves that field unset; sort_no is read as a string.
                    for (int col = 0; col < cols; col++) {
                        String columnName = cursor.getColumnName(col);
                        if ("id".equals(columnName)) {
                            data.setBrandId(cursor.getString(col));
                        }
                        else if ("type".equals(columnName)) {
                            data.setParamType(cursor.getString(col));
                        }
                        else if ("type_id".equals(columnName)) {
                            data.setParamId(cursor.getString(col));
                        }
                        else if ("text".equals(columnName)) {
                            data.setValue(cursor.getString(col));
                        }
                        else if ("sort_no".equals(columnName)) {
                            data.setSortNo(cursor.getString(col));
                        }
                    }
                    dataList.add(data);

                } while (cursor.moveToNext());
            }

            // カーソルを閉じる
            cursor.close();
        } catch (Exception e) {
            // An exception while reading returns the rows gathered so far instead of passing the
            // error on.
            return dataList;
        } finally {
            // DB切断
            close();
        }

        return dataList;
    }


}
