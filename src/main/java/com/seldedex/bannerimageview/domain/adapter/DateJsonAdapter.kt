/*
 * Reads and writes Date values as strings with a numeric UTC offset. Formatting uses GMT, so
 * written dates end in Z, and an empty string reads back as null.
 */
package com.seldedex.bannerimageview.domain.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

internal class DateJsonAdapter : JsonAdapter<Date>() {
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Date?) {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("GMT")
        formatter.calendar = GregorianCalendar()
        // A null value is written as an empty string, which fromJson turns back into null.
        if (value == null || writer.value(formatter.format(value)) == null) {
            writer.value("")
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Date? {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("GMT")
        formatter.calendar = GregorianCalendar()
        // Text that does not fit the pattern makes parse throw ParseException.
        reader.nextString()?.let { value ->
            return if (value.isEmpty()) null else formatter.parse(value)
        }
        return null
    }
}
