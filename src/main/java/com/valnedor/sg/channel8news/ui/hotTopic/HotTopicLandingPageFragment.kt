/*
 * Shows a special-report landing page as a vertical list of content rows built from components
 * that HotTopicViewModel loads for the report id in the fragment arguments. registerObserver
 * starts the landing-page request. Its SUCCESS status triggers a component query, and the
 * component list, paired with the current text size, is turned into LandingItems and given to
 * LandingAdapter. Item clicks go through the adapter listener to article, topic, category and
 * video destinations. Vertical and horizontal scroll positions are stored in mainViewModel under
 * specialReportId, so the list is rebuilt with the saved offsets. The toolbar, status bar and
 * backgrounds follow the "light" or dark screen mode argument.
 */
package com.valnedor.sg.channel8news.ui.hotTopic

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import com.valnedor.sg.channel8news.content.model.BannerIndentStoryListComponent
import com.valnedor.sg.channel8news.content.model.BannerStraightStoryListComponent
import com.valnedor.sg.channel8news.content.model.BreakingNews
import com.valnedor.sg.channel8news.content.model.BreakingNewsStoryComponent
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.ChildScrollAttribute
import com.valnedor.sg.channel8news.content.model.Component
import com.valnedor.sg.channel8news.content.model.HorizontalEntListComponent
import com.valnedor.sg.channel8news.content.model.HorizontalNewsListComponent
import com.valnedor.sg.channel8news.content.model.HotTopic
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.content.model.KeywordListComponent
import com.valnedor.sg.channel8news.content.model.LeaderBoardAdComponent
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.ScrollAttribute
import com.valnedor.sg.channel8news.content.model.Status
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.ThumbnailNewsStoryListComponent
import com.valnedor.sg.channel8news.content.model.ThumbnailStoryListComponent
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingAdapter
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.utils.applyStatusBarMargin
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.getMainBackgroundColorMatchingToolbarColor
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.shareContent
import com.valnedor.sg.channel8news.utils.showToastMessage
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HotTopicLandingBinding
import unnamed.ViewFinder
import unnamed.ViewGroupBinding

