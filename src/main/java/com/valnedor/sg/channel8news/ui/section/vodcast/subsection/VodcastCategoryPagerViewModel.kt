/*
 * Fetches vodcast categories on request: each requestCategory posts a CategoryRequest, and
 * switchMap replaces the observed use-case result with the one for the newest request.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.core.usecase.vodcast.VodcastCategoriesUseCase
import androidx.lifecycle.switchMap

class VodcastCategoryPagerViewModel(
    private val categoriesUseCase: VodcastCategoriesUseCase
) : ViewModel() {
    private val categoryRequests =  MediatorLiveData<CategoryRequest>()
    val categoriesResult =
        categoryRequests.switchMap {
            categoriesUseCase.execute(it)
        }

    fun requestCategory(categoryId: String, position: Int) {
        val request = CategoryRequest(
            categoryId,
            position
        )
        // Because this uses postValue, several calls made before the main thread runs keep only
        // the last request.
        categoryRequests.postValue(request)
    }
}
