/*
 * Function object that takes an Episode and returns without doing anything.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

import com.valnedor.sg.channel8news.domain.model.Episode

internal object ElectionEpisodeCallback : (Episode) -> Unit {
    override fun invoke(e: Episode) {
    }
}
