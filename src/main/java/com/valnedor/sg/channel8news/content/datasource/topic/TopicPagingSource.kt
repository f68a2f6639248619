/*
 * Loads a topic's story listing page by page for the Paging library, turning each page into
 * listing items with a topic header and leaderboard ad on the first page and IMU ads placed
 * between stories. On success, each page's story ids are added to idList and written back through
 * the repository as the cached list. On an error, the cached ids past the page offset are read
 * back and rebuilt from stored stories as one final page. actualIndex counts stories across pages
 * and is shared by both builders, so ad placement depends on pages loading in order from page 0,
 * which resets it. Every built object then passes through toListingItem, which picks the item type
 * from its runtime class and the screen mode.
 */
package com.valnedor.sg.channel8news.content.datasource.topic

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toRelatedStory
import com.valnedor.sg.channel8news.content.mapper.toStoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.content.model.enumclass.getString
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.TopicRepository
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
import java.util.Locale

class TopicPagingSource(
        private val topicId: String,
        private val topicRepository: TopicRepository,
        private val topic: Topic?,
        private val isTopicFollowing: Boolean,
        private val textSize: TextSize,
        private val screenMode: String,
        private val fontVariant: FontVariant,
) : PagingSource<Int, ListingItem>() {

    companion object {
        /**
         * Used only to turn a page number into an offset, since the repository call takes the page
         * number; page 2 gives offset 30.
         */
        const val LANDING_TOPIC_PAGE_SIZE = 15
    }

    /**
     * Ids from every successful page since page 0, in load order, so an offset into it matches the
     * listing position.
     */
    private val idList = mutableListOf<String>()

    override fun getRefreshKey(state: PagingState<Int, ListingItem>): Int? {
        // Reloads always restart at page 0, since ad slots and the cached id list are built in page
        // order from the first page.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListingItem> {
        return try {
            // A null key on the first load or on a refresh means page 0.
            val page = params.key ?: 0
            val offset = page * LANDING_TOPIC_PAGE_SIZE
            val result = topicRepository.loadTopicPaging(topicId, page)
            when(result) {
                is Resource.Error -> {
                    val entity = topicRepository.getTopicEntity(topicId)
                    // drop(offset) skips earlier pages' ids; with 40 cached ids, page 1 gets ids
                    // 15 to 39, all 25 in this one page.
                    val cachedIdList = entity?.storyIdList?.drop(offset)
                    // With no entity or nothing cached past the offset, the repository's error is
                    // passed on.
                    if (cachedIdList.isNullOrEmpty()) {
                        LoadResult.Error(result.error)
                    } else {
                        // Both keys are null, so the cached fallback ends paging in both
                        // directions, and Int.MIN_VALUE is the PagingSource value for unknown
                        // counts.
                        LoadResult.Page(
                                data = getStoryAndAdList(offset, cachedIdList).map {
                                    it.toListingItem()
                                },
                                prevKey = null,
                                nextKey = null,
                                itemsBefore = Int.MIN_VALUE, itemsAfter = Int.MIN_VALUE)
                    }
                }
                is Resource.Success -> {
                    // A null result counts as an empty page, which makes nextKey null and ends
                    // pagination.
                    val storyPagingData = result.data.result ?: emptyList()
                    val storyIdList = storyPagingData.map { it.nid }
                    // Network stories are mapped to the same entity type the cache returns, so
                    // both paths feed toListingItem alike.
                    val storyEntityList = storyPagingData.map { it.toStoryWithDetailsEntity(topicRepository.gson) }
                    val data = getStoryWithAds(offset, storyEntityList).map {
                        it.toListingItem()
                    }
                    // Caching runs after mapping, and a failure here fails the whole page through
                    // the catch below.
                    cacheStoryList(page, storyIdList)
                    LoadResult.Page(
                            data = data,
                            prevKey = if (page > 0) page - 1 else null,
                            nextKey = if (storyPagingData.isNotEmpty()) page + 1 else null
                    )
                }
                else -> LoadResult.Error(Exception("Unknown error"))
            }
        } catch (e: Exception) {
            // Exceptions from the repository, the mapping, caching or toListingItem's unknown-type
            // throw all become LoadResult.Error.
            LoadResult.Error(e)
        }
    }

    /**
     * Keeps its value between loads, so story numbering continues across pages rather than
     * restarting each page.
     */
    private var actualIndex = 0

    private suspend fun getStoryWithAds(offset: Int, storyList: List<StoryWithDetailsEntity>) = withContext(Dispatchers.Default) {
        buildList<Any> {
            // Only the first page gets the header and leaderboard and resets the story counter.
            if (offset == 0) {
                topic?.let {
                    add(it)
                }
                add(generateAdContent(0, AdType.LEADERBOARD_AD))
                actualIndex = 0
            }
            storyList.forEach { story ->
                actualIndex += 1
                add(story)

                // An IMU ad follows every tenth story, at most five times: after stories 10, 20,
                // 30, 40 and 50; at 60, 60 / 10 is 6, so none is added.
                if (actualIndex % 10 == 0 && actualIndex / 10 <= 5) {
                    add(generateAdContent(actualIndex, AdType.IMU_AD))
                }
            }
        }
    }
    
    private fun generateAdContent(actualIndex: Int, adType: AdType) : AdContent {
        // Without an English name, the first url path segment is used with %20 turned into spaces,
        // so "food%20drink/x" gives "food drink".
        val topicName = topic?.nameEnglish ?: topic?.url?.split("/")?.firstOrNull()?.replace("%20", " ")
        // Only a topic whose dataTheme is "dark" gets the first app name; a null topic gets the
        // second.
        val nativeAppName = if (topic?.dataTheme == "dark") "8worldent_android" else "8worldnew_android"
        val adTypeString = adType.getString(actualIndex)
        // For example "Food &amp; Drink" becomes "Food & Drink", then runs of non-alphanumerics
        // become one underscore, giving "food_drink".
        val sanitizeTopicName = topicName?.replace("&amp;", "&")?.replace("&amp", "&")?.replace("[^A-Za-z0-9]+".toRegex(), "_")?.replace(" ", "_")?.lowercase(Locale.ROOT)
        // With no topic name the sanitized value is null and appears as "null" in the path.
        return AdContent("/AD_NETWORK_CODE/$nativeAppName/${adTypeString}/${sanitizeTopicName}/listingpage/na", adType)
    }

    private suspend fun cacheStoryList(page: Int, storyIdList: List<String>) {
        // Page 0 starts the list over, so a refresh does not append to ids from an older load.
        if (page == 0) {
            idList.clear()
        }
        idList.addAll(storyIdList)
        // The whole accumulated list is written each time, not just the new page's ids.
        topicRepository.updateCacheStoryList(topicId, idList)
    }

    /**
     * Same layout as getStoryWithAds, but stories are read by id from the repository on the IO
     * dispatcher.
     */
    private suspend fun getStoryAndAdList(offset: Int, storyIdList: List<String>) = withContext(Dispatchers.Default) {
        buildList<Any> {
            if (offset == 0) {
                topic?.let {
                    add(it)
                }
                add(generateAdContent(actualIndex, AdType.LEADERBOARD_AD))
                actualIndex = 0
            }

            // Ad positions follow the stories actually returned, so ids that come back with no
            // story shift the later ads.
            withContext(Dispatchers.IO) {
                topicRepository.getStoryByIds(storyIdList)
            }.forEach { story ->
                actualIndex += 1
                add(story)

                if (actualIndex != 0 && actualIndex % 10 == 0 && actualIndex / 10 <= 5) {
                    add(generateAdContent(actualIndex, AdType.IMU_AD))
                }
            }
        }
    }

    /**
     * Declared as a member extension so it can read the source's text size, screen mode and font
     * settings.
     */
    fun Any.toListingItem(): ListingItem {
        val landingItemAttribute = LandingItemAttribute(
                backgroundColor = R.color.transparent,
                verticalSpacing = R.dimen.common_space_x3,
                horizontalSpacing = R.dimen.common_space_x2,
                screenMode = screenMode,
        )
        // Topic and Category headers both zero out the spacing, and a Category also takes
        // isTopicFollowing.
        val listItem = when (val it = this) {
            is Topic -> ListingTopicDetails(
                    topic = it,
                    following = isTopicFollowing,
                    landingItemAttribute = landingItemAttribute.copy(verticalSpacing = R.dimen.common_space_0, horizontalSpacing = R.dimen.common_space_0),
                    textSize = textSize,
            )
            is Category -> ListingCategoryDetails(
                    category = it,
                    following = isTopicFollowing,
                    landingItemAttribute = landingItemAttribute.copy(verticalSpacing = R.dimen.common_space_0, horizontalSpacing = R.dimen.common_space_0),
                    textSize = textSize,
            )
            is StoryWithDetailsEntity -> {
                val relatedStory = it.toRelatedStory(textSize)
                // "light" mode gives thumbnail rows that use the story category's screen mode when
                // it has one; any other mode gives banner rows with no horizontal spacing.
                if (screenMode == "light") {
                    ListingThumbnailStory(
                            story = relatedStory,
                            landingItemAttribute = landingItemAttribute.copy(screenMode = relatedStory.category?.screenMode ?: landingItemAttribute.screenMode)
                    )
                } else {
                    ListingBannerStory(
                            story = relatedStory,
                            landingItemAttribute = landingItemAttribute.copy(horizontalSpacing = null)
                    )
                }
            }
            is AdContent -> {
                // Any ad type other than IMU_AD, leaderboard included, becomes a leaderboard item.
                if (it.adType == AdType.IMU_AD) {
                    ListingImuAd(it, landingItemAttribute)
                } else {
                    ListingLeaderBoardAd(it, landingItemAttribute)
                }
            }
            else -> throw Exception()
        }
        // The font variant is applied last, to whichever item was chosen.
        return listItem.applyFontVariant(fontVariant)
    }
}
