/*
 * Runs the coupon-registration startup check for Multipurpose2Activity, choosing a path from the
 * saved access token and favorite shop in CustomInfo. If there is a shop but no token, it offers
 * re-registration. If there are both, it fetches member data through CustomReNUInfo and refreshes
 * the page. Otherwise it prompts the user to pick a shop. The retry path chains a token request
 * into a my-store update, then calls startup again with isAlreadyProgress set so the overlay is
 * not re-shown. Listeners pass reason codes: 1 means re-registration, 3 means an unsupported
 * store, 5 means a generic or timeout error and -1 means none.
 */
package com.lv.imanara.yume.core.extension

import android.content.DialogInterface
import android.text.TextUtils
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.member.common.transTsuruhaYumeCouponHelp
import com.lv.imanara.module.basic.Multipurpose2Activity
import com.lv.imanara.yume.api.core.executor.GetTsuruhaHldgsTokenExecutor
import com.lv.imanara.yume.api.core.request.MaBaasApiGetTsuruhaHldgsTokenRequest
import com.lv.imanara.yume.api.core.result.MaBaasApiGetTsuruhaHldgsTokenResult
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.executor.MemberUpdateMyStoreExecutor
import com.lv.imanara.yume.api.renu.request.MemberUpdateMyStoreRequest
import com.lv.imanara.yume.api.renu.result.ReNUApiMemberUpdateMyStoreResult
import com.lv.imanara.yume.core.makeInfo
import com.lv.imanara.yume.info.CustomInfo
import com.lv.imanara.yume.info.CustomReNUInfo
import com.lv.imanara.yume.realm.OperationLogManager
import com.dortalor.R
import retrofit.client.Response

/**
 * Startup finishes asynchronously. The Amplitude flag is set by the help dialog further down, so
 * this sends that event at most once on a later check, because the flag is cleared before sending.
 */
fun Multipurpose2Activity.check() {
    startup(this, false)

    // ユメクーポンAmp送信処理
    if (CustomInfo.getInstance(this).needAmplitudeShowYumeCoupon) {
        CustomInfo.getInstance(this).needAmplitudeShowYumeCoupon = false
        val ed = AmplitudeEventData("Show Yume Coupon")
        AmplitudeManager.getInstance().sendEvent(ed)
    }
}

/**
 * isAlreadyProgress is true only when the retry path already showed the overlay.
 */
private fun startup(activity: Multipurpose2Activity, isAlreadyProgress: Boolean) {
    val customInfo = CustomInfo.getInstance(activity)

    // A shop is saved but the token is gone, for example after a reason-1 failure cleared it.
    if (TextUtils.isEmpty(customInfo.accessToken)
        && (customInfo.favoriteShop != null)
    ) {
        // reg → complete (complete → reg の動線)
        reregisteredStoreDialog(activity)
        return
    }

    // Both the token and the shop are present, so the member data can be refreshed.
    if (!TextUtils.isEmpty(customInfo.accessToken)
        && (customInfo.favoriteShop != null)
    ) {
        // fetch
        if (!isAlreadyProgress) {
            activity.showProgress()
        }
        CustomReNUInfo.getInstance(activity).fetch(object : CustomReNUInfo.UpdateListener {
            override fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int) {
                if (!TextUtils.isEmpty(errorMessage)) {

                    // 「再登録」を促すダイアログ表示
                    if (reasonFailure == 1) {
                        customInfo.accessToken = null
                        reregisteredStoreDialog(activity)
                        activity.hideProgress()
                        return
                    }

                    var message = errorMessage
                    // For code 3, the server text is replaced with the not-applicable-store
                    // message, and OK sends the user to shop selection and closes this screen. Any
                    // other code sends OK to the top screen.
                    if (reasonFailure == 3) {
                        message = activity.getString(R.string.custom_yume_error_not_applicable_store)
                    }

                    // 店舗を登録ができないエラーの場合、ユメクーポン登録リトライAmp送信処理
                    if (reasonFailure == 3) {
                        val edo = AmplitudeEventData("Show Yume Coupon Registration Retry")
                        AmplitudeManager.getInstance().sendEvent(edo)
                    }

                    activity.showOkDialog(null, message,
                            { _: DialogInterface, _: Int ->
                                if (reasonFailure == 3) {
                                    transFavorite(activity)
                                    activity.finish()
                                } else {
                                    Logic(activity).transTop(null)
                                }
                            })
                    activity.hideProgress()
                    return
                }
                // Success path: the overlay is hidden, the page receives fresh info through a
                // JavaScript call, the badge is updated and a top-screen log entry is written.
                CustomReNUInfo.getInstance(activity).sendLogs = false
                activity.hideProgress()
                activity.executeJavaScriptFunction(activity.makeInfo())
                activity.setupBadge()

                OperationLogManager(activity).insertTop()

                // ユメクーポン利用開始のダイアログ
                if (!customInfo.isYumeCouponStarted) {
                    customInfo.startedYumeCoupon()
                    activity.showOkDialog(null, activity.getString(R.string.custom_yume_coupon_started),
                            { _: DialogInterface, _: Int ->
                                GoogleAnalyticsUtil.send(activity, "OTHER_LIST_BTN_YUME_COUPON_HELP")
                                // ユメクーポンヘルプ表示のAmp送信フラグ
                                CustomInfo.getInstance(activity).needAmplitudeShowYumeCoupon = true
                                Logic(activity).transTsuruhaYumeCouponHelp()
                            })
                }
            }
        })
        return
    }

    // ユメクーポン登録画面へ飛ばすAmp送信処理
    val edo = AmplitudeEventData("Show Yume Coupon Registration")
    AmplitudeManager.getInstance().sendEvent(edo)
    // reg → お気に入り
    activity.showOkDialog(null, activity.getString(R.string.custom_yume_coupon_reg_info),
            { _: DialogInterface, _: Int ->
                transFavorite(activity)
                activity.finish()
            })
}

