/*
 * Returns a MixedList's own initialLoadingState, so the view model can switchMap to whichever list
 * is current.
 */
package com.valnedor.sg.channel8news.ui.livebulletin

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result

object InitialLoadingStateMapper : Function<MixedList, LiveData<Result<Unit>>> {
    override fun apply(list: MixedList): LiveData<Result<Unit>> {
        return list.initialLoadingState
    }
}
