/*
 * Shows a video topic screen: a horizontal strip of short videos above a tabbed, paged grid of
 * videos, themed dark or light from the section's category type. The fragment arguments supply the
 * section, a landing flag, an optional category and a deeplink flag. initView sets up adapters,
 * layout managers and listeners, and registerObserver rebuilds the category tabs on each
 * view-model emission and feeds the selected tab into the grid's paging flow. Tab selection goes
 * through onTabSelectedListener into the view model, which drives both the grid data and the path
 * reported by page tracking in onResume. While a finger is on the shorts strip, swiping of the
 * enclosing menu ViewPager2 is switched off; menuPager and previousUserInputEnabled hold that
 * state until release, idle scroll, pause or view teardown restores it.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.ContentClickEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.VidSection
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem
import com.valnedor.sg.channel8news.ui.videoTopic.adapter.TopicShortsVH
import com.valnedor.sg.channel8news.ui.videoTopic.adapter.TopicShortsVideoAdapter
import com.valnedor.sg.channel8news.ui.videoTopic.adapter.TopicVideoPagingAdapter
import com.valnedor.sg.channel8news.ui.videoTopic.adapter.TopicVideoVH
import com.valnedor.sg.channel8news.utils.DimenUtils
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.appendBaseURL
import com.valnedor.sg.channel8news.utils.findParentViewPager2
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.isTablet
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTinyExtra
import com.valnedor.sg.channel8news.utils.setFollowTagDrawable
import com.valnedor.sg.channel8news.utils.setMargins
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.shareContent
import com.valnedor.sg.channel8news.utils.trackScrollPosition
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.ToolbarBinding
import unnamed.TopicVideoListingBinding
import unnamed.getBundleValue
import unnamed.toSlug

/**
 * The arguments must contain a VidSection under KEY_VID_SECTION. newInstance puts it there
 * together with the landing flag. The category and deeplink keys are read only when they are
 * present.
 */
