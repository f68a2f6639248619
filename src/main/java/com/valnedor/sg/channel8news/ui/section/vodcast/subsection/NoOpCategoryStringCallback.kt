/*
 * Ignores both the news action and the string it gets, serving as an empty two-argument callback.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import com.valnedor.sg.channel8news.ui.news.section.ContentSection

/**
 * Do nothing.
 */
internal object NoOpCategoryStringCallback : Function2<ContentSection.NewsAction, String, Unit> {
    override fun invoke(p1: ContentSection.NewsAction, p2: String) {}

}
