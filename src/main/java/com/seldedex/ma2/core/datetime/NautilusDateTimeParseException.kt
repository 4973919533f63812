package com.seldedex.ma2.core.datetime

import java.time.format.DateTimeParseException

/**
 * 日時文字列を解釈できなかったときの例外.
 */
class NautilusDateTimeParseException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}

/**
 * java.time の DateTimeParseException を NautilusDateTimeParseException に置き換えて投げ直す.
 */
internal inline fun <T> catchParseException(block: () -> T): T {
    // Only DateTimeParseException is wrapped; any other exception from block passes through
    // unchanged.
    try {
        return block()
    } catch (e: DateTimeParseException) {
        // The java.time exception is kept as the cause.
        throw NautilusDateTimeParseException(e)
    }
}
