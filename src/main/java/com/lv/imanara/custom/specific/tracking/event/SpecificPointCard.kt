/*
 * Etc is always null, so callers must handle a missing value.
 */
package com.lv.imanara.custom.specific.tracking.event

interface SpecificPointCard {
    companion object {
        val Etc: String? = null
    }
}
