/*
 * Adapts a Vodcast into a Mixable keyed by its uuid, delegating every Vodcast member to it.
 */
package com.valnedor.sg.channel8news.domain.model

data class VodcastMixable(val vodcast: Vodcast) : Mixable(vodcast.uuid), Vodcast by vodcast
