package com.seldedex.ma2.coupon.view

/**
 * 画面に出すクーポン 1 件. headerTitle があれば見出し行.
 * 日時は ISO_OFFSET_DATE_TIME 形式.
 */
data class CouponForView(
    val couponId: Int,
    val couponType: CouponType,
    val couponViewType: CouponViewType,
    val couponState: CouponStateForView,
    val couponImageText: String?,
    val couponText: String?,
    val noticeText: String?,
    val couponImageList: List<CouponImage>?,
    val useStartDatetimeText: String?,
    val useEndDatetimeText: String?,
    val barcode: String?,
    val barcodeImagePath: String?,
    var flagFavorite: Boolean?,
    val headerTitle: String? = null
) {
    /**
     * Either field may be null; a null sortNo is chosen last on the detail screen.
     */
    data class CouponImage(val imagePath: String?, val sortNo: Int?)
}
