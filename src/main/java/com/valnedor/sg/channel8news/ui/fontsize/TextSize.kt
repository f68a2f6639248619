/*
 * The five text sizes a reader can choose, each with a label string resource, a theme style
 * resource and a plain name string.
 */
package com.valnedor.sg.channel8news.ui.fontsize

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.valnedor.sg.channel8news.R

/**
 * TextSizeRepository stores a size as its ordinal, so reordering these entries changes which size
 * a stored value means.
 */
enum class TextSize(@StringRes val label: Int, @StyleRes val style: Int, val mixpanel: String) {
    XSMALL(R.string.font_size_xsmall, R.style.AppTheme_ExtraSmall, "extra small"),
    SMALL(R.string.font_size_small, R.style.AppTheme_Small, "small"),
    MEDIUM(R.string.font_size_medium, R.style.AppTheme, "medium"),
    LARGE(R.string.font_size_large, R.style.AppTheme_Large, "large"),
    XLARGE(R.string.font_size_xlarge, R.style.AppTheme_ExtraLarge, "extra large")
}
