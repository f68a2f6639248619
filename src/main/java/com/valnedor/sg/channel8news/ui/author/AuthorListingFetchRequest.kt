package com.valnedor.sg.channel8news.ui.author

import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode

/**
 * Request payload for author listing loading.
 */
data class AuthorListingFetchRequest(
    val id: String = "",
    @ScreenMode val screenMode: String = "light",
    val isRefresh: Boolean = true,
    val refreshCount: Int = 0,
)
