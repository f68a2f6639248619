/*
 * Loads synopsis pages forward for the paging library, starting at page 0 with noOfEpisodes items
 * per request. loadInitial and loadAfter both pass a page number to executeQuery, which calls the
 * repository in a coroutine and hands the items and next page key to the paging callback. Errors
 * go to synopsisError through a handler, and loadingState turns false after each delivered page or
 * error.
 */
package com.valnedor.sg.channel8news.content.datasource.synopsis

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.valnedor.sg.channel8news.content.model.SynopsisListing
import com.valnedor.sg.channel8news.content.model.SynopsisObject
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SynopsisDataSource(
        private val synopsisRepository: SynopsisRepository, private val scope: CoroutineScope, private val noOfEpisodes: Int
):PageKeyedDataSource<Int, SynopsisObject>() {

    val synopsisError = MutableLiveData<Throwable>()
    val loadingState = MutableLiveData<Boolean>(true)
    val synopsisListingUUID = MutableLiveData<String>()

    private var startPage = 0
    /**
     * A child of the scope's Job, so one failed load leaves sibling loads running, while
     * cancelling the scope still cancels them.
     */
    private var supervisorJob = SupervisorJob(scope.coroutineContext[Job])

    override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, SynopsisObject>){

        // execute and return the first load's data
        executeQuery(startPage) { data, key ->
            callback.onResult(data, null, key)
            loadingState.postValue(false)
        }
    }

    override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, SynopsisObject>) {

        // Key 0 comes from executeQuery when the listing has no list; no request is made and the
        // callback is never called.
        if (params.key == 0) return

        // execute and return the subsequent loads' data
        executeQuery(params.key, ) { data, key ->
            callback.onResult(data, key)
            loadingState.postValue(false)
        }
    }

    override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, SynopsisObject>) {
        // loadInitial passes null as the previous key, so no earlier pages are requested.
        return
    }

    private fun executeQuery(at: Int,
                             callback: (data: List<SynopsisObject>, key: Int?) -> Unit) {
        // The handler catches exceptions thrown in this launch and posts them to synopsisError;
        // the callback is then never invoked.
        scope.launch(getJobErrorHandler() + supervisorJob) {
            val synopsisListResponse : SynopsisListing? = synopsisRepository.getSynopsisListing(at, noOfEpisodes)
            synopsisListingUUID.postValue(synopsisListResponse?.uuid)
            // For example, a list with nextPage 2 gives key 2, while a null response gives an
            // empty page and key 0.
            val nextKey = synopsisListResponse?.pager?.nextPage
            val data = synopsisListResponse?.synopsisList
            // a missing list ends paging with key 0
            callback(data ?: emptyList(), if (data == null) 0 else nextKey)
        }
    }

    private fun getJobErrorHandler() = CoroutineExceptionHandler { _, e ->
        synopsisError.postValue(e)
        loadingState.postValue(false)
    }
}
