/*
 * Extension functions let each mile screen report its own Analytics screen name. JvmName fixes the
 * class name that Java callers use.
 */
@file:JvmName("ScreenTrackingKt")

package com.lv.imanara.kao.common.tracking

import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.kao.mile.confirm.MileConfirmActivity
import com.lv.imanara.kao.mile.history.MileHistoryActivity

/**
 * GoogleAnalyticsのトラッキング表示
 */
fun MileConfirmActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.KAO_MILE_INFO)
}

fun MileHistoryActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.KAO_MILE_HISTORY)
}
