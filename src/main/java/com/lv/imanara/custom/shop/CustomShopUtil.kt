/*
 * Maps a shop's business name to drawable resources for map pins and placeholder shop images.
 * getBrandPinImage picks a pin by exact name, getSelectedBrandPin turns that pin into its selected
 * variant, and getBrandImage picks a no-image placeholder. Unmatched names and pins fall back to
 * generic drawables.
 */
package com.lv.imanara.custom.shop

import com.dortalor.R

object CustomShopUtil {
    /**
     * These names are compared with == as exact strings, so a name with extra spaces or a
     * different spelling gets the generic drawable.
     */
    private val TSURUHA = "ツルハドラッグ"
    private val FUKUTARO = "くすりの福太郎"
    private val WANTS = "ウォンツ"
    private val WELNESS = "ウェルネス"
    private val LADY = "レデイ薬局"
    private val KYORINDO = "杏林堂"
    private val BD = "B&D"
    private val ELEVEN = "ドラッグイレブン"

    /**
     * Eight known names map to brand pins and any other name returns map_pin_normal, so the
     * nullable result is never null here.
     */
    fun getBrandPinImage(businessName: String): Int? {
        return if (businessName == TSURUHA) {
            R.drawable.pin_tsuruha
        } else if (businessName == FUKUTARO) {
            R.drawable.pin_fukutaro
        } else if (businessName == WANTS) {
            R.drawable.pin_wants
        } else if (businessName == WELNESS) {
            R.drawable.pin_welness
        } else if (businessName == LADY) {
            R.drawable.pin_lady
        } else if (businessName == KYORINDO) {
            R.drawable.pin_kyorindo
        } else if (businessName == BD) {
            R.drawable.pin_bd
        } else if (businessName == ELEVEN) {
            R.drawable.pin_eleven
        } else {
            R.drawable.map_pin_normal
        }
    }

    /**
     * Takes a resource id, not a name, as returned by getBrandPinImage. map_pin_normal and any
     * unlisted id map to map_pin_selected.
     */
    fun getSelectedBrandPin(pinImageRes: Int): Int? {
        when (pinImageRes) {
            R.drawable.pin_bd -> return R.drawable.pin_bd_selected
            R.drawable.pin_eleven -> return R.drawable.pin_eleven_selected
            R.drawable.pin_fukutaro -> return R.drawable.pin_fukutaro_selected
            R.drawable.pin_kyorindo -> return R.drawable.pin_kyorindo_selected
            R.drawable.pin_lady -> return R.drawable.pin_lady_selected
            R.drawable.pin_tsuruha -> return R.drawable.pin_tsuruha_selected
            R.drawable.pin_wants -> return R.drawable.pin_wants_selected
            R.drawable.pin_welness -> return R.drawable.pin_welness_selected
            else -> return R.drawable.map_pin_selected
        }
    }

    /**
     * Uses the same eight names as getBrandPinImage but returns placeholder images, with
     * no_image_menu_detail for any other name. The result is never null.
     */
    fun getBrandImage(businessName: String): Int? {
        return if (businessName == TSURUHA) {
            R.drawable.no_image_tsuruha_shop
        } else if (businessName == FUKUTARO) {
            R.drawable.no_image_fukutaro_shop
        } else if (businessName == WANTS) {
            R.drawable.no_image_wants_shop
        } else if (businessName == WELNESS) {
            R.drawable.no_image_welness_shop
        } else if (businessName == LADY) {
            R.drawable.no_image_lady_shop
        } else if (businessName == KYORINDO) {
            R.drawable.no_image_kyorindo_shop
        } else if (businessName == BD) {
            R.drawable.no_image_bd_shop
        } else if (businessName == ELEVEN) {
            R.drawable.no_image_eleven
        } else {
            R.drawable.no_image_menu_detail
        }
    }
}
