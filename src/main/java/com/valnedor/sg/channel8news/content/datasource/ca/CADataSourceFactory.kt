/*
 * Builds a new CADataSource on each Paging create call, sharing the given repository and scope.
 * Each new instance is posted to a LiveData so observers can reach the current source's error,
 * loading and uuid fields.
 */
package com.valnedor.sg.channel8news.content.datasource.ca

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.valnedor.sg.channel8news.content.model.CAObject
import com.valnedor.sg.channel8news.content.repository.CARepository
import kotlinx.coroutines.CoroutineScope

class CADataSourceFactory(private val caRepository: CARepository, private val scope: CoroutineScope)
    : DataSource.Factory<Int, CAObject>() {

    private val caDataSource = MutableLiveData<CADataSource>()

    override fun create(): DataSource<Int, CAObject> {
        val caDataSource = CADataSource(caRepository, scope)
        this.caDataSource.postValue(caDataSource)
        return caDataSource
    }

    fun getCADataSource() = caDataSource

}
