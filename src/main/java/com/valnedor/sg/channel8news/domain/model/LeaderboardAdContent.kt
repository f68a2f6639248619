/*
 * Exposes a wrapped Advertisement's ad unit id through AdContent, passed through orEmpty on each
 * read.
 */
package com.valnedor.sg.channel8news.domain.model

class LeaderboardAdContent(private val advertisement: Advertisement) : AdContent {
    override val adUnitId: String
        get() = advertisement.adUnitId.orEmpty()
}
