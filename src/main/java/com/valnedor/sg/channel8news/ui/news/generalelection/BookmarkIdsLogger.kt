/*
 * Observes lists of bookmarked ids and writes each update to the debug log, prefixed with the view
 * model's string form.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

import androidx.lifecycle.Observer
import timber.log.Timber

internal class BookmarkIdsLogger(
    private val model: GeneralElectionViewModel
) : Observer<List<Int>> {
    override fun onChanged(bookmarkIds: List<Int>) {
        Timber.d(
            "${model} Bookmarked ids: ${bookmarkIds.joinToString(", ", transform = IntToStringMapper)}"
        )
    }
}
