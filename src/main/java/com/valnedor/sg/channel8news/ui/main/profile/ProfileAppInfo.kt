/*
 * Profile list row that shows the app version string, drawn by the view holder's app-info display
 * routine.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileVH

data class ProfileAppInfo(
    val version: String
): ProfileItem() {

    override val type: Int = R.layout.item_profile_app_info

    /**
     * Two rows match only when their version strings are equal.
     */
    override fun sameAs(item: ProfileItem): Boolean =
        item is ProfileAppInfo && item.version == version

    override fun displayIn(viewHolder: ProfileVH) =
        viewHolder.displayProfileAppInfo(this)
}
