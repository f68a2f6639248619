/*
 * Parameters for one listing fetch: target id, screen mode (default "light") and whether it is a
 * refresh (default true).
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

data class ListingFetchRequest(
    val id: String = "", @ScreenMode val screenMode: String = "light", val isRefresh: Boolean = true
)
