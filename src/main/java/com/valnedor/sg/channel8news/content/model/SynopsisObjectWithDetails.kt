/*
 * Wraps a synopsis object together with a nullable uuid, so that the two are passed around as one
 * value.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class SynopsisObjectWithDetails(
        val synopsisObject: SynopsisObject,
        val uuid: String?
) : FontVariable<SynopsisObjectWithDetails> {
    /**
     * Only the wrapped object is restyled, and the uuid is kept as it is.
     */
    override fun applyFontVariant(fontVariant: FontVariant): SynopsisObjectWithDetails = copy(
            synopsisObject = synopsisObject.applyFontVariant(fontVariant)
    )
}
