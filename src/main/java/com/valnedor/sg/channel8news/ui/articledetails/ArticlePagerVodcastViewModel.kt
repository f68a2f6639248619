/*
 * Turns each page index posted through selectPage into that page's episode-title result from
 * EpisodeTitlesUseCase; switchMap drops the previous page's stream, so vodcasts follows only the
 * latest index.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.core.usecase.vodcast.EpisodeTitlesUseCase
import androidx.lifecycle.switchMap

class ArticlePagerVodcastViewModel(private val pagerUseCase: EpisodeTitlesUseCase) : ViewModel() {

    private val pageIndex = MediatorLiveData<Int>()
    val vodcasts: LiveData<Result<List<String>>> = pageIndex.switchMap {
        pagerUseCase.execute(it)
    }

    fun selectPage(index: Int) {
        // postValue lets any thread select a page.
        pageIndex.postValue(index)
    }
}
