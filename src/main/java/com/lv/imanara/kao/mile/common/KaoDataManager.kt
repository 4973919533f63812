/*
 * Stores the date of the last Kao mile check as a string in shared preferences, so all callers
 * read and write one shared value.
 */
package com.lv.imanara.kao.mile.common

import com.lv.imanara.core.base.util.SharedPreferencesUtil

/**
 * Kaoマイルに関するデータ管理
 */
class KaoDataManager {
    companion object {
        /**
         * 最終Kaoマイルチェック日
         */
        var lastKaoMileCheckDate: String
            get() {
                // Returns an empty string until a date has been stored.
                return SharedPreferencesUtil.getString(PREF_LAST_KAO_MILE_CHECK, "")
            }
            set(date) {
                SharedPreferencesUtil.setString(PREF_LAST_KAO_MILE_CHECK, date)
            }

        private const val PREF_LAST_KAO_MILE_CHECK = "PREF_LAST_KAO_MILE_CHECK"
    }
}
