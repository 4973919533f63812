/*
 * Top of the tree that SFMCApiUtil parses a whole response into. Only the body's
 * RetrieveResponseMsg results are read from it there.
 */
package com.lv.imanara.custom.sfmc.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * SOAP envelope of a Data Extension response
 */
@Root(name = "Envelope", strict = false)
class SFMCAPiResult {
    @set:Element(name = "Header", required = false)
    @get:Element(name = "Header", required = false)
    var soapHeader: SoapHeader? = null

    @set:Element(name = "Body", required = false)
    @get:Element(name = "Body", required = false)
    var soapBody: SoapBody? = null
}
