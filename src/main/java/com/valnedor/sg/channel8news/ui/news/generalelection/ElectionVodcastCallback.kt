/*
 * Function object that takes a Vodcast and returns without doing anything.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

import com.valnedor.sg.channel8news.domain.model.Vodcast

internal object ElectionVodcastCallback : (Vodcast) -> Unit {
    override fun invoke(v: Vodcast) {
    }
}
