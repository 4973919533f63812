/*
 * Makes the activity's banner container VISIBLE once a banner finishes loading. Start and failure
 * do nothing, so after a failed load the container keeps its earlier visibility.
 */
package com.lv.imanara.custom.member.card

import android.view.View

import com.seldedex.ma2.banner.NautilusBannerViewEventListener

internal class PointCardArutanaBannerEventListener(
    private val activity: PointCardActivity
) : NautilusBannerViewEventListener {
    override fun onStartBannerLoad() {
    }

    override fun onFailBannerLoad() {
    }

    override fun onFinishBannerLoad() {
        activity.binding.containerBanner.visibility = View.VISIBLE
    }
}
