package com.valnedor.sg.channel8news.ui.articledetails

import androidx.lifecycle.Observer

internal object ArticleDetailsNotificationFragmentPageNameObserver : Observer<String> {
    override fun onChanged(pageName: String?) {
        // This only logs the change. A null page name prints as "null".
        m.a.a.a("Analytics page name was updated to: $pageName.")
    }
}
