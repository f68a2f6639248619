/*
 * Pages an author's stories for the Paging library by sending each page number to the repository,
 * reducing the returned entries to their nid values and fetching the full stories for those ids
 * before handing them to the paging callback. The ids gathered so far are kept in idList and
 * written back to the repository cache after each successful page. If the first page fails, the id
 * list cached for the author is used instead, and the failure is posted to error only when that
 * cached list is empty. initialLoading is set true before the first request and false once it
 * resolves.
 */
package com.valnedor.sg.channel8news.content.datasource.author

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.AuthorRepository
import com.valnedor.sg.channel8news.utils.asImmutable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class AuthorDataSource (
    private val authorId: String,
    private val authorRepository: AuthorRepository
): PageKeyedDataSource<Int, Any>() {

    private var offset = 0

    private var startPage = 0

    private var pagingPerPage = 15

    private val _errorChannel = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _errorChannel.asImmutable()

    private val idList = ArrayList<String>()

    private val _initialLoadingChannel = MutableLiveData<Boolean>()
    val initialLoading: LiveData<Boolean> = _initialLoadingChannel.asImmutable()

    /**
     * Page 0 clears the list so that a reload replaces the cached ids instead of extending them;
     * later pages append. For example, two pages of 15 ids leave 30 cached.
     */
    private suspend fun cacheStoryList(page: Int, nids: List<String>) {
        if (page == 0) {
            idList.clear()
        }
        idList.addAll(nids)
        // cache the accumulated story ids of this author
        authorRepository.updateCacheStoryList(authorId, idList)
    }

    /**
     * Blocks the calling thread while the repository lookup runs on Dispatchers.IO, and returns
     * the stories in a new list typed as Any.
     */
    private fun getStoryAndAdList(ids: List<String>): List<Any> {
        return runBlocking {
            val advertisementList = ArrayList<Any>()
            val storyList = withContext(Dispatchers.IO) {
                authorRepository.getStoryByIds(ids)
            }
            advertisementList.addAll(storyList)
            advertisementList
        }
    }

    /**
     * The key is the page to fetch, and on success the next key is page + 1. An Error result only
     * posts to error and does not invoke the callback.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        val page = params.key
        runBlocking {
            val serviceResponse = authorRepository.loadAuthorPaging(authorId, page)
            when (serviceResponse) {
                is Resource.Success -> {
                    offset += pagingPerPage
                    val nextPage = page + 1
                    val stories = serviceResponse.data.result?.map {
                        it.nid
                    }
                    stories?.run {
                        cacheStoryList(page, this)
                        val advertisementList = getStoryAndAdList(this)
                        callback.onResult(advertisementList, nextPage)
                    }
                }
                is Resource.Error -> _errorChannel.postValue(serviceResponse.error)
                else -> {}
            }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
        _initialLoadingChannel.postValue(true)
        runBlocking {
            // The first load always requests startPage, which is 0, so it also resets the cached
            // id list.
            val serviceResponse = authorRepository.loadAuthorPaging(authorId, startPage)
            when (serviceResponse) {
                is Resource.Success -> {
                    val nextPage = startPage + 1
                    val stories = serviceResponse.data.result?.map {
                        it.nid
                    }
                    // Stories are fetched before the id cache is written, but both steps use the
                    // same id list.
                    val ads = stories?.run {
                        getStoryAndAdList(this)
                    }
                    stories?.run {
                        cacheStoryList(startPage, this)
                    }
                    ads?.apply {
                        callback.onResult(this, null, nextPage)
                    }
                    _initialLoadingChannel.postValue(false)
                }
                is Resource.Error -> {
                    // Falls back to the ids cached by earlier successful loads. Passing null for
                    // both keys means no further pages are requested in either direction.
                    val storyIds = authorRepository.getAuthorEntity(authorId)?.storyIdList
                    if (storyIds.isNullOrEmpty()) {
                        _errorChannel.postValue(serviceResponse.error)
                    } else {
                        val ads = getStoryAndAdList(storyIds)
                        callback.onResult(ads, null, null)
                    }
                    _initialLoadingChannel.postValue(false)
                }
                else -> _initialLoadingChannel.postValue(false)
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
    }
}
