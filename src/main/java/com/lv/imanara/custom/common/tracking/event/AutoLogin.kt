/*
 * Holds the two tracking strings sent when automatic login is switched on or off.
 */
package com.lv.imanara.custom.common.tracking.event

interface AutoLogin {

    companion object {

        /**
         * 自動ログイン ON
         */
        const val ON = "AUTO_LOGIN_ON"

        /**
         * 自動ログイン OFF
         */
        const val OFF = "AUTO_LOGIN_OFF"
    }
}
