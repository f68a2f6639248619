/*
 * Logs the given fragment index at debug level through Timber.
 */
package com.valnedor.sg.channel8news.ui.news

import timber.log.Timber

private object FragmentIndexLogger : (Int) -> Unit {
    override fun invoke(index: Int) {
        Timber.d("Currently in fragment: $index")
    }
}
