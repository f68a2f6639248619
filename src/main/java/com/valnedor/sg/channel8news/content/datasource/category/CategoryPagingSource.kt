/*
 * Turns a category's story feed into paged listing rows, interleaving ad slots and an optional
 * category header. Each load asks the repository for one page of story ids. On success it fetches
 * the stories and caches the ids. On error it slices the cached id list at the same offset
 * instead. Both paths build a mixed list of categories, stories and ads, then map every element
 * through toListingItem.
 */
package com.valnedor.sg.channel8news.content.datasource.category

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toRelatedStory
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.Category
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

/**
 * When isLanding is true, the category header row is left out. The ads and stories are still
 * produced.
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
     * The third argument is true only for page 0, so the repository can tell a first-page write
     * from a later one.
     */
    private suspend fun cacheStoryList(page: Int, idList: List<String>) {
        categoryRepository.updateCacheStoryList(
            categoryId,
            idList,
            page == 0
        )
    }

    /**
     * This is the error-path twin of getStoryWithAds. It takes ids and resolves them to stories
     * itself, so the cached ids go through the same ad placement as fresh data.
     */
    private suspend fun getStoryAndAdList(
        storyOffset: Int,
        idList: List<String>,
        category: Category?,
    ): List<Any> {
        val finalList = mutableListOf<Any>()

        // Add leaderboard ad when the category has no image, and the category header
        if (storyOffset == 0) {
            // A null category also counts as having no image, so a leaderboard ad is still added.
            if (category?.imageUrl.isNullOrEmpty()) {
                finalList.add(generateAdContent(category, 0, AdType.LEADERBOARD_AD))
            }
            if (!isLanding && category != null) {
                finalList.add(category)
            }
        }

        // get the stories
        for ((index, story) in categoryRepository.getStoryByIds(idList).withIndex()) {
            // This is the story's one-based position across the whole feed, not just within this
            // page.
            val actualIndex = index + storyOffset + 1
            finalList.add(story)

            // add imu
            if (actualIndex != 0 && actualIndex % 10 == 0 && (actualIndex / 10) <= 5) {
                finalList.add(generateAdContent(category, actualIndex, AdType.IMU_AD))
            }
        }

        return finalList
    }

    /**
     * The leaderboard ad and header are only added when storyOffset is 0, so they appear once at
     * the top of the feed.
     */
    private fun getStoryWithAds(
        storyOffset: Int,
        storyList: List<StoryWithDetailsEntity>,
        category: Category?,
    ): List<Any> {
        val finalList = mutableListOf<Any>()

        if (storyOffset == 0) {
            // add leaderboard ad when the category has no image
            if (category?.imageUrl.isNullOrEmpty()) {
                finalList.add(generateAdContent(category, 0, AdType.LEADERBOARD_AD))
            }

            // Header category
            if (!isLanding && category != null) {
                finalList.add(category)
            }
        }

        // get the stories
        for ((index, story) in storyList.withIndex()) {
            // With storyOffset 0, the first story gets 1. This keeps the first ad after ten
            // stories rather than before the first one.
            val actualIndex = index + storyOffset + 1
            finalList.add(story)

            // add imu
            if (actualIndex % 10 == 0 && (actualIndex / 10) <= 5) {
                finalList.add(generateAdContent(category, actualIndex, AdType.IMU_AD))
            }
        }

        return finalList
    }

    /**
     * If offset is beyond the list, the result is empty, which load treats as an error.
     */
    private fun getCachedStoryIdsForPage(offset: Int, pageSize: Int, storyIds: List<String>): List<String> {
        return storyIds.drop(offset).take(pageSize)
    }

    /**
     * On refresh, this picks the page nearest the anchor by stepping from a neighbour's key. It
     * returns null when there is no anchor, so paging restarts at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ListingItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return anchorPage?.prevKey?.plus(1)
            ?: anchorPage?.nextKey?.minus(1)
    }

    /**
     * Any exception thrown here, including one from toListingItem, becomes a LoadResult.Error.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListingItem> {
        return try {
            val page = params.key ?: 0
            // This assumes 15 stories per page. Page 2 starts at story offset 30.
            val storyListOffset = page * 15

            // Get data at api
            when (val response = categoryRepository.loadCategoryPaging(categoryId, page)) {

                // If success
                is Resource.Success -> {
                    // A null result is treated as an empty page, which ends the paging via
                    // nextKey.
                    val resultList = response.data.result ?: emptyList()
                    val nids = resultList.map { it.nid }
                    val storyList = categoryRepository.getStoryByIds(nids)
                    val categoryInfo = categoryRepository.getCategoryInfo(categoryId)
                    val aggregateList = getStoryWithAds(storyListOffset, storyList, categoryInfo)
                        .map { toListingItem(it) }
                    val prevKey = if (page > 0) page - 1 else null
                    // Paging continues until the API returns an empty result.
                    val nextKey = if (resultList.isNotEmpty()) page + 1 else null
                    // Ids are cached after the page is built, so the error path can later rebuild
                    // this page.
                    cacheStoryList(page, nids)
                    LoadResult.Page(aggregateList, prevKey, nextKey)
                }

                // If get data at api failure
                is Resource.Error -> {// Fall back method, Got the stories from the db
                    // This falls back to the ids stored for the category. A missing entity gives
                    // an empty list and so yields the error result below.
                    val nids = categoryRepository.getCategoryEntity(categoryId)?.storyIdList
                        ?: emptyList()
                    // The slice length is params.loadSize, which need not equal 15.
                    val currentPageIds = getCachedStoryIdsForPage(storyListOffset, params.loadSize, nids)
                    if (currentPageIds.isEmpty()) {
                        return LoadResult.Error(response.error)
                    }

                    // get current list next offset
                    val loadToIndex = storyListOffset + currentPageIds.size
                    val categoryInfo = categoryRepository.getCategoryInfo(categoryId)
                    val finalStoryList = getStoryAndAdList(storyListOffset, currentPageIds, categoryInfo)
                    val aggregateList = finalStoryList
                        .map { toListingItem(it) }
                    // The previous key mirrors the success path. The next key is null once the
                    // cached ids are used up.
                    LoadResult.Page(aggregateList,
                        if (page > 0) page - 1 else null,
                        if (nids.size > loadToIndex) loadToIndex / 15 else null,
                    )
                }

                else -> LoadResult.Error(Exception("Unknown error"))
            }
        } catch (e: Exception) {
            // Returning the error instead of throwing lets the paging library show its error
            // state.
            LoadResult.Error(e)
        }
    }

    /**
     * Builds the ad unit path from the category's English name, its screen mode and the ad type's
     * string for the given index.
     */
    private fun generateAdContent(category: Category?, index: Int, adType: AdType): AdContent {
        // Name normalisation: "Food &amp; Drinks" becomes "Food & Drinks", then each run of
        // non-alphanumerics becomes one underscore, giving "food_drinks".
        val categoryName = category?.nameEnglish?.replace("&amp;", "&")?.replace("&amp", "&")?.replace("[^A-Za-z0-9]+".toRegex(), "_")?.replace(" ", "_")?.lowercase()
        // The path segment depends only on whether the category's screenMode is "dark".
        val base = if (category?.screenMode == "dark") "newsappent_android" else "newsappnew_android"
        return AdContent("/AD_NETWORK_CODE/$base/${adType.getString(index)}/$categoryName/landingpage/na", adType = adType)
    }

    /**
     * Maps one element of the mixed list to a row. Every row starts from shared transparent
     * spacing attributes.
     */
    fun toListingItem(item: Any): ListingItem {

        val landingItemAttribute = LandingItemAttribute(
            backgroundColor = R.color.transparent,
            verticalSpacing = R.dimen.common_space_x3,
            horizontalSpacing = R.dimen.common_space_x2,
            screenMode = screenMode
        )
        // Topic and Category headers drop both spacings to zero.
        val itemView =  when (item){
            is Topic -> ListingTopicDetails(item, isCategoryFollowed, landingItemAttribute.copy(verticalSpacing = R.dimen.common_space_0,horizontalSpacing = R.dimen.common_space_0), textSize)
            is Category -> ListingCategoryDetails(item, isCategoryFollowed, landingItemAttribute.copy(verticalSpacing = R.dimen.common_space_0,horizontalSpacing = R.dimen.common_space_0), textSize)
            is StoryWithDetailsEntity -> {
                val relatedStory = item.toRelatedStory(textSize = textSize)
                // The screen mode passed to the constructor decides the story layout. Dark mode
                // uses banners with no horizontal spacing.
                if (screenMode == "dark") {
                    ListingBannerStory(relatedStory, landingItemAttribute.copy(horizontalSpacing = null))
                } else {
                    // Thumbnails take the story's own category screen mode, falling back to the
                    // listing's mode when that is missing.
                    ListingThumbnailStory(relatedStory, landingItemAttribute.copy(screenMode = relatedStory.category?.screenMode ?: landingItemAttribute.screenMode))
                }
            }
            is AdContent -> {
                when (item.adType) {
                    AdType.IMU_AD -> ListingImuAd(item, landingItemAttribute)
                    else -> ListingLeaderBoardAd(item, landingItemAttribute)
                }
            }
            else -> throw Exception()
        }
        // The font variant is applied to every row type.
        return itemView.applyFontVariant(fontVariant)
    }
}
