package com.valnedor.sg.channel8news.domain.model

/**
 * Social post content that holds only the tweet's post URL.
 */
class TweetContent(override val postUrl: String) : SocialPostContent
