@file:JvmName("PlaylistLaunchTypeKt")

package com.valnedor.sg.channel8news.content.model.enumclass

/**
 * Playlist type suffixes for the landing page and the podcast page
 */
const val REALTIME="-realtime-tts-playlist"
/**
 * Both suffixes start with a hyphen, so they append directly after a prefix.
 */
const val PODCAST="-podcast-tts-playlist"
