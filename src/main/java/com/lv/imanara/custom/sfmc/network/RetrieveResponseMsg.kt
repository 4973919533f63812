/*
 * Maps the RetrieveResponseMsg element inside the SOAP body to an overall status, a request id and
 * the Results entries, each read as a DEResult.
 */
package com.lv.imanara.custom.sfmc.network

import java.util.ArrayList

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "RetrieveResponseMsg",strict = false)
class RetrieveResponseMsg {
    @set:Element(name = "OverallStatus", required = false)
    @get:Element(name = "OverallStatus", required = false)
    var overallStatus: String? = null

    @set:Element(name = "RequestID", required = false)
    @get:Element(name = "RequestID", required = false)
    var requestId: String? = null
    /**
     * Results elements sit directly under this element with no wrapper. When none appear, the list
     * stays null rather than empty.
     */
    @set:ElementList(inline = true, entry = "Results", required = false)
    @get:ElementList(inline = true, entry = "Results", required = false)
    var results: ArrayList<DEResult>? = null
}
