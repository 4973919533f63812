/*
 * Declares callbacks that report loading start, finish and failure, pass a list of nullable
 * drawables or a single drawable, or hide the view.
 */
package com.seldedex.bannerimageview.ui.viewmodel

import android.graphics.drawable.Drawable

interface BannerListViewModelOutput {
    fun onFinishBannerLoading()
    fun onFailBannerLoading()
    fun onStartBannerLoading()
    fun setBannerImage(images: List<Drawable?>)
    fun hideBannerView()
    fun showSingleImage(drawable: Drawable)
}
