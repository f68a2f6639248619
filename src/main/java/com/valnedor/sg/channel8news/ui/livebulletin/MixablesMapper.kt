/*
 * Returns a MixedList's own mixables, so the view model can switchMap to the items of whichever
 * list is current.
 */
package com.valnedor.sg.channel8news.ui.livebulletin

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList

object MixablesMapper : Function<MixedList, LiveData<PagedList<Mixable>>> {
    override fun apply(list: MixedList): LiveData<PagedList<Mixable>> {
        return list.mixables
    }
}
