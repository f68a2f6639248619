// Stand-in for the zoomable TouchImageView library view whose support types (ZoomVariables,
// ImageActionState, OnTouchImageViewListener ...) sit in this package; the view itself is absent.
// A plain image view: no pinch zoom, so it is never zoomed and paging is never held back.
package com.valnedor.sg.channel8news.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /** Whether a zoomed image keeps the parent list from paging. */
    var isDisallowPagingWhenZoomed = false
        private set

    fun setDisallowPagingWhenZoomed(disallow: Boolean) {
        isDisallowPagingWhenZoomed = disallow
    }
}
