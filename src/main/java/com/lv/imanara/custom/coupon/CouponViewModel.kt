/*
 * Turns one CommonCoupon into LiveData fields for a coupon screen, each filled once at
 * construction. Most fields copy the coupon's strings as they are. closeDate becomes a formatted
 * expiry label and code renders the coupon number as a bitmap. The two Boolean flags start at
 * fixed values that nothing in this class changes.
 */
package com.lv.imanara.custom.coupon

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.custom.common.tracking.event.eventLabel
import com.lv.imanara.custom.specific.SpecificCommon

class CouponViewModel(coupon: CommonCoupon) : ViewModel() {
    var title: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = coupon.commonCouponTitle
    }
    var couponImageUrl: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = coupon.commonCouponImageUrl
    }
    var commonCouponNumber: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = coupon.commonCouponNumber
    }
    var notice: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = coupon.noticeText
    }
    var text: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = coupon.commonCouponText
    }
    var url: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = coupon.url
    }
    var closeDate: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = coupon.closeDate?.let {
            // An empty closeDate leaves the label null, the same as a missing one.
            if (it.isEmpty()) return@let null
            val date = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(it)
            // A close time of 23:59 counts as the end of that day, so only the date is shown;
            // 18:00 on the same day would show both date and time. Both cases use the same fixed
            // prefix.
            if (date.toString("HHmm") == "2359") {
                String.format("有効期限：%s", MADateTimeUtil.convertToJSTPresentationDateString(date))
            } else {
                String.format("有効期限：%s", MADateTimeUtil.convertToJSTPresentationDateTimeString(date))
            }
        }
    }
    var code: MutableLiveData<Bitmap> = MutableLiveData<Bitmap>().apply {
        // The bitmap is built here at construction, so a later change to commonCouponNumber does
        // not refresh it.
        value = SpecificCommon.CouponNumber.image(coupon.commonCouponNumber)
    }
    var eventLabel: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = coupon.eventLabel()
    }
    /**
     * Only the initial value is set here; it starts hidden.
     */
    var showCodeText: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }
    /**
     * Starts true, and nothing in this class ever sets it false.
     */
    var isTimeoutCoupon: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = true
    }
}
