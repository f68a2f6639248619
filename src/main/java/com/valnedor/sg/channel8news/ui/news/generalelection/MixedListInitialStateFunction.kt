/*
 * Extracts a MixedList's initial loading state LiveData and is passed to switchMap, so the state
 * follows whichever search is newest.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result

internal object MixedListInitialStateFunction : Function<MixedList, LiveData<Result<Unit>>> {
    override fun apply(input: MixedList) = input.initialLoadingState
}
