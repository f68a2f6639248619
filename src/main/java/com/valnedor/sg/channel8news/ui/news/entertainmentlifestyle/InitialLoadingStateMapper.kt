/*
 * Hands a MixedList's own initial loading state LiveData to switchMap, so the loading status
 * follows the latest list.
 */
package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result

internal object InitialLoadingStateMapper : Function<MixedList, LiveData<Result<Unit>>> {

    override fun apply(input: MixedList): LiveData<Result<Unit>> = input.initialLoadingState
}
