/*
 * A Gson-mapped coupon record that turns its raw fields into display text, flags, an image URL and
 * a status. Methods that take a Context look up the reserved-coupon list held by the
 * CustomReNUInfo singleton, matching on couponId. currentSku and substituteSku both call
 * currentSkuCode first, then compare the returned skuCode against couponSku entries. status checks
 * remainCount before it consults the reservations.
 */
package com.lv.imanara.yume.coupon.common

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.yume.info.CustomReNUInfo
import com.dortalor.R

/**
 * 汎用 - クーポン
 */
data class CustomCoupon(
    /**
     * クーポンID
     */
    @SerializedName("couponId")
    val couponId: String? = null,

    /**
     * タブID
     */
    @SerializedName("tabId")
    val tabId: String? = null,

    /**
     * クーポン表示順
     */
    @SerializedName("priority")
    val priority: Int? = null,

    /**
     * ビンゴカテゴリ
     */
    @SerializedName("bingoCategory")
    val bingoCategory: String? = null,

    /**
     * クーポン名
     */
    @SerializedName("couponName")
    val couponName: String? = null,

    /**
     * 開始日（yyyyMMddHHmmssSSS）
     */
    @SerializedName("startDate")
    val startDate: String? = null,

    /**
     * 終了日（yyyyMMddHHmmssSSS）
     */
    @SerializedName("endDate")
    val endDate: String? = null,

    /**
     * 規格
     */
    @SerializedName("spec")
    val spec: String? = null,

    /**
     * メーカー名
     */
    @SerializedName("makerName")
    val makerName: String? = null,

    /**
     * 画像ファイル名
     */
    @SerializedName("imageFileName")
    val imageFileName: String? = null,

    /**
     * キャッチコピー①
     */
    @SerializedName("catchCopy01")
    val catchCopy01: String? = null,

    /**
     * キャッチコピー②
     */
    @SerializedName("catchCopy02")
    val catchCopy02: String? = null,

    /**
     * 残り発行可能枚数
     */
    @SerializedName("remainCount")
    val remainCount: Int? = null,

    /**
     * 割引タイプ（0:なし 1:金額 2:割合 3:おまけ）
     */
    @SerializedName("discountType")
    val discountType: Int? = null,

    /**
     * 金額※割引金額 or おまけの時は通常販売価格
     */
    @SerializedName("couponPrice")
    val couponPrice: Int? = null,

    /**
     * E-POPフラグ（0:なし 1:あり）
     */
    @SerializedName("displayDetail")
    val displayDetail: Int? = null,

    /**
     * MDS-SKUリスト
     */
    @SerializedName("couponSku")
    val couponSku: List<CustomCouponSku>? = null,

    /**
     * 全画面表示フラグ
     */
    @SerializedName("fullScreenFlag")
    val fullScreenFlag: Int? = null,

    /**
     * 強調フラグ
     */
    @SerializedName("displayAccentuation")
    val displayAccentuation: Int? = null,

    /**
     * 割引対象金額
     */
    @SerializedName("discountTarget")
    val discountTarget: Int? = null,

    /**
     * 割引率
     */
    @SerializedName("discountRange")
    val discountRange: Int? = null,

    /**
     * 割引最低購入金額
     */
    @SerializedName("minimumPurchasePrice")
    val minimumPurchasePrice: Int? = null,

    /**
     * おまけの種別
     */
    @SerializedName("complimentaryKind")
    val complimentaryKind: String? = null,

    /**
     * クーポンの有効フラグ
     */
    val isValid: Boolean = true
) {
    /**
     * キャッチ・コピーの取得
     *
     * @return キャッチ・コピーの文字列
     */
    val catchCopy: String get() {
        // A null part becomes empty, so catchCopy01 "A" with a null catchCopy02 gives "A".
        return String.format("%s%s", catchCopy01 ?: "", catchCopy02 ?: "")
    }

    /**
     * 規格・メーカーの文字列取得
     *
     * @return 規格・メーカーの文字列
     */
    val specMaker: String get() {
        // The separating space is added only when both spec and makerName are non-empty. For
        // example, "500ml" and "X" give "500ml X", while an empty spec and "X" give "X".
        var blank = ""
        if (!spec.isNullOrEmpty()) {
            blank = if (makerName.isNullOrEmpty()) {
                ""
            } else {
                " "
            }
        }
        return String.format("%s%s%s", spec ?: "", blank, makerName ?: "")
    }

    /**
     * 割引種別の取得
     *
     * @return 割引種別
     */
    val discount: CustomCouponConst.Discount? get() {
        // A null discountType is passed straight to fromInt, which decides the result.
        return CustomCouponConst.Discount.fromInt(discountType)
    }

    /**
     * 有効期限の取得
     *
     * @return 有効期限の文字列（null:未設定）
     */
    val expiration: String? get() {
        // Only a null endDate short-circuits here; an empty string still goes to the parser.
        val endDate = endDate ?: return null
        val date =
            MADateTimeUtil.convertFromJSTString(endDate, "yyyyMMddHHmmssSSS")
        // The output has no zero padding on month, day or hour, and includes the weekday in
        // parentheses.
        return MADateTimeUtil.convertToJSTString(date, "yyyy年M月d日(E) H:mm")
    }

    /**
     * 残りクーポン数の取得
     *
     * @return 残りクーポン数の文字列
     */
    val remaining: String? get() {
        // Both null and 0 hide the text; otherwise, for example, 3 becomes 残り3枚.
        if (remainCount == null || remainCount == 0) {
            return null
        }
        return String.format("残り%d枚", remainCount)
    }

    /**
     * E-POPフラグ
     *
     * @return E-POPフラグ
     */
    val isEPop: Boolean get() {
        // Only exactly 1 counts as set; null or any other number gives false.
        return displayDetail == 1
    }

    /**
     * 強調表示フラグ
     *
     * @return 強調表示フラグ
     */
    val isAccentuation: Boolean get() {
        return displayAccentuation == 1
    }

    /**
     * 全画面表示フラグ
     *
     * @return 全画面表示フラグ
     */
    val isFullScreen: Boolean get() {
        return fullScreenFlag == 1
    }

    /**
     * SKUコードの取得（発行済みクーポンからの取得）
     *
     * @return 印刷時のSKUコード（null:SKUコードが無い場合とnull）
     */
    fun currentSkuCode(context: Context): String? {
        // クーポンIDまたはSKU情報が設定されていない場合
        if (couponId.isNullOrEmpty() || couponSku.isNullOrEmpty()) {
            // Both a couponId and a non-empty SKU list are required before the reservations are
            // searched. The first reserved coupon with the same id supplies the skuCode.
            return null
        }
        // 発行済みクーポン情報からSKUコードを取得する
        return CustomReNUInfo.getInstance(context).reservedCoupons
            .firstOrNull { couponId == it.couponId }?.skuCode
    }

    /**
     * SKU情報の取得
     *
     * @return 商品名・規格
     */
    fun currentSku(context: Context): String? {
        // SKU情報がない場合
        if (couponSku.isNullOrEmpty()) {
            // The guard is repeated here because currentSkuCode also returns null for an empty
            // list.
            return null
        }
        // SKUコードを取得する
        val skuCode = currentSkuCode(context) ?: return null
        // SKUコードが一致するSKU情報から商品名・規格を表示する
        val sku = couponSku.firstOrNull { skuCode == it.skuCode } ?: return null
        // Name and spec are joined with no separator between them.
        return String.format("%s%s", sku.skuName ?: "", sku.spec ?: "")
    }

    /**
     * 代替SKUの取得
     *
     * @return 代替SKUが無い場合は、null
     */
    fun substituteSku(context: Context): String? {
        // SKU情報がない場合
        if (couponSku.isNullOrEmpty()) {
            // The invalid-coupon message is returned only when a reserved skuCode exists but
            // matches no couponSku entry. A missing skuCode yields null instead.
            return null
        }
        // SKUコードを取得する
        val skuCode = currentSkuCode(context) ?: return null
        // SKUコードが一致するSKUが無ければ、代替SKUを表示
        couponSku.firstOrNull { skuCode == it.skuCode } ?: return context.getString(R.string.custom_yume_coupon_invalid)
        // SKUコードが一致するSKU情報があれば、代替SKU表示しない
        return null
    }

    /**
     * ステータスの取得
     *
     * @return Status ステータス
     */
    fun status(context: Context): CustomCouponConst.Status {
        // クーポンIDが設定されていない場合
        if (couponId.isNullOrEmpty()) {
            // Without an id no reservation can be matched, so the coupon is treated as normal.
            return CustomCouponConst.Status.Normal
        }

        // 印刷済みかの判定
        if (remainCount == 0) {
            // A remainCount of 0 means printed even before reservations are read; null falls
            // through to the lookup.
            return CustomCouponConst.Status.Printed
        }

        // 発行済みクーポン情報を取得する
        val coupon = CustomReNUInfo.getInstance(context).reservedCoupons
            .firstOrNull { couponId == it.couponId } ?: return CustomCouponConst.Status.Normal

        // 印刷済みかの判定
        return if (coupon.reservedCount == 0) {
            // Only a reservedCount of exactly 0 means printed. Any other value, null included, is
            // treated as reserved.
            CustomCouponConst.Status.Printed
        } else {
            CustomCouponConst.Status.Reserved
        }
    }

    /**
     * ボタンの画像URLを取得
     *
     * @return 画像URL
     */
    fun buttonImageUrl(context: Context): String? {
        if (imageFileName.isNullOrEmpty()) {
            // Without a file name there is nothing to append, so no URL is built.
            return null
        }
        val url = CustomReNUInfo.getInstance(context).couponImageFileURL ?: return null
        // The base URL and file name are joined directly, so any path separator must already be
        // part of the base URL.
        return String.format("%s%s", url, imageFileName)
    }
}
