/*
 * Loads a paged listing of CAObject items from CARepository for the Paging library, with one
 * repository call per page. Each call runs as a coroutine on the given scope. loadInitial starts
 * at page 0 and loadAfter follows each page's pager.nextPage key, while loadBefore does nothing,
 * so paging only moves forward. Pages go to the Paging callbacks, and the uuid, caError and
 * loadingState LiveData fields report side state to observers.
 */
package com.valnedor.sg.channel8news.content.datasource.ca

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.valnedor.sg.channel8news.content.model.CAObject
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.CARepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CADataSource(
    private val caRepository: CARepository,
    private val scope: CoroutineScope
) : PageKeyedDataSource<Int, CAObject>() {

    private var startPage = 0

    val caError = MutableLiveData<Throwable>()

    val loadingState = MutableLiveData(true)

    val uuid = MutableLiveData<String>()

    private var supervisorJob = SupervisorJob()

    private fun executeQuery(
        page: Int,
        callback: (listing: List<CAObject>, page: Int?) -> Unit
    ) {
        scope.launch(getJobErrorHandler() + supervisorJob) {

            // An Error resource is rethrown so the handler from getJobErrorHandler posts it to
            // caError. Any other resource must carry availableData, or the !! throws into the same
            // handler.
            caRepository.getCAListing(page).let { if (it is Resource.Error) throw it.error else it.availableData!! }.let {
                uuid.postValue(it.uuid)
                // A null caList produces an empty page with next key 0, which loadAfter treats as
                // the end.
                it.caList?.let { listing ->
                    val nextPage = it.pager?.nextPage
                    callback(listing, nextPage)
                } ?: run { callback(emptyList(), 0) }
            }
        }
    }

    private fun getJobErrorHandler() = CoroutineExceptionHandler { _, e ->
        caError.postValue(e)
        loadingState.postValue(false)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, CAObject>) {
        Log.d("CADataSource", "Page - ${params.key}")
        // A key of 0 means there is no further page, so no query runs and the callback is not
        // invoked.
        if (params.key != 0) {
            executeQuery(params.key) { listing, page ->
                callback.onResult(listing, page)
                loadingState.postValue(false)
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, CAObject>) {}

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, CAObject>
    ) {
        executeQuery(startPage) { listing, page ->
            callback.onResult(listing, null, page)
            loadingState.postValue(false)
        }
    }
}
