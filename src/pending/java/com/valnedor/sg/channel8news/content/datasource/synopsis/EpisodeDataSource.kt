package com.valnedor.sg.channel8news.content.datasource.synopsis

import androidx.lifecycle.y_2
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository
import m1.f_2
import th.b0_2
import th.f0_2
import th.o0_2
import th.u_2

class EpisodeDataSource(
        internal val tid: Int,
        internal val synopsisRepository: SynopsisRepository,
        private val scope: f0_2
) : f_2<Int, Any>() {

    internal var offset = 0
    private var startPage = 0
    internal var pagingPerPage = 15
    val episodeError = y_2<Throwable>()
    val loadingState = y_2<Boolean>(true)


    private var supervisorJob: u_2 = kotlinx.coroutines.a_2.e(null)

    private fun executeQuery(page: Int, callback: (data: List<SynopsisEpisode>, nextPage: Int?) -> Unit) {
        kotlinx.coroutines.a_2.t(scope, getJobErrorHandler() + supervisorJob) {
            val episodeObject = synopsisRepository.getAllSynopsisListingEpisodesByTid(tid, page = page)
            val nextPage = episodeObject?.synopsisEpisodePager?.next_page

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

    internal fun getContentDetailAndItemList(offset: Int, contentList: List<SynopsisEpisode>) = kotlinx.coroutines.a_2.w {
        val itemList = mutableListOf<Any?>()
        if (offset == 0) { //On intial lazyload add contentDetail as first row
            val channelObject = kotlinx.coroutines.a_2.y(o0_2.d) {
                synopsisRepository.getSingleProgramDetailsByTidForDatasource(tid)
            }
            // A null program detail just leaves out the first row.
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
     * Failures in coroutines started with this handler stop the loading state and surface the
     * throwable.
     */
    private fun getJobErrorHandler() = b0_2 { _, e ->
        episodeError.postValue(e)
        loadingState.postValue(false)
    }

    override fun loadAfter(params: f_2.f_3<Int>, callback: f_2.a_2<Int, Any>) {

        kotlinx.coroutines.a_2.w {
            // A key of 0 means no further page: loads pass 0 when next_page is missing, so nothing
            // is fetched and callback is never called.
            if (!(params.a != null && params.a == 0)) {
                val episodeObject = synopsisRepository.getAllSynopsisListingEpisodesByTid(tid, page = params.a)
                val list = episodeObject?.synopsisEpisodeList
                if (!list.isNullOrEmpty()) {
                    // offset grows before the rows are built, so only the initial load (offset 0)
                    // gets the program detail row; the first later page uses 15.
                    offset = offset + pagingPerPage
                    callback.a(
                            getContentDetailAndItemList(offset, list), episodeObject?.synopsisEpisodePager?.next_page
                            ?: 0)
                    loadingState.postValue(false)
                } else {
                    loadingState.postValue(false)
                    // An empty or missing page stops loading and reports a plain Throwable through
                    // episodeError.
                    episodeError.postValue(Throwable())
                }
            }

        }
    }

    override fun loadBefore(params: f_2.f_3<Int>, callback: f_2.a_2<Int, Any>) {

    }

    override fun loadInitial(params: f_2.e_2<Int>, callback: f_2.c_2<Int, Any>) {

        kotlinx.coroutines.a_2.w {

            val episodeObject = synopsisRepository.getAllSynopsisListingEpisodesByTid(tid, page = startPage)
            val list = episodeObject?.synopsisEpisodeList

            if (!list.isNullOrEmpty()) {
                callback.a(
                        getContentDetailAndItemList(offset, list), null, episodeObject?.synopsisEpisodePager?.next_page ?: 0)
                loadingState.postValue(false)
            } else {
                // With no episodes, the program detail alone is shown with next key 0, so no later
                // page is requested; only if it is also null is an error posted.
                val itemList = mutableListOf<Any?>()
                val channelObject = synopsisRepository.getSingleProgramDetailsByTidForDatasource(tid)
                if (channelObject != null) {
                    itemList.add(channelObject)
                    callback.a(itemList, null, 0)
                    loadingState.postValue(false)
                } else {
                    loadingState.postValue(false)
                    episodeError.postValue(Throwable())
                }
            }
        }
    }

}
