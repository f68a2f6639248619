package com.valnedor.sg.channel8news.ui.common.customview

import android.content.Context
import android.text.style.BulletSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view for article HTML; CustomSelectableHtmlTextView adds selection on top of it. */
open class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** A list bullet with the given gap, radius and colour. */
    class CustomBulletSpan(gapWidth: Int, bulletRadius: Int, color: Int) :
        BulletSpan(gapWidth, color, bulletRadius)
}
