/*
 * Wraps an episode as a Mixable keyed by its uuid, passing every Episode member through to it.
 */
package com.valnedor.sg.channel8news.domain.model

data class EpisodeMixable(val episode: Episode) : Mixable(id = episode.uuid), Episode by episode
