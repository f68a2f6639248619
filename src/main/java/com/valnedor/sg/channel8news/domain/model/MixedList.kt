/*
 * Bundles a paged LiveData list of Mixable items with two LiveData streams of Result values for
 * initial and later loading.
 */
package com.valnedor.sg.channel8news.domain.model

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

data class MixedList(val mixables: LiveData<PagedList<Mixable>>,
                     val initialLoadingState: LiveData<Result<Unit>>,
                     val loadingState: LiveData<Result<Unit>>)
