/*
 * Profile list row that carries a Profile model and is shown through the view holder's
 * profile-info routine.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Profile
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileVH

data class ProfileInfo(
    val profile: Profile
): ProfileItem() {

    override val type: Int = R.layout.item_profile_info

    /**
     * Two rows match when their Profile values are equal.
     */
    override fun sameAs(item: ProfileItem): Boolean =
        item is ProfileInfo && item.profile == profile

    override fun displayIn(viewHolder: ProfileVH) =
        viewHolder.displayProfileInfo(this)
}
