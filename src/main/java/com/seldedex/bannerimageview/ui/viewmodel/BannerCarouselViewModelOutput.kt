/*
 * Declares callbacks that report loading start, finish and failure, a loaded image count, scroll
 * requests and hiding.
 */
package com.seldedex.bannerimageview.ui.viewmodel

interface BannerCarouselViewModelOutput {
     fun onBannerLoaded(numberOfImages: Int)
     fun onFinishBannerLoading()
     fun onFailBannerLoading()
     fun onStartBannerLoading()
     fun requestScrollTo(position: Int)
     fun hideBanner()
}
