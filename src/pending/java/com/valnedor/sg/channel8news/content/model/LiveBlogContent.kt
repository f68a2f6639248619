package com.valnedor.sg.channel8news.content.model

/**
 * source is required, while title may be absent.
 */
data class LiveBlogContent(
        val source: String,
        val title: String?
        ): Content()
