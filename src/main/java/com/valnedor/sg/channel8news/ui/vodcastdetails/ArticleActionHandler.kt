/*
 * Function object that accepts any ArticleAction and drops it; invoke only forwards to handle,
 * whose body is empty.
 */
package com.valnedor.sg.channel8news.ui.vodcastdetails

import com.valnedor.sg.channel8news.ui.articledetails.ArticleAction

object ArticleActionHandler : (ArticleAction) -> Unit {
    override fun invoke(action: ArticleAction) {
        handle(action)
    }

    fun handle(action: ArticleAction) {
        // Actions are ignored here.
    }
}
