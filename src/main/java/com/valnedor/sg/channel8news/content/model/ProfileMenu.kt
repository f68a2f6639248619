/*
 * Describes one profile menu entry keyed by a ProfileMenuType, with Int title, icon and labels
 * plus optional string and format-argument alternatives.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.content.model.enumclass.ProfileMenuType

/**
 * Open so that subclasses can override id, title, icon, isVisible and the label fields; details is
 * not open.
 */
open class ProfileMenu(
        open val id: ProfileMenuType,
        open val title: Int,
        open val icon: Int,
        open val titleString: String = "",
        val details: Int = -1,
        open val subLabel: Int = -1,
        open val subLabelString: String = "",
        open val isVisible: Boolean = true,
        open val titleFormatArgs: List<Any> = emptyList()
)
