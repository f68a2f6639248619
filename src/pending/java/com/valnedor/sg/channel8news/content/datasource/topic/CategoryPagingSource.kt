/*
 * Loads one category's story listing page by page for Paging 3 and turns repository results into
 * ListingItem rows. load fetches a page of story ids, gets full details for them, and passes them
 * through getStoryWithAds, which adds a header, a leaderboard ad and in-feed ads. Each element is
 * then mapped with toListingItem. The instance keeps state across loads: the fetched category, a
 * running story count that decides where ads go, and the accumulated story ids written back to the
 * repository after each successful page. If the first page fails, getStoryAndAdList builds a
 * single page from the stored ids instead.
 */
package com.valnedor.sg.channel8news.content.datasource.topic

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toRelatedStory
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.content.model.enumclass.getString
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.CategoryRepository
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingBannerStory
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingCategoryDetails
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingImuAd
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingItem
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingLeaderBoardAd
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingThumbnailStory
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingTopicDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor values stay fixed for this source's lifetime; when isLanding is true, the
 * category header row is left out of the first page.
 */
class CategoryPagingSource(
    private val categoryId: String,
    private val categoryRepository: CategoryRepository,
    private val textSize: TextSize,
    private val screenMode: String,
    private val isCategoryFollowed: Boolean,
    private val fontVariant: FontVariant,
    private val isLanding: Boolean = false,
) : PagingSource<Int, ListingItem>() {

    /**
     * Running count of stories emitted across all loaded pages, reset to 0 on the first page; it
     * decides where in-feed ads are inserted.
     */
    private var actualIndex = 0
    /**
     * Fetched on the first page and reused by later pages for ad unit paths and the header row.
     */
    private var category: Category? = null
    /**
     * Ids of every story loaded so far, in load order.
     */
    private val idList = ArrayList<String>()

    /**
     * Key 0 starts the list over, so a refresh does not append to ids from an earlier run. Later
     * pages append, and the whole accumulated list is written each time, so the stored list always
     * covers pages 0 through currentKey.
     */
    private suspend fun cacheStoryList(currentKey: Int, newStoryIdList: List<String>){
        if (currentKey == 0)
            idList.clear()
        idList.addAll(newStoryIdList)
        categoryRepository.updateCacheStoryList(categoryId, idList)
    }

    /**
     * Builds the ad unit path from the category's screen mode, the ad type string for this
     * position and a normalized category name. If category is still null, the name part becomes
     * the text "null".
     */
    private fun generateAdContent(
        index: Int,
        adType: AdType
    ): AdContent {
        val baseAdPath = if (category?.screenMode == "dark") "8worldent_android" else "8worldnew_android"
        val adTypeString = adType.getString(index)
        // Runs of non-alphanumeric characters become a single underscore. For example, "Sports
        // &amp; Games" becomes "Sports & Games", then "Sports_Games", then "sports_games".
        val categoryName = category?.nameEnglish?.replace("&amp;", "&")
            ?.replace("&amp", "&")
            ?.replace(Regex("[^A-Za-z0-9]+"), "_")
            ?.replace(" ","_")
            ?.lowercase()
        val adUnitPath = "/4654/$baseAdPath/$adTypeString/$categoryName/landingpage/na"
        return AdContent(adUnitPath, adType)
    }

    /**
     * Builds the first page from stored ids. Unlike getStoryWithAds, it always adds the
     * leaderboard ad and never adds a category header.
     */
    private suspend fun getStoryAndAdList(currentKey: Int, storyIdList: List<String>): List<Any> {
        val storyList = mutableListOf<Any>()

        if (currentKey == 0) {
            if (category == null)
                // Fetches the category only if no earlier load set it.
                category = withContext(Dispatchers.IO){ categoryRepository.getCategoryInfo(categoryId) }
            storyList += generateAdContent(
                index = actualIndex,
                adType = AdType.LEADERBOARD_AD
            )
            actualIndex = 0
        }

        withContext(Dispatchers.IO){ categoryRepository.getStoryByIds(storyIdList) }.forEach {
            actualIndex += 1
            storyList += it
            // Adds an IMU ad after every 10th story, up to story 50. For example, stories 10, 20,
            // 30, 40 and 50 are each followed by an ad, and story 60 is not, because 60/10 = 6 is
            // greater than 5.
            if (actualIndex != 0 && actualIndex % 10 == 0 && actualIndex/10 <= 5){
                storyList += generateAdContent(
                    index = actualIndex,
                    adType = AdType.IMU_AD
                )
            }
        }
        return storyList
    }

    /**
     * A currentKey of 0 marks the first page. That page always refetches the category, adds the
     * leaderboard ad only when the category has no image, and adds the category row unless this is
     * a landing listing.
     */
    private suspend fun getStoryWithAds(currentKey: Int, stories: List<StoryWithDetailsEntity>):List<Any>{
        val storyList = mutableListOf<Any>()

        if (currentKey == 0) {
            category = withContext(Dispatchers.IO){ categoryRepository.getCategoryInfo(categoryId) }
            if (category?.imageUrl.isNullOrEmpty())
                storyList += generateAdContent(
                    index = 0,
                    adType = AdType.LEADERBOARD_AD
                )
            if (!isLanding)
                category?.let { storyList += it }
            actualIndex = 0
        }

        stories.forEach {
            actualIndex += 1
            storyList += it
            // actualIndex keeps counting across pages. With 15 stories per page, page 0 gets an ad
            // after story 10, and page 1 gets ads after stories 20 and 30.
            if (actualIndex % 10 == 0 && actualIndex/10 <= 5){
                storyList += generateAdContent(
                    index = actualIndex,
                    adType = AdType.IMU_AD
                )
            }
        }
        return storyList
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListingItem> {
        return try {
            val currentKey = params.key ?: 0
            // This is 0 only for key 0, which is the value the helper checks to detect the first
            // page. For example, key 2 gives 30.
            val pageSize = currentKey * 15

            val response = categoryRepository.loadCategoryPaging(categoryId, currentKey)

            when (response) {
                is Resource.Success -> {
                    val stories = response.data.result ?: emptyList()

                    val storyIdList =  stories.map { it.nid }
                    val storyWithDetailList = withContext(Dispatchers.IO){ categoryRepository.getStoryByIds(storyIdList) }
                    val storyWithAds = getStoryWithAds(pageSize, storyWithDetailList)
                    val items = storyWithAds.map { it.toListingItem() }

                    val prevKey = if (currentKey > 0) currentKey - 1 else null
                    // An empty page ends forward paging.
                    val nextKey = if (stories.isNotEmpty()) currentKey + 1 else null

                    // This runs after the items are built, so an exception while mapping leaves
                    // the stored ids unchanged.
                    cacheStoryList(currentKey, storyIdList)

                    LoadResult.Page(items, prevKey, nextKey)
                }
                is Resource.Error -> {
                    // If the first page request fails, the listing is rebuilt from the cached story
                    // ids. The page has no prev or next key, so no further pages load after it.
                    val cacheStoryIds = categoryRepository.getCategoryEntity(categoryId)?.storyIdList
                    // The fallback only applies to page 0. Later pages surface the error.
                    if (cacheStoryIds.isNullOrEmpty() || currentKey > 0)
                        LoadResult.Error(response.error)
                    else {
                        val items = getStoryAndAdList(pageSize, cacheStoryIds).map { it.toListingItem() }
                        LoadResult.Page(items,null,null)
                    }
                }
                else -> {
                    LoadResult.Error(Exception("Unknown error"))
                }
            }
        } catch (e: Exception) {
            // This also catches the exception that toListingItem throws for an unexpected element
            // type.
            LoadResult.Error(e)
        }
    }

    /**
     * Maps each element to its row type with shared spacing. Header rows get zero side spacing.
     */
    fun Any.toListingItem(): ListingItem {
        val spaceX3 = R.dimen.common_space_x3
        val spaceX2 = R.dimen.common_space_x2
        val noSpace = R.dimen.common_space_0
        val defaultAttribute = LandingItemAttribute(
            backgroundColor = R.color.transparent,
            startSpace = spaceX3,
            endSpace = spaceX2,
            screenMode = screenMode,
        )
        val listingItem: FontVariable = when (this) {
            is Topic -> ListingTopicDetails(
                topic = this,
                isFollowed = isCategoryFollowed,
                attribute = defaultAttribute.copy(startSpace = noSpace, endSpace = noSpace),
                textSize = textSize
            )
            is Category -> ListingCategoryDetails(
                category = this,
                isFollowed = isCategoryFollowed,
                attribute = defaultAttribute.copy(startSpace = noSpace, endSpace = noSpace),
                textSize = textSize
            )
            is StoryWithDetailsEntity -> {
                val story = this.toRelatedStory(textSize)
                // Dark listings show every story as a banner with no end space. Otherwise, a
                // thumbnail takes the story's own category screen mode when it has one.
                if (screenMode == "dark")
                    ListingBannerStory(story, defaultAttribute.copy(endSpace = null))
                else
                    ListingThumbnailStory(story, defaultAttribute.copy(screenMode = story.category?.screenMode ?: defaultAttribute.screenMode))
            }
            is AdContent -> {
                if (adType == AdType.IMU_AD)
                    ListingImuAd(this, defaultAttribute)
                else
                    ListingLeaderBoardAd(this, defaultAttribute)
            }
            else -> throw Exception()
        }
        // Every branch above builds a type that is cast back to ListingItem after the font variant
        // is applied.
        return listingItem.applyFontVariant(fontVariant) as ListingItem
    }

    /**
     * Returns the key of the page that holds the anchor position, taken from its neighbour's key.
     * The result is null when there is no anchor or no matching page.
     */
    override fun getRefreshKey(state: PagingState<Int, ListingItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
