/*
 * Features a tag that must be a Topic, taking the id from its uuid, the title from its name and
 * the image from the topic's cover.
 */
package com.valnedor.sg.channel8news.domain.model

class FeaturedTopic(val tag: Tag): FeaturedImageContent, Tag by tag {

    override val id: String
        get() = tag.uuid

    override val imageCover: ImageContent
        @Throws(TagNotTopicException::class)
        get() {
            // Only a topic with a cover can provide an image cover
            val cover = (tag as? Topic)?.cover
            if (cover != null) {
                return cover
            } else {
                throw TagNotTopicException()
            }
        }

    override val title: String
        get() = tag.name

    /**
     * Runs at construction, so a non-Topic tag throws at once and imageCover can then fail only on
     * a null cover.
     */
    val topic: Topic = when (tag) {
        is Topic -> tag
        else -> throw TagNotTopicException()
    }
}
