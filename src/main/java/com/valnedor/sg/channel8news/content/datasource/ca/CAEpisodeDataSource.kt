/*
 * Loads the episodes for one tid from CARepository for the Paging library, forward only:
 * loadInitial fetches page 0, loadAfter follows each pager.nextPage key, and loadBefore does
 * nothing. Each page is a coroutine launched on the given scope under one shared SupervisorJob.
 * Failures are posted to contentError, and loadingState is cleared.
 */
package com.valnedor.sg.channel8news.content.datasource.ca

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.valnedor.sg.channel8news.content.model.CAEpisode
import com.valnedor.sg.channel8news.content.repository.CARepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CAEpisodeDataSource(
    private val tid: Int,
    private val caRepository: CARepository,
    private val scope: CoroutineScope
):PageKeyedDataSource<Int, CAEpisode>() {

    private var startPage = 0

    val contentError = MutableLiveData<Throwable>()

    val loadingState = MutableLiveData(true)

    private var supervisorJob = SupervisorJob()

    private fun executeQuery(
        page: Int,
        callback: (listing: List<CAEpisode>, page: Int?) -> Unit
    ) {
        scope.launch(getJobErrorHandler() + supervisorJob) {
            // The result here is nullable and is not unwrapped from a Resource. A null result or a
            // null caList gives an empty page with next key 0.
            caRepository.getCAEpisodeList(tid, page).let {
                val pageKey = it?.pager?.nextPage
                it?.caList?.let { listing ->
                    callback(listing, pageKey)
                } ?: run { callback(emptyList(), 0) }
            }
        }
    }

    private fun getJobErrorHandler() = CoroutineExceptionHandler { _, e ->
        contentError.postValue(e)
        loadingState.postValue(false)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, CAEpisode>) {
        // A key of 0 marks the last page, so nothing is fetched.
        if (params.key != 0) {
            executeQuery(params.key) { listing, page ->
                callback.onResult(listing, page)
                loadingState.postValue(false)
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, CAEpisode>) {}

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, CAEpisode>
    ) {
        executeQuery(startPage) { listing, page ->
            callback.onResult(listing, null, page)
            loadingState.postValue(false)
        }
    }

}
