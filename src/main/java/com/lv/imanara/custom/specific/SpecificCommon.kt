/*
 * Holds the app's fixed settings: identifiers, feature switches as Boolean constants, the point
 * card image and the QR rendering of coupon numbers. Every member sits in a companion object of an
 * interface, so callers read SpecificCommon.X or SpecificCommon.CouponNumber.X without creating
 * any object. Most members are const, so Kotlin inlines them into the callers, and a changed value
 * takes effect only once those callers are recompiled.
 */
package com.lv.imanara.custom.specific

import android.graphics.Bitmap

import com.lv.imanara.core.base.util.CoreUtil
import com.dortalor.R

interface SpecificCommon {

    companion object {

        const val AppCode: String = "0100"
        const val AppBusinessId: String = "360"
        const val AppBusinessName: String = "サンプル薬局"
        const val PaymentJsonUrlPath = "tsuruha"

        // 期限切れクーポン
        const val CanTimeoutCoupon: Boolean = true

        // ポイント履歴
        const val CanPointHistory: Boolean = true

        // カオミール履歴
        const val CanKaoMileHistory: Boolean = true

        // シニアカード登録
        const val CanSeniorCardRegister: Boolean = true

        // 会員登録
        const val CanRegister: Boolean = true

        // ゆめクーポン
        const val CanYumeCoupon: Boolean = true

        // 店舗チラシをWebで開くか
        const val ShopChirashiTransWeb: Boolean = false

        // ポイントカードの画像
        fun pointCardImage(pointCid: String?): Int {
            // pointCid is ignored, so every caller gets this same drawable, even when the id is
            // null.
            return R.drawable.custom_img_point_card
        }

        const val COUPON = "coupon"
        const val TOPICS = "topics"

        const val APPLINK = "https://applink/"
        const val SFMC_APP_ID = "YOUR_SFMC_APP_ID"
        const val SFMC_APP_NAME = "サンプル"

        const val SFMC_URL_TOPICS = APPLINK + TOPICS
        const val SFMC_URL_COUPON = APPLINK + COUPON

        const val ShowExpire: Boolean = true

        const val EnableSpecialCard : Boolean = true
        const val ShowSpecialCardBarcode : Boolean = true

        const val TopicsInternalBrowser = false

        const val ShowSenior: Boolean = true

        const val ShowPointCardBenefits: Boolean = true

        const val ShowKaoMile: Boolean = true

        const val ShowRankUp: Boolean = true

        const val ShowCouponExchangedViewInList: Boolean = false

        const val ShowCosmetics: Boolean = true

        const val ShowSearchStock: Boolean = true

        const val ShowStockResult: Boolean = true

    }

    interface CouponNumber {

        companion object {
            const val ShowText: Boolean = false
            /**
             * The value is rendered as a QR code. The result is nullable, and any null from
             * CoreUtil is returned to the caller unchanged.
             */
            fun image(value: String): Bitmap? {
                return CoreUtil.createQRCodeImage(value)
            }
        }

    }
}
