package com.lv.imanara.core.base.device.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * ダウンロード・引き換え済み共通クーポンDao（クーポンID、クーポン種別、引き換えIDで1件）
 */
public class CommonCouponDao extends AbstractDao {

    /**
     * common_coupon has no primary key, so several rows can share this key and every matching row
     * is affected.
     */
    private static final String WHERE_KEY = " WHERE common_coupon_id = ? AND coupon_type = ? AND exchange_id = ?";
    // exchange_id が null のクーポン
    private static final String WHERE_KEY_NO_EXCHANGE_ID = " WHERE common_coupon_id = ? AND coupon_type = ? AND exchange_id IS NULL";

    public CommonCouponDao(Context context) {
        super(context);
    }

    /**
     * 保持している共通クーポンを全て取得する
     */
    public List<CommonCoupon> selectDLCommonCouponAll() {
        List<CommonCoupon> list = new ArrayList<>();
        try {
            connect();
            // Rows whose blob cannot be read are dropped, so the list can be shorter than the
            // table.
            Cursor cursor = execSqlToCursor("SELECT coupon_data FROM common_coupon ORDER BY rowid ASC");
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                CommonCoupon coupon = (CommonCoupon) deserialize(cursor.getBlob(0));
                if (coupon != null) {
                    list.add(coupon);
                }
            }
            cursor.close();
        } finally {
            close();
        }
        return list;
    }

    /**
     * 共通クーポンを追加する
     */
    public void insertDLCommonCoupon(CommonCoupon coupon) {
        try {
            connect();
            ContentValues values = new ContentValues();
            values.put("common_coupon_id", coupon.commonCouponId);
            values.put("coupon_type", coupon.couponType);
            // A null exchangeId is stored as SQL NULL, which is what WHERE_KEY_NO_EXCHANGE_ID
            // matches.
            values.put("exchange_id", coupon.exchangeId);
            values.put("status", coupon.status);
            // The status column and the status inside the blob must stay equal.
            // updateExchangeCommonCoupon writes both.
            values.put("coupon_data", serialize(coupon));
            // Existing keys are not checked, so inserting the same coupon twice leaves two rows.
            if (!insertData("common_coupon", values)) {
                LogUtil.e("CommonCouponDao 追加失敗:" + coupon.commonCouponId);
            }
        } finally {
            close();
        }
    }

    /**
     * 共通クーポンを削除する
     */
    public void deleteDLCommonCoupon(String commonCouponId, String couponType, String exchangeId) {
        try {
            connect();
            execSql("DELETE FROM common_coupon" + where(exchangeId), keyArgs(commonCouponId, couponType, exchangeId));
        } finally {
            close();
        }
    }

    /**
     * 共通クーポンを引き換え済みにする
     */
    public void updateExchangeCommonCoupon(String commonCouponId, String couponType, String exchangeId) {
        try {
            connect();
            // The read and the updates share one transaction, so all matching rows change together
            // or not at all.
            beginTransaction();
            try {
                Cursor cursor = execSqlToCursor("SELECT rowid, coupon_data FROM common_coupon" + where(exchangeId),
                        keyArgs(commonCouponId, couponType, exchangeId));
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        CommonCoupon coupon = (CommonCoupon) deserialize(cursor.getBlob(1));
                        if (coupon == null) {
                            // A row whose blob cannot be read keeps its old status.
                            continue;
                        }
                        coupon.status = CommonCoupon.STATUS_EXCHANGED;
                        // Updating by rowid hits exactly the row that was read, since the key
                        // columns are not unique.
                        execSql("UPDATE common_coupon SET status = ?, coupon_data = ? WHERE rowid = ?",
                                new Object[]{coupon.status, serialize(coupon), cursor.getLong(0)});
                    }
                    cursor.close();
                }
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        } finally {
            close();
        }
    }

    private static String where(String exchangeId) {
        return exchangeId == null ? WHERE_KEY_NO_EXCHANGE_ID : WHERE_KEY;
    }

    /**
     * The argument count must match where(): two placeholders for a null exchangeId, three
     * otherwise.
     */
    private static String[] keyArgs(String commonCouponId, String couponType, String exchangeId) {
        return exchangeId == null ? new String[]{commonCouponId, couponType}
                : new String[]{commonCouponId, couponType, exchangeId};
    }
}
