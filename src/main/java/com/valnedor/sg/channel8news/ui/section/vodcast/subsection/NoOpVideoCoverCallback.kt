/*
 * Takes a video cover article and ignores it, returning Unit with no reaction at all.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle

internal object NoOpVideoCoverCallback : Function1<VideoCoverArticle, Unit> {
    override fun invoke(article: VideoCoverArticle) {
        // Do nothing.
    }
}
