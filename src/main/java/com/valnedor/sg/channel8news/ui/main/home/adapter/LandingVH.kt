/*
 * Defines the base view holder for the landing list, which pairs per-item display hooks with a
 * shared styling step. Subclasses override the hooks for the item types they render. Every holder
 * can call displayLandingItem to apply the item's background colour and margins. The companion map
 * turns a layout ID into a factory that builds the matching holder from a parent ViewGroup and a
 * click listener. The nested listener interface carries clicks, horizontal scroll positions,
 * display events and web URI taps back to whoever supplied it.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getColorCompat

/**
 * Every display hook below has an empty default body, so a subclass overrides only the hooks for
 * the item types it shows. A hook that a subclass leaves alone does nothing when called, with no
 * error.
 */
abstract class LandingVH(view: View) : BaseVH(view) {

  open fun displayMicroSiteTabStory(item: MicroSiteTabComponentStory) {}

  open fun displayHeaderStory(item: HeaderComponentStory) {}

  open fun displayBannerIndentStory(item: BannerIndentStory) {}

  open fun displayThumbnailStory(item: ThumbnailStory) {}

  open fun displayImuAd(item: ImuAd) {}

  open fun displayLeaderBoardAd(item: LeaderBoardAd) {}

  open fun displayBannerStraightStory(item: BannerStraightStory) {}

  open fun displayBreakingNewsStory(item: BreakingNewsStory) {}

  open fun displayHorizontalListNews(item: HorizontalListNews) {}

  open fun displayHorizontalListEnt(item: HorizontalListEnt) {}

  open fun displayHorizontalListEntTop(item: HorizontalListEntTop) {}

  open fun displayVerticalListEnt(item: VerticalListEnt) {}

  open fun displayVerticalListNews(item: VerticalListNews) {}

  open fun displayCaHorizontalListNews(item: CaHorizontalListNews) {}

  open fun displayBannerNewsStory(item: BannerNewsStory) {}

  open fun displayBannerNewsTopStory(item: BannerNewsStoryTop) {}

  open fun displayBannerCAStory(item: BannerCAStory) {}

  open fun displayBannerEntStory(item: BannerEntStory) {}

  open fun displayKeywordList(item: KeywordList) {}

  open fun displayVideoCarouselList(item: VideoCarouselList) {}

  open fun displayThumbnailNewsStory(item: ThumbnailNewsStory) {}

  open fun displayBannerEntTopStory(item: BannerEntTopStory) {}

  open fun displayLiveStreamItem(item: LiveStreamItem) {}

  open fun displayMastHeadItem(item: MastheadItem) {}

  open fun displayMastHeadVideoItem(item: MastheadVideoItem) {}

  open fun displayMastHeadScriptItem(item: MastheadScriptItem) {}

  open fun displayMastHeadYoutube(item: MastheadYoutube) {}

  open fun displayCIATitle(item: CIAHeaderItem) {}

  open fun displayCIAHorizontalItems(item: CIAObjectDataItem) {}

  open fun displayCIAVertical(item: CIAVerticalDataItem) {}

  open fun displayCIAHorizontal(item: CIAHorizontalDataItem) {}

  open fun displayTopNewsStories(item: TopNewsStoryList) {}

  open fun displayTopNewsFeatureStory(item: TopNewsFeatureStory) {}

  open fun displayTopVibesFeatureStory(item: TopVibesFeatureStory) {}

  open fun displayTopVibesStory(item: TopVibesStory) {}

  open fun displayGridNewsHeader(item: GridNewsHeader) {}

  open fun displayGridVibesHeader(item: GridVibesHeader) {}

  open fun displayGridSoYoungHeader(item: GridSoYoungHeader) {}

  open fun displayTopModule(item: TopModule) {}

  open fun displayTopModuleStory(item: TopModuleStory) {}

  open fun displayTopModuleEntStory(item: TopModuleVibesStory) {}

  open fun displayGEModule(item: GeModule) {}

