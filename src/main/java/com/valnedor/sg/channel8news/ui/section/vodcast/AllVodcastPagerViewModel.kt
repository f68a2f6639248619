/*
 * Feeds page indexes into the pager use case, and pagerResult follows only the LiveData that
 * execute returns for the latest index.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.usecase.section.pager.VodcastPagerUseCase
import androidx.lifecycle.switchMap

class AllVodcastPagerViewModel(private val useCase : VodcastPagerUseCase) : ViewModel() {

    private val pageIndex = MediatorLiveData<Int>()

    val pagerResult: LiveData<Result<List<String>>> = pageIndex.switchMap { useCase.execute(it) }

    fun setPageIndex(index: Int) {
        // postValue hands the index to the main thread, and several quick posts can collapse into
        // the last one.
        pageIndex.postValue(index)
    }
}
