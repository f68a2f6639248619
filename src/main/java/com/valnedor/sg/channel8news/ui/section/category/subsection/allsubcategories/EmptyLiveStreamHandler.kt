/*
 * Accepts a LiveStream and does nothing, acting as a file-private no-op callback.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.allsubcategories

import com.valnedor.sg.channel8news.domain.model.LiveStream

private object EmptyLiveStreamHandler : (LiveStream) -> Unit {
    override fun invoke(p1: LiveStream) {
    }
}
