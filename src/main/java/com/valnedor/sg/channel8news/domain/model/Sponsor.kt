/*
 * Contract for a sponsor record: numeric and string ids, a title, a redirect target and a logo
 * image.
 */
package com.valnedor.sg.channel8news.domain.model

interface Sponsor {
    val nid: Int
    val uuid: String
    val title: String
    val redirectUrl: String
    val logoUrl: ImageContent
}