  open fun displayTopicCarousel(item: TopicCarouselItem) {}

  open fun displayTtsCategoryModule(item: TtsCategoryModuleItem) {}

  /**
   * Applies the styling shared by all landing items from item.landingItemAttribute, independent of
   * which display hook renders the content. The colour is resolved through context.getColorCompat,
   * and each spacing value is passed to getDimensionPixelOffset, so both spacing fields are
   * dimension resource IDs.
   */
  fun displayLandingItem(item: LandingItem) {
    val landingItemAttribute = item.landingItemAttribute
    val backgroundColor =
      itemView.context.getColorCompat(landingItemAttribute.backgroundColor)
    // A CardView takes its colour through setCardBackgroundColor, because setBackgroundColor would
    // replace the card's own background drawable. Any other view gets a plain background colour.
    if (itemView is CardView) {
      (itemView as CardView).setCardBackgroundColor(backgroundColor)
    } else {
      itemView.setBackgroundColor(backgroundColor)
    }
    // Requires the item view to be attached with RecyclerView.LayoutParams. Any other params type,
    // or null params, makes this cast throw.
    val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
    // A null verticalSpacing leaves the current top and bottom margins as they are. Otherwise the
    // same pixel value goes on both sides; for example, a dimension of 8dp on a density-2 screen
    // gives 16 px top and 16 px bottom.
    landingItemAttribute.verticalSpacing?.apply {
      layoutParams.topMargin = resources.getDimensionPixelOffset(this)
      layoutParams.bottomMargin = resources.getDimensionPixelOffset(this)
    }
    // Works like the vertical case: a null horizontalSpacing keeps the existing left and right
    // margins. A non-null value sets both sides to one pixel offset.
    landingItemAttribute.horizontalSpacing?.apply {
      layoutParams.leftMargin = resources.getDimensionPixelOffset(this)
      layoutParams.rightMargin = resources.getDimensionPixelOffset(this)
    }
    // Setting layoutParams again makes the view request a new layout, so the margin changes take
    // effect. Changing the fields on the params object alone would not trigger that.
    itemView.layoutParams = layoutParams
  }

