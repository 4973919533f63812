/*
 * Maps one Results entry of a retrieve response to an optional Type text and an optional
 * Properties wrapper holding its name and value pairs.
 */
package com.lv.imanara.custom.sfmc.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Results", strict = false)
class DEResult {
    @set:Element(name = "Type", required = false)
    @get:Element(name = "Type", required = false)
    var type: String? = null
    @set:Element(name = "Properties", required = false)
    @get:Element(name = "Properties", required = false)
    var properties: DEProperties? = null
}
