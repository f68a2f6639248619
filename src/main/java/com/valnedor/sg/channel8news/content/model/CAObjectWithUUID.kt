/*
 * Pairs a listing entry with a uuid; a font variant rewrites only the entry and leaves the uuid as
 * it was.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class CAObjectWithUUID (
    val caObject: CAObject,
    val uuid: String?
) : FontVariable<CAObjectWithUUID> {
    override fun applyFontVariant(fontVariant: FontVariant): CAObjectWithUUID {
        return copy(caObject = caObject.applyFontVariant(fontVariant))
    }
}
