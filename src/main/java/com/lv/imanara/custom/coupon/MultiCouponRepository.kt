/*
 * Keeps the user's selected common coupon IDs as a JSON string array in shared preferences and
 * exchanges the selected coupons through the API. Every write goes through
 * setSelectedCouponIdList, which notifies the registered observers of the new count before saving.
 * getSelectedCouponList checks the stored IDs against CommonCouponRepository's shared list and
 * drops IDs whose coupon is missing, or is a hidden-code coupon that has expired.
 * exchangeMultiCoupon first sends all undownloaded coupons in one request, and only after that
 * succeeds sends one request per downloaded coupon. Each success updates the database, the expiry
 * cache and the shared list, then starts a countdown.
 */
package com.lv.imanara.custom.coupon

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.device.db.dao.CommonCouponDao
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeCommonCouponResult
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeMultiCommonCouponResult
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.common.DateTimeUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.module.coupon.common.CommonCouponRepository

import org.joda.time.DateTime

object MultiCouponRepository {
    private const val KEY_MULTI_COUPON = "key_multi_coupon"
    /**
     * Held only in memory by this singleton, so an observer stays registered until remove is
     * called.
     */
    private val observers = mutableListOf<Observer>()

    private fun getSelectedCouponIdList(): MutableList<String> {
        val json = SharedPreferencesUtil.getString(KEY_MULTI_COUPON)
        val type = object : TypeToken<List<String>>() {}.type
        // When Gson yields null, an empty list is returned instead. The result is always a new
        // list, so callers can change it before saving it back.
        return Gson().fromJson<List<String>>(json, type)?.toMutableList() ?: mutableListOf()
    }

    private fun setSelectedCouponIdList(value: MutableList<String>) {
        // Observers are notified before the list is saved, so an observer that reads the IDs back
        // inside onChange still sees the previous list.
        observers.forEach { it.onChange(value.size) }
        SharedPreferencesUtil.setString(KEY_MULTI_COUPON, Gson().toJson(value))
    }

    fun add(observer: Observer) {
        observers += observer
    }

    fun remove(observer: Observer) {
        observers -= observer
    }

    /**
     * Refreshes the shared coupon list. On success it stores the newest parsable release date as
     * the last update date, clears the badge flag and prunes the selection before calling
     * onSuccess. On a failed refresh only onFailure runs.
     */
    fun updateCommonCoupon(activity: MAActivity, onSuccess: () -> Unit, onFailure: () -> Unit) {
        CommonCouponRepository.getInstance()
            .executeRefresh(activity) {
                if (it) {
                    var latestDate: DateTime? = null
                    CommonCouponRepository.getInstance().commonCouponList.forEach { commonCoupon ->
                        if (latestDate == null) {
                            latestDate = commonCoupon.releaseDateAsDateTime()
                        } else {
                            commonCoupon.releaseDateAsDateTime()?.apply {
                                if (isAfter(latestDate)) {
                                    latestDate = this
                                }
                            }
                        }
                    }
                    // With no parsable release date the update date is left as it was, and only
                    // onSuccess is called.
                    latestDate?.let { date ->
                        PreferencesManager.setLastCommonCouponUpdateDate(MADateTimeUtil.convertToJSTyyyyMMddHHmmss(date))
                        PreferencesManager.setCommonCouponBach(false)
                        activity.onBadgeUpdated()
                        // Called only for its side effects: it prunes stale selections and
                        // re-notifies observers through updateBadge. The returned list is
                        // discarded.
                        getSelectedCouponList()
                        onSuccess()
                    } ?: onSuccess()
                } else {
                    onFailure()
                }
            }
    }

    /**
     * Resolves stored IDs to coupons in stored order. An ID is deleted from storage if its coupon
     * is no longer in the shared list, or if it is a hidden-code exchange coupon that is no longer
     * in time.
     */
    fun getSelectedCouponList(): List<CommonCoupon> {
        val commonCoupons = CommonCouponRepository.getInstance().commonCouponList
        val selectedCoupons = mutableListOf<CommonCoupon>()
        getSelectedCouponIdList().forEach { selectedCouponId ->
            commonCoupons.find { it.commonCouponId == selectedCouponId }?.also {
                it.apply {
                    // 交換コードが非表示のクーポンが一括コンタクト中に期限切れになっていないか確認
                    // 期限切れになっている場合は対象のクーポンを選択解除
                    if (exchangeType != 0 && isExchangeHidden()) {
                        val now = DateTimeUtil.getNowJSTDateTime()
                        if (!CouponExpireManager.getInstance().inTime(it, now)) {
                            // Deleting is safe during this loop because the loop walks its own
                            // copy of the IDs, while deleteSelectedCoupon reads and rewrites the
                            // stored list. Each deletion also notifies the observers.
                            deleteSelectedCoupon(selectedCouponId)
                            // Skips to the next ID, so the expired coupon is not added to the
                            // result.
                            return@forEach
                        }
                    }
                }
                selectedCoupons += it
            } ?: run {
                // 選択したクーポンが見つからない場合、選択したクーポンIDを削除
                deleteSelectedCoupon(selectedCouponId)
            }
        }
        updateBadge()
        // Puts coupons with a non-zero exchangeType first, keeping selection order within each
        // group. For example, A(0), B(1), C(0) becomes B, A, C.
        return mutableListOf<CommonCoupon>().also {
            it += selectedCoupons.filter { it.exchangeType != 0 }
            it += selectedCoupons.filter { it.exchangeType == 0 }
        }
    }

