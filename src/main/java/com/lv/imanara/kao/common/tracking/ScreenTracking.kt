/*
 * Screen names reported to Google Analytics for the Kao mile screens.
 */
package com.lv.imanara.kao.common.tracking

/**
 * 画面表示のGoogleAnalytics用画面名。
 */
interface ScreenTracking {

    companion object {
        const val KAO_MILE_INFO = "KAO_MILE_INFO"
        const val KAO_MILE_HISTORY = "KAO_MILE_HISTORY"
    }
}
