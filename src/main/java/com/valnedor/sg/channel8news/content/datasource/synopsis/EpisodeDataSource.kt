/*
 * Serves a program's episode list (chosen by tid) page by page to the paging library, with a
 * program detail row placed before the first page. loadInitial fetches page startPage, and
 * loadAfter fetches each later key. Both block the calling thread with runBlocking and build rows
 * through getContentDetailAndItemList, which adds the detail row only while offset is 0. Failures
 * and empty pages are published to episodeError, and each finished load sets loadingState to
 * false.
 */
package com.valnedor.sg.channel8news.content.datasource.synopsis

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Keys are page numbers; values are Any because rows mix the program detail object with
 * SynopsisEpisode items.
 */
class EpisodeDataSource(
        internal val tid: Int,
        internal val synopsisRepository: SynopsisRepository,
        private val scope: CoroutineScope
) : PageKeyedDataSource<Int, Any>() {

    /**
     * Grows by pagingPerPage after each non-empty page from loadAfter; only 0 makes
     * getContentDetailAndItemList add the detail row.
     */
    internal var offset = 0
    private var startPage = 0
    internal var pagingPerPage = 15
    val episodeError = MutableLiveData<Throwable>()
    val loadingState = MutableLiveData<Boolean>(true)


    /**
     * Coroutines launched by executeQuery share this job, so one failing child does not cancel the
     * others.
     */
    private var supervisorJob: CompletableJob = SupervisorJob(null)

    /**
     * Runs asynchronously in scope; exceptions reach getJobErrorHandler instead of the callback.
     */
    private fun executeQuery(page: Int, callback: (data: List<SynopsisEpisode>, nextPage: Int?) -> Unit) {
        scope.launch(getJobErrorHandler() + supervisorJob) {
            val episodeObject = synopsisRepository.getAllSynopsisListingEpisodesByTid(tid, page = page)
            val nextPage = episodeObject?.synopsisEpisodePager?.nextPage

            // Without an episode list, report an empty page with no next key
            episodeObject?.synopsisEpisodeList.let {
                if (it != null) {
                    callback(it, nextPage)
                } else {
                    callback(emptyList(), 0)
                }
            }
        }

    }

    /**
     * For example, loadInitial calls this with offset 0 and gets [detail, ep1, ep2, …]; once
     * loadAfter has raised offset to 15, only episodes are returned.
     */
    internal fun getContentDetailAndItemList(offset: Int, contentList: List<SynopsisEpisode>) = runBlocking {
        val itemList = mutableListOf<Any>()
        if (offset == 0) { //On intial lazyload add contentDetail as first row
            val channelObject = withContext(Dispatchers.IO) {
                synopsisRepository.getSingleProgramDetailsByTidForDatasource(tid)
            }
            channelObject?.let {
                itemList.add(it)
            }
        }
        contentList.map {
            itemList.add(it)
        }

        itemList
    }


    /**
     * Reports a coroutine failure and ends the loading indicator, without retrying.
     */
    private fun getJobErrorHandler() = CoroutineExceptionHandler { _, e ->
        episodeError.postValue(e)
        loadingState.postValue(false)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {

        runBlocking {
            // A key of 0 marks the end, because a missing pager nextPage falls back to 0, so no
            // further request is made.
            if (!(params.key != null && params.key == 0)) {
                val episodeObject = synopsisRepository.getAllSynopsisListingEpisodesByTid(tid, page = params.key)
                val list = episodeObject?.synopsisEpisodeList
                if (!list.isNullOrEmpty()) {
                    // Incremented before building the rows so the detail row is not repeated on
                    // later pages.
                    offset = offset + pagingPerPage
                    callback.onResult(
                            getContentDetailAndItemList(offset, list), episodeObject?.synopsisEpisodePager?.nextPage
                            ?: 0)
                    loadingState.postValue(false)
                } else {
                    loadingState.postValue(false)
                    // An empty or missing page is reported as a bare Throwable, and the callback
                    // is not called.
                    episodeError.postValue(Throwable())
                }
            }

        }
    }

    /**
     * Pages are only appended, so nothing is loaded before the first page.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {

    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {

        runBlocking {

            val episodeObject = synopsisRepository.getAllSynopsisListingEpisodesByTid(tid, page = startPage)
            val list = episodeObject?.synopsisEpisodeList

            if (!list.isNullOrEmpty()) {
                callback.onResult(
                        getContentDetailAndItemList(offset, list), null, episodeObject?.synopsisEpisodePager?.nextPage ?: 0)
                loadingState.postValue(false)
            } else {
                // With no episodes, the program detail is shown alone with next key 0, which stops
                // later loads.
                val itemList = mutableListOf<Any>()
                val channelObject = synopsisRepository.getSingleProgramDetailsByTidForDatasource(tid)
                if (channelObject != null) {
                    itemList.add(channelObject)
                    callback.onResult(itemList, null, 0)
                    loadingState.postValue(false)
                } else {
                    loadingState.postValue(false)
                    episodeError.postValue(Throwable())
                }
            }
        }
    }

}
