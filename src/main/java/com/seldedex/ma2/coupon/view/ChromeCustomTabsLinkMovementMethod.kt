/*
 * Handles link taps and Enter presses in a TextView so that URLSpan links open in a Custom Tab.
 * onTouchEvent maps a touch to a text offset and, on ACTION_UP over a URLSpan, notifies
 * onCouponTextLinkClickListener and launches the URL. handleMovementKey handles only an unmodified
 * first Enter press, through customAction, which opens the one URL link inside the current
 * selection. Every other event goes to LinkMovementMethod. The object is a singleton, so its
 * listener is shared by every TextView that uses it.
 */
package com.seldedex.ma2.coupon.view

import android.net.Uri
import android.text.NoCopySpan
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent

object ChromeCustomTabsLinkMovementMethod: LinkMovementMethod() {
    /**
     * Marker span that is only read here; a span start of 0 or more means it is attached to the
     * buffer.
     */
    private val FROM_BELOW = NoCopySpan.Concrete()

    override fun handleMovementKey(
        widget: TextView?,
        buffer: Spannable?,
        keyCode: Int,
        movementMetaState: Int,
        event: KeyEvent?
    ): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_ENTER -> {
                // Only a first ACTION_DOWN of Enter with no modifier keys is handled here, so
                // held-key repeats and key-up events fall through to super.
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState))
                    if (event != null &&
                        event.action == KeyEvent.ACTION_DOWN &&
                        event.repeatCount == 0 &&
                        customAction(widget, buffer)) {

                        return true
                    }
            }
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event)
    }

    /**
     * Set on the singleton, so the last assignment applies to every TextView using this method.
     */
    var onCouponTextLinkClickListener: OnCouponTextLinkClickListener? = null

    override fun onTouchEvent(
        widget: TextView?,
        buffer: Spannable?,
        event: MotionEvent?
    ): Boolean {
        event?.let {
            val action = it.action
            // ACTION_DOWN over a link reaches super unchanged; only ACTION_UP opens the link.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                var x = it.x.toInt()
                var y = it.y.toInt()

                // Converts view coordinates to layout coordinates; a touch at x=50 with 10 px left
                // padding and scrollX 0 becomes x=40. The !! throws when widget is null.
                x -= widget!!.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                widget.layout.also { layout ->
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())
                    // Spans whose range covers the touched offset; when several overlap, only the
                    // first is used.
                    val links: Array<ClickableSpan?> = buffer!!.getSpans(off, off, ClickableSpan::class.java)

                    if (links.isNotEmpty()) {
                        val link = links[0]
                        if (action == MotionEvent.ACTION_UP && link is URLSpan) {
                            // The listener is told before the tab launches, and is skipped when
                            // null.
                            onCouponTextLinkClickListener?.onLinkClicked(link.url)
                            CustomTabsIntent. Builder()
                                .build()
                                .launchUrl(widget.context, Uri.parse(link.url))
                            // Consuming the event keeps super from also running the span's own
                            // onClick.
                            return true
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    /**
     * Returns true only when it opened a link, which tells handleMovementKey that the Enter press
     * was consumed.
     */
    private fun customAction(
        widget: TextView?,
        buffer: Spannable?
    ): Boolean {
        // Opens the single URL link covered by the current selection in a Custom Tab
        var result = false
        if (buffer != null && widget != null){
            val layout = widget.layout

            if (layout != null) {
                val top = widget.scrollY
                // Bottom of the visible text area; with scrollY 100, height 500 and 20 px top and
                // bottom padding, bottom = 100 + 500 - 40 = 560.
                val bottom = top + widget.height - (widget.totalPaddingTop + widget.totalPaddingBottom)
                val topln = layout.getLineForVertical(top)
                val bottomln = layout.getLineForVertical(bottom)
                val start = layout.getLineStart(topln)
                val end = layout.getLineEnd(bottomln)
                val spans = buffer.getSpans(start, end, ClickableSpan::class.java)
                spans?.let {

                    var selectionStart = Selection.getSelectionStart(buffer)
                    var selectionEnd = Selection.getSelectionEnd(buffer)

                    // Orders the two ends, since the selection anchor can lie after its focus.
                    var selStart = selectionStart.coerceAtMost(selectionEnd)
                    var selEnd = selectionStart.coerceAtLeast(selectionEnd)

                    // With no selection and the marker attached, the selection is treated as an
                    // empty one at the end of the text.
                    if (selStart < 0 && buffer.getSpanStart(FROM_BELOW) >= 0) {
                        selStart = buffer.length
                        selEnd = selStart
                    }

                    // A selection after the visible text, or before it at the next check,
                    // collapses to an empty range so that no link is opened.
                    if (selStart > end) {
                        selStart = Integer.MAX_VALUE
                        selEnd = selStart
                    }

                    if (selEnd < start) {
                        selStart = -1
                        selEnd = selStart
                    }

                    if (selStart != selEnd) {
                        val selectSpans = buffer.getSpans(
                            selStart, selEnd, ClickableSpan::class.java
                        )
                        // Zero or several clickable spans in the selection open nothing.
                        if (selectSpans?.size == 1) {
                            val link = selectSpans[0]
                            // A Throwable from launching, such as having no app to handle the URL,
                            // gives false, and the key then reaches super.
                            result = try {
                                if (link is URLSpan) {
                                    CustomTabsIntent.Builder()
                                        .build()
                                        .launchUrl(widget.context, Uri.parse(link.url))
                                    true
                                } else false
                            } catch (e: Throwable) {
                                false
                            }
                        }
                    }
                }
            }
        }
        return result
    }
}
