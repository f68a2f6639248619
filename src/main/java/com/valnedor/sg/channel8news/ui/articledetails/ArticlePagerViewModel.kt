/*
 * Turns a requested page number into a related-tags result. setPageNumber posts the page, and
 * switchMap then runs the use case for that page and drops the source of the previous page.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.data.usecase.article.RelatedTagsUseCase
import com.valnedor.sg.channel8news.domain.model.Result
import androidx.lifecycle.switchMap

class ArticlePagerViewModel(private val useCase: RelatedTagsUseCase) : ViewModel() {

    private val pageNumber = MediatorLiveData<Int>()

    val pageResult: LiveData<Result<List<String>>> = pageNumber.switchMap { page ->
        useCase.execute(page)
    }

    fun setPageNumber(page: Int) {
        // postValue delivers the page later on the main thread, so several quick calls can
        // collapse into the last page, and nothing loads until pageResult is observed.
        pageNumber.postValue(page)
    }

}
