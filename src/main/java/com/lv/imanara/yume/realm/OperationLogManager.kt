package com.lv.imanara.yume.realm

import android.content.Context
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.yume.coupon.common.CouponCategory
import com.lv.imanara.yume.coupon.common.CustomCoupon
import com.lv.imanara.yume.coupon.common.CustomCouponConst
import com.lv.imanara.yume.info.CustomInfo
import com.lv.imanara.yume.info.CustomReNUInfo
import io.realm.Realm
import io.realm.RealmResults

/**
 * 操作ログ（ReNU 操作履歴送信）
 */
class OperationLogManager(private val context: Context) : RealmManager<OperationLog> {

    companion object {
        // 操作コード（タブ表示のタップ・スワイプは CustomCouponConst.OperationType）
        const val OPERATION_TOP = "0"
        const val OPERATION_CHOICE_SKU = "3"
        const val OPERATION_RESERVATION = "4"
        const val OPERATION_CANCEL_RESERVATION = "5"
    }

    /**
     * Opened when the manager is created, so RealmManager.initialize must already have run.
     */
    private val realm: Realm? = Realm.getDefaultInstance()

    /** ゆめクーポントップの表示 */
    fun insertTop() {
        insert(OPERATION_TOP, null)
    }

    /** クーポン一覧の表示 */
    fun insertCouponList(category: CouponCategory?) {
        insert(CustomCouponConst.OperationType.Tap.value, category?.tabId)
    }

    /** タブ切り替えによるクーポン一覧の表示 */
    fun insertSwipeCouponList(category: CouponCategory) {
        insert(CustomCouponConst.OperationType.Swipe.value, category.tabId)
    }

    /** 商品（SKU）選択ダイアログの表示 */
    fun insertChoiceSku(coupon: CustomCoupon) {
        insert(OPERATION_CHOICE_SKU, coupon.couponId)
    }

    /** 予約取消 */
    fun insertCancelReservation(coupon: CustomCoupon) {
        insert(OPERATION_CANCEL_RESERVATION, coupon.couponId)
    }

    /** 予約（SKUがあれば「クーポンID,SKUコード」） */
    fun insertReservation(coupon: CustomCoupon, skuCode: String?) {
        // For example coupon "A1" with SKU "S9" gives "A1,S9"; a null or empty SKU sends only the
        // coupon ID.
        val parameter = if (skuCode.isNullOrEmpty()) coupon.couponId else "${coupon.couponId},$skuCode"
        insert(OPERATION_RESERVATION, parameter)
    }

    override fun logs(): List<OperationLog>? {
        // At most SEND_LOG_LIMIT_SIZE (100) logs are read per send; the rest wait for later sends.
        val logs: RealmResults<OperationLog>? = realm?.where(OperationLog::class.java)?.limit(RealmManager.SEND_LOG_LIMIT_SIZE)?.findAll()
        LogUtil.d("OperationLogManager:logs:${logs?.asJSON()}")
        return logs?.toList()
    }

    override fun delete(logs: List<OperationLog>?) {
        // deleteFromRealm must run inside a write transaction.
        realm?.executeTransaction {
            logs?.forEach {
                it.deleteFromRealm()
            }
        }
    }

    private fun insert(operationCode: String, parameter: String?) {
        // 会社コード・カード番号が無い（設定未取得）間は記録しない
        val companyCode = CustomReNUInfo.getInstance(context).companyCode ?: return
        val cardNo = CustomInfo.getInstance(context).formattedCardNo ?: return

        realm?.executeTransaction {
            val log = it.createObject(OperationLog::class.java)
            log.companyCode = companyCode
            log.accessToken = CustomInfo.getInstance(context).accessToken
            log.cardNo = cardNo
            // Stored as a JST timestamp down to milliseconds.
            log.operationDate = MADateTimeUtil.convertToJSTyyyyMMddHHmmssSSS(MADateTimeUtil.nowJSTDateTime())
            log.operationCode = operationCode
            log.parameter = parameter
            LogUtil.d("OperationLogManager:insert${log.record()}")
        }
    }
}
