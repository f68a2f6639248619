/*
 * A clickable text span that resets the text selection, redraws, and then runs the click listener
 * held in its pair.
 */
package com.valnedor.sg.channel8news.ui.login

import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** A ClickableSpan that also clears the selection when activated.  */
class SelectionClearingSpan(val pair: Pair<String, View.OnClickListener>) : ClickableSpan() {
    override fun onClick(view: View?) {
        val text = (view as TextView).text
        // Moving the selection to offset 0 removes any highlight the tap left. The view must be a
        // TextView with Spannable text, or the casts throw.
        Selection.setSelection(text as Spannable, 0)
        view.invalidate()
        pair.second.onClick(view)
    }
}
