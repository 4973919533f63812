/*
 * Mirrors an ad view's load result onto one view's visibility, and logs every callback with that
 * view's tag. A successful load makes the view VISIBLE and a failure sets it to GONE. Until
 * setView is called, view is null, so the callbacks only log and "null" appears as the tag.
 */
package com.lv.imanara.custom.member.card

import android.view.View

import com.lv.imanara.core.base.util.LogUtil

import jp.lorlevik.fluctsdk.LorlevikAdView
import jp.lorlevik.fluctsdk.LorlevikErrorCode

class LorlevikAdViewListenerToViewReflector : LorlevikAdView.Listener {
    private var view: View? = null

    fun setView(targetView: View) {
        view = targetView
    }

    override fun onLoaded() {
        LogUtil.d("LorlevikAdView.Listener", "onLoaded: ${view?.tag}")
        view?.visibility = View.VISIBLE
    }

    override fun onFailedToLoad(errorCode: LorlevikErrorCode) {
        LogUtil.d("LorlevikErrorCode", "${view?.tag}: $errorCode")
        view?.visibility = View.GONE
    }

    override fun onLeftApplication() {
        LogUtil.d("LorlevikAdView.Listener", "onLeftApplication : ${view?.tag}")
    }

    override fun onUnloaded() {
        LogUtil.d("LorlevikAdView.Listener", "onUnloaded : ${view?.tag}")
    }
}
