package com.valnedor.sg.channel8news.domain.model

/**
 * Followable is all which can be marked as followed.
 */
interface Followable {
    /**
     * This is the only mutable member, so the followed state changes in place on the instance.
     */
    var isFollowed: Boolean
    val entityId: Int
    val path: String
    val uuid: String
}
