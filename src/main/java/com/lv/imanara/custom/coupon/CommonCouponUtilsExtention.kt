package com.lv.imanara.custom.coupon

import com.lv.imanara.core.maapi.result.entity.CommonCoupon

/**
 * クーポンが使用済みまたは使用不可かどうか判定
 */
fun CommonCoupon.isExchangeHidden(): Boolean = (this.isExchanged() || this.isSold())
