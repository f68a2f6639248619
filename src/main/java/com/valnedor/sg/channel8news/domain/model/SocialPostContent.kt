/*
 * Content that also exposes the address of its social post.
 */
package com.valnedor.sg.channel8news.domain.model

interface SocialPostContent : Content {
    val postUrl: String
}
