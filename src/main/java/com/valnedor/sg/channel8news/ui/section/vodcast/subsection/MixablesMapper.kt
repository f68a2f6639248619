/*
 * Returns a MixedList's paged Mixable LiveData, used with switchMap so mixables shows the pages of
 * the most recently loaded list.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList

internal object MixablesMapper : Function<MixedList, LiveData<PagedList<Mixable>>> {
    override fun apply(input: MixedList) = input.mixables
}
