/*
 * Selects a MixedList's initial loading-state LiveData, so a switchMap can follow whichever list
 * was loaded most recently.
 */
package com.valnedor.sg.channel8news.ui.programs

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result

object LoadingStateMapper : Function<MixedList, LiveData<Result<Unit>>> {
    override fun apply(list: MixedList) = list.initialLoadingState
}
