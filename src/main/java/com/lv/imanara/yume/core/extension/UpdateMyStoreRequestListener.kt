/*
 * Handles the store-update API response: a missing response or result fails with the timeout
 * string and reason 5, and otherwise displayMessageExt yields a message, a needToTop flag and a
 * reason. An empty message is success, which stores the shop in CustomInfo and resets
 * CustomReNUInfo; any other message goes to the listener unchanged with its flag and reason.
 */
package com.lv.imanara.yume.core.extension

import com.lv.imanara.core.model.actor.User
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.result.ReNUApiMemberUpdateMyStoreResult
import com.lv.imanara.yume.core.FavoriteShop
import com.lv.imanara.yume.info.CustomReNUInfo
import com.dortalor.R
import retrofit.client.Response

class UpdateMyStoreRequestListener(
    private val listener: CustomMyStoreManager.UpdateListener,
    private val manager: CustomMyStoreManager,
    private val favoriteShop: FavoriteShop
) : ExecutorListener<ReNUApiMemberUpdateMyStoreResult> {

    override fun onCompleted(result: ReNUApiMemberUpdateMyStoreResult?, response: Response?) {
        if (response == null || result == null) {
            listener.onComplete(manager.activity.getString(R.string.custom_yume_error_timeout), false, 5)
            return
        }
        result.displayMessageExt(manager.activity, response).also {
            val message = it.first
            val needToTop = it.second
            val reason = it.third
            if(message.isNullOrEmpty()){
                manager.info.favoriteShop = favoriteShop
                CustomReNUInfo.getInstance(manager.activity).initialize()
                // A shop already in favorites reports success at once; otherwise addFavorite
                // reports only after the favorites are sent and the benefits refetched.
                if (User.getInstance().isFavoriteIn(manager.activity, favoriteShop.shopId)) {
                    listener.onComplete(null, false, -1)
                } else {
                    manager.addFavorite(favoriteShop, listener)
                }
            }else{
                listener.onComplete(message, needToTop, reason)
            }
        }
    }
}
