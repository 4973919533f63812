package com.lv.imanara.yume.realm

/**
 * ReNUへ送るログ1件（CSVの1行）
 */
interface ReNULog {
    /**
     * sendLog sends these strings as they are, one per log.
     */
    fun record(): String
}
