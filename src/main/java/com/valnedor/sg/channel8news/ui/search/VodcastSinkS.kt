/*
 * Function object that accepts a Vodcast and discards it.
 */
package com.valnedor.sg.channel8news.ui.search

import com.valnedor.sg.channel8news.domain.model.Vodcast

/**
 * Invoking it has no effect, whatever Vodcast it is given.
 */
internal object VodcastSinkS : (Vodcast) -> Unit {
    override fun invoke(vodcast: Vodcast) {
    }
}
