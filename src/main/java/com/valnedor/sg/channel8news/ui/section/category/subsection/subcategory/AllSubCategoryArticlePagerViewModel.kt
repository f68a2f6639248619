/*
 * Keeps a MediatorLiveData of page-request parameters and, while the view model is constructed,
 * switch-maps it through the article pager use case, so each new parameter value replaces the use
 * case's LiveData result with a fresh one.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.valnedor.sg.channel8news.interactor.usecase.article.ArticlePagerUseCase as ArticlePagerUseCase2
import com.valnedor.sg.channel8news.ui.section.category.PageRequest as ArticlePagerParams
import androidx.lifecycle.switchMap

class AllSubCategoryArticlePagerViewModel (private val useCase: ArticlePagerUseCase2 ) : ViewModel() {

    private val input = MediatorLiveData<ArticlePagerParams>()


    init {
        // Runs the use case again for every new input value
        input.switchMap { params -> useCase.execute(params)}
    }

}
