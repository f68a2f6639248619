/*
 * Profile list row that holds a ProfileMenuButtonGroup plus optional background, divider, spacing
 * and text-size styling.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ProfileMenuButtonGroup
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileVH

data class ProfileMenuButtonItem(
    val profileMenuToggle: ProfileMenuButtonGroup,
    override val backgroundDrawable: Int? = null,
    override val showDivider: Boolean = false,
    override val showSpacing: Boolean = false,
    override var textSize: TextSize = TextSize.MEDIUM
): ProfileItem(
    backgroundDrawable,
    showDivider,
    showSpacing
) {

    override val type: Int = R.layout.item_profile_menu_button

    /**
     * Compares only the groups' options, so two items that differ in styling or in any other group
     * field still match. The data-class equals is stricter and checks every constructor field.
     */
    override fun sameAs(item: ProfileItem): Boolean =
        item is ProfileMenuButtonItem && item.profileMenuToggle.options == profileMenuToggle.options

    override fun displayIn(viewHolder: ProfileVH) =
        viewHolder.displayProfileMenuButtonGroup(this)
}
