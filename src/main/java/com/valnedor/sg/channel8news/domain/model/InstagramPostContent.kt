/*
 * Implements SocialPostContent with one post URL fixed at construction.
 */
package com.valnedor.sg.channel8news.domain.model

class InstagramPostContent(override val postUrl: String) : SocialPostContent
