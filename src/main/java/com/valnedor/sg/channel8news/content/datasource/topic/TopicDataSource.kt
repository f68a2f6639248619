/*
 * Feeds a paged list for one topic. Each page of stories is fetched from TopicRepository, turned
 * into StoryWithDetailsEntity objects, and mixed with the Topic header and ad placeholders before
 * being passed to the paging callbacks. loadInitial requests page 0, and loadAfter requests the
 * key returned by the previous load; runBlocking makes each request finish before the method
 * returns. The story ids of each successful page are added to idList and written back through the
 * repository. When the first request fails, those cached ids are read back to rebuild the list
 * from stored stories, and errors and first-load progress are reported through LiveData.
 */
package com.valnedor.sg.channel8news.content.datasource.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toStoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.TopicRepository
import com.valnedor.sg.channel8news.utils.asImmutable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Items are typed Any because the list mixes Topic, AdContent and StoryWithDetailsEntity, and keys
 * are page numbers counted from startPage.
 */
class TopicDataSource(
    private val topicId: String,
    val topicRepository: TopicRepository,
    val topic: Topic?
) :
    PageKeyedDataSource<Int, Any>() {
    /**
     * Item position of the page's first story, used to choose ad slots. It is 0 on the first page
     * and grows by 16 (1 + pagingPerPage) before each loadAfter builds its list, so the second
     * page starts at 16.
     */
    private var offset = 0;
    private var startPage = 0;
    private var pagingPerPage = 15;
    /**
     * All story ids loaded so far, in page order. It is cleared when page 0 is cached, so a new
     * initial load does not append to earlier ids.
     */
    private val idList: MutableList<String> = arrayListOf()

    /**
     * Written with postValue, so the load methods can set it without being on the main thread.
     */
    private val _errorChannel = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _errorChannel.asImmutable()

    private val _initialLoadingChannel = MutableLiveData<Boolean>()
    val initialLoading: LiveData<Boolean> = _initialLoadingChannel.asImmutable()

    /**
     * Left empty because pages are only appended; loadInitial passes null as the previous key.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Any>
    ) {
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        // runBlocking holds the thread until the request and callback finish, so the page is
        // delivered before loadAfter returns.
        runBlocking {
            val newData = topicRepository.loadTopicPaging(
                id = topicId,
                page = params.key
            )
            when (newData) {
                is Resource.Success -> {
                    // A missing result ends the call without onResult, so this load delivers no
                    // page.
                    if (newData.data.result == null) return@runBlocking
                    offset += (1 + pagingPerPage)
                    val nextPage = params.key + 1

                    val newStoryIds = newData.data.result?.map { it.nid }
                    val storyData = newData.data.result?.map {
                        it.toStoryWithDetailsEntity(topicRepository.gson)
                    }
                    // newStoryIds is non-null here because result was checked above, and the ids
                    // are cached before the page reaches the callback.
                    newStoryIds?.run {
                        val mergeList = getStoryWithAds(offset, storyData)
                        cacheStoryList(params.key, newStoryIds)
                        callback.onResult(mergeList, nextPage)
                    }
                    return@runBlocking
                }

                is Resource.Error -> {
                    // A failed later page reports the error but gives the callback nothing.
                    _errorChannel.postValue(newData.error)
                    return@runBlocking
                }
                else -> {}
            }
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Any>
    ) {
        // Each Success and Error path below sets this back to false.
        _initialLoadingChannel.postValue(true)
        runBlocking {
            val newData = topicRepository.loadTopicPaging(
                id = topicId,
                page = startPage
            )
            when (newData) {
                is Resource.Success -> {
                    val result = newData.data.result
                    if (result == null) {
                        _initialLoadingChannel.postValue(false)
                        return@runBlocking
                    }
                    val nextPage = startPage + 1
                    val newStoryIds = result.map { it.nid }
                    val storyData = result.map { it.toStoryWithDetailsEntity(topicRepository.gson) }
                    // offset is still 0 here. With 15 stories, the list starts with the Topic (if
                    // any) and a leaderboard ad, then has an imu1 ad before the eleventh story.
                    val mergeList = getStoryWithAds(offset, storyData)
                    cacheStoryList(startPage, newStoryIds)
                    // A null previous key means loadBefore is never needed, and the next key 1 is
                    // the first key loadAfter receives.
                    callback.onResult(mergeList, null, nextPage)
                    _initialLoadingChannel.postValue(false)
                    return@runBlocking
                }
                is Resource.Error -> {
                    // Fall back to the cached story ids when the request fails
                    val storyIdList: List<String>? =
                        topicRepository.getTopicEntity(topicId)?.storyIdList
                    // With no cached ids there is nothing to show, so the request error is
                    // surfaced instead.
                    if (storyIdList.isNullOrEmpty()) {
                        _errorChannel.postValue(newData.error)
                        _initialLoadingChannel.postValue(false)
                        return@runBlocking

                    }
                    // Both neighbouring keys are null, so a list rebuilt from the cache is never
                    // extended by loadAfter.
                    callback.onResult(
                        getStoryAndAdList(offset, storyIdList),
                        null,
                        null
                    )
                    _initialLoadingChannel.postValue(false)
                    return@runBlocking
                }
                else -> {}
            }
        }
    }

    /**
     * Runs inside the callers' runBlocking. The whole accumulated list, not just this page, goes
     * to updateCacheStoryList, and loadInitial's error branch reads it back as storyIdList.
     */
    private suspend fun cacheStoryList(page: Int, newStoryIds: List<String>) {
        if (page == 0) {
            idList.clear()
        }
        idList.addAll(newStoryIds)
        topicRepository.updateCacheStoryList(topicId, idList)
    }

    // Puts a leaderboard ad before the first story and an IMU ad before every tenth story, up to the fifth
    private fun getStoryWithAds(
        startPositionAds: Int,
        data: List<StoryWithDetailsEntity>?
    ): MutableList<Any> = runBlocking {
        var position = startPositionAds
        val newList = mutableListOf<Any>()
        // The Topic header is placed only at the head of the first page.
        if (position == 0) {
            topic?.let {
                newList.add(it)
            }
        }
        data?.forEachIndexed { index, story ->
            (position + index).let {
                if (it == 0) {
                    // nameEnglish is preferred. Otherwise the last url path segment is used with
                    // %20 turned into spaces; for example, "/Food%20Drink" gives "Food Drink" and
                    // then the ad name "food_drink".
                    val topicName =
                        topic?.nameEnglish
                            ?: topic?.url?.split("/")?.lastOrNull()?.replace("%20", " ")
                    // Example: "Food &amp; Drink" becomes "Food & Drink", then "Food_Drink", then
                    // "food_drink".
                    var topicAdName =
                            topicName
                                ?.replace("&amp;", "&")
                                ?.replace("&amp", "&")
                                ?.replace(Regex("[^A-Za-z0-9]+"), "_")
                                ?.replace(" ", "_")
                                ?.lowercase()

                    // A topic whose dataTheme is "dark" gets the first ad unit segment, and any
                    // other theme gets the second.
                    val lb1AdUrl =
                        "/4654/${if(topic?.dataTheme == "dark") "8worldent_android" else "8worldnew_android"}/lb1/${topicAdName}/listingpage/na"
                    newList.add(AdContent(lb1AdUrl, AdType.LEADERBOARD_AD))
                }
                // it / 10 gives the slot number in the URL: position 20 yields imu2 and position
                // 50 yields imu5, while position 60 or beyond adds no ad.
                if (it != 0 && it % 10 == 0) {
                    if (it / 10 <= 5) {
                        val topicName = topic?.nameEnglish
                            ?: topic?.url?.split("/")?.lastOrNull()?.replace("%20", " ")
                        var topicAdName =
                            topicName
                                ?.replace("&amp;", "&")
                                ?.replace("&amp", "&")
                                ?.replace(Regex("[^A-Za-z0-9]+"), "_")
                                ?.replace(" ", "_")
                                ?.lowercase()
                        val imuAdUrl =
                            "/4654/${if(topic?.dataTheme == "dark") "8worldent_android" else "8worldnew_android"}/imu${it / 10}/${topicAdName}/listingpage/na"
                        newList.add(AdContent(imuAdUrl, AdType.IMU_AD))
                    }
                }
                // Each story is added after any ad chosen for its position, so the ad sits
                // directly before the story it is keyed to.
                newList.add(story)
            }
        }
        newList
    }

    /**
     * Uses the same layout rules as getStoryWithAds, but the stories come from storage by id
     * rather than from a fetched page. A null ids list is treated as empty, which gives only the
     * Topic header when position is 0.
     */
    private fun getStoryAndAdList(
        startPositionAds: Int,
        ids: List<String>?
    ): MutableList<Any> = runBlocking {
        var position = startPositionAds
        val newList = mutableListOf<Any>()

        if (position == 0) {
            topic?.let {
                newList.add(it)
            }
        }

        // The lookup runs on Dispatchers.IO while runBlocking holds the calling thread until it
        // returns.
        val stories = withContext(Dispatchers.IO) {
            topicRepository.getStoryByIds(ids.orEmpty())
        }

        // Positions follow the order in which getStoryByIds returns the stories, so the ad slots
        // fall according to that order.
        stories.forEachIndexed { index, story ->
            (position + index).let {
                if (it == 0) {
                    val topicName =
                        topic?.nameEnglish
                            ?: topic?.url?.split("/")?.lastOrNull()?.replace("%20", " ")
                    var topicAdName =
                        topicName
                            ?.replace("&amp;", "&")
                            ?.replace("&amp", "&")
                            ?.replace(Regex("[^A-Za-z0-9]+"), "_")
                            ?.replace(" ", "_")
                            ?.lowercase()
                    val lb1AdUrl =
                        "/4654/${if(topic?.dataTheme == "dark") "8worldent_android" else "8worldnew_android"}/lb1/${topicAdName}/listingpage/na"
                    newList.add(AdContent(lb1AdUrl, AdType.LEADERBOARD_AD))
                }
                if (it != 0 && it % 10 == 0) {
                    if (it / 10 <= 5) {
                        val topicName = topic?.nameEnglish
                            ?: topic?.url?.split("/")?.lastOrNull()?.replace("%20", " ")
                        var topicAdName =
                            topicName
                                ?.replace("&amp;", "&")
                                ?.replace("&amp", "&")
                                ?.replace(Regex("[^A-Za-z0-9]+"), "_")
                                ?.replace(" ", "_")
                                ?.lowercase()
                        val imuAdUrl =
                            "/4654/${if(topic?.dataTheme == "dark") "8worldent_android" else "8worldnew_android"}/imu${it / 10}/${topicAdName}/listingpage/na"
                        newList.add(AdContent(imuAdUrl, AdType.IMU_AD))
                    }
                }
                newList.add(story)
            }
        }
        newList
    }
}
