/*
 * Routes taps on clickable spans in a TextView. onTouchEvent maps the touch point to a character
 * offset, and openUrl handles the span found there. URL spans go to the context's openUrl with a
 * suffix that depends on whether the URL already has a query, and other spans run their own
 * onClick.
 */
package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys

class AppLinkMovementMethod(val context: Context) : LinkMovementMethod() {
    private fun openUrl(clickableSpan: ClickableSpan, widget: TextView) {
        if (clickableSpan is URLSpan) {
            val screenName = if (context.isInAppUrl(clickableSpan.url)) MixPanelKeys.TriggerAction.IN_ARTICLE_LINK.triggerAction else null
            // A "?" anywhere in the URL selects cidSocial, otherwise cid, and either is appended
            // to the raw URL as it is.
            if (clickableSpan.url.contains("?")) {
                context.openUrl(clickableSpan.url + cidSocial, screenName)
            } else {
                context.openUrl(clickableSpan.url + cid, screenName)
            }
        } else  clickableSpan.onClick(widget)
    }
    override fun onTouchEvent(
        widget: TextView,
        bufferArg: Spannable,
        event: MotionEvent
    ): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_DOWN
        ) {
            var x = event.x
            var y = event.y.toInt()
            // Moves the point from view to layout coordinates: for example, y=120 with top padding
            // 20 and scrollY 300 gives 400.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x)
            val spans = bufferArg.getSpans(
                off, off + 1,
                ClickableSpan::class.java
            )
            // Both down and up are consumed over a span so that the up arrives here, but only the
            // up opens it.
            if (spans.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    openUrl(spans[0], widget)
                }
                return true
            } else {
                Selection.removeSelection(bufferArg)
            }
        }
        return false
    }
}
