package com.valnedor.sg.channel8news.domain.model

/**
 * Read-only link item: URL, title, thumbnail, source, and video and paid flags.
 */
interface OutbrainContent {

    val url: String
    val title: String
    val thumbnailUrl: String
    val source: String
    val isVideo: Boolean
    val isPaid: Boolean
}
