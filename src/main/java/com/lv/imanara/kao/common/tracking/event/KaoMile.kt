/*
 * Event labels sent when Kao mile buttons are tapped, and each comment names its button. The two
 * history labels separate the same history button on the history screen and on the entry screen.
 */
package com.lv.imanara.kao.common.tracking.event

/**
 * カオーマイル用トラッキング
 */
interface KaoMile {
    companion object {
        // カオーマイルについてボタン押下
        const val MILE_HOWTO = "KAOMILE_BTN_MILE_HOWTO"
        // マイルの確認・抽選申し込みボタン押下
        const val MILE_ENTRY = "KAOMILE_BTN_MILE_ENTRY"
        // マイルキャンペーンボタン（キャンペーン選択画面）押下
        const val MILE_CAMPAIGN = "KAOMILE_BTN_MILE_CAMPAIGN"
        // キャンペーン応募をするボタン押下
        const val MILE_CAMPAIGN_ENTRY = "KAOMILE_CAMPAIGN_BTN_ENTRY"
        // マイルの利用履歴ボタン押下 (利用登録履歴画面)
        const val MILE_HISTORY = "KAOMILE_BTN_MILE_HISTORY"
        // マイルの利用履歴ボタン押下 (マイル応募画面)
        const val MILE_LAST_YEAR_HISTORY = "KAOMILE_BTN_MILE_LAST_YEAR_HISTORY"
    }
}