    /**
     * Checks only the stored IDs, without checking whether the coupon still exists.
     */
    fun checkSelectedCoupon(coupon: CommonCoupon): Boolean {
        return getSelectedCouponIdList().contains(coupon.commonCouponId)
    }

    fun addSelectedCoupon(selectedCouponId: String) {
        val selectedCoupons = getSelectedCouponIdList()
        // Duplicates are not prevented. Adding an ID twice stores it twice, and each
        // deleteSelectedCoupon call removes only one occurrence.
        selectedCoupons += selectedCouponId
        setSelectedCouponIdList(selectedCoupons)
    }

    fun clearSelectedCoupon() {
        setSelectedCouponIdList(mutableListOf())
    }

    fun deleteSelectedCoupon(selectedCouponId: String) {
        val selectedCoupons = getSelectedCouponIdList()
        selectedCoupons -= selectedCouponId
        setSelectedCouponIdList(selectedCoupons)
    }

    /**
     * Saves the unchanged list again only so the observers receive the current count.
     */
    fun updateBadge() {
        setSelectedCouponIdList(getSelectedCouponIdList())
    }

    /**
     * Uses getSelectedCouponList, so pruning happens first. Only coupons with exchangeType 1 that
     * are not yet exchanged are kept, then split by download state.
     */
    fun exchangeMultiCoupon(activity: MAActivity) {
        val list = getSelectedCouponList()
        val coupons = list.filter { it.exchangeType == 1 }.filter { !it.isExchanged }
        val unDownloadCoupons = mutableListOf<CommonCoupon>()
        val downloadCoupons = mutableListOf<CommonCoupon>()
        coupons.forEach {
            if (it.isDownloaded) {
                downloadCoupons += it
            } else {
                unDownloadCoupons += it
            }
        }
        // 未DL状態のクーポンを先にコンタクトする
        exchangeUnDownloadCoupon(activity, unDownloadCoupons, downloadCoupons)
    }

