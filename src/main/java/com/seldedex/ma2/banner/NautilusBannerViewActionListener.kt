package com.seldedex.ma2.banner

/**
 * バナーがタップされたときの処理. Web リンクは true を返すとアプリが処理したものとし、
 * false なら SDK がブラウザで開く.
 */
interface NautilusBannerViewActionListener {
    /**
     * Return true when the app handled the link; false lets the SDK open linkUrl in a browser.
     */
    fun onClickBannerExternalLink(banner: Banner, bannerLink: BannerWebLink): Boolean
    /**
     * No return value: app links never open a browser.
     */
    fun onClickBannerInAppLink(banner: Banner, bannerLink: BannerAppLink)
    fun onClickBannerInternalLink(banner: Banner, bannerLink: BannerWebLink): Boolean
}
