package com.valnedor.sg.channel8news.ui.vodcastdetails

import com.valnedor.sg.channel8news.ui.articledetails.ArticleEvent

/**
 * Accepts every ArticleEvent and does nothing, so events routed here are consumed silently.
 */
object ArticleAction2Handler : (ArticleEvent) -> Unit {
    override fun invoke(action: ArticleEvent) {
        handle(action)
    }

    fun handle(action: ArticleEvent) {
        // Actions are ignored here.
    }
}
