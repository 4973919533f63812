/*
 * String helpers for safe integer parsing, zero padding and displaying card numbers by
 * environment.
 */
package com.lv.imanara.custom.member.common

import android.text.TextUtils

/**
 * Returns null for null input, non-numeric text such as "abc", and values outside the Int range.
 */
fun String?.parseInt(): Int? {
    if (this == null) return null
    return try {
        this.toInt()
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * The empty check matters because padStart would otherwise turn "" into a run of zeros. "12" with
 * width 5 gives "00012", and longer input is never truncated.
 */
fun String.padLeftZeros(width: Int): String {
    if (TextUtils.isEmpty(this)) return ""
    return this.padStart(width, '0')
}

const val FIRST_CARD_NUMBER_TEST_ENV = "999"
const val TEST_ENV = "test"
const val EMPTY_CARD_NO = ""

/**
 * Strings shorter than 3 characters are returned unchanged, and null becomes "". The environment
 * match ignores case, so "1234567" with "TEST" gives "9994567".
 */
fun String?.getCardNoByEnvironment(environment: String): String {
    var printCardNumber = this
    if ((this?.length ?: 0) < 3) {
        return printCardNumber ?: EMPTY_CARD_NO
    }
    if (environment.equals(TEST_ENV, true)) {
        // 先頭3桁をテスト環境用の番号に置き換える
        val startIndex = 0
        val endIndex = 3
        val cardStart = FIRST_CARD_NUMBER_TEST_ENV
        printCardNumber =
            printCardNumber?.replaceRange(startIndex, endIndex, cardStart)?.toString()
    }
    return printCardNumber ?: EMPTY_CARD_NO
}
