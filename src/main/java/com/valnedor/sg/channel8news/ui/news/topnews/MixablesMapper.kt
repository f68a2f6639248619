/*
 * Maps a MixedList to its paged Mixable LiveData, so a switchMap swaps the observed pages whenever
 * a new list is built.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList

internal object MixablesMapper : Function<MixedList, LiveData<PagedList<Mixable>>> {
    override fun apply(input: MixedList) = input.mixables
}
