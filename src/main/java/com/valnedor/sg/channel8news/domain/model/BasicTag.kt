/*
 * Tag record whose entityId is read from tid on each access.
 */
package com.valnedor.sg.channel8news.domain.model

class BasicTag(override val tid: Int, override val uuid: String, override val name: String, override val path: String) : Tag {

    override val entityId: Int get() = tid

    /**
     * Only mutable field; starts unfollowed.
     */
    override var isFollowed = false
}
