/*
 * Converts between Date and ISO 8601 text with second precision, always in GMT, so a zero offset
 * is written as Z rather than +00:00.
 */
package com.seldedex.bannerimageview.helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

internal object DateStringHelper {

    fun toISO8601String(value: Date): String {
        // A new formatter is built on each call, so no SimpleDateFormat, which keeps mutable
        // state, is shared between calls or threads.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
            calendar = GregorianCalendar()
        }
        return dateFormatter.format(value)
    }

    fun fromISO8601String(value: String): Date {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT")
            calendar = GregorianCalendar()
        }
        // Parsing accepts offsets such as Z or +09:00 and throws ParseException for text that does
        // not match the pattern.
        return dateFormatter.parse(value)
    }

}
