package com.lv.imanara.core.base.device.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;

import java.util.ArrayList;
import java.util.List;

/**
 * 取得済み店舗クーポンDao
 */
public class DLCouponDao extends AbstractDao {

    public DLCouponDao(Context context) {
        super(context);
    }

    /**
     * 取得済みクーポンを追加する（同じクーポンIDがあれば置き換える）
     *
     * @throws IllegalStateException 追加に失敗した場合
     */
    public void insertDLCoupon(Shop shop, String discountWord, String cipherCode) throws IllegalStateException {
        try {
            connect();
            beginTransaction();
            try {
                // Delete and insert share one transaction. If the insert fails, the throw comes
                // before setTransactionSuccessful, so the delete rolls back and the old row stays.
                execSql("DELETE FROM dl_coupon WHERE coupon_id = ?", new Object[]{shop.getCouponId()});
                ContentValues values = new ContentValues();
                values.put("coupon_id", shop.getCouponId());
                values.put("coupon_to", shop.getCouponTo());
                values.put("discount_word", discountWord);
                values.put("cipher_code", cipherCode);
                values.put("last_upd", System.currentTimeMillis());
                values.put("shop_data", serialize(shop));
                if (!insertData("dl_coupon", values)) {
                    LogUtil.e("追加失敗しました");
                    throw new IllegalStateException("DBへの追加に失敗しました");
                }
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        } finally {
            close();
        }
    }

    /**
     * 取得済みクーポンを取得する
     *
     * @return 無ければ null
     */
    public Shop selectDLCoupon(String couponId) {
        if (couponId == null) {
            return null;
        }
        // coupon_id is the primary key, so at most one row matches.
        List<Shop> list = select("SELECT discount_word, cipher_code, shop_data FROM dl_coupon WHERE coupon_id = ?",
                new String[]{couponId});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 取得済みクーポンを期限の早い順に全て取得する
     */
    public List<Shop> selectDLCouponAll() {
        // coupon_to is TEXT and sorts as a string; "9" sorts after "10". Only values of one
        // fixed-width format sort by time.
        return select("SELECT discount_word, cipher_code, shop_data FROM dl_coupon ORDER BY coupon_to ASC", null);
    }

    /**
     * 取得済みクーポンを削除する
     */
    public void deleteDLCoupon(String couponId) {
        try {
            connect();
            execSql("DELETE FROM dl_coupon WHERE coupon_id = ?", new Object[]{couponId});
        } finally {
            close();
        }
    }

    /**
     * The SQL must select discount_word, cipher_code and shop_data in that order, because the loop
     * reads them by index 0, 1 and 2.
     */
    private List<Shop> select(String sql, String[] args) {
        List<Shop> list = new ArrayList<>();
        try {
            connect();
            Cursor cursor = execSqlToCursor(sql, args);
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                Shop shop = (Shop) deserialize(cursor.getBlob(2));
                if (shop == null) {
                    continue;
                }
                // The separate columns override whatever the serialized Shop carried for these
                // fields.
                shop.discountWord = cursor.getString(0);
                shop.setCipherCode(cursor.getString(1));
                list.add(shop);
            }
            cursor.close();
        } finally {
            close();
        }
        return list;
    }
}
