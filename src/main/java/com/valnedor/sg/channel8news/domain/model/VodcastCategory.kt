/*
 * Contract for a vodcast category: taxonomy id, uuid, display name, and the path used in vodcast
 * web URLs.
 */
package com.valnedor.sg.channel8news.domain.model

interface VodcastCategory {
    val tid: Int
    val uuid: String
    val name: String
    val path: String
}
