/*
 * Turns page requests into article results: loadPage posts a PageRequest, and articles switches to
 * the use case's LiveData for the newest request, dropping the previous one.
 */
package com.valnedor.sg.channel8news.ui.section.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.interactor.usecase.article.ArticlePagerUseCase
import androidx.lifecycle.switchMap

class AllCategoryArticlePagerViewModel(private val useCase: ArticlePagerUseCase) : ViewModel() {
    private val requests = MediatorLiveData<PageRequest>()

    val articles: LiveData<Result<List<String>>> = requests.switchMap { pageRequest ->
        useCase.execute(pageRequest)
    }

    fun loadPage(page: Int, pageSize: Int) {
        // postValue may be called from any thread, and calls made before it is dispatched collapse
        // into the last request.
        requests.postValue(PageRequest(page, pageSize))
    }
}
