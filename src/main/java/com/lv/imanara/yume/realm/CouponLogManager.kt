/*
 * Stores coupon display logs in the default Realm and hands them out in batches for sending.
 * insert() merges each displayed coupon into today's row for the same company, card, coupon and
 * tab, and creates the row when none exists. logs() returns a bounded batch, and delete() removes
 * the rows it is given. All work goes through the one Realm instance opened when the manager is
 * built, and writes run inside transactions.
 */
package com.lv.imanara.yume.realm

import android.content.Context

import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.yume.coupon.common.CustomCoupon
import com.lv.imanara.yume.info.CustomInfo
import com.lv.imanara.yume.info.CustomReNUInfo

import io.realm.Realm
import io.realm.RealmResults

class CouponLogManager(private val context: Context) : RealmManager<CouponLog>{

    /**
     * Opened once at construction; a Realm instance is tied to the thread that opened it, so calls
     * to this manager belong on that thread.
     */
    private val realm: Realm? = Realm.getDefaultInstance()

    fun getRealm():Realm? {
        return realm
    }

    @SuppressWarnings("all")
    fun insert(coupons : List<CustomCoupon>?) {

        // All coupons in the list are written in one transaction, and a null list leaves the
        // transaction empty.
        realm?.executeTransaction {

            coupons?.let {

                coupons.forEach {
                    val realmLog = log(context, it)
                    if (realmLog != null) {
                        LogUtil.d("CouponLogManager:insert$realmLog")
                        realmLog.update(it)

                    }
                    else {

                        // The object is created inside the transaction before make() checks its
                        // keys. If a key is null, make returns null and the empty object is
                        // deleted again.
                        val created = realm.createObject(CouponLog::class.java)
                        val log = make(created, it)

                        if (log != null) {
                            LogUtil.d("CouponLogManager:insert$log")
                            realm.copyFromRealm(log)

                        } else {
                            created.deleteFromRealm()
                        }
                    }
                }
            }
        }
    }

    override fun logs(): List<CouponLog>?{

        // Returns at most SEND_LOG_LIMIT_SIZE rows; the list holds managed objects, so they can be
        // passed straight to delete.
        val logs : RealmResults<CouponLog>? = realm?.where(CouponLog::class.java)?.limit (RealmManager.SEND_LOG_LIMIT_SIZE)?.findAll()

        LogUtil.d("CouponLogManager:logs:${logs?.asJSON()}")
        return logs?.toList()
    }

    override fun delete(logs: List<CouponLog>?) {
        realm?.executeTransaction {
            logs?.forEach {
                it.deleteFromRealm()
            }
        }
    }

    /**
     * Looks up today's row by the five key fields, with the display date taken from the current
     * JST time, so the first display after midnight starts a new row. Returns null when any key is
     * missing, which sends insert down the create path, where make rejects the same keys.
     */
    @SuppressWarnings("all")
    private fun log(context : Context, coupon: CustomCoupon) : CouponLog? {

        val companyCode = CustomReNUInfo.getInstance(context).companyCode ?: return null
        val cardNo = CustomInfo.getInstance(context).formattedCardNo ?: return null
        val couponId = coupon.couponId ?: return null
        val tabId = coupon.tabId ?: return null
        val dateTime = MADateTimeUtil.nowJSTDateTime()

        return realm?.where(CouponLog::class.java)
            ?.equalTo("companyCode", companyCode)
            ?.equalTo("cardNo", cardNo)
            ?.equalTo("displayDate", MADateTimeUtil.convertToJSTyyyyMMdd(dateTime))
            ?.equalTo("couponId", couponId)
            ?.equalTo("tabId", tabId)
            ?.findFirst()
    }

    /**
     * Fills the keys of a freshly created row and stamps both display times with one shared time;
     * returns null without writing anything when a key is missing.
     */
    private fun make(log: CouponLog, coupon: CustomCoupon) : CouponLog? {

        val companyCode = CustomReNUInfo.getInstance(context).companyCode ?: return null
        val cardNo = CustomInfo.getInstance(context).formattedCardNo ?: return null
        val couponId = coupon.couponId ?: return null
        val tabId = coupon.tabId ?: return null
        val dateTime = MADateTimeUtil.nowJSTDateTime()

        log.companyCode = companyCode
        log.cardNo = cardNo
        log.displayDate = MADateTimeUtil.convertToJSTyyyyMMdd(dateTime)
        log.couponId = couponId
        log.tabId = tabId

        log.update(coupon, dateTime)

        return log
    }
}
