/*
 * Drives the dialogs for setting, changing and removing the user's registered store, sending
 * analytics events along the way. A first registration chains asynchronous steps: a token request
 * whose TokenRequestListener feeds FavoriteSetListener, then a store-update request whose
 * UpdateMyStoreRequestListener may call addFavorite before ShopRegisteredListener reports. A
 * change skips the token step and reports through FavoriteChangeListener. State lives in the
 * shared CustomInfo (card number, access token, favorite shop), and each showProgress here relies
 * on the final listener in its chain to call hideProgress.
 */
package com.lv.imanara.yume.core.extension

import android.os.Handler
import android.text.TextUtils
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.module.benefits.BenefitRepositoryImpl
import com.lv.imanara.yume.api.core.executor.GetTsuruhaHldgsTokenExecutor
import com.lv.imanara.yume.api.core.request.MaBaasApiGetTsuruhaHldgsTokenRequest
import com.lv.imanara.yume.api.renu.executor.MemberUpdateMyStoreExecutor
import com.lv.imanara.yume.api.renu.request.MemberUpdateMyStoreRequest
import com.lv.imanara.yume.core.FavoriteShop
import com.lv.imanara.yume.info.CustomInfo
import com.dortalor.R

class CustomMyStoreManager(internal val activity: MAActivity) {
    internal val info = CustomInfo.getInstance(activity)

    /**
     * Callback ending each step; a null or empty errorMessage signals success, and the shown code
     * passes -1 as reasonFailure with it.
     */
    interface UpdateListener {

        fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int)
    }

    /**
     * Needs all three PARAM_KEY_ entries; a null map or any missing or empty value returns
     * silently, with no dialog and no event.
     */
    fun showCustomMyStoreSetDlg(param: HashMap<String, String>?) {
        if (param == null) {
            return
        }
        val tscCd = param["PARAM_KEY_TSC_CD"]
        val companyName = param["PARAM_KEY_COMPANY_NAME"]
        val shopID = param["PARAM_KEY_SHOP_ID"]
        if (tscCd.isNullOrEmpty() || companyName.isNullOrEmpty() || shopID.isNullOrEmpty()) {
            return
        }
        // An empty card number means no login, so only a notice is shown and the start event is
        // never sent.
        if (TextUtils.isEmpty(info.cardNo)) {
            // 未ログイン
            DialogUtil.showOKDialog(activity, activity.getString(R.string.custom_yume_mystore_reg_nologin), null)
            return
        }

        EventProperty().apply {
            addEventProperty("Shop_ID", shopID)
            addEventProperty("Shop_Name", companyName)
        }.let { AmplitudeEventData("Start Yume Coupon Registration", it) }.also {
            AmplitudeManager.getInstance().sendEvent(it)
        }

        // A missing token or no stored shop sends the user down the full token-then-update path;
        // only when both are present is this treated as a change.
        if (TextUtils.isEmpty(info.accessToken) || info.favoriteShop == null) {
            // まだ登録していない場合
            DialogUtil.showOKCancelAndMessageDialog(
                activity,
                activity.getString(R.string.custom_yume_mystore_reg),
                { _, _ ->
                    LogUtil.d("利用店舗登録する更新コード:$tscCd")
                    activity.showProgress()
                    // The progress shown here is hidden by FavoriteSetListener on failure, or by
                    // ShopRegisteredListener at the end of the chain.
                    requestTokenIfNeeded(tscCd, FavoriteSetListener(this, shopID, companyName, tscCd))
                },
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
        } else {
            val tmp = FavoriteShop(shopID, companyName, tscCd)
            // Equality is as FavoriteShop's equals defines it; picking the stored shop again only
            // shows a rejection notice and sends no request.
            if (info.favoriteShop == tmp) {
                DialogUtil.showOKDialog(activity, activity.getString(R.string.custom_yume_mystore_reg_rej), null)
                return
            }
            DialogUtil.showOKCancelAndMessageDialog(
                activity,
                activity.getString(R.string.custom_yume_mystore_reg_exist),
                { _, _ ->
                    LogUtil.d("利用店舗登録する更新コード:$tscCd")
                    EventProperty().apply {
                        addEventProperty("Shop_ID", shopID)
                        addEventProperty("Shop_Name", companyName)
                    }.let { AmplitudeEventData("Change Yume Coupon Registration", it) }.also {
                        AmplitudeManager.getInstance().sendEvent(it)
                    }
                    activity.showProgress()
                    // The existing token is reused, and tmp reaches info only after the server
                    // accepts it.
                    requestUpdateMyStoreIfNeeded(tmp, FavoriteChangeListener(this, shopID, companyName))
                },
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }
    }

    fun showCustomMyStoreDelDlg(param: HashMap<String, String>?) {
        if (param == null) {
            return
        }
        val tscCd = param["PARAM_KEY_TSC_CD"]
        val companyName = param["PARAM_KEY_COMPANY_NAME"]
        val shopID = param["PARAM_KEY_SHOP_ID"]
        if (tscCd.isNullOrEmpty() || companyName.isNullOrEmpty() || shopID.isNullOrEmpty()) {
            return
        }

        if (info.favoriteShop == null) {
            return
        } else {
            DialogUtil.showOKCancelAndMessageDialog(
                activity,
                activity.getString(R.string.custom_yume_mystore_del),
                { _, _ ->
                    LogUtil.d("利用店舗削除する更新コード:$tscCd")
                    EventProperty().apply {
                        addEventProperty("Shop_ID", shopID)
                        addEventProperty("Shop_Name", companyName)
                    }.let { AmplitudeEventData("Remove Yume Coupon Registration", it) }.also {
                        AmplitudeManager.getInstance().sendEvent(it)
                    }
                    // Removal is local only; clearing both fields means the next set call goes
                    // down the first-registration path again.
                    info.favoriteShop = null
                    info.accessToken = null
                    DialogUtil.showOKDialog(activity, activity.getString(R.string.custom_yume_mystore_del_ok), null)
                },
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }
    }

    /**
     * A blank formatted card number fails straight to the listener with reason 5; otherwise tscCd
     * is left-padded with zeros to five characters, so "123" is sent as "00123".
     */
    private fun requestTokenIfNeeded(tscCd: String, listener: UpdateListener) {
        val cardNo = info.formattedCardNo
        if (cardNo.isNullOrBlank()) {
            listener.onComplete("予期せぬエラーが発生しました。", false, 5)
            return
        }
        GetTsuruhaHldgsTokenExecutor().apply {
            this.listener = TokenRequestListener(listener, this@CustomMyStoreManager)
        }.also {
            it.exec(activity, MaBaasApiGetTsuruhaHldgsTokenRequest(cardNo, tscCd.padStart(5, '0')))
        }
    }

    /**
     * Sends the formatted code of favoriteShop; UpdateMyStoreRequestListener decides from the
     * response whether to store it and whether addFavorite is needed.
     */
    internal fun requestUpdateMyStoreIfNeeded(favoriteShop: FavoriteShop, listener: UpdateListener) {
        MemberUpdateMyStoreExecutor().apply {
            this.listener = UpdateMyStoreRequestListener(listener, this@CustomMyStoreManager, favoriteShop)
        }.also {
            it.exec(activity, MemberUpdateMyStoreRequest(activity, favoriteShop.formattedTscCd))
        }
    }

    /**
     * Reached only when the shop is not yet a favorite; adds it locally, sends the current
     * favorites, then refetches all benefits before reporting.
     */
    internal fun addFavorite(favoriteShop: FavoriteShop, listener: UpdateListener) {
        LogUtil.d("追加する店舗ID:" + favoriteShop.shopId)
        User.getInstance().addFavorite(activity, favoriteShop.shopId)
        User.getInstance().sendCurrentFavoriteShops(activity.windowId,
                activity,
            Handler {
                BenefitRepositoryImpl.getInstance(activity).fetchAll({
                            PreferencesManager.setLastAppBenefitsUpdateDate(null)
                        // Success is reported only inside the benefits fetch callback, so the
                        // final dialog appears after benefits are refreshed.
                        listener.onComplete(null, false, -1)
                    }, activity)
                    return@Handler true
                }, CoreUtil.getUserAgent(activity)
            )
    }
}