  /**
   * CREATORS is keyed by each holder's LAYOUT_ID. Looking up an ID that is not listed returns null
   * rather than a holder. If two holders shared a LAYOUT_ID, mapOf would keep only the later
   * entry. Each value is a reference to that holder's companion create function.
   */
  companion object {

    /**
     * A map to hold layoutId and its creator
     */
    val CREATORS: Map<Int, (ViewGroup, OnLandingItemClickListener) -> LandingVH> = mapOf(
      ThumbnailStoryVH.LAYOUT_ID to ThumbnailStoryVH.Companion::create,
      BannerIndentStoryVH.LAYOUT_ID to BannerIndentStoryVH.Companion::create,
      ImuAdVH.LAYOUT_ID to ImuAdVH.Companion::create,
      LeaderBoardAdVH.LAYOUT_ID to LeaderBoardAdVH.Companion::create,
      BannerStraightStoryVH.LAYOUT_ID to BannerStraightStoryVH.Companion::create,
      BreakingNewsStoryVH.LAYOUT_ID to BreakingNewsStoryVH.Companion::create,
      MicroSiteTabsStoryVH.LAYOUT_ID to MicroSiteTabsStoryVH.Companion::create,
      HeaderStoryVH.LAYOUT_ID to HeaderStoryVH.Companion::create,
      HorizontalListNewsVH.LAYOUT_ID to HorizontalListNewsVH.Companion::create,
      VideoCarouselListVH.LAYOUT_ID to VideoCarouselListVH.Companion::create,
      HorizontalListEntVH.LAYOUT_ID to HorizontalListEntVH.Companion::create,
      HorizontalListEntTopVH.LAYOUT_ID to HorizontalListEntTopVH.Companion::create,
      VerticalListTitleEntVH.LAYOUT_ID to VerticalListTitleEntVH.Companion::create,
      VerticalListNewsVH.LAYOUT_ID to VerticalListNewsVH.Companion::create,
      CaHorizontalListNewsVH.LAYOUT_ID to CaHorizontalListNewsVH.Companion::create,
      BannerNewsStoryVH.LAYOUT_ID to BannerNewsStoryVH.Companion::create,
      BannerNewsStoryTopVH.LAYOUT_ID to BannerNewsStoryTopVH.Companion::create,
      BannerCAStoryVH.LAYOUT_ID to BannerCAStoryVH.Companion::create,
      KeywordListVH.LAYOUT_ID to KeywordListVH.Companion::create,
      ThumbnailNewsStoryVH.LAYOUT_ID to ThumbnailNewsStoryVH.Companion::create,
      BannerEntTopStoryVH.LAYOUT_ID to BannerEntTopStoryVH.Companion::create,
      BannerEntStoryVH.LAYOUT_ID to BannerEntStoryVH.Companion::create,
      LiveStreamVH.LAYOUT_ID to LiveStreamVH.Companion::create,
      MastheadVH.LAYOUT_ID to MastheadVH.Companion::create,
      MastheadVideoVH.LAYOUT_ID to MastheadVideoVH.Companion::create,
      MastheadScriptVH.LAYOUT_ID to MastheadScriptVH.Companion::create,
      ItemCIAVH.LAYOUT_ID to ItemCIAVH.Companion::create,
      ItemCIAVerticalVH.LAYOUT_ID to ItemCIAVerticalVH.Companion::create,
      ItemCIAHorizontalVH.LAYOUT_ID to ItemCIAHorizontalVH.Companion::create,
      ItemCIATitleVH.LAYOUT_ID to ItemCIATitleVH.Companion::create,
      MastheadYoutubeVH.LAYOUT_ID to MastheadYoutubeVH.Companion::create,
      TopNewsListVH.LAYOUT_ID to TopNewsListVH.Companion::create,
      TopNewsFeatureStoryVH.LAYOUT_ID to TopNewsFeatureStoryVH.Companion::create,
      TopVibesFeatureStoryVH.LAYOUT_ID to TopVibesFeatureStoryVH.Companion::create,
      TopVibesStoryVH.LAYOUT_ID to TopVibesStoryVH.Companion::create,
      GridNewsHeaderVH.LAYOUT_ID to GridNewsHeaderVH.Companion::create,
      GridVibesHeaderVH.LAYOUT_ID to GridVibesHeaderVH.Companion::create,
      GridSoYoungHeaderVH.LAYOUT_ID to GridSoYoungHeaderVH.Companion::create,
      TopModuleVH.LAYOUT_ID to TopModuleVH.Companion::create,
      TopModuleStoryVH.LAYOUT_ID to TopModuleStoryVH.Companion::create,
      TopModuleVibesStoryVH.LAYOUT_ID to TopModuleVibesStoryVH.Companion::create,
      GEModuleVH.LAYOUT_ID to GEModuleVH.Companion::create,
      TopicCarouselVH.LAYOUT_ID to TopicCarouselVH.Companion::create,
      TtsCategoryModuleVH.LAYOUT_ID to TtsCategoryModuleVH.Companion::create
    )
  }

  /**
   * Callbacks from landing holders back to their owner. Every member except onDisplay has an empty
   * default, so an implementer only has to supply onDisplay.
   */
  interface OnLandingItemClickListener {

    fun onItemClick(data: Any) {}

    /**
     * Reports the scroll state of a horizontal component by its componentId, along with the
     * childIndex and childLeftView values the caller passes in.
     */
    fun onHorizontalScroll(componentId: String, childIndex: Int, childLeftView: Int) {}

    /**
     * The only abstract member, called with the displayed data as Any. Implementers must check the
     * runtime type themselves.
     */
    fun onDisplay(data: Any)

    /**
     * Receives a URI string from web content inside a landing item. The default body ignores it.
     */
    fun onWebViewUriClick(uri: String) {}
  }


}
