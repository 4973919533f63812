/*
 * Converts BannerLinkType to and from its JSON string for Moshi by matching each constant's
 * typeString.
 */
package com.seldedex.bannerimageview.domain.adapter

import com.seldedex.bannerimageview.domain.entity.BannerLinkType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class BannerLinkTypeJsonAdapter {
    @ToJson
    fun toJson(value: BannerLinkType) = value.typeString

    @FromJson
    fun fromJson(typeString: String): BannerLinkType {
        for (type in BannerLinkType.values()) {
            if (type.typeString == typeString) return type
        }
        // Any string matching no constant, including a difference in case, fails the parse.
        throw RuntimeException()
    }
}
