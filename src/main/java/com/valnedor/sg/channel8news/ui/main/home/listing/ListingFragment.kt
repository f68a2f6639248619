/*
 * Abstract base screen for a topic listing: a collapsing app-bar header above a paged grid list,
 * with a toolbar that switches between a transparent look over a header image and a solid look
 * when collapsed. initView wires back handling, the status-bar inset on the toolbar, the list and
 * an app-bar offset listener; each new offset goes through updateToolbarAppearance, which sets the
 * toolbar background, icon tints and title visibility. Subclasses call updateHasImage and
 * disableCollapseToolbar, and override the click hooks and isWebViewContent. The listeners share
 * hasImage, isCollapsed, previousOffset and isDisableCollapseToolbar. onResume, onPause and
 * onDestroyView turn themeViewModel's fullscreen flag and the status bars on or off.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.custom.World8Webview
import com.valnedor.sg.channel8news.ui.main.webview.PageNotFoundFragment
import com.valnedor.sg.channel8news.utils.addGridItemDecoration
import com.valnedor.sg.channel8news.utils.createLayoutManager
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.setVisibility
import kotlin.math.abs
import unnamed.ChildViewFinder
import unnamed.ContentLayoutBinding
import unnamed.ArticleLayoutBinding
import unnamed.BackButtonBinding
import unnamed.TopicListingBinding

/**
 * createViewBinding builds the TopicListingBinding by hand, and createBinding binds a
 * ContentLayoutBinding over the same root, so both bindings refer to views of one layout.
 */
abstract class ListingFragment : BaseFragment<TopicListingBinding>(R.layout.fm_topic_listing) {

    /**
     * topicId, screenModeArgs and isHotTopic read KEY_ID, KEY_SCREEN_MODE and IS_HOT_TOPIC from
     * the arguments bundle.
     */
    companion object {
        const val KEY_ID = "KEY_ID"
        const val KEY_FROM_ROUTER_API = "KEY_FROM_ROUTER_API"
        const val KEY_SCREEN_MODE = "KEY_SCREEN_MODE"
        const val IS_HOT_TOPIC = "HOT_TOPIC"
    }

    /**
     * While true, onPause skips resetWindowDecor, so the fullscreen flag and status bar state
     * survive the pause. onResume clears it again through resetShareLaunchState.
     */
    var sharing = false
    /**
     * Bound in createBinding and bound again in updateScreenMode. Because it is lateinit,
     * onDestroyView checks isInitialized before using it.
     */
    lateinit var listingBinding: ContentLayoutBinding

    private var appBarListener: AppBarLayout.OnOffsetChangedListener? = null

    lateinit var layoutManager: LinearLayoutManager
    /**
     * Stays null until the first offset callback. Listeners compare against it to skip repeated
     * offsets, and isCollapsingToolbarCollapsed and onConfigurationChanged treat null as 0.
     */
    private var previousOffset: Int? = null // Last offset reported by the app bar
    /**
     * Filled in onConfigurationChanged just before the view is recreated, then handed back to the
     * layout manager in the posted block.
     */
    private var savedRecyclerViewState: Parcelable? = null
    /**
     * -1 means no offset has been seen yet. The first updateToolbarAppearance call records the
     * range, and onConfigurationChanged replays it. If it is still -1 there, abs(offset) >= -1
     * holds, so the toolbar is drawn collapsed.
     */
    private var scrollRange: Int = -1
    /**
     * Only disableCollapseToolbar sets this, and this class only ever sets it to true. From then
     * on the offset listeners ignore the app bar, and the list scroll listener controls the title
     * instead.
     */
    private var isDisableCollapseToolbar = false
    /**
     * Read by updateStatusBarInset for the inset margin, and by updateToolbarAppearance and
     * updateStatusAndToolbar for the transparent toolbar.
     */
    private var hasImage = false

    /**
     * Recomputed on every applied offset. While it is true, updateStatusAndToolbar leaves the
     * toolbar solid.
     */
    private var isCollapsed: Boolean = false

    /**
     * Created with the fragment, so it outlives each view. Clicks are forwarded to the open hooks
     * that subclasses override.
     */
    val pagingAdapter = ListingPagingAdapter(object : ListingPagingAdapter.OnItemClickListener {
        override fun onStoryClick(story: Story) = onStoryItemClick(story)
        override fun onCategoryClick(category: Category) = onCategoryDetailsClick(category)
        override fun onTopicClick(topic: Topic) = onTopicDetailsClick(topic)
    })

