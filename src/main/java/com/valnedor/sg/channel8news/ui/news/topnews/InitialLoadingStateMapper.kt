/*
 * Maps a MixedList to its initial loading state LiveData, so a switchMap can follow each newly
 * loaded list's loading result.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result

internal object InitialLoadingStateMapper : Function<MixedList, LiveData<Result<Unit>>> {
    override fun apply(input: MixedList) = input.initialLoadingState
}
