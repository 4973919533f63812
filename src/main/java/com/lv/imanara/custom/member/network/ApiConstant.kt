/*
 * Holds fixed values for the member API: request codes, the success status, grouped error codes
 * and a checkbox flag.
 */
package com.lv.imanara.custom.member.network

/**
 * API通信定数
 */
interface ApiConstant {

    enum class Condition {
        Initial,
        Retry,
        Complete
    }

    class Request internal constructor() {
        companion object {
            const val APP_CODE = "0100"
            const val OS_TYPE = "2"
        }
    }

    class Result internal constructor() {
        enum class Status(val rawValue: String) {
            Ok("0")
        }

        /**
         * Each list groups result codes into one case: NeedLogin holds three codes and
         * AuthTokenExpired holds one.
         */
        companion object {
            // ログインが必要
            val NeedLogin = listOf("L002", "L003", "L004")
            // アクセストークンの期限が切れている
            val AuthTokenExpired = listOf("P007")
        }
    }

    companion object {
        const val CHECKED = "1" // check box on
    }
}
