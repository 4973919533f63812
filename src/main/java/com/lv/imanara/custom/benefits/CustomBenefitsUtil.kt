package com.lv.imanara.custom.benefits

import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity

class CustomBenefitsUtil {
    companion object {
        /**
         * 外部連携URLのある特典は、そのURLを外部画面で開く
         */
        fun transBenefitsDetail(activity: MAActivity, url: String) {
            val params: HashMap<String, String> = HashMap()
            // The key is a plain string literal, so it must match the receiver's key exactly.
            params["PARAM_KEY_OUTSIDE_URL"] = url
            Logic(activity).transWebContents(params)
        }
    }
}
