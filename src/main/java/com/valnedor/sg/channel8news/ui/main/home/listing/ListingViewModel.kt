/*
 * Base for listing screens. fetch records the requested id and publishes the request on a state
 * flow for collectors, next to a shared paging configuration. toListingItem turns each loaded
 * topic, category, story entity or ad into the matching ListingItem, styled by screen mode and the
 * current text size. Subclasses supply isItemFollowing, which is passed into every topic and
 * category item.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroGallery
import com.valnedor.sg.channel8news.content.mapper.toRelatedStory
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.HeroGalleryModel
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.paging.PagingConfig

abstract class ListingViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val heroGalleryDao: HeroGalleryDao,
    private val textSizeRepository: TextSizeRepository,
) : BaseViewModel() {
    /**
     * The first load asks for 45 items, which is three 15-item pages, and at most 50 are held.
     * Paging requires maxSize to be at least pageSize plus twice prefetchDistance.
     * prefetchDistance defaults to pageSize, so that minimum is 45 here.
     */
    val pagingConfig = PagingConfig(pageSize = 15, initialLoadSize = 45, maxSize = 50)
    /**
     * Starts with a default request. A StateFlow skips values equal to the current one, so
     * re-fetching an equal request does not notify collectors again.
     */
    val fetchRequestChannel = MutableStateFlow(ListingFetchRequest())

    var lastFetchedCategoryId: String? = null

    fun fetch(request: ListingFetchRequest) {
        // Set synchronously, before the launched emit runs, so it reflects the latest call at
        // once.
        lastFetchedCategoryId = request.id
        viewModelScope.launch {
            fetchRequestChannel.emit(request)
        }
    }

    /**
     * Null when the DAO has no gallery for the id.
     */
    fun getGalleryInfo(galleryId: String): HeroGalleryModel? {
        return heroGalleryDao.getGalleryInfo(galleryId)?.toHeroGallery()
    }

    abstract fun isItemFollowing(): Boolean

    fun Any.toListingItem(@ScreenMode screenMode: String): ListingItem {
        val bgColor =
            if (screenMode == "light") R.color.bg_item_view_light_2 else R.color.bg_item_view_dark
        var listingItemPadding = R.dimen.common_space_x4
        var listingItemAttr = LandingItemAttribute(
            bgColor,
            R.dimen.common_space_x3,
            R.dimen.common_space_x2,
            screenMode
        )
        val textSize = textSizeRepository.getCurrentTextSize()
        // Topic and category items get common_space_x4 as verticalSpacing. Ads pick the IMU or
        // leaderboard variant by adType. Any other receiver type throws a plain Exception.
        return when (this) {

            is Topic -> this.let {
                ListingTopicDetails(
                    it,
                    isItemFollowing(),
                    listingItemAttr.copy(verticalSpacing = listingItemPadding),
                    textSize
                )
            }

            is Category -> this.let {
                ListingCategoryDetails(
                    it,
                    isItemFollowing(),
                    listingItemAttr.copy(verticalSpacing = listingItemPadding),
                    textSize
                )
            }

            is StoryWithDetailsEntity -> this.toRelatedStory(textSize).let {
                if (screenMode == "light")
                    // Only in light mode, a story whose category sets screenMode "dark" keeps the
                    // light background but carries "dark" in its attributes.
                    ListingThumbnailStory(
                        it,
                        listingItemAttr.copy(screenMode = it.category?.screenMode ?: screenMode)
                    )
                else ListingBannerStory(it, listingItemAttr)
            }

            is AdContent -> this.let {
                if (it.adType == AdType.IMU_AD)
                    ListingImuAd(it, listingItemAttr)
                else
                    ListingLeaderBoardAd(it, listingItemAttr)
            }

            else -> throw Exception()
        }
    }
}
