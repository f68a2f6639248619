/*
 * Every create() builds a fresh topic paging source from the same id, repository and optional
 * topic, and publishes it through read-only LiveData so observers can reach the latest source.
 */
package com.valnedor.sg.channel8news.content.datasource.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.repository.TopicRepository
import com.valnedor.sg.channel8news.utils.asImmutable

class TopicDataSourceFactory(private val topicId: String,
                             private val topicRepository: TopicRepository,
                             private val topic: Topic?
): DataSource.Factory<Int, Any>() {

    private val sourceMutableLiveData = MutableLiveData<TopicDataSource>()
    val sourceLiveData: LiveData<TopicDataSource> = sourceMutableLiveData.asImmutable()

    override fun create(): DataSource<Int, Any> {
        val source = TopicDataSource(topicId, topicRepository, topic)
        // postValue is used because create() may run off the main thread, where setValue would
        // throw.
        sourceMutableLiveData.postValue(source)
        return source
    }

}
