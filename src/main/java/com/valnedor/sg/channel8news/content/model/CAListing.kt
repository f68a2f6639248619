/*
 * Wraps one page of listing results with its pager and uuid, and applies a font variant to each
 * result.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class CAListing (
    @SerializedName("results")
    val caList: List<CAObject>? = listOf(),
    val pager: CAPager? = null,
    @SerializedName("uuid")
    val uuid: String?
) : FontVariable<CAListing> {
    override fun applyFontVariant(fontVariant: FontVariant): CAListing {
        // A null list stays null, and the pager and uuid carry over unchanged.
        val fontModifiedSet = caList?.map {
            it.applyFontVariant(fontVariant)
        }
        return copy (caList = fontModifiedSet)
    }
}
