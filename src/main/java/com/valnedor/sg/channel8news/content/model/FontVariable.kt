/*
 * Contract for models that return a copy restyled for a font variant.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

interface FontVariable<T> {
    fun applyFontVariant(fontVariant: FontVariant): T
}
