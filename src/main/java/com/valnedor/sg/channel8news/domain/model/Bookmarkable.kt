package com.valnedor.sg.channel8news.domain.model

/**
 * A bookmarkable entity should provide:
 * 1. unique identifier
 * 2. its path
 */
interface Bookmarkable {

    /**
     * Implementations here use nid or tid, depending on the entity.
     */
    val entityId: Int
    val uuid: String
    val path: String
    /**
     * The only mutable member; every other field is fixed at construction.
     */
    var isBookmarked: Boolean
}
