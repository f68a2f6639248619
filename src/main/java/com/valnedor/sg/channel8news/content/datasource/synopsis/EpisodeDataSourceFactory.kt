/*
 * Builds a new EpisodeDataSource from tid, the repository and the scope each time create() is
 * called, and publishes that instance through episodeDataSource so observers can reach the current
 * source.
 */
package com.valnedor.sg.channel8news.content.datasource.synopsis

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository
import kotlinx.coroutines.CoroutineScope

class EpisodeDataSourceFactory(
        private val synopsisRepository: SynopsisRepository, private val scope: CoroutineScope, private val tid: Int):
        DataSource.Factory<Int, Any>() {

    val episodeDataSource = MutableLiveData<EpisodeDataSource>()

    override fun create(): DataSource<Int, Any> {
        val source = EpisodeDataSource(tid, synopsisRepository, scope)
        // postValue delivers on the main thread later, so observers may see the source after
        // create() has returned.
        episodeDataSource.postValue(source)
        return source
    }
}
