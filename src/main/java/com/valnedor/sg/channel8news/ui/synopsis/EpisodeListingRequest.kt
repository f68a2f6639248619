/*
 * Parameters for loading an episode listing: an id, defaulting to 0, and a refresh flag,
 * defaulting to true.
 */
package com.valnedor.sg.channel8news.ui.synopsis

data class EpisodeListingRequest(
    val id : Int = 0,
    val isRefresh: Boolean = true
)
