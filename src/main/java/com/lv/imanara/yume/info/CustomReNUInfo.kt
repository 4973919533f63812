/*
 * Holds one shared set of coupon data sources (configuration, tabs, coupons, "OO" coupons and
 * reserved coupons) and turns their cached lists into the values and coupon lists that callers
 * display. The fetch methods chain asynchronous fetchIfNeeded calls so that each source starts
 * only after the previous one reports no error. The first error message is passed straight to the
 * caller's listener and ends the chain. When every step succeeds, the caller gets a single
 * onComplete(null, false). The read-only properties and the coupons method only read the lists
 * cached in the five sources. initialize resets those sources.
 */
package com.lv.imanara.yume.info

import android.content.Context
import com.lv.imanara.yume.coupon.common.CouponCategory
import com.lv.imanara.yume.coupon.common.CustomCoupon
import com.lv.imanara.yume.coupon.common.CustomCouponSku
import com.lv.imanara.yume.coupon.common.CustomCouponTab
import com.lv.imanara.yume.coupon.common.CustomReservedCoupon
import com.lv.imanara.yume.info.apiinfo.ConfigurationApiInfo
import com.lv.imanara.yume.info.apiinfo.CouponApiInfo
import com.lv.imanara.yume.info.apiinfo.CouponTabApiInfo
import com.lv.imanara.yume.info.apiinfo.OoCouponApiInfo
import com.lv.imanara.yume.info.apiinfo.ReservedCouponApiInfo

class CustomReNUInfo private constructor(private val context: Context) {

    companion object {
        /**
         * Created on the first getInstance call and kept for the process, so the context given on
         * that first call is the one every source uses; contexts passed later are ignored.
         */
        private var instance: CustomReNUInfo? = null
        fun getInstance(context: Context): CustomReNUInfo {
            // The outer check skips the lock once the instance exists; the inner check stops two
            // threads that both saw null from building two instances.
            instance ?: synchronized(this) {
                instance ?: CustomReNUInfo(context).also { instance = it }
            }
            // The block above has just assigned instance if it was null, so the non-null assertion
            // holds here.
            return instance!!
        }
    }

    interface ReasonFailure {
        companion object {
            const val UNKNOWN = -1
            const val INVALID_ACCESS = 1
            const val MAINTENANCE_TIME = 2
            const val NOT_APPLICABLE_STORE = 3
            const val INVALID_PARAM = 4
            const val OTHER_FAILED = 5
        }
    }

