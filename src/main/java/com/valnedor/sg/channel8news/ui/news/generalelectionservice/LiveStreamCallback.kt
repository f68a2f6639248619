/*
 * Function object that receives a live stream and performs no action.
 */
package com.valnedor.sg.channel8news.ui.news.generalelectionservice

import com.valnedor.sg.channel8news.domain.model.LiveStream

private object LiveStreamCallback : (LiveStream) -> Unit {
    override fun invoke(stream: LiveStream) {}
}
