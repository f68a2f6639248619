/*
 * Extends a menu entry with a pair of Int options and a mutable flag recording whether the first
 * is selected.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.content.model.enumclass.ProfileMenuType

/**
 * Only id, title and icon go to the superclass, so its other fields keep their defaults.
 */
data class ProfileMenuButtonGroup(
        override val id: ProfileMenuType,
        override val title: Int,
        override val icon: Int,
        val options: Pair<Int, Int>,
        var isFirstSelected: Boolean,
        override val isVisible: Boolean = true
) : ProfileMenu(id, title, icon)
