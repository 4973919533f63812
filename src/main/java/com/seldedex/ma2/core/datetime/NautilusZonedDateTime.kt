package com.seldedex.ma2.core.datetime

import java.time.ZonedDateTime

/**
 * ISO_OFFSET_DATE_TIME 形式の文字列から作る日時. 解釈はコンストラクタで行う.
 */
class NautilusZonedDateTime @Throws(NautilusDateTimeParseException::class) constructor(text: String) {
    /**
     * Parsing is eager, so invalid text fails at construction, never on later access.
     */
    val zonedDateTime: ZonedDateTime = catchParseException { ZonedDateTime.parse(text) }
}
