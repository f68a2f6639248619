/*
 * Logs the title of each article delivered to it; GalleryActivity attaches it to its view model's
 * article stream.
 */
package com.valnedor.sg.channel8news.ui.gallery

import androidx.lifecycle.Observer
import com.valnedor.sg.channel8news.domain.model.Article
import timber.log.Timber

internal object ArticleObserver : Observer<Article> {
    override fun onChanged(changedArticle: Article) {
        Timber.d("Fetched gallery of article ${changedArticle.title}")
    }
}
