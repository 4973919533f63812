/*
 * Holds one Realm row per coupon shown on a given display date, and turns it into a
 * comma-separated line for sending. The key fields are set elsewhere: company code, card number,
 * display date, coupon ID and tab ID. update() then copies the coupon's display attributes and
 * stamps the display times, and it can be called again for later displays that land on the same
 * row. record() reads every stored field in a fixed column order and produces the text form that
 * the ReNULog interface requires.
 */
package com.lv.imanara.yume.realm

import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.yume.coupon.common.CustomCoupon

import io.realm.RealmObject

import org.joda.time.DateTime

/*
  Mapping of ReNU Item

  ④クーポン表示履歴送信
    会社コード,クレジットカードNo,クーポン表示日付(YYYYMMDD), 初回クーポン表示日時, 最終クーポン表示日時, クーポンID, タブID, 優先度, ビンゴ表示対象, クーポン名,有効開始日, 有効終了日, 規格, メーカ名,割引種別, クーポン価格,表示詳細, 全画面表示フラグ, 表示強調, 割引対象, 割引範囲, 下限値, 景品種別

*/

@SuppressWarnings("all")
open class CouponLog : RealmObject(), ReNULog {
    /*
         会社コード
     */
    var companyCode: String? = null
        set(value) {
            field = value
        }

    /*
        クレジットカードNo
     */
    var cardNo: String? = null
        set(value) {
            field = value
        }

    /*
        クーポン表示日付(YYYYMMDD)
        クーポンを表示した日付です。（YYYYMMDD形式・JST）
    */
    var displayDate: String? = null
        set(value) {
            field = value
        }

    /*
        クーポンID
    */
    var couponId: String? = null
        set(value) {
            field = value
        }

    /*
        タブID
        表示されたタブIDです。
    */
    var tabId: String? = null
        set(value) {
            field = value
        }

    /*
        初回クーポン表示日時
        該当クーポン表示日の持つクーポン最初の表示のみを表します。（YYYYMMDDHHmmssSSS形式・JST）
    */
    var initialDisplayDateTime: String? = null
        set(value) {
            field = value
        }

    /*
        最終クーポン表示日時
        該当クーポン表示日の持つクーポン最後の表示を表します。（YYYYMMDDHHmmssSSS形式・JST）
    */
    var lastDisplayDateTime: String? = null
        set(value) {
            field = value
        }


    /*
        優先度
    */
    var priority: String? = null
        set(value) {
            field = value
        }

    /*
        ビンゴ表示対象
    */
    var bingoCategory: String? = null
        set(value) {
            field = value
        }

    /*
        クーポン名
    */
    var couponName: String? = null
        set(value) {
            field = value
        }

    /*
        有効開始日
    */
    var startDate: String? = null
        set(value) {
            field = value
        }

    /*
        有効終了日
    */
    var endDate: String? = null
        set(value) {
            field = value
        }

    /*
        規格
    */
    var spec: String? = null
        set(value) {
            field = value
        }

    /*
        メーカー名
    */
    var makerName: String? = null
        set(value) {
            field = value
        }

    /*
       割引種別
     */
    var discountType: String? = null
        set(value) {
            field = value
        }

    /*
        クーポン価格
    */
    var couponPrice: String? = null
        set(value) {
            field = value
        }

    /*
        表示詳細
    */
    var displayDetail: String? = null
        set(value) {
            field = value
        }

    /*
        全画面表示
    */
    var fullScreenFlag: String? = null
        set(value) {
            field = value
        }

    /*
        表示強調
    */
    var displayAccentuation: String? = null
        set(value) {
            field = value
        }

    /*
        割引対象
    */
    var discountTarget: String? = null
        set(value) {
            field = value
        }

    /*
        割引範囲
    */
    var discountRange: String? = null
        set(value) {
            field = value
        }

    /*
        下限値
    */
    var minimumPurchasePrice: String? = null
        set(value) {
            field = value
        }

    /*
        景品種別
    */
    var complimentaryKind: String? = null
        set(value) {
            field = value
        }


    /**
     * Builds the row as 23 comma-separated columns in the order of the header comment above, so
     * the two display times come before the coupon ID even though they are declared after it.
     * Coupon name, spec, maker name and complimentary kind are wrapped in double quotes, and
     * String.format writes any null field as the text null.
     */
    override fun record(): String {
        var log = String.format(
            "%s,%s,%s,%s,%s,%s,%s,%s,%s,\"%s\",%s,%s,\"%s\",\"%s\",%s,%s,%s,%s,%s,%s,%s,%s,\"%s\"",
            companyCode,
            cardNo,
            displayDate,
            initialDisplayDateTime,
            lastDisplayDateTime,
            couponId,
            tabId,
            priority,
            bingoCategory,
            couponName,
            startDate,
            endDate,
            spec,
            makerName,
            discountType,
            couponPrice,
            displayDetail,
            fullScreenFlag,
            displayAccentuation,
            discountTarget,
            discountRange,
            minimumPurchasePrice,
            complimentaryKind
        )

        return log
    }

    /**
     * Refreshes the row for one more display of coupon at dateTime, which defaults to the current
     * JST time taken at each call.
     */
    fun update(coupon: CustomCoupon, dateTime: DateTime = MADateTimeUtil.nowJSTDateTime()) {

        // Only the first display of the row sets the initial time, so later updates keep it; for a
        // new row built by make, the initial and last times come out equal.
        if (initialDisplayDateTime.isNullOrEmpty()) {
            initialDisplayDateTime = MADateTimeUtil.convertToJSTyyyyMMddHHmmssSSS(dateTime)
        }

        // The last time is overwritten on every call, so displays at 09:00 and 15:30 on one day
        // leave initial at 09:00 and last at 15:30.
        lastDisplayDateTime = MADateTimeUtil.convertToJSTyyyyMMddHHmmssSSS(dateTime)
        // Non-string coupon attributes are turned into text, and a null becomes an empty string,
        // so record writes an empty column instead of null.
        priority = coupon.priority?.toString() ?: ""
        // String attributes are copied as they are, so a null here is written by record as null.
        bingoCategory = coupon.bingoCategory
        couponName = coupon.couponName
        startDate = coupon.startDate
        endDate = coupon.endDate
        spec = coupon.spec
        makerName = coupon.makerName
        discountType = coupon.discountType?.toString() ?: ""
        couponPrice = coupon.couponPrice?.toString() ?: ""
        displayDetail = coupon.displayDetail?.toString() ?: ""
        fullScreenFlag = coupon.fullScreenFlag?.toString() ?: ""
        displayAccentuation = coupon.displayAccentuation?.toString() ?: ""
        discountTarget = coupon.discountTarget?.toString() ?: ""
        discountRange = coupon.discountRange?.toString() ?: ""
        minimumPurchasePrice = coupon.minimumPurchasePrice?.toString() ?: ""
        complimentaryKind = coupon.complimentaryKind
    }
}
