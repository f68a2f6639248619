/*
 * Picks a MixedList's initialLoadingState LiveData, for use as a method reference in switchMap
 * over a LiveData of MixedList.
 */
package com.valnedor.sg.channel8news.ui.news.vodcast

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result
import kotlin.Unit

internal object InitialLoadingStateFunction : Function<MixedList, LiveData<Result<Unit>>> {
    override fun apply(input: MixedList): LiveData<Result<Unit>> = input.initialLoadingState
}