/**
 * Fails with code 5 before any network call if the formatted card number or store code is blank.
 * On success it hands off to the my-store update with the same listener.
 */
private fun requestTokenIfNeeded(activity: Multipurpose2Activity,
                                 listener: CustomMyStoreManager.UpdateListener
) {
    val customInfo = CustomInfo.getInstance(activity)

    val number = customInfo.formattedCardNo
    val favoriteShop = customInfo.favoriteShop
    val tscCd = favoriteShop?.formattedTscCd

    if (tscCd.isNullOrBlank() || number.isNullOrBlank()) {
        listener.onComplete("予期せぬエラーが発生しました。", false, 5)
        return
    }

    val executor = GetTsuruhaHldgsTokenExecutor()
    executor.listener = object : ExecutorListener<MaBaasApiGetTsuruhaHldgsTokenResult> {
        override fun onCompleted(result: MaBaasApiGetTsuruhaHldgsTokenResult?, response: Response?) {
            // The overlay is hidden as soon as any response arrives, before the result is checked.
            activity.hideProgress()
            if (response == null || result == null) {
                listener.onComplete("予期せぬエラーが発生しました。", false, 5)
                return
            }

            // A non-empty display message is treated as a failure with reason -1.
            val message = result.displayMessage()
            if (!message.isNullOrEmpty()) {
                listener.onComplete(result.displayMessage(), false, -1)
                return
            }

            // The token result is stored in CustomInfo before the second request runs.
            customInfo.save(result)

            // リクエスト２つ目
            requestUpdateMyStoreIfNeeded(activity, tscCd, listener)
        }
    }

    executor.exec(activity, MaBaasApiGetTsuruhaHldgsTokenRequest(number, tscCd))
}

/**
 * tscCd is the store code already validated in requestTokenIfNeeded.
 */
private fun requestUpdateMyStoreIfNeeded(
    activity: Multipurpose2Activity,
    tscCd: String?,
    listener: CustomMyStoreManager.UpdateListener
) {
    val executor = MemberUpdateMyStoreExecutor()
    executor.listener = object : ExecutorListener<ReNUApiMemberUpdateMyStoreResult> {
        override fun onCompleted(result: ReNUApiMemberUpdateMyStoreResult?, response: Response?) {
            if (response == null || result == null) {
                listener.onComplete(activity.getString(R.string.custom_yume_error_timeout), false, 5)
                return
            }

            // displayMessageExt supplies the message, the go-to-top flag and the reason code, and
            // all three are forwarded unchanged.
            val (message, needToTop, reasonFailure) = result.displayMessageExt(activity, response)
            if (!message.isNullOrEmpty()) {
                listener.onComplete(message, needToTop, reasonFailure)
                return
            }

            // A null message tells the listener that both requests succeeded.
            listener.onComplete(null, false, -1)
        }
    }

    executor.exec(activity, MemberUpdateMyStoreRequest(activity, tscCd))
}

private fun transFavorite(activity: Multipurpose2Activity) {
    val logic = Logic(activity)
    logic.transFavorite(null)
}

/**
 * The first button goes to shop search and finishes the activity. The second button shows the
 * overlay and reruns the token and my-store requests.
 */
private fun reregisteredStoreDialog(activity: Multipurpose2Activity) {

    // 店舗を登録ができないエラーの場合
    val edo = AmplitudeEventData("Show Yume Coupon Registration Retry")
    AmplitudeManager.getInstance().sendEvent(edo)
    val shop = CustomInfo.getInstance(activity).favoriteShop
    activity.showOkCancelDialog(null,
            activity.getString(R.string.custom_yume_coupon_reg_info_retry, shop?.companyName),
            activity.getString(R.string.custom_yume_coupon_shop_search_button), { _, _ ->
        transFavorite(activity)
        activity.finish()
    },
            activity.getString(R.string.custom_yume_coupon_reg_retry_button),
            { _, _ ->

                activity.showProgress()

                requestTokenIfNeeded(activity,  object : CustomMyStoreManager.UpdateListener {
                    override fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int) {
                        // エラーがある場合
                        if (!errorMessage.isNullOrEmpty()) {
                            // On any error, OK goes to the top screen and the overlay is hidden.
                            activity.showOkDialog(null, errorMessage,
                                    { _: DialogInterface, _: Int ->
                                        Logic(activity).transTop(null)
                                    })
                            activity.hideProgress()
                            return
                        }

                        // エラーが何も無い場合
                        startup(activity, true)    // これでやり直し
                    }
                })
            })
}