    // Arguments
    val topicId by lazy { arguments?.getString(KEY_ID) ?: "" }
    /**
     * Missing argument gives "light". Every check below compares only against "dark", so any other
     * value is treated as light.
     */
    val screenModeArgs by lazy { arguments?.getString(KEY_SCREEN_MODE) ?: "light" }
    /**
     * Either missing arguments or a missing key give false.
     */
    val isHotTopic by lazy { arguments?.getBoolean(IS_HOT_TOPIC) ?: false }

    /**
     * initView assigns this again from the arguments once the view exists.
     */
    var screenMode = screenModeArgs

    // Cached colors
    private val collapseIconTint by lazy {
        // Like toolbarColor, this lazy value is computed on first access from the screenMode of
        // that moment and stays fixed afterwards.
        if (screenMode == "dark") {
            requireContext().getColorCompat(R.color.white)
        } else {
            requireContext().getAttrColor(R.attr.colorBlackWhite)
        }
    }
    /**
     * Icon tint used while the toolbar is expanded over a header image in portrait.
     */
    private val expandIconTint by lazy { requireContext().getColorCompat(R.color.white) }
    /**
     * Solid toolbar background, used when collapsed, in landscape, without an image or after
     * collapse is disabled. It is also the collapsing layout's content scrim.
     */
    private val toolbarColor by lazy {
        if (screenMode == "dark") {
            requireContext().getColorCompat(R.color.black_2)
        } else {
            requireContext().getAttrColor(R.attr.colorWhiteBlack2)
        }
    }

    /**
     * The toolbar's base height and padding before any status-bar margin. Stored as a view tag, so
     * repeated inset passes add the margin to these base values instead of stacking margins.
     */
    data class ToolbarInsetState(
        val height: Int,
        val paddingLeft: Int,
        val paddingTop: Int,
        val paddingRight: Int,
        val paddingBottom: Int,
    )