@AndroidEntryPoint
class TopicVideoListingFragment :
    Hilt_TopicVideoListingFragment<TopicVideoListingBinding>(R.layout.fm_topic_video_listing) {

    /**
     * Scoped to this fragment. It holds the category list, the selected tab, the shorts data and
     * the paged video flow that the observers below consume.
     */
    internal val topicVideoListingViewModel: TopicVideoListingViewModel by viewModels()

    /**
     * Resolved on first access. A bundle without the section makes requireNotNull throw
     * IllegalArgumentException, so screenMode, initView and every other reader need the arguments
     * set first.
     */
    private val vidSection: VidSection by lazy {
        requireNotNull(
            arguments?.getBundleValue(
                VidSection::class.java,
                KEY_VID_SECTION
            )
        ) { "Required value was null." }
    }

    /**
     * Null when the key is absent. registerObserver matches it against localized names, slugs and
     * lowercased English names to choose the initial tab.
     */
    private val categoryName: String? by lazy {
        arguments?.getBundleValue(String::class.java, KEY_VID_CATEGORY)
    }

    /**
     * The comparison with true turns both null arguments and a missing key into false.
     */
    private val isLanding: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_LANDING) == true
    }

    /**
     * Only the exact, case-sensitive types "Entertainment" and "entlife" give "dark". Every other
     * value, including a null categoryType, gives "light". The result sets colours, the share URL,
     * the shorts category, the page name and the bottom bar mode.
     */
    internal val screenMode: String by lazy {
        if (vidSection.categoryType == "Entertainment"
            || vidSection.categoryType == "entlife"
        ) "dark" else "light"
    }

    /**
     * Missing arguments or a missing key both read as false.
     */
    private val fromDeeplink: Boolean by lazy {
        arguments?.getBoolean(KEY_FROM_DEEPLINK) == true
    }

    /**
     * A grid click does nothing when nid is null. With an empty nid the trigger action is still
     * recorded but no article opens. Only a non-empty id navigates, tagged with the video section
     * label followed by mode.
     */
    private val onVideoItemClickListener = object : TopicVideoVH.OnVideoItemClickListener {
        override fun onItemClick(data: VideoData) {
            data.nid?.let { id ->
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.VIDEO_PAGE)
                if (id.isNotEmpty()) openArticleFragment(
                    id,
                    contentSection = "${MixPanelKeys.ContentSection.VIDEO_SECTION.label} $mode"
                )
            }
        }
    }

    /**
     * "dark" maps to the VIBES product type and "green" to SO_YOUNG; any other value falls back to
     * EIGHT_WORLD. The result is appended to the content section of grid clicks.
     */
    private val mode: String by lazy {
        when (screenMode) {
            "dark" -> MixPanelKeys.ProductType.VIBES.type
            "green" -> MixPanelKeys.ProductType.SO_YOUNG.type
            else -> MixPanelKeys.ProductType.EIGHT_WORLD.type
        }
    }

    /**
     * Created on first use in initView once screenMode is fixed. Because it is a fragment field,
     * the same adapter is reattached when the view is recreated.
     */
    internal val adapter: TopicVideoPagingAdapter by lazy {
        TopicVideoPagingAdapter(screenMode, onVideoItemClickListener)
    }

    override val pageType: String = MixPanelKeys.PageType.VIDEO_PAGE.type

    /**
     * Evaluated on each read: "video_topic_vibes" for dark mode, "video_topic_news" otherwise. It
     * is sent as the page name in page-load events.
     */
    private val pageName: String
        get() = if (screenMode == "dark") "video_topic_vibes" else "video_topic_news"

    /**
     * Assigned at the start of initView. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shortsAdapter: TopicShortsVideoAdapter
    /**
     * The enclosing menu pager, found on the first touch of the shorts strip and cached.
     * onDestroyView clears it so a new view looks it up again.
     */
    private var menuPager: ViewPager2? = null
    private var isFollowed: Boolean = false
    /**
     * Null means nothing is saved. Otherwise it holds the pager's isUserInputEnabled value from
     * before the shorts strip disabled swiping.
     */
    private var previousUserInputEnabled: Boolean? = null

    private val shortsTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // The pager is used only when a parent ViewPager2 has the id view_pager_menu. In any
            // other host the listener returns false at once and never changes paging.
            val pager = menuPager
                ?: rv.findParentViewPager2()?.takeIf { it.id == R.id.view_pager_menu }?.also {
                    menuPager = it
                }
                ?: return false

            // Swiping is disabled on finger down and restored on up or cancel. Returning false
            // means the strip never steals the gesture, so horizontal scrolling of the shorts
            // still works.
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> disablePagerTemporarily(pager)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> restorePagerState()
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    private val shortsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // A second restore point once the strip stops moving. It does nothing when no value is
            // saved, because restorePagerState clears the value after its first use.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                restorePagerState()
            }
        }
    }

    private val onShortsItemClickListener = object : TopicShortsVH.OnItemClickListener {
        override fun onItemClick(data: ShortsVideoItem) {
            // The click event carries the path of the currently selected tab, taken from getPath()
            // at click time.
            mixPanelViewModel.trackMixPanelEvents(
                ContentClickEvent(
                    contentSection = MixPanelKeys.ContentSection.VIDEO_SECTION.label,
                    pageType = pageType,
                    pageUrl = getPath()
                )
            )
            // A null nid or shareUrl is passed as an empty string. The last argument is the
            // negation of fromDeeplink.
            openShortsVideo(
                data.nid.orEmpty(),
                data.sourceType,
                data.shareUrl.orEmpty(),
                !fromDeeplink
            )
        }
    }

    // Same lookup and error as a generated view binding
    private fun <T : View> View.requireChildView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Fails fast with the missing view's resource name when the layout lacks a required id.
     */
    override fun createViewBinding(view: View): TopicVideoListingBinding {
        // These two views are only checked for presence; they are not stored in the binding.
        view.requireChildView<AppBarLayout>(R.id.app_bar)
        view.requireChildView<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
        // The arguments must follow the TopicVideoListingBinding constructor order. empty_state
        // uses a plain findViewById, so it may be null for layouts without it.
        return TopicVideoListingBinding(
            view.requireChildView<ConstraintLayout>(R.id.layout_content),
            view.requireChildView<ConstraintLayout>(R.id.layout_header),
            view.requireChildView<RecyclerView>(R.id.rcv_videos),
            view.requireChildView<RecyclerView>(R.id.rv_shorts),
            view.requireChildView<SwipeRefreshLayout>(R.id.swipe_refresh),
            view.requireChildView<TabLayout>(R.id.tab_category),
            ToolbarBinding.bind(view.requireChildView<View>(R.id.toolbar)),
            view.requireChildView<TextView>(R.id.tv_attention),
            view.requireChildView<TextView>(R.id.tv_shorts_name_chinese),
            view.requireChildView<TextView>(R.id.tv_shorts_name_english),
            view.requireChildView<TextView>(R.id.tv_topic_name_chinese),
            view.requireChildView<TextView>(R.id.tv_topic_name_english),
            view.requireChildView<ConstraintLayout>(R.id.videos_header),
            view.findViewById(R.id.empty_state)
        )
    }

    /**
     * The bottom bar follows the same dark or light mode as the page.
     */
    override val screenModeBottomBar: String
        get() = screenMode

    /**
     * shortsAdapter is created before anything that refers to it. If binding is null the whole
     * view setup is skipped, but the category fetch, back callback and shorts collector below
     * still run.
     */
    override fun initView() {
        shortsAdapter = TopicShortsVideoAdapter(onShortsItemClickListener)
        binding?.apply {
            // Landing screens hide the toolbar and zero the shorts title margins.
            if (isLanding) {
                tvShortsNameChinese.setMargins(0, 0, 0, 0)
                toolbar.toolbarRoot.setVisibility(false)
            }
            // Dark mode uses fixed colour resources. The light branch reads theme attributes, so
            // its colours follow the active theme.
            if (screenMode == "dark") {
                toolbar.toolbarRoot.setBackgroundColor(requireContext().getColorCompat(R.color.black_2))
                toolbar.btnShare.setColorFilter(requireContext().getColorCompat(R.color.white))
                toolbar.btnIcon.setColorFilter(requireContext().getColorCompat(R.color.white))
                toolbar.backButton.tvBack.setTextColor(requireContext().getColorCompat(R.color.white))
                toolbar.backButton.ivBack.setColorFilter(requireContext().getColorCompat(R.color.white))
                tvTopicNameChinese.setTextColor(requireContext().getColorCompat(R.color.pink))
                tvTopicNameEnglish.setTextColor(requireContext().getColorCompat(R.color.white))
                tvShortsNameChinese.setTextColor(requireContext().getColorCompat(R.color.pink))
                tvShortsNameEnglish.setTextColor(requireContext().getColorCompat(R.color.white))
                layoutHeader.setBackgroundColor(requireContext().getColorCompat(R.color.black))
                layoutContent.setBackgroundColor(requireContext().getColorCompat(R.color.black))
                videosHeader.setBackgroundColor(requireContext().getColorCompat(R.color.black))
                tabCategory.setBackgroundColor(requireContext().getColorCompat(R.color.black_2))
                tabCategory.setSelectedTabIndicatorColor(requireContext().getColorCompat(R.color.pink))
            } else {
                val tint = requireContext().getAttrColor(R.attr.colorBlackWhite)
                toolbar.btnIcon.setTint(tint)
                toolbar.btnShare.setTint(tint)
                toolbar.backButton.ivBack.setTint(tint)
                toolbar.backButton.tvBack.setTextColor(tint)
                toolbar.tvTitle.setTextColor(tint)
                toolbar.toolbarRoot.setBackgroundColor(requireContext().getAttrColor(R.attr.colorWhiteBlack2))
            }

            vidSection.let {
                // The boolean picks which of the section's two names goes into each header
                // TextView.
                tvTopicNameChinese.text = it.getName(requireContext(), true)
                tvTopicNameEnglish.text = it.getName(requireContext(), false)
            }
            // The span count comes from an integer resource, so it can differ by resource
            // qualifier.
            val spanCount = requireContext().resources.getInteger(R.integer.grid_span_topic_video)
            videosLayoutManager = GridLayoutManager(context, spanCount)
            rcvVideos.layoutManager = videosLayoutManager
            rcvVideos.adapter = adapter

            shortsLayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvShorts.layoutManager = shortsLayoutManager
            rvShorts.adapter = shortsAdapter
            // Both listeners are removed again in onDestroyView.
            rvShorts.addOnItemTouchListener(shortsTouchListener)
            rvShorts.addOnScrollListener(shortsScrollListener)

            toolbar.backButton.layoutBack.setOnClickListener {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                NavHostFragment.findNavController(this@TopicVideoListingFragment).popBackStack()
            }
            toolbar.btnShare.setOnClickListener {
                // Always shares the fixed "/videos/overall" path for this mode, not the path of
                // the selected tab.
                requireActivity().shareContent("/videos/overall".appendBaseURL(screenMode), screenMode)
            }
            tvAttention.setFollowTagDrawable(false, screenMode)
            // Following only flips local state and the drawable; nothing is saved here.
            tvAttention.setOnClickListener { displayFollowStatus(!isFollowed) }

            // The key is the hash of a fixed prefix plus the shorts category, "entlife" or "news".
            // The dark and light screens therefore keep separate shorts positions.
            rvShorts.trackScrollPosition(shortsLayoutManager, viewLifecycleOwner, true) { scroll ->
                mainViewModel.setScrollPositionForId(
                    ("TopicVideoListingFragment_" + screenMode.getShortsCategory()).hashCode(),
                    scroll
                )
            }
            // The tab value is read each time the callback runs, so each category tab stores its
            // grid position under its own hashed key.
            rcvVideos.trackScrollPosition(videosLayoutManager, viewLifecycleOwner) { scroll ->
                mainViewModel.setScrollPositionForId(
                    ("TopicVideoListingFragment_" + topicVideoListingViewModel.selectedVideoCategoryTab).hashCode(),
                    scroll
                )
            }
        }

        // Categories are requested only for a non-null category type. Without one no tabs are ever
        // built.
        vidSection.categoryType?.let {
            topicVideoListingViewModel.getVideoCategory(it)
        }

        if (!isLanding) {
            // Bound to the view lifecycle, so it is removed with the view. Landing screens
            // register nothing and leave system back to other handlers.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                findNavController().popBackStack()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Recomputed on each page update; collectLatest drops a stale snapshot. For example, 3
            // items hide the English shorts title and 4 or more show it.
            shortsAdapter.onPagesUpdatedFlow.map { shortsAdapter.snapshot() }.collectLatest { items ->
                binding?.tvShortsNameEnglish.let {
                    if (items.size >= 4) {
                        it?.visibility = View.VISIBLE
                    } else {
                        it?.visibility = View.GONE
                    }
                }
            }
        }
        if (mainViewModel.videoTabCategory.value != vidSection.categoryType) {
            // Reset to the first tab when the stored tab belongs to another category
            mainViewModel.setVideoTabPosition(0)
        }
    }

    /**
     * Tab widths depend on the TabLayout width and orientation, so they are computed again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setCustomWidthForTab()
    }

    override fun registerObserver() {

        // Each branch accepts localized names, slugs and lowercased English names. For example,
        // "news-bite" gives 1. "digital-exclusives" gives 3 only for a "News" section and null
        // otherwise, and null falls back to the view model's selectedIndex.
        var refIndex: Int? = when (categoryName) {
            getString(R.string.category_news_bite), "news-bite", getString(R.string.category_entertainment), getString(R.string.category_news_bite_english).lowercase(), getString(
                            R.string.category_entertainment_english
                        ).lowercase() -> 1

            getString(R.string.category_news_bulletin), "news-bulletin", getString(R.string.category_lifestyle), getString(R.string.category_lifestyle_english).lowercase(), getString(
                            R.string.category_news_bulletin_english
                        ).lowercase() -> 2

            getString(R.string.category_news_digital_exclusives), "digital-exclusives", getString(
                            R.string.category_news_digital_exclusives_english
                        ).lowercase() -> if (vidSection.categoryType != "News") null else 3

            else -> null
        }
        // Without a view no observers are registered.
        if (view != null) {
            // Computed once here and captured by the observer below, so every rebuild selects this
            // same index.
            val selected = refIndex ?: topicVideoListingViewModel.selectedIndex.value

            topicVideoListingViewModel.videoCategoryWithTextSize.observe(viewLifecycleOwner)
            { (categories, textSize) ->
                binding?.tabCategory?.removeOnTabSelectedListener(onTabSelectedListener)
                binding?.tabCategory?.removeAllTabs()
                categories.forEachIndexed { index, category ->
                    binding?.tabCategory?.let { tabLayout ->
                        val tabView = layoutInflater.inflate(R.layout.tab_item_two_labels, null)
                        val ivIcon = tabView.requireChildView<ImageView>(R.id.iv_icon)
                        val tvChineseName = tabView.requireChildView<TextView>(R.id.tv_chinese_name)
                        val tvEnglishName = tabView.requireChildView<TextView>(R.id.tv_english_name)
                        if (screenMode == "dark") {
                            ivIcon.setTint(requireContext().getColorCompat(R.color.white))
                            tvChineseName.setTextColor(requireContext().getColorCompat(R.color.white))
                            tvEnglishName.setTextColor(requireContext().getColorCompat(R.color.white))
                        }
                        // Only the first tab shows the icon.
                        ivIcon.setVisibility(index == 0)
                        tvChineseName.setText(category.chineseName)
                        tvEnglishName.setText(category.englishName)
                        // Both labels are scaled by the textSize from the same emission.
                        tvChineseName.setCommonTextScaleTiny(textSize)
                        tvEnglishName.setCommonTextScaleTinyExtra(textSize)
                        tabLayout.addTab(tabLayout.newTab().setCustomView(tabView))
                    }
                }
                // Tabs exist now, so widths can be measured.
                setCustomWidthForTab()
                binding?.tabCategory?.removeOnTabSelectedListener(onTabSelectedListener)
                // If selected is beyond the tab count, getTabAt returns null and no tab is
                // selected visually, but the view model still records the index on the next line.
                binding?.tabCategory?.getTabAt(selected)?.select()
                topicVideoListingViewModel.setSelectedVideoCategoryTab(selected)
                refIndex = null
                // Added last, so only the user's later selections reach the listener.
                binding?.tabCategory?.addOnTabSelectedListener(onTabSelectedListener)
            }
            // Landing screens follow the shared tab position. Selecting that tab fires
            // onTabSelectedListener, which writes the same position back.
            mainViewModel.videoTabPosition.observe(viewLifecycleOwner) { pos ->
                if (isLanding) {
                    binding?.tabCategory?.getTabAt(pos)?.select()
                }
            }

            // Both grid collectors start only when the section has a category type.
            vidSection.categoryType?.let { categoryType ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Each selected tab (or font variant) pages that tab's videos into the grid;
                    // the section's category type is stamped on each item.
                    topicVideoListingViewModel.selectedVideoCategoryFlow.collectLatest { category ->
                        observeVideoDetails(categoryType, category)
                    }
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    // Each load state change is forwarded to updateLoadStates; collectLatest skips
                    // a state that is superseded before it is handled.
                    adapter.loadStateFlow
                        .collectLatest { loadState ->
                            updateLoadStates(loadState)
                        }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // When the flag turns false, collectLatest cancels the inner shorts collection.
                // When it turns true, each shorts emission is submitted to the strip.
                topicVideoListingViewModel.shortsEnabledFlow.collectLatest {
                    if (it) {
                        topicVideoListingViewModel.shorts.collectLatest { submitShortsData(it) }
                    }
                }
            }
        }
    }

    override fun getPath(): String {
        // The first value of the UUID pair is used as the tab position, with 0 when no pair exists
        // yet.
        return getPath(topicVideoListingViewModel.getUUIDWithIndex().value?.first ?: 0)
    }

    private fun getPath(position: Int): String {
        // Takes the English name of the category at that position, replaces spaces with hyphens
        // and passes it to toSlug. For example, "News Bite" becomes "News-Bite" before toSlug.
        val pathName = topicVideoListingViewModel.videoCategoryLiveData.value?.get(position)?.let {
            getString(it.englishName).replace(
                " ",
                "-"
            ).toSlug()
        }
        return "/videos/$pathName"
    }

    private fun disablePagerTemporarily(pager: ViewPager2) {
        // The original value is saved only once, so a second ACTION_DOWN before a restore cannot
        // overwrite a saved true with the false set below.
        if (previousUserInputEnabled == null) {
            previousUserInputEnabled = pager.isUserInputEnabled
        }
        pager.isUserInputEnabled = false
    }

    private fun displayFollowStatus(isFollowing: Boolean) {
        // The flag is updated even when there is no binding; the drawable changes only while the
        // view exists.
        isFollowed = isFollowing
        binding?.let {
            it.tvAttention.setFollowTagDrawable(
                isFollowed,
                screenMode
            )
        }
    }

    override fun onResume() {
        super.onResume()
        themeViewModel.setBlueBottomNavIconColor(true)
        displayBottomBar()
        // The old observer is removed first so observers do not pile up over resumes. The new
        // observer gets the current value again, so the page view and load event are tracked on
        // every resume when the pair is non-null.
        topicVideoListingViewModel.getUUIDWithIndex().removeObservers(viewLifecycleOwner)
        topicVideoListingViewModel.getUUIDWithIndex().observe(viewLifecycleOwner) { pair ->
            if (pair != null) {
                trackPage(pair.first, pair.second)
                mixPanelViewModel.trackMixPanelEvents(
                    PageLoadEvent(
                        entrySource = navigationViewModel.entrySource,
                        triggerAction = navigationViewModel.triggerAction,
                        pageName = pageName,
                        pageType = MixPanelKeys.PageType.VIDEO_PAGE.type,
                        pageUrl = getPath(pair.first).addDomain(screenMode)
                    )
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Re-enables swiping when the screen pauses during a gesture on the strip.
        restorePagerState()
        themeViewModel.setBlueBottomNavIconColor(false)
    }

    private fun restorePagerState() {
        // Does nothing until a pager is cached. The saved value is cleared afterwards so the next
        // touch records a fresh one.
        val pager = menuPager ?: return
        previousUserInputEnabled?.let { pager.isUserInputEnabled = it }
        previousUserInputEnabled = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the view model which shorts category to load: "entlife" in dark mode, "news"
        // otherwise.
        topicVideoListingViewModel.setShortsCategory(screenMode.getShortsCategory())
    }

    fun String.getShortsCategory(): String {
        // Any receiver other than "dark", light mode included, maps to "news".
        return if (this == "dark") "entlife" else "news"
    }

    override fun onDestroyView() {
        // Runs before super so the binding and pager are still reachable. The pager is re-enabled,
        // both listeners are detached and the cached pager reference is dropped.
        restorePagerState()
        binding?.rvShorts?.removeOnItemTouchListener(shortsTouchListener)
        binding?.rvShorts?.removeOnScrollListener(shortsScrollListener)
        menuPager = null
        super.onDestroyView()
    }

    private fun trackPage(position: Int, uuid: String?) {
        // Records this page type as the previous one, then reports the path of the given tab with
        // the mode and uuid.
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.VIDEO_PAGE.type)
        analyticsManager.trackPage(getPath(position), screenMode, uuid)
    }

    /**
     * Sets custom width for tabs in the TabLayout.
     * Handles different tablet layouts based on device orientation.
     */
    private fun setCustomWidthForTab() {
        // Returns early once the view is gone.
        val binding = binding ?: return
        val tabLayout = binding.tabCategory
        // The TabLayout's first child is taken as the strip holding the tab views; if it is not a
        // ViewGroup the method returns.
        val slidingTabStrip = tabLayout.getChildAt(0) as? ViewGroup ?: return

        // Configure tab widths based on device type and orientation
        context?.let {
            if (!it.isTablet()) {
                // Regular logic for non-tablet devices
                tabLayout.post {
                    val totalTabCount = tabLayout.tabCount
                    if (totalTabCount == 0) return@post

                    val totalTabWidth = tabLayout.width - tabLayout.paddingStart - tabLayout.paddingEnd

                    // Sum the measured widths of the tab views
                    var contentWidth = 0
                    for (i in 0 until totalTabCount) {
                        val tab = tabLayout.getTabAt(i)
                        val customView = tab?.customView

                        if (customView != null) {
                            // Measuring with unspecified specs gives each custom view its natural
                            // width.
                            customView.measure(0, 0)
                            contentWidth += customView.measuredWidth
                        }
                    }

                    // 8dp spacing between neighbouring tabs
                    val spacing = (totalTabCount - 1) * DimenUtils.dpToPx(8, tabLayout.context)

                    // For example, 4 tabs of 60, 70, 80 and 90px sum to 300. If 8dp converts to
                    // 16px, spacing is 48, total 348. With 360px available the tabs fill equally;
                    // with 340px they scroll.
                    if (spacing + contentWidth <= totalTabWidth) {
                        tabLayout.tabMode = TabLayout.MODE_FIXED
                        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
                        // Set equal layout params for each tab
                        for (i in 0 until slidingTabStrip.childCount) {
                            val tab = slidingTabStrip.getChildAt(i)
                            val layoutParams = tab.layoutParams as LinearLayout.LayoutParams
                            // Width 0 with weight 1 splits the available width evenly among all
                            // tabs.
                            layoutParams.width = 0
                            layoutParams.weight = 1f
                            layoutParams.marginStart = 0
                            layoutParams.marginEnd = 0
                            tab.layoutParams = layoutParams
                            tab.setPadding(0, 0, 0, 0)
                        }

                    } else {
                        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                        tabLayout.tabGravity = TabLayout.GRAVITY_START

                        // In scroll mode each tab wraps its content with 8dp on each side.
                        for (i in 0 until slidingTabStrip.childCount) {
                            val tab = slidingTabStrip.getChildAt(i)
                            val layoutParams = tab.layoutParams as LinearLayout.LayoutParams
                            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                            layoutParams.weight = 0f
                            layoutParams.marginStart = DimenUtils.dpToPx(8, tabLayout.context)
                            layoutParams.marginEnd = DimenUtils.dpToPx(8, tabLayout.context)
                            tab.layoutParams = layoutParams
                        }
                    }

                    tabLayout.requestLayout()
                    tabLayout.invalidate()
                }
            }
        }

        // Checked separately from the phone branch; only one of the two runs for a given context.
        if (requireContext().isTablet()) {
            // Special logic for tablets
            tabLayout.post {

                // Calculate total tab count safely
                val totalTabCount = maxOf(tabLayout.tabCount, slidingTabStrip.childCount)

                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

                // Use different gravity based on orientation
                tabLayout.tabGravity = if (requireContext().isLandscape()) {
                    TabLayout.GRAVITY_START  // Left alignment in landscape
                } else {
                    TabLayout.GRAVITY_CENTER   // Centered in portrait
                }

                // Reset margins, height, minimum width and padding of every tab
                for (i in 0 until slidingTabStrip.childCount) {
                    val tab = slidingTabStrip.getChildAt(i)
                    (tab.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                        layoutParams.marginStart = 0
                        layoutParams.marginEnd = 0
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        tab.layoutParams = layoutParams
                        tab.minimumWidth = 0
                        tab.setPaddingRelative(0, 0, 0, 0)
                    }
                }

                // For example, 900px available and 3 tabs gives 300px each. It is clamped between
                // 140dp and 240dp, so at 2px per dp the range is 280 to 480 and 300 is kept.
                if (totalTabCount in 3..4) {
                    // 3-4 tabs: equal width, clamped between 140dp and 240dp
                    val availableWidth = tabLayout.width - tabLayout.paddingStart - tabLayout.paddingEnd
                    val minWidth = DimenUtils.dpToPx(140, tabLayout.context)
                    val maxWidth = DimenUtils.dpToPx(240, tabLayout.context)
                    val idealTabWidth = (availableWidth / totalTabCount).coerceIn(minWidth, maxWidth)

                    // Apply equal width
                    for (i in 0 until slidingTabStrip.childCount) {
                        val tab = slidingTabStrip.getChildAt(i)
                        (tab.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParams ->
                            layoutParams.width = idealTabWidth
                            layoutParams.weight = 0f
                            tab.layoutParams = layoutParams

                            val paddingPx = DimenUtils.dpToPx(8, tabLayout.context)
                            tab.setPaddingRelative(paddingPx, 0, paddingPx, 0)
                        }
                    }
                } else {
                    // Other tab counts: wrap content with a minimum width
                    val minWidth = DimenUtils.dpToPx(120, tabLayout.context)
                    val padding = DimenUtils.dpToPx(8, tabLayout.context)

                    for (i in 0 until slidingTabStrip.childCount) {
                        val tab = slidingTabStrip.getChildAt(i)
                        (tab.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParams ->
                            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                            layoutParams.weight = 0f
                            tab.layoutParams = layoutParams

                            tab.minimumWidth = minWidth
                            tab.setPaddingRelative(padding, 0, padding, 0)
                        }
                    }
                }

                // Applies the changed layout params and redraws.
                tabLayout.requestLayout()
                tabLayout.invalidate()
            }
        }
    }

    /**
     * Both are set in initView and passed to trackScrollPosition for the saved scroll positions.
     */
    lateinit var shortsLayoutManager: LinearLayoutManager
    lateinit var videosLayoutManager: GridLayoutManager

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // On landing screens the position and the section's category type are shared through
            // mainViewModel. initView compares that category to decide whether to reset the tab to
            // 0.
            if (isLanding) {
                tab?.apply {
                    mainViewModel.setVideoTabPosition(position)
                }
                vidSection.categoryType?.apply {
                    mainViewModel.setVideoTabCategory(this)
                }
            }
            // A null tab is treated as position 0.
            topicVideoListingViewModel.setSelectedVideoCategoryTab(tab?.position ?: 0)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    companion object {
        /**
         * Argument keys. KEY_IS_LANDING is stored under the string "KEY_LANDING".
         */
        const val KEY_VID_SECTION = "KEY_VID_SECTION"
        const val KEY_IS_LANDING = "KEY_LANDING"
        const val KEY_VID_CATEGORY = "KEY_VID_CATEGORY"
        const val KEY_FROM_DEEPLINK = "KEY_FROM_DEEPLINK"

        /**
         * Always sets the landing flag to true and stores the section as returned by
         * withoutVideoItems(). The category and deeplink keys are left out, so categoryName is
         * null and fromDeeplink is false.
         */
        fun newInstance(vidSection: VidSection) = TopicVideoListingFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_VID_SECTION, vidSection.withoutVideoItems())
                putBoolean(KEY_IS_LANDING, true)
            }
        }
    }
}
