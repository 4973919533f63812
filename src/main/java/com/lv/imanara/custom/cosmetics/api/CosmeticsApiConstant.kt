/*
 * Holds the status code string "0", which marks an API result as Ok.
 */
package com.lv.imanara.custom.cosmetics.api

interface CosmeticsApiConstant {

    class Result {

        enum
        class Status(val rawValue: String) {
            Ok("0")
        }
    }
}
