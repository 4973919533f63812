/*
 * Groups the coupon display constants: a status enum, an operation-type code enum, a discount enum
 * and a remaining-count format. Each status maps to its supplement text, colour, button label and
 * button style. A discount's title, prefix, suffix and label together describe how it is shown.
 * Discount types arrive as integers and are resolved through fromInt before their display
 * properties are read.
 */
package com.lv.imanara.yume.coupon.common

import android.content.Context
import android.graphics.Color
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.dortalor.R

interface CustomCouponConst {

    // クーポンのステータス
    enum class Status {
        // 予約済み
        Reserved,
        // 印刷済み
        Printed,
        // 通常
        Normal;

        // 補足表示の文言
        val supplementTitle: String? get() {
            // Normal has no supplement text, which matches its transparent colour below.
            return when (this) {
                Reserved -> "予約済み"
                Printed -> "印刷済み"
                Normal -> null
            }
        }

        // 補足表示の色
        fun supplementColor(context: Context): Int =
            when (this) {
                Reserved -> ContextCompat.getColor(context, R.color.custom_yume_light_pink)
                Printed -> ContextCompat.getColor(context, R.color.custom_yume_coupon_printed)
                Normal -> Color.TRANSPARENT
            }

        // ボタンに表示する文言
        val buttonLabel: String get() =
            when (this) {
                Reserved -> "予約取消"
                Printed -> "印刷済み"
                Normal -> "発券を予約する"
            }

        // ボタンのスタイル
        @get:StyleRes
        val buttonStyle: Int get() =
            when (this) {
                Reserved -> R.style.Custom_Yume_Button_Round_Assistance_Border
                Printed -> R.style.Custom_Yume_Button_Round_Assistance
                Normal -> R.style.Custom_Yume_Button_Round
            }
    }

    /**
     * The value is a string code, "1" for Tap and "2" for Swipe, not the ordinal.
     */
    enum class OperationType(val value: String) {
        // タップ
        Tap("1"),
        // スワイプ
        Swipe("2")
    }

    enum class Discount(val int: Int) {
        Price(1),
        Fixed(2),
        Percent(3),
        Point(4),
        Magnification(5),
        Sample(6);

        val title: String
            get() {
                return when (this) {
                    Price -> "税込価格\nレジにて"
                    Fixed -> "税込価格より\nレジにて"
                    Percent -> "税込価格より\nレジにて"
                    Point -> "\nレジにて"
                    Magnification -> "\nレジにて"
                    Sample -> "\n"
                }
            }

        /**
         * Only Magnification has a prefix, so callers get null for the other five types.
         */
        val prefix: String?
            get() {
                return when (this) {
                    Magnification -> "ポイント"
                    else -> null
                }
            }

        val suffix: String
            get() {
                return when (this) {
                    Price -> "円"
                    Fixed -> "円引"
                    Percent -> "％引"
                    Point -> "ポイント進呈"
                    Magnification -> "倍"
                    Sample -> "進呈"
                }
            }

        /**
         * Sample ignores price and always returns サンプル. Every other type returns the price as
         * text, or null when price is null. For example, Percent.label(10) gives "10", which is
         * shown with the suffix ％引.
         */
        fun label(price: Int?): String? {
            return if (this == Sample) {
                "サンプル"
            } else {
                price?.toString()
            }
        }

        companion object {

            /**
             * Matches on the int field, not the ordinal. fromInt(3) gives Percent, while null or
             * an unlisted number such as 7 gives null.
             */
            fun fromInt(index: Int?): Discount? {
                if (index == null) {
                    return null
                }
                return values().firstOrNull { it.int == index }
            }
        }
    }

    /**
     * Remaining takes one integer through String.format, so 3 becomes 残り3枚.
     */
    companion object {

        // 残り枚数の表示フォーマット
        const val Remaining = "残り%d枚"

    }
}
