/*
 * Picks a MixedList's paged mixables LiveData, so switchMap over a LiveData of MixedList can
 * follow the paged items of the latest list.
 */
package com.valnedor.sg.channel8news.ui.news.vodcast

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList

internal object MixablesFunction : Function<MixedList, LiveData<PagedList<Mixable>>> {
    override fun apply(input: MixedList): LiveData<PagedList<Mixable>> = input.mixables
}
