/*
 * Builds a holder for a blank spacer row that shows no data and takes no clicks.
 */
package com.valnedor.sg.channel8news.ui.main.profile.adapter

import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.main.profile.ProfileEmptyItem
import com.valnedor.sg.channel8news.utils.inflate

class ProfileEmptyItemVH(
    view: View
) : ProfileVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_profile_spacer

        /**
         * The listener is accepted only to match the create signature of the other holders, and it
         * is ignored.
         */
        fun create(parent: ViewGroup, itemClickListener: OnProfileItemClickListener): ProfileVH {
            return ProfileEmptyItemVH(
                view = parent.inflate(LAYOUT_ID, false)
            )
        }
    }

    override fun displayProfileEmptyItem(item: ProfileEmptyItem) {
        // Nothing to bind
    }
}
