/*
 * Holds a special card's activation status, number and expiration date.
 */
package com.lv.imanara.custom.member.card

data class SpecialCardInfoLocal(var activatedStatus: String? = null, var specialCardNumber: String? = null, var expirationDate: String? = null)
