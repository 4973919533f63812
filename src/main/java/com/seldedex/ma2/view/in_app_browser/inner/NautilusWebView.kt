package com.seldedex.ma2.view.in_app_browser.inner

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * アプリ内ブラウザの WebView.
 */
class NautilusWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
