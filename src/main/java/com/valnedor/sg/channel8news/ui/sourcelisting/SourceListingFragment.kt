/*
 * Shows a paged, two-column listing for the source whose tid comes from the navigation arguments,
 * under a collapsing app bar. onCreate asks the view model to fetch, and registerObserver feeds
 * the view model's paging flow into the adapter. The adapter's load states then drive the refresh
 * spinner, the error popups and the header. After each completed refresh, the header step reads
 * the SourceContentDetails item from the adapter snapshot. It stores that item as sourceInfo,
 * tracks the page and either loads the toolbar image or switches to a fixed toolbar. Follow
 * toggling depends on sourceInfo from that step, and writes the new state back into the same
 * header item.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.SourceContent
import com.valnedor.sg.channel8news.content.model.SourceObject
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem
import com.valnedor.sg.channel8news.ui.common.decoration.GridItemDecoration
import com.valnedor.sg.channel8news.ui.sourcelisting.adapter.SourceContentAdapter
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.shareContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.DramaLandingBinding
import unnamed.FmSourceListingBinding

@AndroidEntryPoint
class SourceListingFragment :
    Hilt_SourceListingFragment<FmSourceListingBinding>(R.layout.fm_source_listing) {
    /**
     * Scoped to this fragment. Its first fetch starts in onCreate, so the listing request begins
     * before any view exists.
     */
    private val sourceListingViewModel: SourceListingViewModel by viewModels()
    private val args: SourceListingFragmentArgs by navArgs()
    /**
     * Exists only while the view does. It is cleared in onDestroyView, so every use goes through a
     * null check.
     */
    private var dramaLandingBinding: DramaLandingBinding? = null

    /**
     * Screen mode used for topic listings, and for category listings whose screenMode is null.
     */
    private val defaultScreenMode = "light"

    override val pageType: String = MixPanelKeys.PageType.SECTION_PAGE.type

    /**
     * Set from the header item after a completed refresh. While it is null, tapping follow does
     * nothing.
     */
    private var sourceInfo: SourceObject? = null
    /**
     * The follow state last shown. Only displayFollowStatus sets it, and updateDramaSubscription
     * reads it to choose the opposite state.
     */
    private var isFollowed: Boolean = false
    private var hasImage = false
    /**
     * Once set in disableCollapseToolbar, nothing in this class resets it. The offset listener
     * then stops recolouring the toolbar, and the scroll listener takes over the title's
     * visibility.
     */
    private var isDisableCollapseToolbar: Boolean = false
    /**
     * The tid of the last source tracked, so repeated refreshes and load-state emissions for the
     * same source call trackPage only once.
     */
    private var trackedSourceTid: String? = null

    override fun createViewBinding(view: View): FmSourceListingBinding = FmSourceListingBinding.bind(view)

    override fun initView() {
        val binding = binding ?: return
        // The list's views are bound here, before the grid below is set up on them.
        dramaLandingBinding = DramaLandingBinding.bind(binding.root)

        // The light colour is applied when the bar is fully collapsed, and the dark one otherwise.
        val iconColor = requireContext().getWidgetColor("light")
        val primaryColor = requireContext().getWidgetColor("dark")

        // Set up icon color
        updateToolbarItemColor(binding, iconColor)

        // Set up collapsing toolbar
        binding.collapsingToolbarLayout.apply {
            setContentScrimColor(requireContext().getMainBackgroundColor("light"))
        }
        binding.expandLayout.setBackgroundColor(requireContext().getMainBackgroundColor("light"))

        // Handle back button
        binding.groupBtBack.root.setOnClickListener { onBackClicked() }

        // Set up app bar scroll behavior
        var isShow = false
        // -1 means the range has not been read yet. It is taken from the first offset callback and
        // reused after that.
        var scrollRange = -1
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (!isDisableCollapseToolbar) {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    // Example: with totalScrollRange 300, an offset of -300 gives 0, so the bar is
                    // collapsed and isShow is true. An offset of -120 gives 180, so isShow is
                    // false.
                    if (scrollRange + verticalOffset == 0) {
                        isShow = true
                    } else if (isShow) {
                        isShow = false
                    }

                    if (isShow) {
                        updateToolbarItemColor(binding, iconColor)
                    } else {
                        updateToolbarItemColor(binding, primaryColor)
                    }

                    // The toolbar title shows only while the bar is fully collapsed.
                    binding.tvToolbarTitle.setVisibility(isShow)
                }
            },
        )

        dramaLandingBinding?.let { landingBinding ->
            val rvContent = landingBinding.rvContent
            landingBinding.swipeRefreshLayout.setOnRefreshListener {
                refreshListing()
            }
            landingBinding.root.setBackgroundColor(
                requireContext().getMainBackgroundColor("light"),
            )
            // The header layout spans both columns, while search-listing items take one column
            // each, so they sit in pairs.
            val gridLM =
                GridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                val viewType = adapter.getItemViewType(position)
                                return when (viewType) {
                                    R.layout.item_source_listing_header -> 2
                                    R.layout.item_search_listing -> 1
                                    else -> -1
                                }
                            }
                        }
                }
            rvContent.layoutManager = gridLM
            // The same spacing dimension is passed as both constructor arguments.
            rvContent.addItemDecoration(
                GridItemDecoration(
                    resources.getDimension(R.dimen.common_space_x3).toInt(),
                    resources.getDimension(R.dimen.common_space_x3).toInt(),
                ),
            )
            // The adapter is a property created with the fragment, so it already exists here and
            // keeps its data across view recreation.
            rvContent.adapter = adapter
            rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only in fixed-toolbar mode: the title appears once the first visible
                    // position is 1 or more, meaning item 0 has scrolled off the top.
                    if (isDisableCollapseToolbar) {
                        val layoutManager = recyclerView.layoutManager as GridLayoutManager
                        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        binding.tvToolbarTitle.setVisibility(firstVisibleItem >= 1)
                    }
                }
            })
        }
    }

    override fun registerObserver() {
        binding?.let {
            // Rebinds the same views initView bound for the grid, refresh and scroll handling.
            dramaLandingBinding = DramaLandingBinding.bind(it.root)
        }

        // viewLifecycleOwner throws when there is no view, so everything below needs one.
        if (view == null) return

        // collectLatest submits each new PagingData in place of the previous one. The view
        // lifecycle scope cancels collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            sourceListingViewModel.fetchListing.collectLatest {
                adapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadState ->
                dramaLandingBinding?.let { it.swipeRefreshLayout.isRefreshing = loadState.refresh is LoadState.Loading }

                // A refresh error takes precedence over an append error. Prepend errors are not
                // surfaced here.
                val error =
                    when {
                        loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                        else -> null
                    }

                error?.let {
                    showErrorPopup(it.error, this@SourceListingFragment)
                }

                // Runs after every refresh that ends in NotLoading, because only then does the
                // snapshot hold the new header item. Repeated runs are harmless, since tracking is
                // limited by trackedSourceTid.
                if (loadState.refresh is LoadState.NotLoading) {
                    setupSourceHeaderFromSnapshot()
                }
            }
        }

        // Only Resource.Error values have any effect, through onFetchResultChanged.
        sourceListingViewModel.fetchErrorLiveData.observe(
            viewLifecycleOwner, Observer { fetchResult ->
                onFetchResultChanged(fetchResult)
            }
        )

        // Requested on every registerObserver call.
        sourceListingViewModel.fetchSubscriptionData()

        sourceListingViewModel.isSourceFollowingLiveData.observe(
            viewLifecycleOwner,
            Observer { isFollowing ->
                onFollowingChanged(isFollowing)
            },
        )
    }

    /**
     * Turns the collapsing bar into a fixed one when the source has no image. It collapses the bar
     * without animation, sets the height to top_bar_height, shows black icons on a white toolbar
     * and hides the title.
     */
    private fun disableCollapseToolbar() {
        val binding = binding ?: return

        val appBarLayout = binding.appBar
        isDisableCollapseToolbar = true
        appBarLayout.setExpanded(false, false)
        appBarLayout.setActivated(false)
        appBarLayout.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.top_bar_height)

        val toolbarIconColor = requireContext().getColorCompat(R.color.black)
        updateToolbarItemColor(binding, toolbarIconColor)

        binding.blurView.setVisibility(false)
        binding.tvToolbarTitle.setVisibility(false)
        binding.toolbar.setBackgroundColor(requireContext().getColorCompat(R.color.white))
    }

    /**
     * The white status bar theme is applied again on every resume.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarTheme(StatusBarState.WHITE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the extra binding so it does not outlive the view.
        dramaLandingBinding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument is false here and true in refreshListing.
        sourceListingViewModel.fetch(SourceListingRequest(args.tid, false))
    }

    /**
     * Routes item clicks to the navigation helpers and to follow toggling.
     */
    private val adapter =
        SourceContentAdapter(
            object : SourceContentAdapter.OnSourceItemClickListener {
                override fun onCategoryClick(category: Category) {
                    openCategoryListingFragment(category.id, category.screenMode ?: defaultScreenMode)
                }

                override fun onTopicClick(topic: Topic) {
                    openTopicListingFragment(topic.id, defaultScreenMode)
                }

                override fun onSourceContentClick(sourceContent: SourceContent) {
                    openArticleFragment(sourceContent.nid.toString())
                }

                // The sourceObject argument is ignored. The toggle works on sourceInfo taken from
                // the header.
                override fun onFollowButtonCLicked(sourceObject: SourceObject) {
                    updateDramaSubscription()
                }
            },
        )

    fun getAdapter(): SourceContentAdapter = adapter

    private fun setupSourceHeaderFromSnapshot() {
        // If the loaded items contain no SourceContentDetails, for example while the snapshot is
        // empty, nothing below runs.
        val headerItem = adapter.snapshot().items.firstOrNull { it is SourceContentDetails } as? SourceContentDetails
        headerItem?.let {
            val sourceContentDetail = it.sourceContentDetail
            sourceInfo = sourceContentDetail

            // Tracking happens before the binding check, so it still runs when the view is gone.
            if (trackedSourceTid != sourceContentDetail.tid) {
                analyticsManager.trackPage(
                    sourceContentDetail.link.getPathFromUrl(),
                    screenModeBottomBar,
                )
                trackedSourceTid = sourceContentDetail.tid
            }
            val binding = binding ?: return@let

            binding.tvToolbarTitle.text = sourceContentDetail.name
            val image = sourceContentDetail.imageObject?.mediaImage
            // With no image, the toolbar switches to fixed mode, and nothing in this class
            // switches it back.
            if (image.isNullOrEmpty()) {
                hasImage = false
                disableCollapseToolbar()
            } else {
                hasImage = true
                binding.ivToolbar.loadScaleTypeImageWithPlaceHolder(
                    image,
                    getPlaceholderImage(sourceContentDetail.dataTheme),
                )
            }

            // The listener is replaced on each run, so sharing always uses the latest details.
            binding.btShare.setOnClickListener {
                onShareClicked(sourceContentDetail, this@SourceListingFragment, it)
            }
        }
    }

    private fun onShareClicked(
        viewModel: SourceObject,
        fragment: SourceListingFragment,
        view: View,
    ) {
        // If the link is null, nothing is shared.
        viewModel.link?.let {
            fragment.requireActivity().shareContent(it, "light")
        }
    }

    private fun onBackClicked() {
        findNavController().popBackStack()
    }

    private fun onFollowingChanged(isFollowing: Boolean) {
        displayFollowStatus(isFollowing)
    }

    private fun onFetchResultChanged(fetchResult: Resource<*>) {
        when (fetchResult) {
            is Resource.Error -> {
                // Other Resource states are ignored.
                showErrorPopup(fetchResult.error, this)
            }
            else -> Unit
        }
    }

    private fun updateDramaSubscription() {
        // All of the work runs inside the block passed to handleAuthorizationAction.
        handleAuthorizationAction {
            sourceInfo?.let { item ->
                if (item.uuid != null && item.uuid.isNotBlank()) {
                    // This flips isFollowed before the request is built, so isDeleted uses the new
                    // value. Example: if not followed, displayFollowStatus(true) sets isFollowed
                    // to true, and isDeleted becomes false, which is a follow.
                    displayFollowStatus(!isFollowed)
                    // Update My Feed flag after follow/unfollow
                    notificationViewModel.setMyFeedContentFlowData(true)
                    // Update Subscription API
                    sourceListingViewModel.updateSubscriptionData(
                        listOf(
                            SubscriptionItem(
                                entityId = item.uuid,
                                name = item.name,
                                isDeleted = !isFollowed,
                                uuid = item.uuid,
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Updates the field and also changes the header item in place, then redraws that row. If no
     * header has loaded, only the field changes.
     */
    private fun displayFollowStatus(isFollowing: Boolean) {
        isFollowed = isFollowing

        val list = adapter.snapshot().items
        val pos = list.indexOfFirst { it is SourceContentDetails }
        if (pos >= 0) {
            val item = list[pos] as? SourceContentDetails
            item?.isFollowing = isFollowed
            adapter.notifyItemChanged(pos)
        }
    }

    private fun refreshListing() {
        // Pull-to-refresh fetches again with the flag set to true. The swipe spinner follows the
        // adapter's refresh load state.
        sourceListingViewModel.fetch(SourceListingRequest(args.tid, true))
    }

    private fun updateToolbarItemColor(
        binding: FmSourceListingBinding,
        color: Int,
    ) {
        // Applies one colour to the title, the navigation and share icons, and the back icon and
        // label.
        binding.tvToolbarTitle.setTextColor(color)
        binding.btNavigation.setTint(color)
        binding.btShare.setTint(color)
        binding.groupBtBack.ivBack.setTint(color)
        binding.groupBtBack.tvBack.setTextColor(color)
    }

}
