/*
 * Maps a Properties element and reads its child entries inline into a list of DEProperty, skipping
 * unknown elements.
 */
package com.lv.imanara.custom.sfmc.network

import java.util.ArrayList

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "Properties", strict = false)
class DEProperties {
    @set:ElementList(inline = true)
    @get:ElementList(inline = true)
    var properties: ArrayList<DEProperty>? = null

}
