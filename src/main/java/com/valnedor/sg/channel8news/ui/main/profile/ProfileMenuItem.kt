/*
 * Describes one tappable profile menu row for a diffing list. The row is drawn by calling the view
 * holder's menu-row method, and it is matched across list updates by its menu title alone.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ProfileMenu
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileVH

data class ProfileMenuItem(
    val profileMenu: ProfileMenu,
    override val backgroundDrawable: Int? = null,
    override val showDivider: Boolean = false,
    override val showSpacing: Boolean = false,
    override var textSize: TextSize = TextSize.MEDIUM
) : ProfileItem(backgroundDrawable, showDivider, showSpacing) {
    /**
     * The layout resource id doubles as the view type, so the adapter can use it to look up a view
     * holder creator.
     */
    override val type = R.layout.item_profile_menu

    override fun displayIn(viewHolder: ProfileVH) {
        viewHolder.displayProfileMenuItem(this)
    }

    /**
     * Two rows count as the same item when both are menu rows with equal titles, so a row whose
     * other fields change is updated in place rather than replaced.
     */
    override fun sameAs(item: ProfileItem): Boolean {
        return item is ProfileMenuItem && item.profileMenu.title == profileMenu.title
    }
}
