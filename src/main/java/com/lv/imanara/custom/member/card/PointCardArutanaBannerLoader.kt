/*
 * Builds a banner carousel for the given category and sets the activity as its action listener. A
 * PointCardArutanaBannerEventListener handles load events. The carousel is then added to the
 * layout. The container becomes visible only when loading finishes.
 */
package com.lv.imanara.custom.member.card

import android.widget.FrameLayout

import com.seldedex.ma2.banner.BannerCategory
import com.seldedex.ma2.banner.NautilusBanner
import com.seldedex.ma2.banner.view.NautilusBannerCarouselView

internal suspend fun loadArutanaBannerView(
    activity: PointCardActivity,
    category: BannerCategory,
    layout: FrameLayout
) {
    val carouselView = NautilusBanner.getBannerCarouselView(activity) as NautilusBannerCarouselView
    carouselView.setCurrentBannerCategory(category)
    carouselView.setBannerActionListener(activity)
    carouselView.setBannerEventListener(PointCardArutanaBannerEventListener(activity))
    layout.addView(carouselView)
}
