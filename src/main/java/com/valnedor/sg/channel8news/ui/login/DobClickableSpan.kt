/*
 * A clickable span that resets the text selection of its TextView before it passes the tap on to
 * the listener held in pair.
 */
package com.valnedor.sg.channel8news.ui.login

import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import kotlin.Pair

class DobClickableSpan internal constructor(
    private val pair: Pair<String, View.OnClickListener>
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Both casts require a TextView with Spannable text; any other widget or text type throws
        // ClassCastException.
        val text = (widget as TextView).text
        val stringBuilder: Spannable = text as Spannable
        Selection.setSelection(stringBuilder, 0)
        widget.invalidate()

        pair.second.onClick(widget)
    }
}
