/*
 * Shows a drama's landing screen: a collapsing app bar with hero image, names, description, follow
 * and share buttons, above a paged grid of episodes. onCreate requests the first listing from the
 * view model, initView prepares insets, pull-to-refresh, the grid and the collapse listener, and
 * registerObserver feeds paging data to the adapter and watches its load states. When a refresh
 * finishes, the first EpisodeDetails item in the adapter snapshot fills the header, triggers page
 * analytics and decides whether the bar may collapse at all. Follow state is mirrored in
 * isFollowed and flipped locally before the view model is told.
 */
package com.valnedor.sg.channel8news.ui.synopsis

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.SingleProgramDetailObject
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.ui.common.decoration.GridItemDecoration
import com.valnedor.sg.channel8news.ui.synopsis.adapter.DramaEpisodePagingAdapter
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX6
import com.valnedor.sg.channel8news.utils.setFollowTagDrawable
import com.valnedor.sg.channel8news.utils.setHtmlTextWithLinkAndUnderlineRemoved
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolderForGallery
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.shareContent
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs
import com.valnedor.sg.channel8news.databinding.FmDramaListingBinding as DramaLandingBinding
import unnamed.BackButtonBinding
import unnamed.DramaLandingBinding as ContentRecyclerBinding
import unnamed.StoryItemBinding as DramaHeaderBinding
import unnamed.ViewLookup as ViewBindingLookup
import unnamed.toSlug as slug

