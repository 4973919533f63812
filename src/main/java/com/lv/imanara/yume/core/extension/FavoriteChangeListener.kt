/*
 * Finishes the store-change path: a completion event on success, then a dialog with the success
 * string or the error message, and hideProgress to end the progress started in
 * CustomMyStoreManager.
 */
package com.lv.imanara.yume.core.extension

import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.dortalor.R

class FavoriteChangeListener(
        private val manager: CustomMyStoreManager,
        private val shopId: String,
        private val companyName: String
) : CustomMyStoreManager.UpdateListener {
    override fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int) {
        // With reason 1 the stored access token is dropped, so the next set call in
        // CustomMyStoreManager starts again with a token request.
        if (reasonFailure == 1) {
            manager.info.accessToken = null
        }
        if (errorMessage.isNullOrEmpty()) {
            EventProperty().apply {
                addEventProperty("Shop_ID", shopId)
                addEventProperty("Shop_Name", companyName)
            }.let { AmplitudeEventData("Complete Yume Coupon Registration", it) }.also {
                AmplitudeManager.getInstance().sendEvent(it)
            }
        }
        DialogUtil.showOKDialog(
            manager.activity,
            if (errorMessage.isNullOrEmpty()) manager.activity.getString(R.string.custom_yume_mystore_reg_ok) else errorMessage,
            null
        )
        manager.activity.hideProgress()
    }
}
