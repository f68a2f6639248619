/*
 * Holds the display settings for a landing list item: a background color resource, optional
 * spacing, a screen mode, scroll settings and optional settings for nested child items.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ScrollAttribute
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

data class LandingItemAttribute(
    val backgroundColor: Int = R.color.transparent,
    val verticalSpacing: Int? = null,
    val horizontalSpacing: Int? = null,
    @ScreenMode val screenMode: String = "light",
    val scrollAttribute: ScrollAttribute? = null,
    val childLandingItemAttribute: LandingItemAttribute? = null
)
