/*
 * Function object that accepts a vodcast and does nothing with it.
 */
package com.valnedor.sg.channel8news.ui.news.generalelectionservice

import com.valnedor.sg.channel8news.domain.model.Vodcast

private object VodcastCallback : (Vodcast) -> Unit {
    override fun invoke(vodcast: Vodcast) {}
}
