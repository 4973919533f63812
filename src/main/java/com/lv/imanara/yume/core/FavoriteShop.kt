/*
 * Favorite shop record; formattedTscCd pads the code for display.
 */
package com.lv.imanara.yume.core

data class FavoriteShop(
    val shopId: String,
    val companyName: String,
    val tscCd: String
) {
    /**
     * Left-pads with zeros to five characters, so "42" becomes "00042"; longer codes stay
     * unchanged.
     */
    val formattedTscCd: String
        get() = tscCd.padStart(5, '0')
}
