/*
 * Reports an analytics screen view for a given benefit category.
 */
package com.lv.imanara.custom.common.tracking

import android.content.Context

import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.module.benefits.BenefitCategory

class BenefitsTrackingUtil {
    companion object {
        fun sendScreen(context: Context, category: BenefitCategory) {
            // Keeps the BENEFIT entries whose key equals the category's order and sends the first
            // value; first() throws if nothing matches.
            GoogleAnalyticsUtil.sendScreen(context, ScreenTracking.BENEFIT.filter { it.key == category.order }.values.first())
        }
    }
}
