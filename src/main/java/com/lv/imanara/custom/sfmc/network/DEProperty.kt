/*
 * Maps one Property element to its optional Name and Value texts. A field stays null when its
 * element is absent, and other children are ignored.
 */
package com.lv.imanara.custom.sfmc.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Property", strict = false)
class DEProperty {
    @set:Element(name = "Name", required = false)
    @get:Element(name = "Name", required = false)
    var name: String? = null
    @set:Element(name = "Value", required = false)
    @get:Element(name = "Value", required = false)
    var value: String? = null
}
