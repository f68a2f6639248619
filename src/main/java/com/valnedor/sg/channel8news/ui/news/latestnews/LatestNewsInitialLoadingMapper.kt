/*
 * Unwraps the initial-loading Result LiveData from a MixedList, so that LatestNewsViewModel can
 * switchMap onto the current list's loading state.
 */
package com.valnedor.sg.channel8news.ui.news.latestnews

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result

object LatestNewsInitialLoadingMapper : Function<MixedList, LiveData<Result<Unit>>> {

    override fun apply(mixedList: MixedList): LiveData<Result<Unit>> {
        return mixedList.initialLoadingState
    }

}
