/*
 * Maps the SOAP Body element to its optional RetrieveResponseMsg child. A body without one leaves
 * the field null, which SFMCApiUtil reports as a parse error.
 */
package com.lv.imanara.custom.sfmc.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Body", strict = false)
class SoapBody {
    @set:Element(name = "RetrieveResponseMsg", required = false)
    @get:Element(name = "RetrieveResponseMsg", required = false)
    var retrieveResponseMsg: RetrieveResponseMsg? = null

}
