/*
 * Two TextView extensions parse a possibly null HTML string in legacy mode, trim the surrounding
 * whitespace and show the result, clearing the text for null; setHtmlText also bolds the first
 * three characters.
 */
@file:JvmName("SynopsisListingAdapterKt")

package com.valnedor.sg.channel8news.ui.synopsis.adapter

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView

fun TextView.setHtmlText(text: String?) {
    text?.let {
        val textBlock = Html.fromHtml(
            it,
            Html.FROM_HTML_MODE_LEGACY
        ).trim()
        SpannableStringBuilder(textBlock).also { spannableText ->
            if (spannableText.length >= 3) {
                // Bolding needs at least three characters, so "Hello" bolds "Hel" while "Hi" is
                // shown unbolded.
                spannableText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0, // the beginning of the span (start offset)
                    3, // the end of the span (end offset)
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            this.text = spannableText
        }
    } ?: run {
        this.text = ""
    }
}

fun TextView.setHtmlTextTrimmed(text: String?) {
    text?.let {
        val textBlock = Html.fromHtml(
            it,
            Html.FROM_HTML_MODE_LEGACY
        ).trim()
        this.text = textBlock
    } ?: run {
        this.text = ""
    }
}
