package com.lv.imanara.custom.coupon

/**
 * 共通クーポンのカテゴリ（タブ）
 */
data class CustomCouponCategory(
    val categoryId: String,
    val categoryName: String,
    val categoryOrder: Int
)
