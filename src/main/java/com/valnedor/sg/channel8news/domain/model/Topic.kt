/*
 * Followable Topic built on a BasicTag, adding a cover image and a description that may be HTML.
 */
package com.valnedor.sg.channel8news.domain.model

class Topic(tag: BasicTag,
            val cover: ImageContent,
            val description: String,
            val isDescriptionHtml: Boolean) : Tag by tag, Followable {
    /**
     * Starts unfollowed on every new instance and can be changed later.
     */
    override var isFollowed = false

    /**
     * Reuses the delegated tag's tid as the followable entity id.
     */
    override val entityId: Int
        get() = tid
}
