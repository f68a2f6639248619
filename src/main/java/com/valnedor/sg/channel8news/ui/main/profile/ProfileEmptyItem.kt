/*
 * Blank spacer row in the profile list whose styling fields are its only content.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileVH

data class ProfileEmptyItem(
    override val backgroundDrawable: Int? = null,
    override val showDivider: Boolean = false,
    override val showSpacing: Boolean = false,
    override var textSize: TextSize = TextSize.MEDIUM
): ProfileItem(
    backgroundDrawable,
    showDivider,
    showSpacing
) {

    override val type: Int = R.layout.item_profile_spacer

    /**
     * Uses data-class equality, so every constructor field, textSize included, must match; type is
     * outside the constructor and is not compared.
     */
    override fun sameAs(item: ProfileItem): Boolean =
        item is ProfileEmptyItem && item == this

    override fun displayIn(viewHolder: ProfileVH) =
        viewHolder.displayProfileEmptyItem(this)
}
