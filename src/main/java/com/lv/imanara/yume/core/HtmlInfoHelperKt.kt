/*
 * Builds a key-value map of ReNU tab data, the help button image and the offer flag from
 * CustomReNUInfo. Booleans become the strings "true" and "false".
 */
@file:JvmName("HtmlInfoHelperKt")

package com.lv.imanara.yume.core

import com.lv.imanara.module.basic.Multipurpose2Activity
import com.lv.imanara.yume.info.CustomReNUInfo

fun Multipurpose2Activity.makeInfo(): Map<String, Any> {
    val reNUInfo = CustomReNUInfo.getInstance(this)
    val tabsInfo = reNUInfo.tabs.map { tab ->
        val hasAccentuation = reNUInfo.coupons(tab.tabId)?.any {
            it.isAccentuation
        } ?: false
        // Unlike the outer map, these tab entries are kept even when a value is null.
        mapOf(
                pairs = arrayOf(
                        Pair("tabId", tab.tabId),
                        Pair("buttonImageUrl", tab.buttonImageUrl(this)),
                        Pair("recommend", hasAccentuation.valueForBoolean()),
                        Pair("tabType", tab.tabType.toString())
                )
        )
    }
    // Entries whose value is null are dropped, so a key can be missing rather than mapped to null.
    return mapOf(
            Pair("show_offer", CustomReNUInfo.getInstance(this).showOffer.valueForBoolean()),
            Pair("helpButtonImageUrl", CustomReNUInfo.getInstance(this).helpButtonImageUrl(this)),
            Pair("tabs", tabsInfo)
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}

fun Boolean.valueForBoolean() = if (this) "true" else "false"
