/*
 * Stores one operation record in Realm and formats it as a comma-separated line for the ReNULog
 * interface.
 */
package com.lv.imanara.yume.realm

import io.realm.RealmObject

@SuppressWarnings("all")
open class OperationLog : RealmObject(), ReNULog {

    var companyCode: String? = null
        set(value) {
            field = value
        }

    var accessToken: String? = null
        set(value) {
            field = value
        }

    var cardNo: String? = null
        set(value) {
            field = value
        }

    var operationDate: String? = null
        set(value) {
            field = value
        }

    var operationCode: String? = null
        set(value) {
            field = value
        }

    var parameter: String? = null
        set(value) {
            field = value
        }

    override fun record(): String {

        // Access token and operation code are quoted; parameter is appended unquoted and only when
        // non-empty, so a row has five or six columns, with a parameter x adding ,x at the end.
        var log = String.format("%s,\"%s\",%s,%s,\"%s\"",
            companyCode,
            accessToken,
            cardNo,
            operationDate,
            operationCode)

        if (!parameter.isNullOrEmpty()) {
            val param = String.format(",%s", parameter)
            log = log + param
        }

        return log
    }
}
