/*
 * Opens the Kao mile how-to page by handing a map of parameters to the web-contents transition of
 * Logic.
 */
package com.lv.imanara.kao.mile.common

import android.content.Context

import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.custom.specific.RedirectParam
import com.dortalor.R

import java.util.HashMap

/**
 * マイルのHowTo画面に遷移する
 */
fun Logic.transKaoMileHowTo(context: Context) {
    // The keys carry the redirect target, the title shown outside the page and the browse type.
    val bundle = HashMap<String, String>().apply {
        put("PARAM_KEY_REDIRECT_PARAM", RedirectParam.KAO_MILE_HOW_TO.rawValue)
        put("PARAM_KEY_OUTSIDE_TITLE", context.getString(R.string.kao_mile_confirm_mile_howto))
        put("PARAM_KEY_BROWSE_TYPE", "int")
    }
    transWebContents(bundle)
}
