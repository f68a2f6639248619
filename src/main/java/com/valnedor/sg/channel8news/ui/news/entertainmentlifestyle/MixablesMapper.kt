/*
 * Hands a MixedList's own paged items LiveData to switchMap, so the page shows the items of the
 * most recently built list.
 */
package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList

internal object MixablesMapper : Function<MixedList, LiveData<PagedList<Mixable>>> {

    override fun apply(input: MixedList): LiveData<PagedList<Mixable>> = input.mixables
}
