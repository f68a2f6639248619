/*
 * Calls the fragment's playerManager.pauseAllPlayers on each emission; the Unit value itself is
 * ignored.
 */
package com.valnedor.sg.channel8news.ui.article

import kotlinx.coroutines.flow.FlowCollector

class ArticleFragmentPauseCollector(
    private val articleFragment: ArticleFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        articleFragment.playerManager.pauseAllPlayers()
    }

}
