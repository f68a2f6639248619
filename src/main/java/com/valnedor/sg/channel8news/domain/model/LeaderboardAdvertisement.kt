/*
 * Plain Advertisement holding a uuid and ad unit id, compared by reference.
 */
package com.valnedor.sg.channel8news.domain.model

class LeaderboardAdvertisement(override val uuid: String, override val adUnitId: String) : Advertisement
