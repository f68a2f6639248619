/*
 * Function object that accepts an Episode and discards it.
 */
package com.valnedor.sg.channel8news.ui.search

import com.valnedor.sg.channel8news.domain.model.Episode

/**
 * Invoking it has no effect, whatever Episode it is given.
 */
internal object EpisodeSinkO : (Episode) -> Unit {
    override fun invoke(episode: Episode) {
    }
}