    interface UpdateListener {
        /**
         * Success paths in this class call onComplete with two arguments, so they report UNKNOWN
         * as the reason even though nothing failed.
         */
        fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int = ReasonFailure.UNKNOWN)
    }

    var sendLogs = false

    /**
     * This is a var because initialize replaces the configuration source with a new object, while
     * the other four sources are reset in place.
     */
    private var configuration = ConfigurationApiInfo(context)
    private val tab = CouponTabApiInfo(context)
    private val coupon = CouponApiInfo(context)
    private val ooCoupon = OoCouponApiInfo(context)
    private val reservedCoupon = ReservedCouponApiInfo(context)

    /**
     * This and the other configuration-backed properties read only the first configuration entry,
     * so they are null, or 0 for maxReservedCount, until configuration has been fetched with at
     * least one entry.
     */
    val couponImageFileURL: String?
        get() = configuration.info.firstOrNull()?.couponImageFileURL

    val tabImageFileURL: String?
        get() = configuration.info.firstOrNull()?.tabImageFileURL

    val maxReservedCount: Int
        get() = configuration.info.firstOrNull()?.maxReservedCount ?: 0

    /**
     * Adds up reservedCount over all reserved entries and treats a null count as 0, so counts 2,
     * null and 1 give 3.
     */
    val reservedCouponCount: Int
        get() = reservedCoupon.info.sumBy { it.reservedCount ?: 0 }

    /**
     * Tabs with a null or blank id or name are dropped, so indexes here can differ from indexes in
     * tabs; with tabs [A, blank, C], C has index 1 here.
     */
    val category: List<CouponCategory>
        get() = tab.info
            .filter {
                !it.tabId.isNullOrBlank()
                        && !it.tabName.isNullOrBlank()
            }
            .map { CouponCategory(it.tabId, it.tabName, it.bannerImageUrl(context)) }
    val showOffer: Boolean
        get() = !ooCoupon.info.isNullOrEmpty()

    /**
     * Returns the raw tab list without the filtering that category applies.
     */
    val tabs: List<CustomCouponTab>
        get() = tab.info

    // ReservedCouponをCustomReservedCouponのinfoそのものでなくその内容量も見るようにする
    val reservedCoupons: List<CustomReservedCoupon>
        get() = reservedCoupon.info.filter { (it.reservedCount ?: 0) > 0 }

    val companyCode: String?
        get() = configuration.info.firstOrNull()?.companyCode

    fun initialize() {
        configuration = ConfigurationApiInfo(context)
        tab.initialize()
        coupon.initialize()
        ooCoupon.initialize()
        reservedCoupon.initialize()
    }

    fun updateReservedCustomCoupon(reservedCoupon: CustomReservedCoupon?) {
        this.reservedCoupon.updateReservedCustomCoupon(reservedCoupon)
    }

    /**
     * Looks up the position in the filtered category list, not in tabs. A null or empty id, and an
     * id with no match, both return 0, which is the same result as a match on the first tab.
     */
    fun tabIndex(tabId: String?): Int {
        if (tabId.isNullOrEmpty()) {
            return 0
        } else {
            // This return sits inside the inline forEachIndexed lambda, so it returns from
            // tabIndex itself as soon as the first match is found.
            category.forEachIndexed { index, category ->
                if (category.tabId == tabId) return index
            }
        }
        return 0
    }

    /**
     * The fixed ids "OO" and "Reserved" pick the special lists. Any other id gives the coupons
     * whose tabId equals it, which is an empty list when none match. A null id gives null.
     */
    fun coupons(tabId: String?): List<CustomCoupon>? {
        if (tabId == null) {
            return null
        } else if (tabId == "OO") {
            return ooCoupon.info.toList()
        } else if (tabId == "Reserved") {
            return reservedCustomCoupons()
        } else {
            return coupon.info.filter {
                it.tabId == tabId
            }
        }
    }

    private fun reservedCustomCoupons(): List<CustomCoupon> {
        // Ids taken from reservedCoupons, which only keeps entries with a reserved count above 0.
        val isReservedCouponId = reservedCoupons.map { it.couponId }
        // OO coupons with a non-empty id that is also reserved; these take priority over normal
        // coupons with the same id.
        val ooCustomCoupon = ooCoupon.info.filter { !it.couponId.isNullOrEmpty() }
            .filter { isReservedCouponId.contains(it.couponId) }
        val ooIsReservedCouponId = ooCustomCoupon.map { it.couponId }
        // Normal coupons that are reserved but not already covered by an OO coupon. distinctBy
        // keeps only the first coupon for each id.
        val normalCoupon = coupon.info.filter { !it.couponId.isNullOrEmpty() }
            .filter { !ooIsReservedCouponId.contains(it.couponId) }
            .filter { isReservedCouponId.contains(it.couponId) }
            .distinctBy { it.couponId }
        // Full-screen coupons come first, then lower priority values, then couponId. For example,
        // (not full-screen, priority 1) sorts after (full-screen, priority 5).
        val mergedOoCoupon = ooCustomCoupon.plus(normalCoupon).sortedWith(compareBy(
            {
                when {
                    it.isFullScreen -> 0
                    else -> 1
                }
            },
            { it.priority },
            { it.couponId }
        ))
        // Reservations that match neither list become placeholder coupons holding only id, name
        // and one SKU, marked isValid = false. They are appended after the sorted list in their
        // original order.
        val reservedCoupons = reservedCoupons.filter { !ooIsReservedCouponId.contains(it.couponId) }
            .filter { !normalCoupon.map { normalCoupon -> normalCoupon.couponId }.contains(it.couponId) }
            .map {
                CustomCoupon(
                    couponId = it.couponId,
                    couponName = it.couponName,
                    couponSku = listOf(CustomCouponSku(it.skuCode)),
                    isValid = false
                )
            }
        return mergedOoCoupon.plus(reservedCoupons)
    }

    /**
     * Fetches OO coupons first and configuration second; tabs, normal coupons and reservations are
     * not fetched here.
     */
    fun fetchTop(listener: UpdateListener) {
        ooCoupon.fetchIfNeeded(object : UpdateListener {
            override fun onComplete(errorMessage: String?, top: Boolean, reasonFailure: Int) {
                errorMessage?.let {
                    listener.onComplete(errorMessage, top, reasonFailure)
                } ?: run {
                    configuration.fetchIfNeeded(object : UpdateListener {
                        override fun onComplete(errorMessage: String?, top: Boolean, reasonFailure: Int) {
                            errorMessage?.let {
                                listener.onComplete(errorMessage, top, reasonFailure)
                            } ?: run {
                                // Reached only when both fetches succeeded. It always reports
                                // needToTop as false.
                                listener.onComplete(null, false)
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Fetches configuration and then OO coupons. After that, when needCoupon is true it fetches
     * normal coupons and then reservations; when it is false it fetches only reservations.
     */
    fun fetchDetail(needCoupon: Boolean, listener: UpdateListener) {
        configuration.fetchIfNeeded(object : UpdateListener {
            override fun onComplete(errorMessage: String?, top: Boolean, reasonFailure: Int) {
                errorMessage?.let {
                    listener.onComplete(errorMessage, top, reasonFailure)
                } ?: run {
                    ooCoupon.fetchIfNeeded(object : UpdateListener {
                        override fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int) {
                            errorMessage?.let {
                                listener.onComplete(errorMessage, needToTop, reasonFailure)
                            } ?: run {
                                if (!needCoupon) {
                                    reservedCoupon.fetchIfNeeded(object : UpdateListener {
                                        override fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int) {
                                            errorMessage?.let {
                                                listener.onComplete(errorMessage, needToTop, reasonFailure)
                                            } ?: run {
                                                listener.onComplete(null, false)
                                            }
                                        }
                                    })
                                } else {
                                    coupon.fetchIfNeeded(object : UpdateListener {
                                        override fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int) {
                                            errorMessage?.let {
                                                listener.onComplete(errorMessage, needToTop, reasonFailure)
                                            } ?: run {
                                                reservedCoupon.fetchIfNeeded(object : UpdateListener {
                                                    override fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int) {
                                                        errorMessage?.let {
                                                            listener.onComplete(errorMessage, needToTop, reasonFailure)
                                                        } ?: run {
                                                            listener.onComplete(null, false)
                                                        }
                                                    }
                                                })
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Fetches all five sources in a fixed order: configuration, tabs, OO coupons, coupons,
     * reserved coupons. A failure at any step skips every later step.
     */
    fun fetch(listener: UpdateListener) {
        configuration.fetchIfNeeded(object : UpdateListener {
            override fun onComplete(errorMessage: String?, top: Boolean, reasonFailure: Int) {
                errorMessage?.let {
                    listener.onComplete(errorMessage, top, reasonFailure)
                } ?: run {
                    tab.fetchIfNeeded(object : UpdateListener {
                        override fun onComplete(errorMessage: String?, top: Boolean, reasonFailure: Int) {
                            errorMessage?.let {
                                listener.onComplete(errorMessage, top, reasonFailure)
                            } ?: run {
                                ooCoupon.fetchIfNeeded(object : UpdateListener {
                                    override fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int) {
                                        errorMessage?.let {
                                            listener.onComplete(errorMessage, needToTop, reasonFailure)
                                        } ?: run {
                                            coupon.fetchIfNeeded(object : UpdateListener {
                                                override fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int) {
                                                    errorMessage?.let {
                                                        listener.onComplete(errorMessage, needToTop, reasonFailure)
                                                    } ?: run {
                                                        reservedCoupon.fetchIfNeeded(object : UpdateListener {
                                                            override fun onComplete(errorMessage: String?, needToTop: Boolean, reasonFailure: Int) {
                                                                errorMessage?.let {
                                                                    listener.onComplete(errorMessage, needToTop, reasonFailure)
                                                                } ?: run {
                                                                    listener.onComplete(null, false)
                                                                }
                                                            }
                                                        })
                                                    }
                                                }
                                            })
                                        }
                                    }
                                })
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Reads the tab image URL through getInstance, which returns the existing singleton once one
     * has been created. The file name is joined with no separator, so "base/" gives
     * "base/tabBtn_help.jpg". It returns null when no configuration has been loaded.
     */
    fun helpButtonImageUrl(context: Context): String? {
        val getTabImageFileURL = getInstance(context).tabImageFileURL ?: return null
        return String.format("%s%s", getTabImageFileURL, "tabBtn_help.jpg")
    }
}
