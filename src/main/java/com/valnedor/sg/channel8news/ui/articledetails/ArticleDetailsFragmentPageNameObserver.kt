/*
 * Logs every analytics page name update at debug level through Timber and does nothing else.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import androidx.lifecycle.Observer
import timber.log.Timber

internal object ArticleDetailsFragmentPageNameObserver : Observer<String> {
    override fun onChanged(pageName: String) {
        Timber.d("Analytics page name was updated to: $pageName.")
    }
}
