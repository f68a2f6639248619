/*
 * Describes one profile menu row that carries a toggle, for a diffing list. The row is drawn by
 * the view holder's toggle-row method, and it is matched across list updates by comparing the
 * whole toggle model with ==.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ProfileMenuToggle
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileVH

data class ProfileMenuToggleItem(
    val profileMenuToggle: ProfileMenuToggle,
    override val backgroundDrawable: Int? = null,
    override val showDivider: Boolean = false,
    override val showSpacing: Boolean = false,
    override var textSize: TextSize = TextSize.MEDIUM
) : ProfileItem(backgroundDrawable, showDivider, showSpacing) {
    override val type = R.layout.item_profile_menu_toggle

    override fun displayIn(viewHolder: ProfileVH) {
        viewHolder.displayProfileMenuToggleItem(this)
    }

    /**
     * Identity here uses the full toggle model, so if the toggle's state is part of that model's
     * equality, flipping it makes the diff treat the row as a new item rather than an updated one.
     */
    override fun sameAs(item: ProfileItem): Boolean {
        return item is ProfileMenuToggleItem && item.profileMenuToggle == profileMenuToggle
    }
}
