/*
 * Bridges the token step to the store-update step of a first registration; on token success it
 * sends the update with ShopRegisteredListener as the final callback.
 */
package com.lv.imanara.yume.core.extension

import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.yume.core.FavoriteShop

class FavoriteSetListener(
        private val manager: CustomMyStoreManager,
        private val shopId: String,
        private val companyName: String,
        private val tscCd: String
) : CustomMyStoreManager.UpdateListener {
    override fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int) {
        if (errorMessage.isNullOrEmpty()) {
            manager.requestUpdateMyStoreIfNeeded(FavoriteShop(shopId, companyName, tscCd), ShopRegisteredListener(shopId, companyName, manager))
        } else {
            // On failure the chain stops here, so this branch has to hide the progress itself.
            DialogUtil.showOKDialog(manager.activity, errorMessage, null)
            manager.activity.hideProgress()
        }
    }
}
