/*
 * Function object that accepts an episode and does nothing with it.
 */
package com.valnedor.sg.channel8news.ui.news.generalelectionservice

import com.valnedor.sg.channel8news.domain.model.Episode

private object EpisodeCallback : (Episode) -> Unit {
    override fun invoke(episode: Episode) {}
}
