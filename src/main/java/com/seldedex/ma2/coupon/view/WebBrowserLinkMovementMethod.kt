/*
 * Extends LinkMovementMethod so that tapping a URL link in a coupon text also passes the link's
 * URL to a listener. Because this is a single shared object, the listener that is reported to is
 * whichever one was assigned last.
 */
package com.seldedex.ma2.coupon.view

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * クーポン詳細画面においてOriginクーポンの場合に拡張するLinkMovementMethod
 */
object WebBrowserLinkMovementMethod : LinkMovementMethod() {

    /** Webブラウザ起動のURLのリスナー */
    var onCouponTextLinkClickListener: OnCouponTextLinkClickListener? = null

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        event?.let {
            if ((it.action == MotionEvent.ACTION_UP) ||
                (it.action == MotionEvent.ACTION_DOWN)) {
                val x = it.x.toInt()
                val  y = it.y.toInt()
                var layout: Layout = widget!!.layout
                // Touch coordinates are moved into layout space by subtracting padding and adding
                // scroll: y = 120 with totalPaddingTop = 20 and scrollY = 0 gives 100.
                val line = layout.getLineForVertical((y - widget.totalPaddingTop) + widget.scrollY)
                val offset = layout.getOffsetForHorizontal(line,
                    (x - widget.totalPaddingLeft) + widget.scrollX.toFloat())
                val link =
                    buffer!!.getSpans(offset, offset, ClickableSpan::class.java)

                // Only ACTION_UP reports, and only when the first span at the offset is a URLSpan.
                // ACTION_DOWN goes straight through to super.
                if (link.isNotEmpty()) {
                    when(it.action) {
                        MotionEvent.ACTION_UP -> {
                            if (link[0] is URLSpan) {
                                onCouponTextLinkClickListener?.onLinkClicked((link[0] as URLSpan).url)
                            }
                        }
                    }
                }
            }
        }
        // super runs for every event, so the default link handling also runs after the listener
        // has been called.
        return super.onTouchEvent(widget, buffer, event)
    }

}
