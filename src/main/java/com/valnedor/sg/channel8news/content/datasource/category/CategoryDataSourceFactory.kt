/*
 * Creates a new CategoryDataSource for the topic on every create call and publishes the latest one
 * through sourceLiveData for observers.
 */
package com.valnedor.sg.channel8news.content.datasource.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.valnedor.sg.channel8news.content.repository.CategoryRepository
import com.valnedor.sg.channel8news.utils.asImmutable

class CategoryDataSourceFactory(
    private val topicId: String,
    private val categoryRepository: CategoryRepository
) : DataSource.Factory<Int, Any>() {

    private var sourceMutableLiveData = MutableLiveData<CategoryDataSource>()
    val sourceLiveData: LiveData<CategoryDataSource> = sourceMutableLiveData.asImmutable()

    override fun create(): DataSource<Int, Any> {
        val source = CategoryDataSource(topicId, categoryRepository)
        // postValue can be called off the main thread, so observers receive the new source
        // asynchronously.
        sourceMutableLiveData.postValue(source)
        return source
    }
}