@AndroidEntryPoint
class DramaLandingFragment :
    Hilt_DramaLandingFragment<DramaLandingBinding>(R.layout.fm_drama_listing) {

    val synopsisViewModel: SynopsisViewModel by viewModels()

    /**
     * Lazy, so it is read once on first use, in onCreate. Bundle.getInt returns 0 when the key is
     * absent, and the fallback also gives 0 when there are no arguments.
     */
    private val tid: Int by lazy {
        arguments?.getInt(KEY_DRAMA_LANDING_TID) ?: 0
    }

    /**
     * Falls back to "dark" when there are no arguments or the key holds no string. The value
     * drives the background, widget colour, placeholder and follow-drawable helpers.
     */
    private val screenMode: String by lazy {
        arguments?.getString(KEY_DRAMA_LANDING_SCREEN_MODE) ?: "dark"
    }

    /**
     * Second binding over the same root as the main binding, giving the swipe-refresh layout,
     * recycler and background view. It is rebound in initView and registerObserver and cleared in
     * onDestroyView.
     */
    private var dramaLandingBinding: ContentRecyclerBinding? = null
    /**
     * Only ever set to true, by disableCollapseToolbar. Once set, the offset listener ignores
     * offsets and the recycler's scroll listener takes over showing the toolbar title.
     */
    private var isDisableCollapseToolbar: Boolean = false
    /**
     * All three colours are assigned in initView; toolbarColor becomes the content scrim in
     * updateBackgroundColors.
     */
    var collapseIconTint: Int = 0
    var expandIconTint: Int = 0
    var toolbarColor: Int = 0

    override val pageType: String = MixPanelKeys.PageType.EPISODE.type

    /**
     * Spaces become hyphens before slug() runs, so "Home Again" is passed on as "Home-Again".
     * Before the header loads, episodeInfo is null and the template yields "/synopsis/null".
     */
    override fun getPath(): String =
        "/synopsis/${episodeInfo?.englishName?.replace(" ", "-")?.slug()}"

    override fun isShownBottomBar() = false

    /**
     * True when the previous load-state emission had refresh in Loading; the emission after that
     * is the one that rebuilds the header.
     */
    private var wasRefresh: Boolean = false
    /**
     * Set only by handleEpisodeHeader; read by getPath, the share button, subscription updates and
     * episode clicks.
     */
    var episodeInfo: SingleProgramDetailObject? = null
        private set
    var hasImage: Boolean = false
        private set
    private var isFollowed: Boolean = false

    /**
     * Snapshot of the toolbar's height and padding before any inset is added, stored as a view
     * tag. Later inset updates always start from these original values, so repeated updates do not
     * stack.
     */
    data class ToolbarInsetState(
        val height: Int,
        val paddingLeft: Int,
        val paddingTop: Int,
        val paddingRight: Int,
        val paddingBottom: Int,
    )

    /**
     * Looks up each required child in turn, recording its id in missingId just before the lookup.
     * The first null result leaves the run block through return@bind, and the exception below
     * names that id. collapsing_content, header_container and share_cl are only checked for
     * presence; they are not passed into the binding.
     */
    override fun createViewBinding(view: View): DramaLandingBinding {
        var missingId = R.id.anchor
        run bind@{
            val anchor = ViewBindingLookup.findChildViewById(R.id.anchor, view) ?: return@bind
            missingId = R.id.app_bar
            val appBar = ViewBindingLookup.findChildViewById(R.id.app_bar, view) as AppBarLayout? ?: return@bind
            missingId = R.id.blur_view
            val blurView = ViewBindingLookup.findChildViewById(R.id.blur_view, view) ?: return@bind
            missingId = R.id.bt_navigation
            val btNavigation =
                ViewBindingLookup.findChildViewById(R.id.bt_navigation, view) as ImageButton? ?: return@bind
            missingId = R.id.bt_share
            val btShare = ViewBindingLookup.findChildViewById(R.id.bt_share, view) as ImageButton? ?: return@bind
            missingId = R.id.collapsing_content
            ViewBindingLookup.findChildViewById(R.id.collapsing_content, view) as LinearLayout? ?: return@bind
            missingId = R.id.collapsing_toolbar_layout
            val collapsingToolbarLayout = ViewBindingLookup.findChildViewById(
                R.id.collapsing_toolbar_layout,
                view
            ) as CollapsingToolbarLayout? ?: return@bind
            // This cast does not update missingId; a root that is not a CoordinatorLayout fails
            // with ClassCastException rather than the exception below.
            val root = view as CoordinatorLayout
            missingId = R.id.expand_layout
            val expandLayout =
                ViewBindingLookup.findChildViewById(R.id.expand_layout, view) as ConstraintLayout? ?: return@bind
            missingId = R.id.group_bt_back
            val groupBtBackView = ViewBindingLookup.findChildViewById(R.id.group_bt_back, view) ?: return@bind
            val groupBtBack = BackButtonBinding.bind(groupBtBackView)
            missingId = R.id.header_container
            ViewBindingLookup.findChildViewById(R.id.header_container, view) as LinearLayout? ?: return@bind
            missingId = R.id.header_content
            val headerContentView = ViewBindingLookup.findChildViewById(R.id.header_content, view) ?: return@bind
            val headerContent = DramaHeaderBinding.bind(headerContentView)
            missingId = R.id.iv_toolbar
            val ivToolbar =
                ViewBindingLookup.findChildViewById(R.id.iv_toolbar, view) as AppCompatImageView? ?: return@bind
            missingId = R.id.share_cl
            ViewBindingLookup.findChildViewById(R.id.share_cl, view) as ConstraintLayout? ?: return@bind
            missingId = R.id.toolbar
            val toolbar = ViewBindingLookup.findChildViewById(R.id.toolbar, view) as Toolbar? ?: return@bind
            missingId = R.id.tv_toolbar_title
            val tvToolbarTitle =
                ViewBindingLookup.findChildViewById(R.id.tv_toolbar_title, view) as TextView? ?: return@bind
            return DramaLandingBinding(
                root, anchor, appBar, blurView, btNavigation, btShare, collapsingToolbarLayout,
                expandLayout, groupBtBack, headerContent, ivToolbar, toolbar, tvToolbarTitle
            )
        }
        /**
         * Reached only when a lookup returned null.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The first call stores the original state in the tag and later calls reuse it. Heights of 0
     * or below, such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), cannot have an inset added, so
     * such a view is left untouched.
     */
    private fun View.applyStatusBarInset() {
        val state = getTag(R.id.status_bar_margin_state) as? ToolbarInsetState
            ?: ToolbarInsetState(
                height = layoutParams.height,
                paddingLeft = paddingLeft,
                paddingTop = paddingTop,
                paddingRight = paddingRight,
                paddingBottom = paddingBottom
            ).also { setTag(R.id.status_bar_margin_state, it) }

        if (state.height <= 0) return

        // Uses the larger of the dispatched inset and the decor view's raw inset, so a dispatch
        // that reports a smaller top inset cannot shrink the toolbar below the real status bar.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val statusBarInset = insets.getInsets(
                WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()
            ).top
            v.updateStatusBarInset(state, statusBarInset.coerceAtLeast(rawStatusBarInset))
            insets
        }

        // Sizes the toolbar from the raw inset before the first draw, in case the insets listener
        // has not fired yet.
        doOnPreDraw {
            it.updateStatusBarInset(state, rawStatusBarInset)
        }

        // Asks for a fresh inset dispatch so the listener set above runs.
        requestApplyInsets()
    }

    /**
     * The inset is reduced by common_space_x2 and clamped at 0, then added to the saved height and
     * top padding. Example: inset 96px, spacing 32px gives adjustedTop 64, so a saved height of
     * 168 becomes 232 and the top padding grows by 64. Because it starts from the saved state,
     * repeating a call with the same inset gives the same size.
     */
    private fun View.updateStatusBarInset(state: ToolbarInsetState, statusBarTop: Int) {
        val adjustedTop = (statusBarTop - resources.getDimensionPixelSize(R.dimen.common_space_x2))
            .coerceAtLeast(0)
        val targetHeight = state.height + adjustedTop

        // Assigning layoutParams back to the view makes it request a new layout with the new
        // height.
        layoutParams = layoutParams.apply {
            height = targetHeight
        }

        setPadding(
            state.paddingLeft,
            state.paddingTop + adjustedTop,
            state.paddingRight,
            state.paddingBottom
        )

        (parent as? CollapsingToolbarLayout)?.minimumHeight = targetHeight
        // The parent collapsing layout and the app bar both get the new height as their minimum,
        // so the bar stops collapsing at the inset-adjusted toolbar height.
        binding?.appBar?.minimumHeight = targetHeight
    }

    /**
     * Used when the header has no image. The flag is set before setExpanded so the offset listener
     * ignores the resulting offset change. The bar is then fixed at top_bar_height with white
     * icons, no blur and a black_2 toolbar.
     */
    private fun disableCollapseToolbar() {
        binding?.let {
            val appbar = it.appBar
            isDisableCollapseToolbar = true
            appbar.setExpanded(false, false)
            appbar.isActivated = false
            (appbar.layoutParams).height = resources.getDimensionPixelOffset(R.dimen.top_bar_height)
            setupToolbar(it, requireContext().getColorCompat(R.color.white))
            it.blurView.setVisibility(false)
            // From now on the title is shown by the recycler's scroll listener instead of the
            // offset listener.
            it.tvToolbarTitle.setVisibility(false)

            it.toolbar.setBackgroundColor(requireContext().getColorCompat(R.color.black_2))
        }
    }

    /**
     * Called by the LiveData observer and, before the server answers, by updateDramaSubscription.
     * Later toggles read the isFollowed value stored here.
     */
    private fun displayFollowStatus(isFavorite: Boolean) {
        isFollowed = isFavorite

        binding?.let {
            it.headerContent.followButton.setFollowTagDrawable(isFollowed, screenMode)
        }
    }

    /**
     * Top inset of the status bar combined with any display cutout, taken from the activity's
     * decor view. It is 0 when the decor view has no root insets yet, for example before it is
     * attached.
     */
    private val rawStatusBarInset: Int
        get() = requireActivity().window.decorView.rootWindowInsets?.let {
            WindowInsetsCompat.toWindowInsetsCompat(it)
                .getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()).top
        } ?: 0

    /**
     * Runs from initView and again after a configuration change. The header row spans the whole
     * grid and each episode takes one column; with a span count of 2, the header gets 2 spans and
     * episodes sit two to a row.
     */
    private fun setupRecyclerView() {
        val spanCount = requireContext().resources.getInteger(R.integer.grid_span_drama_listing)
        val layoutManager = GridLayoutManager(requireContext(), spanCount)

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (pagingAdapter.getItemViewType(position)) {
                    R.layout.item_header_drama_landing -> spanCount
                    else -> 1
                }
            }
        }
        dramaLandingBinding?.let {
            val list = it.recyclerView
            // A list that already has a decoration also has its scroll listener.
            val isFirstSetup = list.itemDecorationCount == 0
            // The layout manager is replaced on every call so a span count from the new
            // configuration's resources takes effect.
            list.layoutManager = layoutManager
            // Added only once; adding it again on each call would stack the spacing.
            if (isFirstSetup) list.addItemDecoration(
                GridItemDecoration(
                    resources.getDimension(R.dimen.common_space_x3).toInt(),
                    resources.getDimension(R.dimen.common_space_x3).toInt()
                )
            )

            // pagingAdapter belongs to the fragment instance, so an existing adapter and its
            // loaded pages are kept rather than reset.
            if (list.adapter == null) {
                list.adapter = pagingAdapter
            }

            // Only acts once collapsing is disabled: the title appears when the first visible
            // adapter position is 2 or higher, meaning the header and the item at position 1 have
            // scrolled out of the top.
            if (isFirstSetup) list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!isDisableCollapseToolbar) return
                    val firstVisiblePosition = (recyclerView.layoutManager as GridLayoutManager)
                        .findFirstVisibleItemPosition()

                    binding?.tvToolbarTitle?.setVisibility(firstVisiblePosition > 1)
                }
            })
        }
    }

    /**
     * Tinting waits for the root's next pre-draw. Each call also sets the back group's click
     * listener again, and the offset listener calls this repeatedly.
     */
    private fun setupToolbar(binding: DramaLandingBinding, @ColorInt color: Int) {
        with(binding) {
            root.doOnPreDraw {
                btShare.setTint(color)
                btNavigation.setTint(color)
                groupBtBack.backIcon.setTint(color)
                groupBtBack.backText.setTextColor(color)
                groupBtBack.backGroup.setOnClickListener {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Skipped when the fragment is not added or its state is already saved, since committing after
     * state save throws. Each transaction is executed at once so the detach finishes before the
     * attach.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val fragmentManager = parentFragmentManager
        if (isAdded && !fragmentManager.isStateSaved) {
            // Re-attach the fragment so its views are rebuilt for the new configuration
            fragmentManager.beginTransaction().setReorderingAllowed(false).detach(this)
                .commit()
            fragmentManager.executePendingTransactions()
            fragmentManager.beginTransaction().setReorderingAllowed(false).attach(this)
                .commit()
            fragmentManager.executePendingTransactions()

            // Posted so it runs on the view created by the re-attach, reapplying the grid span
            // count and the background colours.
            view?.post {
                setupRecyclerView()
                updateBackgroundColors()
            }
        }
    }

    /**
     * Colours depend on screenMode and toolbarColor, both fixed for this fragment, so calling this
     * again is harmless.
     */
    private fun updateBackgroundColors() {
        binding?.let {
            it.expandLayout.setBackgroundColor(requireContext().getMainBackgroundColor(screenMode))
            it.collapsingToolbarLayout.setContentScrimColor(toolbarColor)
        }
    }

    override val screenModeBottomBar: String get() = screenMode

    /**
     * Sets the fullscreen-video flag, which onPause clears again. The back callback is tied to the
     * view lifecycle, so it is removed when the view is destroyed. Pull-to-refresh fetches with
     * the refresh flag set to true.
     */
    override fun initView() {
        themeViewModel.updateIsFullscreenVideo(true)
        synopsisViewModel.screenMode = screenMode
        collapseIconTint = requireContext().getColorCompat(R.color.white)
        expandIconTint = requireContext().getColorCompat(R.color.white)
        toolbarColor = requireContext().getColorCompat(R.color.black_2)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        binding?.let {
            it.toolbar.applyStatusBarInset()
            dramaLandingBinding = ContentRecyclerBinding.bind(it.root)
            dramaLandingBinding?.swipeRefreshLayout?.setOnRefreshListener { // Call the fetch method to refresh the data
                synopsisViewModel.fetch(EpisodeListingRequest(tid, true))
            }
            dramaLandingBinding?.backgroundView?.setBackgroundColor(
                requireContext().getMainBackgroundColor(
                    screenMode
                )
            )
            setupRecyclerView()
            setupToolbar(it, requireContext().getColorCompat(R.color.white))
            it.tvToolbarTitle.setTextColor(collapseIconTint)
            // Local state captured by the offset listener below. maxHeightOfBar uses -1 to mean
            // not measured, and is filled from totalScrollRange on the first offset event.
            var isToolbarCollapsed = false
            var maxHeightOfBar = -1
            it.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (!isDisableCollapseToolbar) {
                    if (maxHeightOfBar == -1) {
                        maxHeightOfBar = appBarLayout.totalScrollRange
                    }
                    // Fully collapsed when the offset equals minus the cached range: with a range
                    // of 400, an offset of -400 applies the collapse tint. The expand tint is
                    // applied only when leaving the collapsed state, not on every scroll.
                    if (maxHeightOfBar + verticalOffset == 0) {
                        setupToolbar(it, collapseIconTint)
                        isToolbarCollapsed = true
                    } else if (isToolbarCollapsed) {
                        setupToolbar(it, expandIconTint)
                        isToolbarCollapsed = false
                    }

                    // Compares against the current range, not the cached one, so the title shows
                    // only at full collapse.
                    it.tvToolbarTitle.setVisibility(abs(verticalOffset) >= appBarLayout.totalScrollRange)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so rebuilding the view after a configuration
        // change does not repeat this initial request.
        synopsisViewModel.fetch(EpisodeListingRequest(tid, false))

    }

    override fun onPause() {
        super.onPause()
        themeViewModel.updateIsFullscreenVideo(false)
    }

    /**
     * Drops the second binding so the destroyed views are not held on to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dramaLandingBinding = null
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarTheme(StatusBarState.DARK)
        displayBottomBar()
    }

    /**
     * Runs inside handleAuthorizationAction and does nothing without a drama uuid. The local state
     * is flipped first, so isDeleted uses the new value: following sends false and unfollowing
     * sends true.
     */
    internal fun updateDramaSubscription() {
        handleAuthorizationAction {
            if (episodeInfo?.uuid.isNullOrBlank()) return@handleAuthorizationAction
            displayFollowStatus(!isFollowed)
            notificationViewModel.setMyFeedContentFlowData(true)
            synopsisViewModel.updateSubscriptionData(
                listOf(
                    MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem(
                        uuid = episodeInfo?.uuid.orEmpty(),
                        entityId = episodeInfo?.uuid.orEmpty(),
                        isDeleted = !isFollowed,
                        name = episodeInfo?.name,
                    )
                )
            )
        }
    }

    /**
     * Rebinds the second binding in case this runs separately from initView. It returns early
     * without a view because viewLifecycleOwner throws when there is none.
     */
    override fun registerObserver() {
        binding?.let {
            dramaLandingBinding = ContentRecyclerBinding.bind(it.root)
        }

        if (view == null) return

        synopsisViewModel.fetchSubscriptionData()

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a submission still in progress when newer paging data arrives.
            synopsisViewModel.episodes.collectLatest { pagingData ->
                pagingAdapter.submitData(pagingData)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The swipe spinner follows the refresh state only; appending later pages does not
            // show it.
            pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                val isLoading = loadStates.refresh is LoadState.Loading
                dramaLandingBinding?.swipeRefreshLayout?.isRefreshing = isLoading

                // Handling any errors
                if (loadStates.refresh is LoadState.Error ||
                    loadStates.append is LoadState.Error
                ) {
                    // A refresh or append error shows the popup with a generic Throwable, so the
                    // real cause is not passed on.
                    showErrorPopup(Throwable(), this@DramaLandingFragment)
                }

                // Runs on the emission that follows one with refresh Loading, for example Loading
                // followed by NotLoading. The adapter's following status is refreshed from the
                // view model, and the first EpisodeDetails item rebuilds the header.
                if (wasRefresh) {
                    val heroEpisodeItem =
                        pagingAdapter.snapshot().items.firstOrNull {
                            it is EpisodeDetails
                        }
                    pagingAdapter.updateFollowingStatus(synopsisViewModel.isItemFollowing())
                    if (heroEpisodeItem != null) {
                        handleEpisodeHeader(heroEpisodeItem as EpisodeDetails)
                    }
                }
                wasRefresh = isLoading
            }
        }

        // Server-side follow state overrides the local isFollowed whenever the LiveData emits.
        synopsisViewModel.isDramaFollowingLiveData.observe(viewLifecycleOwner) {
            displayFollowStatus(it)
        }
    }

    /**
     * Runs after each completed refresh, so the header text, the page and Mixpanel events, the
     * image load and the share listener are redone each time. Text colours come from screenMode,
     * and the name is pink on a black header.
     */
    private fun handleEpisodeHeader(item: EpisodeDetails) {
        episodeInfo = item.episodeDetail
        binding?.let {
            with(it) {
                val followLayout = headerContent
                val englishText = followLayout.englishNameText
                val vernacularText = followLayout.nameText
                val followBtn = followLayout.followButton
                val description = followLayout.descriptionText
                val headerLayout = followLayout.root

                headerLayout.setBackgroundColor(requireContext().getColorCompat(R.color.black))
                vernacularText.setTextColor(requireContext().getColorCompat(R.color.pink))
                englishText.setTextColor(requireContext().getWidgetColor(screenMode))
                description.setTextColor(requireContext().getWidgetColor(screenMode))
                description.setLinkTextColor(requireContext().getWidgetColor(screenMode))

                followBtn.setVisibility(true)
                followBtn.setFollowTagDrawable(item.isFollowing, screenMode)

                followBtn.setOnClickListener {
                    updateDramaSubscription()
                }
                vernacularText.setHtmlTextTrimmed(item.episodeDetail.name)
                englishText.setHtmlTextTrimmed(item.episodeDetail.englishName)
                vernacularText.setCommonTextScaleX6(item.textSize)
                followBtn.setCommonTextScaleTiny(item.textSize)
                description.setCommonTextScaleTiny(item.textSize)

                // A null or empty description hides the view rather than showing an empty block.
                if (item.episodeDetail.description.isNullOrEmpty()) {
                    description.setVisibility(false)
                } else {
                    description.setVisibility(true)
                    description.setHtmlTextWithLinkAndUnderlineRemoved(item.episodeDetail.description)
                }

                // The toolbar shows name, while getPath and pageName use englishName.
                tvToolbarTitle.text = episodeInfo?.name

                // Track the page
                analyticsManager.trackPage(
                    getPath(), "dark", item.episodeDetail.uuid,
                )
                // Records EPISODE as the previous page type for whichever screen is opened next.
                val type = MixPanelKeys.PageType.EPISODE
                mixPanelViewModel.trackMixPanelEvents(
                    PageLoadEvent(
                        entrySource = navigationViewModel.entrySource,
                        triggerAction = navigationViewModel.triggerAction,
                        pageName = episodeInfo?.englishName ?: "listing_drama",
                        pageType = type.type,
                        pageUrl = getPath().addDomain("dark"),
                    )
                )
                navigationViewModel.setPreviousPageType(type.type)
                // With an image the bar can expand over it; without one the bar is fixed collapsed
                // and hasImage is false.
                val imageUrl = episodeInfo?.image?.mediaImage
                if (!imageUrl.isNullOrEmpty()) {
                    hasImage = true
                    ivToolbar.loadScaleTypeImageWithPlaceHolderForGallery(
                        imageUrl,
                        getPlaceholderImage(screenMode)
                    )
                } else {
                    hasImage = false
                    disableCollapseToolbar()
                }

                // Nothing happens when the episode detail has no link.
                btShare.setOnClickListener {
                    episodeInfo?.link?.let { link ->
                        requireActivity().shareContent(link, "dark")
                    }
                }
            }
        }
    }

    /**
     * Created with the fragment, not the view, so it survives view rebuilds. An episode click
     * records the trigger action and then opens the article by nid; the section falls back to the
     * episode title until the header has loaded. The adapter's follow button uses the same toggle
     * as the header's.
     */
    val pagingAdapter = DramaEpisodePagingAdapter(object : DramaEpisodePagingAdapter.OnEpisodeItemClickListener {
        override fun onEpisodeContentClick(synopsisEpisode: SynopsisEpisode) {
            navigationViewModel.setTriggerAction(triggerAction = MixPanelKeys.TriggerAction.EPISODE)
            openArticleFragment(
                synopsisEpisode.nid.toString(),
                contentSection = episodeInfo?.englishName ?: synopsisEpisode.title,
            )
        }

        override fun onFollowButtonCLicked(singleProgramDetailObject: SingleProgramDetailObject) {
            updateDramaSubscription()
        }

    })

    /**
     * Argument keys; tid and screenMode read the first two.
     */
    companion object {
        const val KEY_DRAMA_LANDING_TID = "KEY_DRAMA_LANDING_TID"
        const val KEY_DRAMA_LANDING_SCREEN_MODE = "KEY_DRAMA_LANDING_SCREEN_MODE"
        const val KEY_DEEP_LINK = "KEY_DEEP_LINK"
    }
}