@AndroidEntryPoint
class HotTopicLandingPageFragment :
    Hilt_HotTopicLandingPageFragment<HotTopicLandingBinding>(R.layout.fm_hot_topic_landing_page) {

    /**
     * Argument bundle keys read by the lazy readers below. KEY_URL is also the link that is shared
     * and tracked.
     */
    companion object {
        const val KEY_SCREEN_MODE = "screenMode"
        const val KEY_SPECIAL_REPORT_ID = "special_report_id"
        const val KEY_SPECIAL_REPORT_TYPE = "special_report_type"
        const val KEY_URL = "key_url"
    }

    /**
     * Assigned in initView and read by the scroll listener, so any scroll callback depends on
     * initView having run first.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Each argument is read once, on first access, so it must not be touched before the fragment
     * has its arguments.
     */
    private val screenMode by lazy { readScreenMode() }
    private val specialReportId by lazy { readSpecialReportId() }
    private val specialReportType by lazy { readSpecialReportType() }
    private val argUrl by lazy { readArgUrl() }

    private val hotTopicViewModel: HotTopicViewModel by viewModels()

    override val pageType = MixPanelKeys.PageType.HOT_TOPIC.type

    /**
     * A missing bundle or key falls back to "light". Every later check compares against "light",
     * so any other string gives the dark styling.
     */
    private fun readScreenMode() = arguments?.getString(KEY_SCREEN_MODE) ?: "light"

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the whole arguments
     * bundle is null. The scroll code's !! depends on that.
     */
    private fun readSpecialReportId() = arguments?.getInt(KEY_SPECIAL_REPORT_ID)

    private fun readSpecialReportType() = arguments?.getInt(KEY_SPECIAL_REPORT_TYPE)

    /**
     * requireArguments throws if the fragment has no arguments, but a missing key just yields
     * null, which leaves sharing disabled.
     */
    private fun readArgUrl() = requireArguments().getString(KEY_URL)

    /**
     * Built when the fragment is constructed. The listener only touches the view models when a row
     * is clicked or scrolled, so they need not be ready yet.
     */
    val adapter = LandingAdapter(object : LandingAdapter.OnItemClickListener {
        override fun onCIAClick(itemCIA: ItemCIA) {
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.HOT_TOPIC)
            // A CIA item with a null contentId is ignored and opens nothing, although the trigger
            // action has already been recorded.
            itemCIA.contentId?.let {
                openArticleFragment(it, itemCIA)
            }
        }

        override fun onStoryClick(story: Story) {
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.HOT_TOPIC)
            openArticleFragment(story.id)
        }

        override fun onPlayVideoContent(playVideoContent: PlayVideoContent) {
            // mainViewModel is told about the playback before navigating to the player.
            mainViewModel.onVideoPlayed()
            findNavController().navigate(
                HotTopicLandingPageFragmentDirections.openPlayVideo(playVideoContent)
            )
        }

        override fun onHotTopicClick(hotTopic: HotTopic) {
            // Uses the topic's own screen mode when present, and otherwise keeps this page's mode.
            openTopicListingFragment(hotTopic.id.toString(), hotTopic.screenMode ?: screenMode)
        }

        // Records where a horizontal row was scrolled to, keyed by componentId inside the report's
        // ScrollAttribute. Each row therefore keeps its own offset, for example componentId "a" at
        // childIndex 3 with left edge -20.
        override fun onHorizontalScroll(componentId: String, childIndex: Int, childLeftView: Int) {
            val scrollAttribute = mainViewModel.getScrollPositionForId(specialReportId!!)
            val childScrollAttribute = ChildScrollAttribute(childIndex, childLeftView)

            // With no saved state, a new attribute holding just this row is created. Otherwise the
            // existing map is updated in place and stored again, keeping the other rows and the
            // vertical position.
            if (scrollAttribute == null) {
                val childScrollList = hashMapOf(componentId to childScrollAttribute)
                val attribute = ScrollAttribute(childScrollList = childScrollList)
                mainViewModel.setScrollPositionForId(specialReportId!!, attribute)
            } else {
                scrollAttribute.childScrollList[componentId] = childScrollAttribute
                mainViewModel.setScrollPositionForId(specialReportId!!, scrollAttribute)
            }
        }

        override fun onCategoryClick(category: Category) {
            openCategoryListingFragment(category.id, category.screenMode ?: screenMode)
        }

        override fun onTopicClick(topic: Topic) {
            // The theme is inferred from dataTheme. "darkMode" or "DARK" gives "dark", while null
            // or any text without "dark" gives "light".
            openTopicListingFragment(
                topic.id,
                if (topic.dataTheme?.contains("Dark", ignoreCase = true) == true)
                    "dark" else "light"
            )
        }

        override fun onBreakingNewsClick(breakingNews: BreakingNews) {}
    }, object : LandingAdapter.OnItemDisplayListener {})

    /**
     * Styles the page for the screen mode, wires the back and share controls, then attaches the
     * adapter and a scroll listener that saves the vertical position.
     */
    override fun initView() {
        binding?.apply {
            val mBinding = owner
            val mRecycler = recyclerView
            // The outer background matches the toolbar colour, and the list uses the main
            // background colour for the mode.
            rootView.setBackgroundColor(
                requireContext().getMainBackgroundColorMatchingToolbarColor(
                    screenMode
                )
            )
            mRecycler.setBackgroundColor(requireContext().getMainBackgroundColor(screenMode))
            setStatusBarTheme(
                requireActivity(),
                if (screenMode == "light") StatusBarState.WHITE else StatusBarState.DARK
            )
            // Pushes the toolbar binding's root below the status bar.
            applyStatusBarMargin(requireActivity(), mBinding.root)
            displayToolbar(screenMode)

            (mBinding.fourth.root as LinearLayout).setOnClickListener {
                onBackButtonClick(it)
            }
            configShareButton(argUrl)

            layoutManager = LinearLayoutManager(context)
            mRecycler.layoutManager = layoutManager
            mRecycler.adapter = adapter
            mRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Offset of the first child from the top of the list, excluding its margin and the list padding
                    val firstVisibleItemTop = recyclerView.getChildAt(0)?.let {
                        it.top - ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - recyclerView.paddingTop
                    } ?: 0
                    val scrollAttribute = mainViewModel.getScrollPositionForId(specialReportId!!)
                    // copy replaces only the position and offset, so per-row horizontal offsets
                    // saved by onHorizontalScroll survive vertical scrolling.
                    val scrollPosition = if (scrollAttribute != null) {
                        scrollAttribute.copy(
                            layoutManager.findFirstVisibleItemPosition(),
                            firstVisibleItemTop
                        )
                    } else {
                        ScrollAttribute(
                            layoutManager.findFirstVisibleItemPosition(),
                            firstVisibleItemTop
                        )
                    }
                    mainViewModel.setScrollPositionForId(specialReportId!!, scrollPosition)
                }
            })
        }
    }

    /**
     * Binds the layout by hand and checks each required view in a fixed order: list, toolbar,
     * anchor, navigation button, share button, back group, title. missingId or toolbarMissingId is
     * set before each lookup, so the exception names the first view that is absent.
     */
    override fun createViewBinding(view: View): HotTopicLandingBinding {
        val rootView = view as LinearLayout
        var missingId = R.id.rv_content
        val recyclerView = ViewFinder.findChildViewById(R.id.rv_content, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewFinder.findChildViewById(R.id.toolbar, view)
            if (toolbarView != null) {
                var toolbarMissingId = R.id.anchor
                val anchor = ViewFinder.findChildViewById(R.id.anchor, toolbarView)
                if (anchor != null) {
                    toolbarMissingId = R.id.bt_navigation
                    if ((ViewFinder.findChildViewById(R.id.bt_navigation, toolbarView) as ImageButton?) != null) {
                        toolbarMissingId = R.id.bt_share
                        val shareButton = ViewFinder.findChildViewById(R.id.bt_share, toolbarView) as ImageButton?
                        if (shareButton != null) {
                            toolbarMissingId = R.id.group_bt_back
                            val backGroupView = ViewFinder.findChildViewById(R.id.group_bt_back, toolbarView)
                            if (backGroupView != null) {
                                val backGroup = ViewGroupBinding.bindGroupBack(backGroupView)
                                val toolbar = toolbarView as Toolbar
                                toolbarMissingId = R.id.tv_toolbar_title
                                if ((ViewFinder.findChildViewById(R.id.tv_toolbar_title, toolbarView) as TextView?) != null) {
                                    // The navigation button and title are only checked for
                                    // presence and are not kept in the binding.
                                    val toolbarBinding = HotTopicLandingBinding.Toolbar(toolbar, anchor, shareButton, backGroup)
                                    return HotTopicLandingBinding(rootView, recyclerView, toolbarBinding)
                                }
                            }
                        }
                    }
                }
                // Reached when any view inside the toolbar is missing. The resource name is
                // resolved through the toolbar's resources.
                throw NullPointerException(
                    "Missing required view with ID: " + toolbarView.resources.getResourceName(toolbarMissingId)
                )
            }
        }
        // Reached when the list or the toolbar itself is missing.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Reports false so this page is shown without the bottom bar.
     */
    override fun isShownBottomBar() = false

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the share control's state is set again after returning
        // from another screen.
        configShareButton(argUrl)
    }

    /**
     * A null or blank URL clears the click listener and disables the control. Otherwise a click
     * opens the share flow with this URL in the page's screen mode.
     */
    private fun configShareButton(url: String?) {
        binding?.let { mBinding ->
            mBinding.owner.third.apply {
                setOnClickListener(
                    if (url.isNullOrBlank()) null else View.OnClickListener {
                        onShareButtonClick(url, it)
                    }
                )
                isEnabled = !url.isNullOrBlank()
                isClickable = !url.isNullOrBlank()
            }
        }
    }


    private fun onShareButtonClick(url: String, view: View) {
        requireActivity().shareContent(url, screenMode)
    }

    /**
     * Light mode uses the white bottom-stroke background and other modes use the dark one. The
     * mode's widget colour tints the back group's text and icon and the share control.
     */
    private fun displayToolbar(@ScreenMode screenMode: String) {
        binding?.let { mBinding ->
            val mToolbar = mBinding.owner
            val mGroup = mToolbar.fourth

            val bg = if (screenMode == "light")
                R.drawable.bg_white_bottom_stroke_white_6 else R.drawable.bg_black_1_bottom_stroke_grey
            mToolbar.root.setBackgroundResource(bg)

            val mColor = requireContext().getWidgetColor(screenMode)
            (mGroup.third as AppCompatTextView).setTextColor(mColor)
            (mGroup.second as AppCompatImageView).setTint(mColor)
            mToolbar.third.setTint(mColor)
        }
    }

    /**
     * Authenticated users only get a toast. Anyone else is sent to web login with a bookmark tag
     * built from the analytics site section and the current page URL, and
     * mainViewModel.isPerformAction is set to true.
     */
    private fun executeBookmark() {
        if (this.authenticationViewModel.authState.value is AuthenticatedState) {
            context?.let {
                it.showToastMessage("Bookmarked Done")
            }
        } else {
            requestWebAuthLogin(
                "${analyticsManager.siteSection}--8world 3.5.9--bookmark",
                analyticsManager.getCurrentPageUrl()
            )
            mainViewModel.isPerformAction = true
        }
    }

    /**
     * Records the back-arrow trigger before popping, so the next page's load event sees it.
     */
    private fun onBackButtonClick(view: View) {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun registerObserver() {
        // The request is issued before the view check, so it is still made when there is no view.
        // The observers below need viewLifecycleOwner and are skipped in that case.
        specialReportId?.let {
            hotTopicViewModel.getSpecialReportLandingPage(it)
        }
        if (view == null) return

        hotTopicViewModel.getLandingPageByIdLoadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                // The loading indicator variant depends on the mode: displayLoading for "light",
                // displayLoadingLight for anything else. SUCCESS and every other status hide
                // whichever one is used.
                Status.LOADING -> {
                    if (screenMode == "light") {
                        displayLoading(true)
                    } else {
                        displayLoadingLight(true)
                    }
                }
                Status.SUCCESS -> {
                    // Only a successful landing-page load queries the components. A missing report
                    // id or type is passed as -1.
                    hotTopicViewModel.getComponentsByLandingId(
                        Triple(
                            specialReportId ?: -1,
                            specialReportType ?: -1,
                            screenMode
                        )
                    )
                    if (screenMode == "light") {
                        displayLoading(false)
                    } else {
                        displayLoadingLight(false)
                    }
                }
                else -> {
                    if (screenMode == "light") {
                        displayLoading(false)
                    } else {
                        displayLoadingLight(false)
                    }
                }
            }
        }

        hotTopicViewModel.landingPageCombineTextSize.observe(viewLifecycleOwner) {
            // The pair holds the components and the current text size. A null component list
            // submits null, which empties the adapter.
            val items = it.first?.toLandingItems(it.second)
            adapter.submitList(items)
            // Rebinds every row the adapter holds after the submit, so a text-size change reaches
            // rows whose content did not change.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }

        hotTopicViewModel.getUUIDWithLandingId().observe(viewLifecycleOwner) {
            it?.let {
                // Page tracking fires only when the first element is present. Its first part
                // becomes the MixPanel page name, with null sent as an empty string, and its third
                // part goes to trackPage. The path is taken from the argument URL.
                it.first?.let { landingInfo ->
                    analyticsManager.trackPage(getPathFromUrl(argUrl), screenMode, landingInfo.third)
                    mixPanelViewModel.trackMixPanelEvents(
                        PageLoadEvent(
                            entrySource = navigationViewModel.entrySource,
                            triggerAction = navigationViewModel.triggerAction,
                            pageName = landingInfo.first.orEmpty(),
                            pageType = MixPanelKeys.PageType.HOT_TOPIC.type,
                            pageUrl = argUrl.orEmpty(),
                        )
                    )
                    // Lets the next page know it was opened from a hot-topic page.
                    navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.HOT_TOPIC.type)
                }
            }
        }
    }

    /**
     * Maps each component to one or more LandingItems, choosing the background colour and margins
     * by component type and screen mode, and flattens them in order. An empty list gives an empty
     * result.
     */
    private fun List<Component>.toLandingItems(textSize: TextSize): List<LandingItem> {
        val screenSideMargin = R.dimen.common_space_x3.takeIf { screenMode == "light" }
            ?: R.dimen.common_space_x3
        val viewEdgeMargin =
            R.dimen.common_space_x3.takeIf { screenMode == "light" } ?: R.dimen.common_space_x3
        // Light and dark item backgrounds are used for most rows. Breaking news, banner-indent
        // rows and unmatched types are transparent, while thumbnail story lists always use the
        // second light colour.
        val containerBgColor = if (screenMode == "light") R.color.bg_item_view_light
        else R.color.bg_item_view_dark

        val res = arrayListOf<LandingItem>()
        for (component in this) {
            val item = when (component) {
                is LeaderBoardAdComponent -> component.toLandingItems(
                    LandingItemAttribute(containerBgColor), textSize
                )
                is BreakingNewsStoryComponent -> component.toLandingItems(
                    LandingItemAttribute(R.color.transparent), textSize
                )
                is HorizontalNewsListComponent -> {
                    // Horizontal news, keyword and horizontal entertainment rows restore their
                    // scroll state from specialReportId, where onHorizontalScroll saves it.
                    val scrollPosition =
                        mainViewModel.getScrollPositionForId(specialReportId!!)
                    // Horizontal news children use the mode's container colour, while horizontal
                    // entertainment children below get a default attribute.
                    val horizontalChildSetting =
                        LandingItemAttribute(containerBgColor)

                    component.toLandingItems(
                        LandingItemAttribute(
                            scrollAttribute = scrollPosition,
                            childLandingItemAttribute = horizontalChildSetting
                        ),
                        textSize
                    )
                }
                is KeywordListComponent -> component.toLandingItems(
                    LandingItemAttribute(
                        containerBgColor,
                        R.dimen.common_space_x4,
                        screenMode = screenMode,
                        scrollAttribute = mainViewModel.getScrollPositionForId(specialReportId!!)
                    ), textSize
                )
                is ThumbnailNewsStoryListComponent -> component.toLandingItems(
                    LandingItemAttribute(containerBgColor, viewEdgeMargin, viewEdgeMargin),
                    textSize
                )
                is HorizontalEntListComponent -> {
                    // Same restore path as horizontal news: the saved ScrollAttribute for the
                    // report lets the row reopen at its stored child offset.
                    val scrollPosition =
                        mainViewModel.getScrollPositionForId(specialReportId!!)
                    val horizontalChildSetting =
                        LandingItemAttribute()

                    component.toLandingItems(
                        LandingItemAttribute(
                            scrollAttribute = scrollPosition,
                            childLandingItemAttribute = horizontalChildSetting
                        ),
                        textSize
                    )
                }
                is BannerStraightStoryListComponent -> component.toLandingItems(
                    LandingItemAttribute(
                        containerBgColor, viewEdgeMargin, screenSideMargin, screenMode
                    ), textSize
                )
                is ThumbnailStoryListComponent -> component.toLandingItems(
                    LandingItemAttribute(R.color.bg_item_view_light_2, viewEdgeMargin),
                    textSize
                )
                is BannerIndentStoryListComponent -> component.toLandingItems(
                    LandingItemAttribute(R.color.transparent, screenSideMargin), textSize
                )
                else -> component.toLandingItems(
                    LandingItemAttribute(R.color.transparent, viewEdgeMargin), textSize
                )
            }
            // Appends every item the component produced, so one component can add several rows or
            // none.
            res.addAll(item)
        }
        return res
    }
}
