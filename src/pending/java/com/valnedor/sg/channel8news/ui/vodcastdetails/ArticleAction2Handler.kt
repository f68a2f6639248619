package com.valnedor.sg.channel8news.ui.vodcastdetails

import com.valnedor.sg.channel8news.ui.articledetails.ArticleAction2

/**
 * Accepts every ArticleAction2 and does nothing, so events routed here are consumed silently.
 */
object ArticleAction2Handler : (ArticleAction2) -> Unit {
    override fun invoke(action: ArticleAction2) {
        handle(action)
    }

    fun handle(action: ArticleAction2) {
        // Actions are ignored here.
    }
}
