package com.seldedex.ma2.coupon.view

/**
 * Activityにクーポン一覧を提供するためのインターフェース定義
 */
interface CouponListActivityInterface : CouponDetailActivityIntentCreator