    /**
     * Top inset of the status bar and display cutout taken from the decor view, or 0 when
     * no insets are available yet.
     */
    private val rawStatusBarInset: Int
        get() = requireActivity().window.decorView.rootWindowInsets
            ?.let { insets ->
                WindowInsetsCompat.toWindowInsetsCompat(insets)
                    .getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()).top
            } ?: 0

    /**
     * The first call snapshots the toolbar's size into the tag, and later calls reuse that
     * snapshot. The margin is then applied three ways: a listener for later inset dispatches, a
     * one-shot pre-draw pass using the decor view's insets, and a requested dispatch that makes
     * the listener run.
     */
    private fun applyStatusBarInset(toolbar: View) {
        val state = toolbar.getTag(R.id.status_bar_margin_state) as? ToolbarInsetState
            ?: ToolbarInsetState(
                height = toolbar.layoutParams.height,
                paddingLeft = toolbar.paddingLeft,
                paddingTop = toolbar.paddingTop,
                paddingRight = toolbar.paddingRight,
                paddingBottom = toolbar.paddingBottom,
            ).also { toolbar.setTag(R.id.status_bar_margin_state, it) }

        // Heights of MATCH_PARENT (-1), WRAP_CONTENT (-2) or 0 get no inset handling, because
        // adding a pixel margin to them has no fixed meaning.
        if (state.height <= 0) return

        // WindowInsets listener for future changes
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { v, windowInsets ->
            val insetTop = windowInsets
                .getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()).top
            // The larger of the dispatched and decor-view tops is used, so a dispatch that reports
            // 0 does not remove a margin the window still needs.
            updateStatusBarInset(v, state, maxOf(insetTop, rawStatusBarInset))
            windowInsets
        }

        // Apply once before the next draw using the decor view's insets
        toolbar.doOnPreDraw {
            // Runs once, before the next frame, in case no dispatch reaches the toolbar in time.
            updateStatusBarInset(toolbar, state, rawStatusBarInset)
        }

        // Trigger a new insets dispatch
        toolbar.requestApplyInsets()
    }

    /**
     * Clears the fullscreen flag on every API level. The status bars are shown again through
     * insetsController only on API 30 and above. Called from onPause (unless sharing) and
     * onDestroyView.
     */
    private fun resetWindowDecor() {
        themeViewModel.updateIsFullscreenVideo(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.let {
                it?.window?.insetsController?.show(WindowInsets.Type.statusBars())
            }
        }
    }

    /**
     * Subclasses showing web content return true, which stops updateStatusAndToolbar from ever
     * making the toolbar transparent.
     */
    open val isWebViewContent: Boolean get() = false

    /**
     * hasImage is assigned before the insets are applied again, because updateStatusBarInset reads
     * it to decide on the margin.
     */
    private fun setHasImage(value: Boolean) {
        hasImage = value
        binding?.let { applyStatusBarInset(it.toolbar) }

        if (value) {
            // With an image, the toolbar may turn transparent and fullscreen, and the header area
            // is shown.
            handleStatusAndToolbar()
            binding?.expandLayout?.visibility = View.VISIBLE
        } else {
            // Without an image, the toolbar stays solid and the header area is removed from
            // layout.
            binding?.toolbar?.setBackgroundColor(toolbarColor)
            binding?.expandLayout?.visibility = View.GONE
        }
    }

    private fun handleStatusAndToolbar() {
        updateStatusAndToolbar()
    }

    /**
     * Share, navigation, back icon and back label always get the same color, so they switch
     * together.
     */
    private fun updateIconColor(binding: TopicListingBinding, color: Int) {
        binding.btShare.setTint(color)
        binding.btNavigation.setTint(color)
        binding.toolbarBinding.ivBack.setTint(color)
        binding.toolbarBinding.tvBack.setTextColor(color)
    }

    /**
     * Acts only while resumed, with an image, for non-web content, expanded and in portrait. If
     * any check fails it changes nothing, so going back to solid is left to
     * updateToolbarAppearance, setHasImage and resetWindowDecor.
     */
    private fun updateStatusAndToolbar() {
        if (!isResumed) return
        if (isWebViewContent || !hasImage || isCollapsed || requireContext().isLandscape()) return
        themeViewModel.updateIsFullscreenVideo(true)
        binding?.toolbar?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun updateStatusBarInset(
        toolbar: View,
        state: ToolbarInsetState,
        statusBarTop: Int,
    ) {
        // Example: a status-bar top of 72px and common_space_x2 of 24px gives a margin of 48. A
        // base height of 56 then becomes 104, with 48 added to the top padding. A negative
        // difference becomes 0, and there is no margin in landscape or without an image.
        val margin = if (hasImage && !requireContext().isLandscape()) {
            (statusBarTop - toolbar.resources.getDimensionPixelSize(R.dimen.common_space_x2)).takeIf { it >= 0 } ?: 0
        } else 0
        val totalHeight = state.height + margin
        toolbar.updateLayoutParams { height = totalHeight }
        toolbar.setPadding(
            state.paddingLeft, state.paddingTop + margin,
            state.paddingRight, state.paddingBottom
        )
        (toolbar.parent as? CollapsingToolbarLayout)?.minimumHeight = totalHeight
        // Both the collapsing layout and the app bar get the grown height as their minimum, so
        // collapsing stops at the full toolbar height.
        binding?.appBar?.minimumHeight = totalHeight
    }

    /**
     * AppBarLayout reports 0 when fully expanded and -totalScrollRange when fully collapsed.
     * Example: with a range of 400, an offset of -400 counts as collapsed and -150 as expanded. A
     * range of 0 always counts as collapsed.
     */
    private fun updateToolbarAppearance(
        totalScrollRange: Int,
        verticalOffset: Int,
        collapseIconTint: Int,
        expandIconTint: Int,
    ) {
        isCollapsed = abs(verticalOffset) >= totalScrollRange
        binding?.apply {
            if (hasImage) {
                // Only with an image does the background follow the offset. Otherwise it keeps the
                // solid color set by setHasImage.
                toolbar.setBackgroundColor(if (isCollapsed.not() && requireContext().isLandscape().not()) Color.TRANSPARENT else toolbarColor)
            }
            // Only the first call records the range. Later calls keep it even if the header height
            // changes.
            if (scrollRange == -1) scrollRange = totalScrollRange

            // White icons appear only when expanded in portrait, over the image. Landscape and the
            // collapsed state both use the collapse tint.
            if (isCollapsed.not()) {
                if (requireContext().isLandscape().not()) {
                    updateIconColor(this, expandIconTint)
                } else updateIconColor(this, collapseIconTint)
            } else {
                updateIconColor(this, collapseIconTint)
            }
            // The title is visible exactly when the toolbar is collapsed.
            tvToolbarTitle.setVisibility(isCollapsed)
        }
    }

    override fun createBinding(view: View) {
        // The base binding must exist first, because the content binding is created from its root.
        super.createBinding(view)
        binding?.let { binding ->
            listingBinding = ContentLayoutBinding.bind(binding.root)
        }
    }

    override fun initView() {
        // Tied to viewLifecycleOwner, so the callback goes away with the view. It does the same as
        // the back button: records the trigger action, then pops.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
            findNavController().popBackStack()
        }

        screenMode = arguments?.getString(KEY_SCREEN_MODE) ?: "light"

        binding?.apply {
            val llBack = toolbarBinding.backGroup
            applyStatusBarInset(toolbar)
            // Starts transparent in portrait, expecting an expanded header, and solid in
            // landscape.
            toolbar.setBackgroundColor(if (requireContext().isLandscape().not()) Color.TRANSPARENT else toolbarColor)
            expandLayout.setBackgroundColor(requireContext().getMainBackgroundColor(screenMode))
            collapsingToolbarLayout.setContentScrimColor(toolbarColor)

            val recyclerView = listingBinding.recyclerView
            listingBinding.containerLayout.setBackgroundColor(requireContext().getMainBackgroundColor(screenMode))
            setupRecyclerView()
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only after collapse is disabled, when the app bar no longer drives the
                    // title. Example: once the item at position 2 is the first visible one, the
                    // title shows.
                    if (isDisableCollapseToolbar) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                        // Show the toolbar title once the list is scrolled past the header items
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        tvToolbarTitle.setVisibility(firstVisibleItemPosition > 1)
                    }
                }
            })
            val gridSpacing = resources.getDimensionPixelSize(R.dimen.banner_grid_spacing)
            recyclerView.addGridItemDecoration(gridSpacing, 0, gridSpacing, resources.getDimensionPixelSize(R.dimen.common_space_x3) / 2, R.layout.item_story_banner_listing)
            llBack.setBackgroundColor(Color.TRANSPARENT)
            llBack.setOnClickListener {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                findNavController().popBackStack()
            }
            btShare.setOnClickListener { }
            btNavigation.setOnClickListener { }
            updateIconColor(this, expandIconTint)
            tvToolbarTitle.setTextColor(collapseIconTint)
            // The first callback is always applied because previousOffset is still null. Later
            // callbacks are applied only when the offset actually changes.
            appBarListener = AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                if (!isDisableCollapseToolbar) {
                    previousOffset?.let { prevOffset ->
                        if (prevOffset != verticalOffset) {
                            previousOffset = verticalOffset
                            updateToolbarAppearance(layout.totalScrollRange, verticalOffset, collapseIconTint, expandIconTint)
                        }
                    } ?: run {
                        previousOffset = verticalOffset
                        updateToolbarAppearance(layout.totalScrollRange, verticalOffset, collapseIconTint, expandIconTint)
                    }
                }
            }

            appBarListener?.let { listener ->
                appBar.addOnOffsetChangedListener(listener)
            }
        }
    }

    /**
     * Clears the share state, makes the toolbar transparent again if the conditions allow, then
     * lets updateScreenMode replace the offset listener and reapply colors.
     */
    override fun onResume() {
        super.onResume()
        resetShareLaunchState()
        updateStatusAndToolbar()
        updateScreenMode(screenMode)
    }

    /**
     * A pause caused by sharing keeps the fullscreen decor, so returning from the share flow does
     * not flash the status bar.
     */
    override fun onPause() {
        super.onPause()
        if (sharing) return
        resetWindowDecor()
    }

    internal fun resetShareLaunchState() {
        sharing = false
    }

    /**
     * The listener is removed and the web view released while the binding still exists. Detaching
     * the adapter matters because pagingAdapter outlives this view. The decor is reset before the
     * base class tears the view down.
     */
    override fun onDestroyView() {
        binding?.appBar?.removeOnOffsetChangedListener(appBarListener)
        binding?.webView?.release()
        if (::listingBinding.isInitialized) listingBinding.recyclerView.adapter = null
        resetWindowDecor()
        super.onDestroyView()
    }

    /**
     * Empty by default. Subclasses override these three hooks to react to clicks from
     * pagingAdapter.
     */
    open fun onStoryItemClick(story: Story) {
    }

    open fun onTopicDetailsClick(topic: Topic) {
    }

    open fun onCategoryDetailsClick(category: Category) {
    }

    /**
     * True when range + offset is 0. Example: range 400 with offset -400 gives true. With no
     * offset yet (treated as 0), only a zero range gives true. Without a binding the answer is
     * false.
     */
    fun isCollapsingToolbarCollapsed(): Boolean {
        return binding?.let { binding ->
            val totalScrollRange = binding.appBar.totalScrollRange
            val offset = previousOffset ?: 0
            totalScrollRange + offset == 0
        } ?: false
    }

    /**
     * Always reports the state as handled after showing the page.
     */
    override fun showPageNotFoundState(): Boolean {
        showPageNotFoundFragment()
        return true
    }

    /**
     * Only toggles visibility. The child PageNotFoundFragment stays attached for later reuse.
     */
    fun hidePageNotFoundFragment() {
        listingBinding.pageNotFoundContainer.visibility = View.GONE
        listingBinding.swipeRefreshLayout.visibility = View.VISIBLE
    }

    /**
     * The fragment is added only once per container. If one is already there, only the visibility
     * changes. commitAllowingStateLoss lets this run even after state has been saved, at the cost
     * of that transaction possibly not being restored.
     */
    fun showPageNotFoundFragment() {
        binding?.webView?.visibility = View.GONE
        listingBinding.swipeRefreshLayout.visibility = View.GONE

        listingBinding.pageNotFoundContainer.visibility = View.VISIBLE
        val containerId = listingBinding.pageNotFoundContainer.id

        if (childFragmentManager.findFragmentById(containerId) != null) {
            return
        }

        childFragmentManager.beginTransaction()
            .add(containerId, PageNotFoundFragment.newInstance())
            .commitAllowingStateLoss()
    }

    /**
     * Works from the screenMode field. It binds listingBinding again and sets background colors on
     * the next pre-draw. It then swaps the offset listener for one that checks only
     * isDisableCollapseToolbar and whether the offset changed; a null previousOffset still differs
     * from any offset, so the first callback is applied.
     */
    open fun updateScreenMode(lScreenMode: String) {
        binding?.let { binding ->
            val appBarLayout = binding.appBar
            listingBinding = ContentLayoutBinding.bind(binding.root)
            binding.root.doOnPreDraw {
                val colorForRootBackground =
                    if (screenMode == "dark") {
                        requireContext().getColorCompat(R.color.black)
                    } else {
                        requireContext().getAttrColor(R.attr.colorWhite2Black)
                    }
                listingBinding.containerLayout.setBackgroundColor(colorForRootBackground)
                binding.expandLayout.setBackgroundColor(colorForRootBackground)
            }

            binding.collapsingToolbarLayout.setContentScrimColor(toolbarColor)
            binding.tvToolbarTitle.setTextColor(collapseIconTint)
            // The old listener is removed before the new one is added, so repeated resumes never
            // leave two listeners updating the toolbar.
            appBarLayout.removeOnOffsetChangedListener(appBarListener)
            appBarListener = AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                if (!isDisableCollapseToolbar && previousOffset != verticalOffset) {
                    previousOffset = verticalOffset
                    updateToolbarAppearance(layout.totalScrollRange, verticalOffset, collapseIconTint, expandIconTint)
                }
            }
            appBarLayout.addOnOffsetChangedListener(appBarListener)
        }
    }

    /**
     * Looks up each required view in turn. The first missing one leaves the run block with its id,
     * which is then reported in a NullPointerException. When all are found, the inner return exits
     * the function with the binding. collapsing_content is required but not kept.
     */
    override fun createViewBinding(view: View): TopicListingBinding {
        val missingId = run {
            val appBar = ChildViewFinder.findChildViewById(R.id.app_bar, view) as AppBarLayout?
                ?: return@run R.id.app_bar
            val btNavigation = ChildViewFinder.findChildViewById(R.id.bt_navigation, view) as AppCompatImageButton?
                ?: return@run R.id.bt_navigation
            val btShare = ChildViewFinder.findChildViewById(R.id.bt_share, view) as AppCompatImageButton?
                ?: return@run R.id.bt_share
            ChildViewFinder.findChildViewById(R.id.collapsing_content, view) as LinearLayout?
                ?: return@run R.id.collapsing_content
            val collapsingToolbarLayout =
                ChildViewFinder.findChildViewById(R.id.collapsing_toolbar_layout, view) as CollapsingToolbarLayout?
                    ?: return@run R.id.collapsing_toolbar_layout
            // The root must be a CoordinatorLayout. Any other root fails this cast.
            val root = view as CoordinatorLayout
            val expandLayout = ChildViewFinder.findChildViewById(R.id.expand_layout, view) as ConstraintLayout?
                ?: return@run R.id.expand_layout
            val groupBtBack = ChildViewFinder.findChildViewById(R.id.group_bt_back, view)
                ?: return@run R.id.group_bt_back
            val toolbarBinding = BackButtonBinding.bind(groupBtBack)
            val headerContainer = ChildViewFinder.findChildViewById(R.id.header_container, view) as LinearLayout?
                ?: return@run R.id.header_container
            val headerContentView = ChildViewFinder.findChildViewById(R.id.header_content, view)
                ?: return@run R.id.header_content
            val headerContent = ArticleLayoutBinding.bind(headerContentView)
            val ivToolbar = ChildViewFinder.findChildViewById(R.id.iv_toolbar, view) as AppCompatImageView?
                ?: return@run R.id.iv_toolbar
            val toolbar = ChildViewFinder.findChildViewById(R.id.toolbar, view) as Toolbar?
                ?: return@run R.id.toolbar
            val tvToolbarTitle = ChildViewFinder.findChildViewById(R.id.tv_toolbar_title, view) as AppCompatTextView?
                ?: return@run R.id.tv_toolbar_title
            val viewBlur = ChildViewFinder.findChildViewById(R.id.view_blur, view)
                ?: return@run R.id.view_blur
            val webView = ChildViewFinder.findChildViewById(R.id.wv_content, view) as World8Webview?
                ?: return@run R.id.wv_content
            return TopicListingBinding(
                root, appBar, btNavigation, btShare, collapsingToolbarLayout, expandLayout, toolbarBinding,
                headerContainer, headerContent, ivToolbar, toolbar, tvToolbarTitle, viewBlur, webView
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Uses three spans only for dark mode in landscape, and two otherwise. The lambda maps each
     * item's layout type to a number: banners 1, left-thumbnail items 1 in landscape and 2 in
     * portrait, and all other types the full span count for their mode.
     */
    fun setupRecyclerView() {
        val context = requireContext()
        val spanCount = when {
            screenMode == "dark" && requireContext().isLandscape() -> {
                3
            }
            else -> {
                2
            }
        }

        layoutManager = createLayoutManager(context, pagingAdapter, spanCount) { _, itemType ->
            when (itemType) {
                R.layout.item_story_banner_listing -> 1
                R.layout.item_story_thumbnail_left -> if (requireContext().isLandscape()) 1 else 2
                else -> {
                    if (screenMode == "dark") {
                        if (requireContext().isLandscape()) {
                            3
                        } else {
                            2
                        }
                    } else 2
                }
            }
        }

        listingBinding.recyclerView.layoutManager = layoutManager

        // Set up adapter (only if not already set)
        if (listingBinding.recyclerView.adapter == null) {
            listingBinding.recyclerView.adapter = pagingAdapter
        }

        // Restore the scroll state only once the adapter has items
        pagingAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    fun updateHasImage(value: Boolean) {
        // Public entry for subclasses once they know whether the header has an image.
        setHasImage(value)
    }

    fun disableCollapseToolbar(screenMode: String? = null) {
        // Posted so it runs after the current layout pass. It does nothing if there is no view.
        // After it runs, the toolbar stays solid with collapse-tinted icons, and the image and
        // blur are hidden.
        view?.post {
            binding?.let { binding ->
                isDisableCollapseToolbar = true
                updateIconColor(binding, collapseIconTint)
                binding.ivToolbar.setVisibility(false)
                binding.viewBlur.setVisibility(false)
                binding.tvToolbarTitle.setVisibility(false)
                binding.toolbar.setBackgroundColor(toolbarColor)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val currentFragmentManager = this.parentFragmentManager

        // Saved before detaching, because the recreated view starts with a new list.
        savedRecyclerViewState = listingBinding.recyclerView.layoutManager?.onSaveInstanceState()

        // Re-create the view for the new configuration
        currentFragmentManager.beginTransaction().detach(this).commit()
        // Detaching and attaching again recreates the view with layouts for the new configuration.
        currentFragmentManager.beginTransaction().attach(this).commit()

        // Posted so it runs after the view is rebuilt: span counts are recomputed for the new
        // orientation, the toolbar is redrawn from the cached range and offset, and the scroll
        // position is restored.
        view?.post {
            setupRecyclerView()
            updateToolbarAppearance(scrollRange, previousOffset ?: 0, collapseIconTint, expandIconTint)
            // Restore the scroll position the user was at prior to the change of configuration
            listingBinding.recyclerView.layoutManager?.onRestoreInstanceState(savedRecyclerViewState)
        }
    }
}
