/*
 * Minimal contract for a featured item: a string id and a title.
 */
package com.valnedor.sg.channel8news.domain.model

interface FeaturedContent {
    val id: String
    val title: String
}
