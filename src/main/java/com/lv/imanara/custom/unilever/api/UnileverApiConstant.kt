/*
 * Groups constants shared by requests and results; result codes tie enum entries to raw response
 * strings.
 */
package com.lv.imanara.custom.unilever.api

interface UnileverApiConstant {

    class Request {
        companion object {
            const val AUTO_LOGIN_ON = "t"
        }
    }

    class Result {
        enum class Code(val rawValue: String) {
            OK("0"),
        }
    }
}
