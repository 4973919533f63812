/*
 * Converts a nullable string to Int, returning null for null or unparsable text such as "1.5".
 */
package com.lv.imanara.kao.mile.common

/**
 * Stringのint変換を行う
 */
fun String?.parseInt(): Int? {
    if (this == null) return null
    return try {
        Integer.parseInt(this)
    } catch (e: NumberFormatException) {
        null
    }

}
