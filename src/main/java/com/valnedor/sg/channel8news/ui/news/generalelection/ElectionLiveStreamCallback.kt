/*
 * Function object that takes a LiveStream and returns without doing anything.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

import com.valnedor.sg.channel8news.domain.model.LiveStream

internal object ElectionLiveStreamCallback : (LiveStream) -> Unit {
    override fun invoke(l: LiveStream) {
    }
}
