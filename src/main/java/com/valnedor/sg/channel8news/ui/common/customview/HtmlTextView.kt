package com.valnedor.sg.channel8news.ui.common.customview

import android.content.Context
import android.text.Html
import android.text.style.BulletSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.utils.getHighlightColor

/** A text view for article HTML; CustomSelectableHtmlTextView adds selection on top of it. */
open class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Shows [html] as styled, spannable text (a null [html] shows nothing); links take the
     * highlight colour of [screenMode].
     */
    fun setHtmlText(html: String?, @ScreenMode screenMode: String = "light") {
        setLinkTextColor(context.getHighlightColor(screenMode))
        setText(Html.fromHtml(html.orEmpty(), Html.FROM_HTML_MODE_LEGACY), BufferType.SPANNABLE)
    }

    /** Shows [html] as styled text with no link colouring (a null [html] shows nothing). */
    fun setPureHtmlText(html: String?) {
        text = Html.fromHtml(html.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
    }

    /** A list bullet with the given gap, radius and colour. */
    class CustomBulletSpan(gapWidth: Int, bulletRadius: Int, color: Int) :
        BulletSpan(gapWidth, color, bulletRadius)
}
