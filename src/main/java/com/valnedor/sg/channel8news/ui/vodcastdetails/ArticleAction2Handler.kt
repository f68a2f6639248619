package com.valnedor.sg.channel8news.ui.vodcastdetails

import com.valnedor.sg.channel8news.ui.articledetails.ArticleNavigation

/**
 * Accepts every ArticleNavigation and does nothing, so events routed here are consumed silently.
 */
object ArticleAction2Handler : (ArticleNavigation) -> Unit {
    override fun invoke(action: ArticleNavigation) {
        handle(action)
    }

    fun handle(action: ArticleNavigation) {
        // Actions are ignored here.
    }
}
