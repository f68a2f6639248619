/*
 * Holds an optional title and source, both null by default.
 */
package com.valnedor.sg.channel8news.ui.livestream

data class LiveBlog(
    val title: String? = null,
    val source: String? = null
)
