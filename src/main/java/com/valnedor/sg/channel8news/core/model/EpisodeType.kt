package com.valnedor.sg.channel8news.core.model

/** A programme's kinds of episode, each under its CMS `field_episode_type` value. */
enum class EpisodeType(val cmsValue: String) {
    FULL("full"), TRAILER("trailer"), WEB_EXCLUSIVE("web_exclusive")
}
