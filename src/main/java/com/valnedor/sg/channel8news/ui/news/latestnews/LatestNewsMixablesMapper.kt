/*
 * Unwraps the paged Mixable LiveData from a MixedList, so that LatestNewsViewModel can switchMap
 * onto the items of the most recent list.
 */
package com.valnedor.sg.channel8news.ui.news.latestnews

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList

object LatestNewsMixablesMapper : Function<MixedList, LiveData<PagedList<Mixable>>> {

    override fun apply(mixedList: MixedList): LiveData<PagedList<Mixable>> {
        return mixedList.mixables
    }

}
