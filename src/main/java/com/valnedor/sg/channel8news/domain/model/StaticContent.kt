/*
 * Contract for a static content record: its numeric id, its uuid and a raw HTML body.
 */
package com.valnedor.sg.channel8news.domain.model

interface StaticContent {
    val nid: Int
    val uuid: String
    val html: String
}
