/*
 * Feeds a paged category screen by loading story ids page by page from CategoryRepository and
 * turning them into one mixed list of the category item, ad slots and story entities. loadInitial
 * fetches page 0 and loadAfter fetches the following pages. Both build their items through
 * getStoryAndAdList and record the fetched ids with cacheStoryList. The shared offset and category
 * fields decide where ads are placed, and errors and initial-load state are exposed as LiveData.
 */
package com.valnedor.sg.channel8news.content.datasource.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.CategoryRepository
import com.valnedor.sg.channel8news.utils.asImmutable
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * @param [categoryId] id for StoryList/Category
 */
class CategoryDataSource(
    val categoryId: String,
    val categoryRepository: CategoryRepository
) : PageKeyedDataSource<Int, Any>() {

    /**
     * Set only while building the first page (offset 0); later pages reuse its screenMode and
     * nameEnglish for their ad paths.
     */
    var category: Category? = null
    /**
     * Absolute position of the first story in the page being built; it drives ad placement and
     * whether the category is fetched.
     */
    private var offset = 0
    private var startPage = 0 //0 index start
    /**
     * Added to offset plus one for each loaded page, so each loadAfter advances offset by 16.
     */
    private var pagingPerPage = 15

    private val _errorChannel = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _errorChannel.asImmutable()

    /**
     * Ids accumulated across pages, so the repository cache holds every id loaded since page 0.
     */
    private val idList = arrayListOf<String>()

    private val _initialLoadingChannel = MutableLiveData<Boolean>()
    val initialLoading: LiveData<Boolean> = _initialLoadingChannel.asImmutable()

    private suspend fun cacheStoryList(page: Int, list: List<String>) {
        // Page 0 restarts the accumulation, so a fresh initial load does not append to ids from an
        // earlier one.
        if (page == 0) idList.clear()
        idList.addAll(list)
        categoryRepository.updateCacheStoryList(categoryId, idList)
    }

    /**
     * Blocks the calling thread until the repository calls finish, then returns the items in
     * display order.
     */
    private fun getStoryAndAdList(offset: Int, ids: List<String>) = runBlocking {
        val list = arrayListOf<Any>()
        // Only the first page carries the leaderboard ad and the category item ahead of its
        // stories.
        if (offset == 0) {
            category = withContext(Dispatchers.IO) {
                categoryRepository.getCategoryInfo(categoryId)
            }
            // The ad path section comes from nameEnglish: "&amp;" is turned into "&", then each
            // run of non-alphanumerics becomes "_", so "Food &amp; Drink" gives "Food_Drink".
            if (category?.imageUrl.isNullOrEmpty()) {
                // The leaderboard ad is added only when the category has no imageUrl; a dark
                // screenMode selects the other ad unit prefix.
                val landingpageAdUrl =
                    "/4654/${if (category?.screenMode == "dark") "8worldent_android" else "8worldnew_android"}/lb1/" +
                            "${
                                category?.nameEnglish?.replace(
                                    "&amp;",
                                    "&"
                                )?.replace(
                                    "&amp",
                                    "&"
                                )?.replace("[^A-Za-z0-9]+".toRegex(), "_")?.replace(" ", "_")
                            }/landingpage/na"
                list.add(AdContent(landingpageAdUrl, AdType.LEADERBOARD_AD))
            }
            category?.let { list.add(it) }
        }
        // Each story's absolute position is offset plus its index. Before positions 10, 20 and so
        // on up to 50, an IMU ad numbered position / 10 is inserted, so position 10 gets imu1 and
        // position 60 gets none. Unlike the leaderboard path, this path is lowercased.
        withContext(Dispatchers.IO) {
            categoryRepository.getStoryByIds(ids)
        }.forEachIndexed { index, storyEntity ->
            (offset + index).let { absoluteOffset ->
                if (absoluteOffset != 0 && absoluteOffset % 10 == 0) {
                    (absoluteOffset / 10).takeIf { it <= 5 }?.let { imuNum ->
                        list.add(
                            AdContent(
                                "/4654/${if (category?.screenMode == "dark") "8worldent_android" else "8worldnew_android"}/" + "imu$imuNum/${
                                    category?.nameEnglish?.replace(
                                        "&amp;",
                                        "&"
                                    )?.replace(
                                        "&amp",
                                        "&"
                                    )?.replace("[^A-Za-z0-9]+".toRegex(), "_")?.replace(" ", "_")
                                        ?.lowercase(Locale.ROOT)
                                }/landingpage/na",
                                AdType.IMU_AD
                            )
                        )
                    }
                }
            }
            // The story always follows any ad inserted for its position.
            list.add(storyEntity)
        }
        list
    }

    /**
     * loadInitial passes null as the previous key, so earlier pages are never requested.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        //not support
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        val currentPage = params.key
        runBlocking {
            when (val cmsPagingResp = categoryRepository.loadCategoryPaging(categoryId, currentPage)) {
                is Resource.Success -> {

                    // Offset is advanced before the list is built, so page 1 starts at 16 and its
                    // fifth story (position 20) is preceded by imu2.
                    offset += (pagingPerPage + 1)
                    val nextPage = currentPage + 1
                    // A null result returns without calling the callback.
                    val nidList = cmsPagingResp.data.result?.map { it.nid } ?: return@runBlocking

                    //cache story id list
                    cacheStoryList(currentPage, nidList)

                    callback.onResult(
                        getStoryAndAdList(offset, nidList),
                        nextPage
                    )
                }
                is Resource.Error -> _errorChannel.postValue(cmsPagingResp.error)
                else -> {}
            }
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Any>
    ) {
        _initialLoadingChannel.postValue(true)
        runBlocking {
            when (val cmsResp = categoryRepository.loadCategoryPaging(categoryId, startPage)) {
                is Resource.Success -> {
                    val nextPage = startPage + 1
                    // Items are built before the ids are cached; both steps use the nids from the
                    // same response.
                    val storyList = cmsResp.data.result?.map { it.nid }
                        ?.let { getStoryAndAdList(offset, it) }
                    //cache story id list
                    cmsResp.data.result?.map { it.nid }?.let {
                        cacheStoryList(startPage, it)
                    }
                    // Null as the previous key disables loadBefore, and nextPage 1 is the first
                    // key loadAfter receives.
                    storyList?.let { callback.onResult(it, null, nextPage) }
                }
                is Resource.Error -> {
                    // On error, the cached story ids for this category are shown if any exist.
                    val categoryFromDb = categoryRepository.getCategoryEntity(categoryId)
                    if (categoryFromDb?.storyIdList.isNullOrEmpty()) {
                        _errorChannel.postValue(cmsResp.error)
                    } else {
                        // A null next key ends paging, so only the cached ids appear.
                        categoryFromDb?.storyIdList?.let { callback.onResult(getStoryAndAdList(offset, it), null, null) }
                    }
                }
                else -> {}
            }
            // Runs after either branch of the when, so the loading flag is cleared on both success
            // and error.
            _initialLoadingChannel.postValue(false)
        }
    }
}