    private fun exchangeUnDownloadCoupon(activity: MAActivity, unDownloadCoupons: List<CommonCoupon>, downloadCoupons: List<CommonCoupon>) {
        val memberInfo = MemberInfo.getInstance(activity)
        val currentLocation = User.getInstance().currentLocation

        // The bulk request is sent even when unDownloadCoupons is empty.
        MaBaasApiUtil.execExchangeMultiCommonCoupon(
            activity, activity.windowId, activity.userAgent, memberInfo.cardNumber,
            unDownloadCoupons, currentLocation.lat, currentLocation.lon,
            object : rx.Observer<MaBaasApiExchangeMultiCommonCouponResult> {
                override fun onError(e: Throwable) {
                    MaBaasApiUtil.checkApiFailureWithDialog(null, activity)
                }

                override fun onNext(response: MaBaasApiExchangeMultiCommonCouponResult?) {
                    // Only stat "ok" with result "ECC000" counts as success. Any other result code
                    // is shown through showAlertDialog, and a null response or another stat falls
                    // back to the generic API failure dialog.
                    if (response != null && response.stat == "ok") {
                        if ("ECC000" == response.result) {
                            EventProperty().apply {
                                addEventProperty("Coupon ID List", unDownloadCoupons.map { it.commonCouponId })
                                addEventProperty("Count", unDownloadCoupons.size)
                            }.also { AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Use All Coupon in List", it)) }
                            unDownloadCoupons.forEach {
                                onSuccessExchangeCoupon(activity, it)
                            }
                            // Downloaded coupons are exchanged only after the bulk request
                            // succeeds. After an error or a non-success result they are not sent.
                            if (downloadCoupons.isNotEmpty()) {
                                exchangeDownloadCoupon(activity, downloadCoupons)
                            }
                        } else {
                            showAlertDialog(activity, response.result)
                        }
                    } else {
                        MaBaasApiUtil.checkApiFailureWithDialog(null, activity)
                    }
                }

                override fun onCompleted() {
                    // The view is refreshed here only when no second stage follows; otherwise
                    // exchangeDownloadCoupon refreshes it. Under the Rx contract onCompleted does
                    // not run after onError, so no refresh happens on error.
                    if (downloadCoupons.isEmpty()) {
                        if (activity is MultiCouponActivity) {
                            activity.updateViewPager()
                        }
                    }
                }

            },
            { e -> e }
        )
    }

    /**
     * Starts one request per coupon without waiting for the previous one. Each request's
     * onCompleted refreshes the view pager, so n coupons can trigger up to n refreshes.
     */
    fun exchangeDownloadCoupon(activity: MAActivity, downloadCoupons: List<CommonCoupon>) {
        val currentLocation = User.getInstance().currentLocation
        downloadCoupons.forEach { coupon ->
            MaBaasApiUtil.execExchangeCommonCoupon(
                coupon.downloadId, coupon.couponType, null, currentLocation.lat, currentLocation.lon, activity.windowId, activity.userAgent,
                object : rx.Observer<MaBaasApiExchangeCommonCouponResult> {
                    override fun onError(e: Throwable) {
                        MaBaasApiUtil.checkApiFailureWithDialog(null, activity)
                    }

                    override fun onNext(response: MaBaasApiExchangeCommonCouponResult?) {
                        if (response != null && response.stat == "ok") {
                            if ("ECC000" == response.result) {
                                onSuccessExchangeCoupon(activity, coupon)
                            } else {
                                showAlertDialog(activity, response.result)
                            }
                        } else {
                            MaBaasApiUtil.checkApiFailureWithDialog(null, activity)
                        }
                    }

                    override fun onCompleted() {
                        if (activity is MultiCouponActivity) {
                            activity.updateViewPager()
                        }
                    }
                },
                { e -> e })
        }
    }

    /**
     * Records a successful exchange. The database is written first, then status 2 and the expiry
     * are set on the coupon before the matching entry in the shared list is replaced.
     */
    internal fun onSuccessExchangeCoupon(activity: MAActivity, coupon: CommonCoupon) {
        // 交換日時をDBに保存
        CommonCouponDao(activity.applicationContext).updateExchangeCommonCoupon(coupon.commonCouponId, coupon.couponType, coupon.exchangeId)
        // 交換にステータスを変更
        coupon.status = 2
        // 有効期限をキャッシュ保存
        val now = DateTimeUtil.getNowJSTDateTime()
        CouponExpireManager.getInstance().apply { updateExpireTime(activity, coupon, now) }
        // 交換日時をsharedCommonCoupons保存
        val sharedCommonCoupons = mutableListOf<CommonCoupon>()
        val commonCoupons = CommonCouponRepository.getInstance().commonCouponList
        commonCoupons.forEach {
            // An entry matches when its ID, couponType and exchangeId all equal the exchanged
            // coupon's values.
            if (it.commonCouponId == coupon.commonCouponId &&
                it.couponType == coupon.couponType &&
                (it.exchangeId == null && coupon.exchangeId == null || it.exchangeId == coupon.exchangeId)) {
                try {
                    // The clone carries the new status. The category fields and isHiddenCode are
                    // copied from the list entry. If cloning throws, the old entry is kept as it
                    // was.
                    sharedCommonCoupons += coupon.clone().apply {
                        categoryId = it.categoryId
                        categoryName = it.categoryName
                        categoryOrder = it.categoryOrder
                        isHiddenCode = it.isHiddenCode
                    }
                } catch (e: Exception) {
                    sharedCommonCoupons += it
                }
            } else {
                sharedCommonCoupons += it
            }
        }
        // Replaces the contents in place, so every holder of this same list object sees the
        // exchanged coupon.
        commonCoupons.apply {
            clear()
            addAll(sharedCommonCoupons)
        }
        createCountDownTimer(coupon)
    }

    /**
     * Result codes not listed below show no dialog at all.
     */
    internal fun showAlertDialog(activity: MAActivity, result: String) {
        // エラーメッセージを表示
        when (result) {
            "ECC100" -> DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_ecc100"))
            "ECC101" -> DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_ecc101"))
            "ECC102" -> DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_ecc102"))
            "ECC999" -> DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_ecc999"))
            "DCC100" -> DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_dcc100"))
            "DCC101" -> DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_dcc101"))
            "DCC102" -> DialogUtil.showAlertDialog(activity, LiteralManager.getInstance().getStr("common_coupon_connect_ng_dcc102"))
        }
    }

    private fun createCountDownTimer(coupon: CommonCoupon) {
        // No timer is started when the current time is unavailable.
        val current = DateTimeUtil.getNowJSTDateTime() ?: return
        val expireMillis = CouponExpireManager.getInstance().getRemainTimeMillis(coupon, current)
        CountDownTimer.createCountDownTimer(null, expireMillis, coupon).start()
    }

    /**
     * Returns null when the release date cannot be parsed, which updateCommonCoupon relies on to
     * skip that coupon.
     */
    private fun CommonCoupon.releaseDateAsDateTime(): DateTime? {
        return MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(releaseDate)
    }

    interface Observer {
        /**
         * Receives the number of stored selected IDs, duplicates included.
         */
        fun onChange(selectedCoupons: Int)
    }
}
