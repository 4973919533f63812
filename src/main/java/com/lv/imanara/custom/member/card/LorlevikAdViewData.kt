/*
 * Plain value holding two string IDs and an integer index, compared by value.
 */
package com.lv.imanara.custom.member.card

data class LorlevikAdViewData(
    val groupId: String,
    val unitId: String,
    val index: Int,
)
