/*
 * Returns a MixedList's initial loading state LiveData, passed to switchMap so loadingState
 * follows the newest list.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result

internal object InitialLoadingStateMapper : Function<MixedList, LiveData<Result<Unit>>> {
    override fun apply(input: MixedList) = input.initialLoadingState
}
