/*
 * Social post content that carries only the URL of the post.
 */
package com.valnedor.sg.channel8news.domain.model

class FacebookPostContent(override val postUrl: String): SocialPostContent {}
