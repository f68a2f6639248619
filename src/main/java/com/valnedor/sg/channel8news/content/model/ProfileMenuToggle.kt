/*
 * Adds a mutable checked state to a menu entry, starting unchecked; only id, title and icon reach
 * the superclass.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.content.model.enumclass.ProfileMenuType

data class ProfileMenuToggle(
        override val id: ProfileMenuType,
        override val title: Int,
        override val icon: Int,
        var isChecked: Boolean = false
) : ProfileMenu(id, title, icon)
