/*
 * Measures, recolors and prepares summary body text in TextViews. calculateSummaryMaxLines and
 * isSummaryBodyTruncated both lay the text out off-screen through buildSummaryBodyStaticLayout,
 * which copies the view's paint, padding and spacing, so they give real results only once the view
 * has a width. applySummaryBulletColor rebuilds custom bullet spans with a new color. The HTML
 * helpers check whether summary markup renders to visible text and wrap bare list items before
 * display.
 */
package com.valnedor.sg.channel8news.ui.article

import android.text.Html
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView

internal fun TextView.calculateSummaryMaxLines(availableHeightPx: Int): Int {
    // A height of zero or less still allows one line rather than none.
    if (availableHeightPx <= 0) return 1

    // With no usable width or no text, no line limit is imposed.
    val layout = buildSummaryBodyStaticLayout() ?: return Int.MAX_VALUE
    if (layout.lineCount == 0) return Int.MAX_VALUE

    // The first line that no longer fits marks how many lines can be shown
    for (index in 0 until layout.lineCount) {
        if (layout.getLineBottom(index) > availableHeightPx) {
            // The index equals the number of lines that end within the limit. For example, line
            // bottoms of 40, 80 and 120 with 100 px give 2, and a first line that overflows on its
            // own still gives 1.
            return if (index < 1) 1 else index
        }
    }

    return Int.MAX_VALUE
}

internal fun TextView.isSummaryBodyTruncated(availableHeightPx: Int): Boolean {
    if (availableHeightPx <= 0) {
        // With no height available, any non-empty text counts as truncated.
        return !text.isNullOrEmpty()
    }

    // If no layout can be built because there is no width or no text, the body is reported as not
    // truncated.
    val layout = buildSummaryBodyStaticLayout() ?: return false
    return layout.height > availableHeightPx
}

internal fun View.applyTextColorRecursively(color: Int) {
    when (this) {
        is TextView -> setTextColor(color)
        is ViewGroup -> {
            for (index in 0 until childCount) {
                getChildAt(index).applyTextColorRecursively(color)
            }
        }
    }
}

internal fun TextView.applySummaryBulletColor(textColor: Int) {
    val html = text as? Spanned ?: return
    val spannableString = SpannableStringBuilder(html)
    val spans = spannableString.getSpans(
        0,
        spannableString.length,
        HtmlTextView.CustomBulletSpan::class.java
    )
    if (spans.isEmpty()) return

    // The gap comes from a dimension, and the radius is half of the bullet size dimension.
    val bulletGapWidth = resources.getDimensionPixelOffset(R.dimen.details_bullet_span_gap_width)
    val bulletRadius = resources.getDimensionPixelOffset(R.dimen.details_bullet_span_size) / 2
    spans.forEach { span ->
        val start = spannableString.getSpanStart(span)
        val end = spannableString.getSpanEnd(span)
        val flags = spannableString.getSpanFlags(span)
        // Each span is swapped for a new one with the new color, keeping the same range and flags.
        spannableString.removeSpan(span)
        spannableString.setSpan(
            HtmlTextView.CustomBulletSpan(bulletGapWidth, bulletRadius, textColor),
            start,
            end,
            flags
        )
    }

    // The spans were changed on a copy, so the text must be reassigned for the view to show them.
    this.text = spannableString
}

internal fun String?.hasMeaningfulHtmlContent(): Boolean {
    if (this.isNullOrBlank()) return false
    // Rendering the HTML strips the markup, so tag-only input such as "<p></p>" counts as empty.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString().trim().isNotEmpty()
}

internal fun String.normalizeSummaryBodyHtml(): String {
    val hasListItems = contains("<li", ignoreCase = true)
    val hasListContainer = contains("<ul", ignoreCase = true) || contains("<ol", ignoreCase = true)
    // Bare <li> items get a <ul> wrapper, and markup that already contains <ul> or <ol> is
    // returned unchanged.
    return if (hasListItems && !hasListContainer) "<ul>$this</ul>" else this
}

internal fun TextView.buildSummaryBodyStaticLayout(): StaticLayout? {
    if (width <= paddingLeft + paddingRight) return null
    val bodyText = text ?: return null
    if (bodyText.isEmpty()) return null

    // This matches the width the view draws text in, so the line breaks agree with what is
    // displayed.
    val availableWidth = width - paddingLeft - paddingRight
    return StaticLayout.Builder.obtain(bodyText, 0, bodyText.length, paint, availableWidth)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setIncludePad(includeFontPadding)
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .setBreakStrategy(breakStrategy)
        .setHyphenationFrequency(hyphenationFrequency)
        .build()
}
