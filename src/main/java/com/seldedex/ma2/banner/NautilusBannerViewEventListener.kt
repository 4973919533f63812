package com.seldedex.ma2.banner

/**
 * バナービューの読み込みの進み具合.
 */
interface NautilusBannerViewEventListener {
    /**
     * Called from load before the request starts.
     */
    fun onStartBannerLoad()
    /**
     * Called for both request exceptions and API errors.
     */
    fun onFailBannerLoad()
    fun onFinishBannerLoad()
}
