/*
 * Holds one social link entry; as a FontVariable it yields a copy whose title is restyled for a
 * font variant.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.model

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class SocialLink(
    val title: String = "",
    val category: String = "",
    val link: String = "",
    val icon: String? = null,
    val iconRes: Int = R.drawable.ic_telegram,
    var iconColor: Int? = null
) : FontVariable<SocialLink> {
    override fun applyFontVariant(fontVariant: FontVariant): SocialLink {
        // Only title changes; the copy keeps link, icon and the current iconColor value.
        return copy(title = title.applyFontVariant(fontVariant))
    }
}
