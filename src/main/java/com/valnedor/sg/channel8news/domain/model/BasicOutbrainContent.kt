/*
 * Implements OutbrainContent as an immutable record of one recommendation link. Its flags tell
 * callers whether the link is paid and whether it is a video.
 */
package com.valnedor.sg.channel8news.domain.model

class BasicOutbrainContent(
        override val url: String,
        override val title: String,
        override val thumbnailUrl: String,
        override val source: String,
        override val isPaid: Boolean,
        override val isVideo: Boolean
) : OutbrainContent
