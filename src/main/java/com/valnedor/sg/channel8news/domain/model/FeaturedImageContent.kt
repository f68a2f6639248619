/*
 * Featured content with an image cover whose getter is declared to throw TagNotTopicException.
 */
package com.valnedor.sg.channel8news.domain.model

interface FeaturedImageContent : FeaturedContent {
    @get:Throws(TagNotTopicException::class)
    val imageCover: ImageContent
}
