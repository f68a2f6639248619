/*
 * Shows a video tab made of three parts: a vertical list of video sections, a horizontal row of
 * feed items, and a live-stream banner. registerObserver starts the loads on videoViewModel and
 * observes four LiveData streams, three of which arrive paired with a TextSize. The data is copied
 * into text-size-aware models and submitted to the two adapters or bound to the banner. Scroll
 * positions live in mainViewModel as shared state: the outer NestedScrollView is stored under one
 * fixed int key, and each section's inner list is stored under a hash of the class name plus its
 * list type. Click handlers record a trigger action in navigationViewModel before navigating, and
 * "Current" sections are routed to different destinations than the others.
 */
package com.valnedor.sg.channel8news.ui.main.video

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.event.VerticalVideoModuleClickEvent
import com.valnedor.sg.channel8news.analytics.event.VerticalVideoModuleViewEvent
import com.valnedor.sg.channel8news.analytics.event.getVerticalVideoContent
import com.valnedor.sg.channel8news.analytics.event.getVerticalVideoViewActionName
import com.valnedor.sg.channel8news.analytics.event.getVerticalVideoViewMoreActionName
import com.valnedor.sg.channel8news.analytics.mixpanel.ContentClickEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.database.entities.LiveStreamEntity
import com.valnedor.sg.channel8news.content.model.Item
import com.valnedor.sg.channel8news.content.model.ItemWithTextSize
import com.valnedor.sg.channel8news.content.model.PodcastObject
import com.valnedor.sg.channel8news.content.model.ScrollAttribute
import com.valnedor.sg.channel8news.content.model.ShortsVideo
import com.valnedor.sg.channel8news.content.model.VidSection
import com.valnedor.sg.channel8news.content.model.Video
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.video.adapter.MeWatchAdapter
import com.valnedor.sg.channel8news.ui.main.video.adapter.VideoSectionAdapter
import com.valnedor.sg.channel8news.ui.main.video.adapter.VideoSectionVH
import com.valnedor.sg.channel8news.utils.DimenUtils.getFloatDimen
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.createAlertDialog
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.loadDrawable
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX8
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.setVisibility
import kotlinx.coroutines.launch
import unnamed.FmVideoBinding
import java.util.Locale

class VideoFragment : Hilt_VideoFragment<FmVideoBinding>(R.layout.fm_video) {

    companion object {
        const val VIDEO_ID = "VideoFragment"
    }

    private val videoViewModel: VideoViewModel by viewModels()

    /**
     * Item clicks go to navigateToMeWatchItem, and submitWatchList replaces the whole list on each
     * success.
     */
    var meWatchAdapter : MeWatchAdapter = MeWatchAdapter(::navigateToMeWatchItem)

    /**
     * Passes the item and the me_watch_url string resource to MeWatchUrlResolver, then opens the
     * returned URL through the generated navigateWebView direction.
     */
    private fun navigateToMeWatchItem(item: ItemWithTextSize) {
        val navController = findNavController()
        val orderedHosts = getString(R.string.me_watch_url)

        val url = MeWatchUrlResolver.resolve(item, orderedHosts)
        navController.navigate(VideoFragmentDirections.navigateWebView(url))
    }

