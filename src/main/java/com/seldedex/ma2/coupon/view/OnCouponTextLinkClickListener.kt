package com.seldedex.ma2.coupon.view

/**
 * Webブラウザ origin クーポン詳細のCouponTextにhtmlテキストがある場合に、
 * Webブラウザ起動のURLがタップされた時の処理を設定するためのリスナー
 */
interface OnCouponTextLinkClickListener {
    /**
     * Webブラウザ起動のURLがタップされた時のリスナー
     */
    fun onLinkClicked(transition: String)
}
