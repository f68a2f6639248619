/*
 * Extracts a MixedList's paged Mixable LiveData for switchMap, so the displayed pages always come
 * from the most recent search.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList

internal object MixedListMixablesFunction : Function<MixedList, LiveData<PagedList<Mixable>>> {
    override fun apply(input: MixedList) = input.mixables
}
