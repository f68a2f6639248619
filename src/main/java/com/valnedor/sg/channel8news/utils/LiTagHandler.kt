package com.valnedor.sg.channel8news.utils

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import org.xml.sax.XMLReader

/** Makes each <li> of an Html.fromHtml text a line of its own with a BulletSpan. */
class LiTagHandler : Html.TagHandler {
    private var itemStart = -1

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (!tag.equals("li", ignoreCase = true)) return
        if (opening) {
            if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
            itemStart = output.length
        } else if (itemStart >= 0) {
            output.append('\n')
            output.setSpan(BulletSpan(), itemStart, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemStart = -1
        }
    }
}
