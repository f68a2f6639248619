/*
 * Base view holder for profile list rows. displayProfileItem applies the styling that all row
 * kinds share: background, divider visibility and bottom spacing. The typed display methods do
 * nothing by default, so each subclass overrides only the one for its item. CREATORS maps each
 * layout id to the factory that builds its holder from a parent and a click listener.
 */
package com.valnedor.sg.channel8news.ui.main.profile.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.main.profile.ProfileAppInfo
import com.valnedor.sg.channel8news.ui.main.profile.ProfileEmptyItem
import com.valnedor.sg.channel8news.ui.main.profile.ProfileInfo
import com.valnedor.sg.channel8news.ui.main.profile.ProfileItem
import com.valnedor.sg.channel8news.ui.main.profile.ProfileMenuButtonItem
import com.valnedor.sg.channel8news.ui.main.profile.ProfileMenuItem
import com.valnedor.sg.channel8news.ui.main.profile.ProfileMenuToggleItem
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getDrawableCompat

/**
 * Base class VH for Profile list items
 */
abstract class ProfileVH(view: View) : BaseVH(view) {

    /**
     * Receives the row's data object; the toggle row passes its ProfileMenuToggle after updating
     * isChecked.
     */
    interface OnProfileItemClickListener {
        fun onItemClick(data: Any)
    }

    open fun onFragmentResumed() {}

    fun displayProfileItem(item: ProfileItem) {
        // A null backgroundDrawable leaves whatever background the view already has, including one
        // set for an earlier item.
        item.backgroundDrawable?.let {
            itemView.background = context.getDrawableCompat(it)
        }
        // Rows whose layout has no divider view skip this step.
        itemView.findViewById<View?>(R.id.divider)?.apply {
            visibility = if (item.showDivider) View.VISIBLE else View.GONE
        }

        // The cast expects RecyclerView.LayoutParams, so this must run once the view has them;
        // assigning them back makes the margin change take effect.
        itemView.layoutParams = (itemView.layoutParams as RecyclerView.LayoutParams)
                .apply {
                    // The margin is written every time, zero included, which clears spacing left
                    // by an earlier item on a reused view.
                    bottomMargin = if (item.showSpacing) resources.getDimensionPixelOffset(R.dimen.common_radius_x5) else 0
                }
    }

    open fun displayProfileInfo(item: ProfileInfo) {}

    open fun displayProfileMenuItem(item: ProfileMenuItem) {}

    open fun displayProfileMenuToggleItem(item: ProfileMenuToggleItem) {}

    open fun displayProfileAppInfo(item: ProfileAppInfo) {}

    open fun displayProfileMenuButtonGroup(item: ProfileMenuButtonItem) {}

    open fun displayProfileEmptyItem(item: ProfileEmptyItem) {}

    companion object {
        val CREATORS = mapOf<Int, (ViewGroup, ProfileVH.OnProfileItemClickListener) -> ProfileVH>(
                ProfileInfoVH.LAYOUT_ID to ProfileInfoVH.Companion::create,
                ProfileMenuItemVH.LAYOUT_ID to ProfileMenuItemVH.Companion::create,
                ProfileMenuToggleItemVH.LAYOUT_ID to ProfileMenuToggleItemVH.Companion::create,
                ProfileAppInfoVH.LAYOUT_ID to ProfileAppInfoVH.Companion::create,
                ProfileMenuButtonGroupVH.LAYOUT_ID to ProfileMenuButtonGroupVH.Companion::create,
                ProfileEmptyItemVH.LAYOUT_ID to ProfileEmptyItemVH.Companion::create
        )
    }

}
