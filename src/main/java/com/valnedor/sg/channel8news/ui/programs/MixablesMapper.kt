/*
 * Selects a MixedList's paged mixables LiveData; as a switchMap function, it moves observers onto
 * each newly loaded list's pages.
 */
package com.valnedor.sg.channel8news.ui.programs

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList

object MixablesMapper : Function<MixedList, LiveData<PagedList<Mixable>>> {
    override fun apply(list: MixedList) = list.mixables
}
