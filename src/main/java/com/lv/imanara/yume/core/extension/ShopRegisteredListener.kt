/*
 * Ends the first-registration chain: a completion event only on success, then a dialog with the
 * success string or the error message, and hideProgress in both cases. Unlike
 * FavoriteChangeListener, it leaves the access token alone whatever reasonFailure is.
 */
package com.lv.imanara.yume.core.extension

import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.dortalor.R

class ShopRegisteredListener(
    private val shopId: String,
    private val companyName: String,
    private val manager: CustomMyStoreManager
) : CustomMyStoreManager.UpdateListener {
    override fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int) {
        if (errorMessage.isNullOrEmpty()) {
            EventProperty().apply {
                addEventProperty("Shop_ID", shopId)
                addEventProperty("Shop_Name", companyName)
            }.let { AmplitudeEventData("Complete Yume Coupon Registration", it) }.also {
                AmplitudeManager.getInstance().sendEvent(it)
            }
        }
        // Shown for success and failure alike, so the user always sees an outcome.
        DialogUtil.showOKDialog(
            manager.activity,
            if (errorMessage.isNullOrEmpty()) manager.activity.getString(R.string.custom_yume_mystore_reg_ok) else errorMessage,
            null
        )
        manager.activity.hideProgress()
    }
}
