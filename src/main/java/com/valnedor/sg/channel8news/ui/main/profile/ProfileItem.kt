/*
 * Base of every profile list row. Subclasses give their layout as type, a match rule in sameAs and
 * their content in displayIn. Callers use bind, which applies the shared styling fields before
 * displayIn runs.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.profile.adapter.ProfileVH

sealed class ProfileItem(
    open val backgroundDrawable: Int? = null,
    open val showDivider: Boolean = false,
    open val showSpacing: Boolean = false,
    open var textSize: TextSize = TextSize.MEDIUM
) {
    abstract val type: Int

    abstract fun sameAs(item: ProfileItem): Boolean

    // Applies the shared row styling first, then the item-specific content.
    fun bind(viewHolder: ProfileVH) {
        viewHolder.displayProfileItem(this)
        displayIn(viewHolder)
    }

    abstract fun displayIn(viewHolder: ProfileVH)
}
