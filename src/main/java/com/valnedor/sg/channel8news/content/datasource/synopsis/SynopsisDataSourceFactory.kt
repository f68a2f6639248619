/*
 * Creates a new SynopsisDataSource with the repository, scope and noOfEpisodes on each create()
 * call, and posts it to synopsisDataSource so callers can observe its LiveData fields or
 * invalidate it.
 */
package com.valnedor.sg.channel8news.content.datasource.synopsis

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.valnedor.sg.channel8news.content.model.SynopsisObject
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository
import kotlinx.coroutines.CoroutineScope

class SynopsisDataSourceFactory(
        private val synopsisRepository: SynopsisRepository, private val scope: CoroutineScope, private val noOfEpisodes: Int):
        DataSource.Factory<Int, SynopsisObject>() {

    val synopsisDataSource = MutableLiveData<SynopsisDataSource>()

    override fun create(): DataSource<Int, SynopsisObject> {
        val source = SynopsisDataSource(synopsisRepository, scope, noOfEpisodes)
        synopsisDataSource.postValue(source)
        return source
    }
}
