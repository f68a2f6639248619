/*
 * Records analytics for the article unless a login is running, then resolves the details page
 * source.
 */
package com.valnedor.sg.channel8news.ui.article

internal fun handleGraphicalArticleDetails(fragment: ArticleFragment, graphicalArticle: GraphicalArticle) {
    // A null loginExecuting value also counts as not executing.
    if (fragment.mainViewModel.loginExecuting.value != true) {
        fragment.triggerAnalytics(graphicalArticle.article)
    }
    fragment.getDetailsPageSource(graphicalArticle)
}
