/*
 * Works like CADataSourceFactory but for CAEpisode pages. Each create call builds a
 * CAEpisodeDataSource bound to the tid fixed at construction, returns it to the Paging library and
 * posts it to caEpisodeDataSource so observers can follow the current source.
 */
package com.valnedor.sg.channel8news.content.datasource.ca

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.valnedor.sg.channel8news.content.model.CAEpisode
import com.valnedor.sg.channel8news.content.repository.CARepository
import kotlinx.coroutines.CoroutineScope

class CAEpisodeContentDataSourceFactory(private val caRepository: CARepository,
                                        private val scope: CoroutineScope,
                                        private val tid: Int):
    DataSource.Factory<Int, CAEpisode>(){

    private val caEpisodeDataSource = MutableLiveData<CAEpisodeDataSource>()

    override fun create(): DataSource<Int, CAEpisode> {
        val caDataSource = CAEpisodeDataSource(tid, caRepository, scope)
        this.caEpisodeDataSource.postValue(caDataSource)
        return caDataSource
    }

    fun getCAEpisodeDataSource() = caEpisodeDataSource

}
