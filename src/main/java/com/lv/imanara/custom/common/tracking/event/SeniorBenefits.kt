/*
 * Event names for the senior benefits buttons: detail, hiding the prompt next time, and choosing
 * to use or not use the senior card.
 */
package com.lv.imanara.custom.common.tracking.event

// tracking
interface SeniorBenefits {
    companion object {
        // ボタンタップ（詳細）
        const val DETAIL =
            "SENIOR_BENEFITS_BTN_DETAIL"
        // ボタンタップ（次回以降表示しない）
        const val DISPLAY_NEXT_TIME =
            "SENIOR_BENEFITS_BTN_DISPLAY_NEXT_TIME"
        // ボタンタップ（シニアカードを使う）
        const val SENIOR_CARD_USE =
            "SENIOR_BENEFITS_BTN_SENIOR_CARD_USE"
        // ボタンタップ（使わない）
        const val SENIOR_CARD_NOT_USE =
            "SENIOR_BENEFITS_BTN_SENIOR_CARD_NOT_USE"
        }
}
