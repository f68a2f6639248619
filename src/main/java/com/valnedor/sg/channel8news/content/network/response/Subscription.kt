package com.valnedor.sg.channel8news.content.network.response

/**
 * Raw subscription information.
 */
data class Subscription(
        val name: String?,
        val shortcode: String?,
        val date: String?
)
