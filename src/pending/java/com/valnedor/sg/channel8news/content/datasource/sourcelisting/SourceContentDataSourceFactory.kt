/*
 * Creates a SourceContentDataSource for one tid on each create call, and publishes each new source
 * through LiveData so observers can reach the current one.
 */
package com.valnedor.sg.channel8news.content.datasource.sourcelisting

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.valnedor.sg.channel8news.content.repository.SourceListingRepository
import kotlinx.coroutines.CoroutineScope

class SourceContentDataSourceFactory(
    private val sourceListingRepository: SourceListingRepository,
    private val scope: CoroutineScope,
    private val tid: Int
) : DataSource.Factory<Int, Any>() {

    val sourceContentDataSource = MutableLiveData<SourceContentDataSource>()

    override fun create(): DataSource<Int, Any> {
        val sourceContentDataSource =
            SourceContentDataSource(tid, sourceListingRepository, scope)
        // postValue lets create run off the main thread; observers see the new source later, and
        // values posted in quick succession may coalesce to the last.
        this.sourceContentDataSource.postValue(sourceContentDataSource)
        return sourceContentDataSource
    }
}
