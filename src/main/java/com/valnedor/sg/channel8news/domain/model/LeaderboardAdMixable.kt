/*
 * Puts a LeaderboardAdvertisement in a mixed list, using its uuid as the Mixable id and forwarding
 * both Advertisement properties.
 */
package com.valnedor.sg.channel8news.domain.model

data class LeaderboardAdMixable(val advertisement: LeaderboardAdvertisement)
    : Mixable(advertisement.uuid), Advertisement {

    override val adUnitId: String
        get() = advertisement.adUnitId
    override val uuid: String
        get() = advertisement.uuid
}
