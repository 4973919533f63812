/*
 * Runs the flow for using a coupon from a yes/no confirmation dialog that shows a text field for
 * the use code when exchangeType is 2. On "yes" it sends an Amplitude event and, if the coupon is
 * not yet downloaded, first calls the download API and then continues into actionExchange through
 * a Handler callback. actionExchange checks the code, and exchange calls the exchange API. Each
 * API response code decides whether local CommonCouponDao rows and the entity's status change,
 * which dialog is shown, and whether the listener is told. Both requests keep their Subscription
 * in a field so that onStop, called by the host, can hide the progress view and cancel them.
 */
package com.lv.imanara.custom.coupon

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.lv.imanara.core.base.device.db.dao.CommonCouponDao
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiDownloadCommonCouponResult
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeCommonCouponResult
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.AmplitudeUtil
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.common.DateTimeUtil
import com.dortalor.R
import rx.Observer
import rx.Subscription

// クーポン使用関連クラス
class CouponExchangeManager(
    private val activity: MAActivity,
    private val progressView: View?,
    private val listener: CouponExchangeListener? = null
) {
    /**
     * Called after a successful use: at once for result ECC000, or only after the user closes the
     * OK dialog for ECC101.
     */
    interface CouponExchangeListener {
        fun onExchangeSuccess(targetEntity: CommonCoupon)
    }

    /**
     * Holds the latest exchange request; each call to exchange overwrites it, so onStop cancels
     * only the most recent one.
     */
    private var mExchangeCommonCouponSubscription: Subscription? = null
    /**
     * Holds the latest download request, overwritten by each call to download, in the same way as
     * the exchange subscription.
     */
    private var mDownloadCommonCouponSubscription: Subscription? = null

    /**
     * Unsubscribing here stops responses that arrive after stop from reaching the observers, which
     * would otherwise show dialogs and write to the database.
     */
    fun onStop() {
        hideProgress()
        mDownloadCommonCouponSubscription?.unsubscribe()
        mExchangeCommonCouponSubscription?.unsubscribe()
    }

    // クーポン詳細のポップアップ表示からクーポン使用取り扱いに進む
    fun showExchangeDialog(targetEntity: CommonCoupon, exchangeButton: Button?) {
        // A new EditText is made on every call and passed to actionExchange even when it is not
        // attached to the dialog; its text is only read when exchangeType is 2.
        val exchangeCodeEdit = EditText(activity)
        exchangeCodeEdit.isFocusable = true
        exchangeCodeEdit.isFocusableInTouchMode = true
        exchangeCodeEdit.requestFocus()
        exchangeCodeEdit.inputType = InputType.TYPE_CLASS_TEXT
        val alertDialogBuilder = AlertDialog.Builder(activity)
        if (targetEntity.exchangeType == 2) {
            alertDialogBuilder.setView(exchangeCodeEdit)
        }
        // The integer resource is put into the confirmation message as a format argument.
        val timeoutDisplay = activity.resources.getInteger(R.integer.timeout_coupon_display_times)
        alertDialogBuilder.setMessage(activity.resources.getString(R.string.custom_coupon_exchange_timeout_confirmation_text, timeoutDisplay))
        // A null listener makes "いいえ" only dismiss the dialog.
        alertDialogBuilder.setNegativeButton("いいえ", null)
        val onExchangeOkClickListener: DialogInterface.OnClickListener = object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // Disables the caller's button for 3000 ms after "はい" to keep quick repeat taps
                // from starting duplicate requests. The no-argument Handler posts the re-enable
                // back to the click thread's Looper.
                if (exchangeButton != null) {
                    exchangeButton.isEnabled = false
                    val handler = Handler()
                    handler.postDelayed(
                        {
                            exchangeButton.isEnabled = true
                        },
                        3000
                    )
                }
                // 取り扱い要求
                sendAmplitudeEvent(targetEntity, "Use Coupon")
                // The exchange call needs the entity's downloadId, which downloadCommonCoupon
                // sets, so a coupon that is not downloaded is downloaded first. Its Handler
                // callback runs actionExchange when download sends its message, and returning
                // false leaves the message unhandled. The false argument skips the download OK
                // dialog.
                if (!targetEntity.isDownloaded()) {
                    download(targetEntity, Handler {
                        actionExchange(targetEntity, exchangeCodeEdit)
                        false
                    }, false)
                } else {
                    actionExchange(targetEntity, exchangeCodeEdit)
                }
            }
        }
        alertDialogBuilder.setPositiveButton("はい", onExchangeOkClickListener)
        val alertDialog = alertDialogBuilder.create()
        val window = alertDialog.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        alertDialog.show()
    }

    // クーポンを使用
    private fun actionExchange(targetEntity: CommonCoupon, exchangeCodeEdit: EditText) {
        // Stays empty for every exchangeType other than 2, and exchange sends it that way.
        var exchangeCode = ""
        if (targetEntity.exchangeType == 2) {
            // 取り扱い要求
            exchangeCode = exchangeCodeEdit.text.toString()
            LogUtil.e("exchange_code:$exchangeCode")
            // An empty code shows an alert and sends no exchange request. The confirmation dialog
            // has already closed, so the user has to start again, and any download done just
            // before is kept.
            if (TextUtils.isEmpty(exchangeCode)) {
                DialogUtil.showAlertDialog(activity, "利用番号が入力されていません")
                return
            }
        }
        // The downloadId, either already on the entity or set by downloadCommonCoupon, is what
        // goes into the parameter named commonCouponDownloadId.
        val commonCouponId = targetEntity.downloadId
        exchange(targetEntity, commonCouponId, exchangeCode)
    }

    // クーポン利用
    private fun exchange(targetEntity: CommonCoupon, commonCouponDownloadId: String, exchangeCode: String) {
        // The current JST time is taken before the request and is later given to updateExpireTime,
        // so the expiry is based on when the request was sent. If it is null, the generic failure
        // dialog is shown and no request is made.
        val now = DateTimeUtil.getNowJSTDateTime()
        if (now == null) {
            MaBaasApiUtil.checkApiFailureWithDialog(null, activity)
            return
        }
        showProgress()
        // Latitude and longitude are read from the User singleton at the moment of the call.
        mExchangeCommonCouponSubscription = MaBaasApiUtil.execExchangeCommonCoupon(
            commonCouponDownloadId,
            targetEntity.couponType,
            exchangeCode,
            User.getInstance().currentLocation.lat,
            User.getInstance().currentLocation.lon,
            activity.windowId,
            activity.userAgent,
            object : Observer<MaBaasApiExchangeCommonCouponResult?> {

                override fun onCompleted() {
                    // 処理なし
                }

                // A transport failure hides the progress view, cancels this subscription and shows
                // the generic failure dialog without a result object.
                override fun onError(e: Throwable) {
                    hideProgress()
                    if (mExchangeCommonCouponSubscription != null) {
                        mExchangeCommonCouponSubscription!!.unsubscribe() // subscribeキャンセル
                    }
                    MaBaasApiUtil.checkApiFailureWithDialog(null, activity)
                }

                override fun onNext(maBaasApiExchangeCommonCouponResult: MaBaasApiExchangeCommonCouponResult?) {
                    hideProgress()
                    // A null result and any stat other than "ok" both go to
                    // checkApiFailureWithDialog; the result codes are only checked after stat is
                    // "ok".
                    if (maBaasApiExchangeCommonCouponResult == null || ("ok" != maBaasApiExchangeCommonCouponResult.stat)) {
                        MaBaasApiUtil.checkApiFailureWithDialog(maBaasApiExchangeCommonCouponResult, activity)
                        return
                    }
                    // ECC000 saves the used state in the database, sets status to 2, updates the
                    // expiry from the earlier "now" and then tells the listener.
                    if ("ECC000" == maBaasApiExchangeCommonCouponResult.result) {
                        // DBのステータスを更新する
                        exchangeCommonCoupon(targetEntity.commonCouponId, targetEntity.couponType, targetEntity.exchangeId)
                        targetEntity.status = 2 // ステータスを更新する
                        CouponExpireManager.getInstance().updateExpireTime(activity, targetEntity, now) // タイムアウト時間を更新する
                        listener?.onExchangeSuccess(targetEntity)
                    } else if ("ECC100" == maBaasApiExchangeCommonCouponResult.result) {
                        // ECC100 only shows a message; the local database and the entity's status
                        // stay as they were.
                        DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_ecc100"))
                    } else if ("ECC101" == maBaasApiExchangeCommonCouponResult.result) {
                        // DBのステータスを更新する
                        exchangeCommonCoupon(targetEntity.commonCouponId, targetEntity.couponType, targetEntity.exchangeId)
                        // ECC101 also marks the coupon as used both in the database and on the
                        // entity. Instead of updating the expiry, it waits for OK, then calls
                        // deleteIfExpire before telling the listener.
                        targetEntity.status = 2 // ステータスを更新する
                        DialogUtil.showOKDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_ecc101"), { _, _ ->
                            CouponExpireManager.getInstance().deleteIfExpire(targetEntity)
                            listener?.onExchangeSuccess(targetEntity)
                        }, false)
                    } else if ("ECC102" == maBaasApiExchangeCommonCouponResult.result) {
                        // ECC102 shows its own message and changes no local state.
                        DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_ecc102"))
                    } else if ("ECC999" == maBaasApiExchangeCommonCouponResult.result) {
                        DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_ecc999"))
                    } else {
                        // Any result code not listed uses the ECC999 message.
                        DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_ecc999"))
                    }
                }
            },
            { e -> e }
        )
    }

    // クーポン利用状態を保持
    private fun exchangeCommonCoupon(commonCouponId: String, commonCouponType: String, exchangeId: String?) {
        // A new DAO is built for each write, using the application context rather than the
        // activity.
        val couponDao = CommonCouponDao(activity.applicationContext)
        couponDao.updateExchangeCommonCoupon(commonCouponId, commonCouponType, exchangeId)
    }

    /**
     * クーポンダウンロード処理
     * @param targetEntity 対象クーポン
     * @param resultHandler 完了処理
     * @param showOKDialog ダウンロード完了ダイアログ表示フラグ
     */
    private fun download(targetEntity: CommonCoupon, resultHandler: Handler, showOKDialog: Boolean) {
        // The progress view shown here is hidden in every onNext and onError path before any
        // dialog appears.
        showProgress()
        mDownloadCommonCouponSubscription = MaBaasApiUtil.execDownloadCommonCoupon(
            targetEntity.commonCouponId,
            targetEntity.couponType,
            targetEntity.exchangeId,
            User.getInstance().currentLocation.lat,
            User.getInstance().currentLocation.lon,
            activity.windowId,
            activity.userAgent,
            object : Observer<MaBaasApiDownloadCommonCouponResult?> {

                override fun onCompleted() {
                    // 処理なし
                }

                // Handles failures the same way as exchange; resultHandler is not called, so no
                // exchange follows.
                override fun onError(e: Throwable) {
                    hideProgress()
                    if (mDownloadCommonCouponSubscription != null) {
                        mDownloadCommonCouponSubscription!!.unsubscribe() // subscribeキャンセル
                    }
                    MaBaasApiUtil.checkApiFailureWithDialog(null, activity)
                }

                override fun onNext(maBaasApiDownloadCommonCouponResult: MaBaasApiDownloadCommonCouponResult?) {
                    hideProgress()
                    // Unlike exchange, a null result shows the DCC999 message instead of passing
                    // null to checkApiFailureWithDialog.
                    if (maBaasApiDownloadCommonCouponResult == null) {
                        DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_dcc999"))
                        return
                    }
                    if ("ok" != maBaasApiDownloadCommonCouponResult.stat) {
                        MaBaasApiUtil.checkApiFailureWithDialog(maBaasApiDownloadCommonCouponResult, activity)
                        return
                    }
                    // DCC000 saves the download and passes the result as Message.obj to
                    // resultHandler, right away or after the OK dialog when showOKDialog is true.
                    // The only caller in this class passes false.
                    if ("DCC000" == maBaasApiDownloadCommonCouponResult.result) {
                        // DBに状態を保持
                        downloadCommonCoupon(targetEntity, maBaasApiDownloadCommonCouponResult.commonCouponDownloadId)
                        if (showOKDialog) {
                            (DialogUtil.showOKDialog(activity, LiteralManager.getInstance().getStr("common_coupon_download_result_ok"), { dialog, which ->
                                val message = Message.obtain()
                                message.obj = maBaasApiDownloadCommonCouponResult
                                resultHandler.sendMessage(message)
                            }, false))
                        } else {
                            val message = Message.obtain()
                            message.obj = maBaasApiDownloadCommonCouponResult
                            resultHandler.sendMessage(message)
                        }
                    } else if ("DCC100" == maBaasApiDownloadCommonCouponResult.result) {
                        // DCC100 is handled like DCC000, saving the download and going on to the
                        // exchange, but shows its own message when showOKDialog is true.
                        downloadCommonCoupon(targetEntity, maBaasApiDownloadCommonCouponResult!!.commonCouponDownloadId)
                        if (showOKDialog) {
                            (DialogUtil.showOKDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_dcc100"), { dialog, which ->
                                val message = Message.obtain()
                                message.obj = maBaasApiDownloadCommonCouponResult
                                resultHandler.sendMessage(message)
                            }, false))
                        } else {
                            val message = Message.obtain()
                            message.obj = maBaasApiDownloadCommonCouponResult
                            resultHandler.sendMessage(message)
                        }
                    } else if ("DCC101" == maBaasApiDownloadCommonCouponResult.result) {
                        // DCC101, DCC102, DCC999 and unknown codes only show an alert;
                        // resultHandler never gets a message, so the exchange step does not run.
                        DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_dcc101"))
                    } else if ("DCC102" == maBaasApiDownloadCommonCouponResult.result) {
                        DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_dcc102"))
                    } else if ("DCC999" == maBaasApiDownloadCommonCouponResult.result) {
                        DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_dcc999"))
                    } else {
                        DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_dcc999"))
                    }
                }
            },
            { e -> e }
        )
    }

    // クーポンデータのDBを保持する
    private fun downloadCommonCoupon(entity: CommonCoupon, downloadDommonCouponId: String) {
        val couponDao = CommonCouponDao(activity.applicationContext)
        // An empty download id is stored as an empty string, so the entity is then sent to the
        // exchange API with that empty id.
        entity.downloadId = if (TextUtils.isEmpty(downloadDommonCouponId)) "" else downloadDommonCouponId
        // Sets the entity's status to 1. The DAO then deletes by commonCouponId, couponType and
        // exchangeId before inserting the entity.
        entity.status = 1
        couponDao.deleteDLCommonCoupon(entity.commonCouponId, entity.couponType, entity.exchangeId)
        couponDao.insertDLCommonCoupon(entity)
    }

    private fun showProgress() {
        progressView?.visibility = View.VISIBLE
        // Hides the keyboard while a request runs. When no view has focus it falls back to the
        // token of a new View that is not attached to a window.
        val inputMethodManager: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken ?: View(activity.applicationContext).windowToken, 0)
    }

    private fun hideProgress() {
        // Only hides the progress view; it does not bring the keyboard back.
        progressView?.visibility = View.GONE
    }

    /**
     * Amplitude用イベント送信
     * @param coupon クーポンデータ
     * @param eventName Amplitudeイベント名
     */
    fun sendAmplitudeEvent(coupon: CommonCoupon, eventName: String) {
        // Public, and called here only with "Use Coupon" before any download or exchange request
        // is made.
        val eventProperty = EventProperty()
        eventProperty.addEventProperty("Type", AmplitudeUtil.obtainCouponPropertyType(coupon.couponType))
        eventProperty.addEventProperty("Coupon ID", coupon.commonCouponId)
        eventProperty.addEventProperty("Coupon_Name", coupon.commonCouponTitle)
        // expireLimit is parsed as yyyyMMddHHmmss and written out as yyyy/MM/dd, so the hours,
        // minutes and seconds are left out of the event.
        eventProperty.addEventProperty("Expiration Date", MADateTimeUtil.convertToJSTString(MADateTimeUtil.convertFromJSTString(coupon.expireLimit,
            "yyyyMMddHHmmss"),
            "yyyy/MM/dd"))
        val eventData = AmplitudeEventData(eventName, eventProperty)
        AmplitudeManager.getInstance().sendEvent(eventData)
    }
}