    /**
     * Sets up the toolbar with a title and back button, wires both recycler views, restores the
     * outer scroll offset and starts the refresh spinner, which stays on until a Resource stops
     * being Loading.
     */
    override fun initView() {
        binding?.apply {
            val titleTextColor = requireContext().getAttrColor(R.attr.colorWhiteBlack2)
            toolbar.run {
                searchContainer.visibility = View.GONE
                titleText.visibility = View.VISIBLE

                titleText.text = getString(R.string.title_video)
                titleText.setTextColor(requireContext().getAttrColor(R.attr.colorBlackWhite))

                backIcon.setTint(requireContext().getAttrColor(R.attr.colorBlackWhite))

                searchIcon.visibility = View.GONE
                shareIcon.visibility = View.GONE

                statusBarSpace.root.setVisibility(false)
                statusBarSpace.root.setBackgroundColor(titleTextColor)

                backIcon.visibility = View.VISIBLE
                // Going through the activity's dispatcher lets any registered back callbacks run
                // before the default back handling.
                backIcon.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

                headerBackground.setBackgroundColor(titleTextColor)
            }

            // Kept in a local so the scroll listener can ask it for rvContent's first visible
            // position.
            val manager = LinearLayoutManager(requireContext())

            rvContent.layoutManager = manager
            // This is the private VideoSectionAdapter property declared further down; property
            // initializers run at construction, so it already exists when initView runs.
            rvContent.adapter = adapter

            // Saved scroll state key of the video list
            val scrollAttribute =
                mainViewModel.getScrollPositionForId(
                    -1118183477
                )

            // Falls back to 0 when nothing was saved. Content may not be laid out yet at this
            // point, so onResume applies the same value again in doOnPreDraw.
            scrollView.scrollY = scrollAttribute?.parentTop ?: 0
            // Every scroll change overwrites the saved attribute under the same key that is read
            // above and in onResume.
            scrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onVideoListScrolled(manager, v, scrollX, scrollY, oldScrollX, oldScrollY)
            }

            swipeRefreshLayout.isRefreshing = true
            swipeRefreshLayout.setOnRefreshListener {
                // Pull-to-refresh reloads the sections and the live stream, but not the horizontal
                // feed row.
                fetchVideoData()
            }
            rvMeWatchList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvMeWatchList.adapter = meWatchAdapter
        }
        // Opens the raw me_watch_url string directly, without MeWatchUrlResolver, unlike item
        // clicks in the row.
        binding!!.ivNext.setOnClickListener(::openMeWatchWebView)

    }

    override val pageType = MixPanelKeys.PageType.VIDEO_PAGE.type

    /**
     * Sends a page view and a PageLoadEvent for "/videos", which addDomain turns into a full URL,
     * plus one module view action each for the "8worldvibes" and "8world" tabs.
     */
    override fun onResume() {
        super.onResume()
        val type = MixPanelKeys.PageType.VIDEO_PAGE
        navigationViewModel.setPreviousPageType(type.type)
        themeViewModel.displayBottomBar(true)
        analyticsManager.trackPage(
            "/videos",
            screenModeBottomBar,
            "8world_videotab_uuid"
        )
        mixPanelViewModel.trackMixPanelEvents(
            PageLoadEvent(
                entrySource = navigationViewModel.entrySource,
                triggerAction = navigationViewModel.triggerAction,
                pageName = "main_video",
                pageType = type.type,
                pageUrl = "/videos".addDomain()
            )
        )

        trackVideo8WorldVibes("8worldvibes")
        trackVideo8World("8world")

        // onPause clears this flag, so every return to the fragment fetches the live-stream
        // details again.
        if (videoViewModel.isLiveStreamDataFetched.not()) {
            videoViewModel.fetchLiveStreamDetails()
        }
        // Waiting until just before the next draw lets the scroll view measure its content first;
        // setting scrollY earlier can be clamped to a shorter content height.
        binding?.scrollView?.doOnPreDraw { view ->
            val scrollAttribute = mainViewModel.getScrollPositionForId(-1118183477)
            view.scrollY = scrollAttribute?.parentTop ?: 0
        }
    }

    override fun onPause() {
        super.onPause()
        videoViewModel.resetLiveStreamDataFetched()
    }

    override val screenModeBottomBar = "light"

    /**
     * The three fetches start even when there is no view yet, in which case nothing observes them.
     * The observers are bound to viewLifecycleOwner, so they detach when the view is destroyed.
     */
    override fun registerObserver() {
        videoViewModel.fetch()
        videoViewModel.fetchMeVideo()
        videoViewModel.fetchLiveStreamDetails()

        if (view == null) return

        // fetchResult only drives the spinner and the error dialog; the section data itself
        // arrives through videosResultWithFontSize.
        videoViewModel.fetchResult.observe(viewLifecycleOwner, ::handleResource)
        videoViewModel.videosResultWithFontSize.observe(viewLifecycleOwner, ::submitVideoSections)
        videoViewModel.fetchMeWatchVideoCombine.observe(viewLifecycleOwner, ::bindMeWatchResult)
        videoViewModel.fetchLiveStreamFlowWithTxtSize.observe(
            viewLifecycleOwner,
            ::bindLiveStreamBanner
        )
    }

    private fun fetchVideoData() {
        videoViewModel.fetch()
        videoViewModel.fetchLiveStreamDetails()
    }

    private fun openMeWatchWebView(view: View) {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.VIDEO_PAGE)
        val url = getString(R.string.me_watch_url)
        openWebView(url)
    }

    private val adapter = VideoSectionAdapter(
        onSectionClickListener = object : VideoSectionVH.OnSectionClickListener {
            // The key is the hashCode of "VideoFragment_" plus listType. For example, listType
            // "news" hashes "VideoFragment_news", and a null listType hashes "VideoFragment_null".
            // When nothing is saved, a default ScrollAttribute is returned. saveScrollPosition
            // builds the same key, so the two must stay identical.
            override fun getScrollPosition(listType: String?): ScrollAttribute {
                return mainViewModel.getScrollPositionForId(
                    (this@VideoFragment.javaClass.simpleName + "_$listType").hashCode()
                ) ?: ScrollAttribute()
            }

            // Only isVideo items are tracked as a ContentClickEvent. A "Current" section opens the
            // CA detail screen; any other section opens the article by its string id. Non-video
            // items outside "Current" do nothing apart from setting the trigger action.
            override fun onVideoClick(videoSection: VidSection, video: Video) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.VIDEO_PAGE)
                if (video.isVideo) {
                    val event = ContentClickEvent(
                        contentSection = MixPanelKeys.ContentSection.VIDEOS.label,
                        pageType = pageType,
                        pageUrl = "/videos".addDomain()
                    )
                    mixPanelViewModel.trackMixPanelEvents(event)
                    try {
                        if (videoSection.categoryType == "Current") {
                            val bundle = Bundle().apply {
                                // toInt throws NumberFormatException, a subclass of
                                // IllegalArgumentException, so an id such as "abc" aborts
                                // navigation silently through the catch. A null nid becomes 0.
                                putInt("KEY_CA_DETAIL_TID", video.id.toInt())
                                putInt("KEY_CA_DETAIL_LANDING_PAGE_TID", video.nid?.toInt() ?: 0)
                            }
                            findNavController()
                                .navigate(R.id.navigateCADetailFragment, bundle)
                        } else {
                            openArticleFragment(
                                video.id,
                            )
                        }
                    } catch (e: IllegalArgumentException) {
                        // Unparsable ids and failed navigation are ignored
                    }
                } else if (videoSection.categoryType == "Current") {
                    try {
                        val bundle = Bundle().apply {
                            // Unlike the video branch, an unparsable id becomes 0 here and
                            // navigation still happens; nid is still parsed with toInt.
                            putInt("KEY_CA_DETAIL_TID", video.id.toIntOrNull() ?: 0)
                            putInt("KEY_CA_DETAIL_LANDING_PAGE_TID", video.nid?.toInt() ?: 0)
                        }
                        findNavController()
                            .navigate(R.id.navigateCADetailFragment, bundle)
                    } catch (e: IllegalArgumentException) {
                        // Unparsable ids and failed navigation are ignored
                    }
                }
            }

            override fun onShortsVideoClick(videoSection: VidSection, video: ShortsVideo) {
                // A null nid or videoUrl is passed on as an empty string.
                openShortsVideo(video.nid ?: "", video.source, video.videoUrl ?: "", true)
            }

            override fun saveScrollPosition(listType: String?, scrollAttribute: ScrollAttribute) {
                mainViewModel.setScrollPositionForId(
                    (this@VideoFragment.javaClass.simpleName + "_$listType").hashCode(),
                    scrollAttribute
                )
            }

            // "Current" sections open the CA listing in light mode. Other sections log a view-more
            // action and open the topic listing with the section attached.
            override fun onSeeMoreClick(videoSection: VidSection) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.VIDEO_PAGE)
                if (videoSection.categoryType == "Current") {
                    try {
                        val bundle = Bundle().apply {
                            putString("KEY_CALISTING_MODE", "light")
                        }
                        findNavController().navigate(
                            R.id.navigateCAListingFragment,
                            bundle
                        )
                    } catch (e: IllegalArgumentException) {
                        // Failed navigation is ignored
                    }
                } else {
                    val site = videoSection.getSite()
                    // The tracking call runs in lifecycleScope, so it is cancelled if the
                    // fragment's lifecycle is destroyed first, and it does not hold up the
                    // navigation below.
                    lifecycleScope.launch {
                        analyticsManager.trackAction(
                            getVerticalVideoViewMoreActionName(site),
                            VerticalVideoModuleClickEvent(
                                featuredContent = getVerticalVideoContent(site)
                            )
                        )
                    }

                    val bundle = Bundle().apply {
                        // Stores the result of withoutVideoItems, not the section object itself.
                        putSerializable("KEY_VID_SECTION", videoSection.withoutVideoItems())
                    }

                    findNavController().navigate(R.id.navigateTopicVideoListingFragment, bundle)
                }
            }
        }
    )

    /**
     * Stamps one textSize on each section and on every video and shorts entry inside it, because
     * each item scales its own text. For example, 2 sections with 3 videos each produce 2 section
     * copies and 6 video copies. The input list is left unchanged.
     */
    private fun addTextSizeToList(
        videoList: List<VidSection>,
        textSize: TextSize
    ): List<VidSection> {
        return videoList.map {
            it.copy(
                videoList = it.videoList.map { it.copy(textSize = textSize) },
                shortsList = it.shortsList.map { it.copy(textSize = textSize) },
                textSize = textSize
            )
        }
    }

    /**
     * Any state other than Loading stops the spinner. An Error shows a dialog with its message, or
     * the connection_error_message string when the message is null.
     */
    private fun handleResource(resource: Resource<*>) {
        binding?.swipeRefreshLayout?.isRefreshing = resource is Resource.Loading
        if (resource is Resource.Error) {
            requireContext().createAlertDialog(
                resource.error.message ?: getString(R.string.connection_error_message)
            )
        }
    }

    /**
     * Shares the spinner with handleResource, so whichever stream emits last decides whether it
     * shows. On success the subtitle is rescaled, and the items are submitted; a null
     * podcastObject, data or items list gives an empty list.
     */
    private fun bindMeWatchResult(result: Pair<Resource<*>, TextSize>) {
        val res = result.first
        val textSize = result.second
        binding?.swipeRefreshLayout?.isRefreshing = res is Resource.Loading
        if(result.first is Resource.Success) {
            binding?.run {
                tvSubtitle.setCommonTextScaleX3(textSize)
            }
            val podcastObject = res.availableData as PodcastObject?
            val items = podcastObject?.data?.items
            submitWatchList(items,textSize)
        } else if (res is Resource.Error) {
            requireContext().createAlertDialog(
                res.error.message ?: getString(R.string.connection_error_message)
            )
        }
    }

    private fun submitWatchList(watchList: List<Item>?, textSize: TextSize) {
        val list = mapForTextSize(watchList, textSize)
        meWatchAdapter.submitList(list)
    }

    /**
     * A null input gives an empty list. Order is kept, and five fields plus textSize are copied
     * into each ItemWithTextSize.
     */
    private fun mapForTextSize(
        items: List<Item>?,
        textSize: TextSize
    ): List<ItemWithTextSize> {
        val list = arrayListOf<ItemWithTextSize>()
        items?.let { list1 ->
            for (item in list1) {
                val itemWithTextSize = item.run {
                    ItemWithTextSize(
                        clickThroughUrl,
                        contentId,
                        publishDate,
                        thumbnail,
                        title,
                        textSize
                    )
                }
                list.add(itemWithTextSize)
            }
        }
        return list
    }

    private fun onVideoListScrolled(
        manager: LinearLayoutManager,
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Stores the first visible position of rvContent together with the outer scrollY; initView
        // and onResume later read scrollY back as parentTop.
        val scrollPosition =
            ScrollAttribute(manager.findFirstVisibleItemPosition(), scrollY)
        mainViewModel.setScrollPositionForId(-1118183477, scrollPosition)
    }

    private fun openSearch(view: View) {
        val navController = findNavController()
        navController.navigate(VideoFragmentDirections.navigateSearchListingFragment())
    }

    /**
     * A null entity hides the banner content and leaves its other views as they were.
     */
    private fun bindLiveStreamBanner(result: Pair<LiveStreamEntity?, TextSize>) {
        val liveStreamData = result.first
        val textSize = result.second

        binding?.livestreamBanner?.clContent?.setVisibility(liveStreamData != null)

        liveStreamData?.let {
            binding?.livestreamBanner?.run {
                ivBackground.loadDrawable(R.drawable.bg_livestream_enabled)

                tvTitle.text = it.title

                // Title-cases only the first character using the default locale, so "monday"
                // becomes "Monday". A leading uppercase letter is kept as is, and a null day
                // leaves the text null.
                val decapitalizedValue = it.day?.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault())
                    else char.toString()
                }
                tvFutureDate.text = decapitalizedValue
                // The begin label shows when playingNow is null or false; only true shows the live
                // label.
                tvTimeHeading.text = if (it.playingNow != true) {
                    getString(R.string.begin_livestream)
                } else {
                    getString(R.string.is_live)
                }
                tvTime.text = it.startTime

                tvTitle.setCommonTextScaleX8(textSize)
                tvFutureDate.setCommonTextScaleTiny(textSize)
                tvTimeHeading.setCommonTextScale(textSize)
                tvTime.setCommonTextScaleX8(textSize)

                // The right-hand view is visible only when startTime is neither null nor empty.
                rightView.setVisibility(!it.startTime.isNullOrEmpty(), false)

                // The click uses the entity captured at this bind; each new emission replaces the
                // listener with one that holds the new entity.
                clContent.setOnClickListener { _ ->
                    openLiveStreamDetailsFragment(it.nid, it.title)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The percentage comes from a dimen resource that can differ per configuration, so it is
        // applied again after a change.
        updateLiveStreamBannerWidth()
    }

    private fun submitVideoSections(result: Pair<List<VidSection>, TextSize>) {
        val list = addTextSizeToList(result.first, result.second)
        adapter.submitList(list)
    }

    /**
     * Copies the dimen value into matchConstraintPercentWidth, then assigns the params back so the
     * banner is laid out again.
     */
    private fun updateLiveStreamBannerWidth() {
        val widthPercent = requireContext().getFloatDimen(R.dimen.livestream_width_percent)
        val params = binding?.livestreamBanner?.root?.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentWidth = widthPercent
        binding?.livestreamBanner?.root?.layoutParams = params
    }

    /**
     * Same body as trackVideo8WorldVibes; only the tab argument passed in from onResume differs.
     */
    private fun trackVideo8World(tab: String) {
        analyticsManager.trackAction(
            getVerticalVideoViewActionName(tab),
            VerticalVideoModuleViewEvent(
                featuredContent = getVerticalVideoContent(tab),
            )
        )
    }

    private fun trackVideo8WorldVibes(tab: String) {
        analyticsManager.trackAction(
            getVerticalVideoViewActionName(tab),
            VerticalVideoModuleViewEvent(
                featuredContent = getVerticalVideoContent(tab),
            )
        )
    }

    /**
     * Binds to the view already inflated from R.layout.fm_video.
     */
    override fun createViewBinding(view: View): FmVideoBinding {
        return FmVideoBinding.bind(view)
    }
}
