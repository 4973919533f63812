/*
 * Maps the response's SOAP Header to four optional texts: Action, MessageID, RelatesTo and To.
 * Missing elements stay null, and any other header elements are skipped because strict is false.
 */
package com.lv.imanara.custom.sfmc.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Header", strict = false)
class SoapHeader {
    @set:Element(name = "Action", required = false)
    @get:Element(name = "Action", required = false)
    var action: String? = null

    @set:Element(name = "MessageID", required = false)
    @get:Element(name = "MessageID", required = false)
    var messageId: String? = null

    @set:Element(name = "RelatesTo", required = false)
    @get:Element(name = "RelatesTo", required = false)
    var relatesTo: String? = null

    @set:Element(name = "To",  required = false)
    @get:Element(name = "To",  required = false)
    var wsaTo: String? = null

}
