package com.seldedex.bannerimageview.helper

import android.content.Context
import android.net.ConnectivityManager
import com.seldedex.bannerimageview.BannerImageView

internal object ConnectivityHelper {

    /**
     * 通信可能なネットワークがあるか (BannerImageView.context から判定)
     */
    @Suppress("DEPRECATION")
    val isConnected: Boolean
        get() {
            // Reads BannerImageView.context, so that must be set before this is used.
            val manager = BannerImageView.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network counts as not connected.
            return manager.activeNetworkInfo?.isConnected == true
        }

}
