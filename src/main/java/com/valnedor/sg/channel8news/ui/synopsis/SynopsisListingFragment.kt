/*
 * Shows a paged grid of synopsis items with a themed toolbar, inside a Hilt fragment whose base
 * class supplies the binding, the shared view models and analytics. initView builds the toolbar
 * and grid, and registerObserver feeds paging data, text size and load state from
 * SynopsisViewModel and the adapter into the UI. Load state drives the loading indicator, a child
 * page-not-found fragment, one-time page tracking and, on landing screens, scroll restore. Item
 * clicks lead to drama landing or an article. Scroll position is shared through mainViewModel
 * under a class-name key, written by the scroll tracker and read back after each successful
 * refresh.
 */
package com.valnedor.sg.channel8news.ui.synopsis

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.ScrollAttribute
import com.valnedor.sg.channel8news.content.model.SynopsisEpisode
import com.valnedor.sg.channel8news.content.model.SynopsisObjectWithDetails
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.common.decoration.GridSpacingDecoration
import com.valnedor.sg.channel8news.ui.main.webview.PageNotFoundFragment
import com.valnedor.sg.channel8news.ui.synopsis.adapter.SynopsisListingAdapter
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.appendBaseURL
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.restoreScrollPosition
import com.valnedor.sg.channel8news.utils.setCommonTextScaleToolbar
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.shareContent
import com.valnedor.sg.channel8news.utils.trackScrollPosition
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FmSynopsisListingBinding

@AndroidEntryPoint
class SynopsisListingFragment : Hilt_SynopsisListingFragment<FmSynopsisListingBinding>(R.layout.fm_synopsis_listing) {

    companion object {
        const val KEY_SYNOPSISLISTING_MODE = "KEY_SYNOPSISLISTING_MODE"
        const val KEY_IS_LANDING = "KEY_IS_LANDING"
        /**
         * Fragments built here are always in landing mode, so they hide the toolbar, skip their
         * own back handling and track and restore scroll position.
         */
        fun newInstance(screenMode: String): SynopsisListingFragment {
            return SynopsisListingFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_SYNOPSISLISTING_MODE, screenMode)
                    putBoolean(KEY_IS_LANDING, true)
                }
            }
        }
    }

    /**
     * Throws on first access if arguments or the mode key are absent, and initView reads it for
     * every toolbar tint, so a mode is required.
     */
    private val screenMode: String by lazy {
        arguments?.getString(KEY_SYNOPSISLISTING_MODE)!!
    }

    private val synopsisViewModel: SynopsisViewModel by viewModels()

    /**
     * Bundle.getBoolean already returns false for a missing key, so the elvis only matters when
     * arguments is null.
     */
    private val isLanding by lazy {
        arguments?.getBoolean(KEY_IS_LANDING)
            ?: false
    }

    /**
     * Held so setupRecycler can remove the previous decoration before adding a new one; otherwise
     * spacing would stack on every configuration change.
     */
    private var gridSpacingDecoration: GridSpacingDecoration? = null

    /**
     * Guards trackPage so it fires once per resume, whether from onResume or from the first
     * load-state emission that has items.
     */
    private var isTriggeredAnalytics: Boolean = false

    /**
     * Assigned in setupRecycler and read by the scroll tracker and restore, so setupRecycler must
     * run before either.
     */
    private lateinit var layoutManager: GridLayoutManager

    /**
     * Created once per fragment instance, so its paging data outlives view recreation.
     */
    private val synopsisListingAdapter = SynopsisListingAdapter(
        ::onDetailsClicked,
        ::onEpisodeClicked
    )

    override val screenModeBottomBar: String
        get() = screenMode

    override val pageType = MixPanelKeys.PageType.SYNOPSIS.type

    override fun getPath(): String {
        return "/synopsis"
    }

    override fun initView() {
        // Tied to viewLifecycleOwner, so the callback is dropped with the view; landing screens
        // leave back presses to other handlers.
        if(!isLanding){
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                onBackPressed(this)
            }
        }
        binding?.let {

            with(it.toolbar) {
                val title = subtitle
                val notification: ImageButton = notification as ImageButton
                // The toolbar is still fully configured below even when hidden on landing screens.
                if (isLanding) {
                    setVisibility(root, false)
                }
                title.text =
                    getString(R.string.synopsis_listing_toolbar_title)
                backButton.root.setOnClickListener { onBackButtonClicked(it) }
                title.setTextColor(requireContext().getWidgetColor(screenMode))
                backButton.backIcon.setTint(requireContext().getWidgetColor(screenMode))
                backButton.backText.setTextColor(requireContext().getWidgetColor(screenMode))
                (buttonAction as ImageView).setTint(
                    requireContext().getWidgetColor(screenMode)
                )
                notification.setTint(requireContext().getWidgetColor(screenMode))
                notification.visibility = View.VISIBLE
                notification.setOnClickListener { onShareClicked(it) }
            }
            // Must precede trackScrollPosition, which reads the lateinit layoutManager.
            setupRecycler()
                if (isLanding) {
                    it.rcvSynopsisListing.trackScrollPosition(
                        layoutManager = layoutManager,
                        lifecycleOwner = viewLifecycleOwner
                    ) { attributes ->
                        onScrollAttributeChanged(attributes)
                    }
                }
        }
    }

    private fun onBackPressed(callback: OnBackPressedCallback) {
        val navController = findNavController()
        navController.popBackStack()
    }

    private fun onBackButtonClicked(view: View) {
        val navController = findNavController()
        navController.popBackStack()
    }

    private fun onShareClicked(view: View) {
        shareContent(requireActivity(),appendBaseURL("/synopsis", screenMode),screenMode)
    }

    // The scroll position is stored under a key derived from the class name.
    private fun onScrollAttributeChanged(it: ScrollAttribute) {
        mainViewModel.setScrollPositionForId(
            "${SynopsisListingFragment::class.java.simpleName}}".hashCode(),
            it
        )
    }

    private fun onDetailsClicked(detailsObject: SynopsisObjectWithDetails?) {
        // A null item is ignored and no navigation happens.
        detailsObject ?: return
        val navController = findNavController()

        val bundle = Bundle().apply{
            putInt("KEY_DRAMA_LANDING_TID", detailsObject.synopsisObject.tid.toInt())
            // The target always opens in dark mode, whatever this screen's mode is.
            putString("KEY_DRAMA_LANDING_SCREEN_MODE", "dark")
        }

        navController.navigate(R.id.navigateDramaLandingFragment, bundle)
    }

    private fun onEpisodeClicked(episode: SynopsisEpisode) {
        // The trigger action is stored in navigationViewModel before the article opens.
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.SYNOPSIS)
        openArticleFragment(
            episode.nid.toString(),
            contentSection = MixPanelKeys.ContentSection.SYNOPSIS.label
        )
    }

    private fun trackPage(uuid: String) {
        analyticsManager.trackPage(
            "/synopsis",
            screenMode,
            uuid
        )
        // Records SYNOPSIS as the previous page type for whatever screen is shown next.
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.SYNOPSIS.type)
    }

    private fun setScreenTitleTextSize(textSize: TextSize) {
        binding?.let {
            it.toolbar.subtitle.let { title ->
                title.setCommonTextScaleToolbar(textSize)
            }
        }
    }

    private fun setupRecycler() {
        val configColumnsCount = resources.getInteger(R.integer.grid_span_count_1_2)
        val landscapeColumnCount = resources.getInteger(R.integer.span_count_3)
        // Portrait uses grid_span_count_1_2 columns and landscape uses span_count_3; the same
        // count goes to the decoration so spacing matches the columns.
        val columns =
            if (requireContext().isLandscape()) landscapeColumnCount else configColumnsCount
        val spacing = resources.getDimensionPixelSize(R.dimen.synopsis_listing_spacing)

        layoutManager = GridLayoutManager(requireContext(), columns)

        binding?.let {
            with(it.rcvSynopsisListing) {
                layoutManager = this@SynopsisListingFragment.layoutManager

                gridSpacingDecoration?.let { decor ->
                    removeItemDecoration(decor)
                }
                val decor = GridSpacingDecoration(columns, spacing, false)
                gridSpacingDecoration = decor
                addItemDecoration(decor)


                // Only attached when empty, so a call from onConfigurationChanged keeps the same
                // adapter and its loaded pages.
                if (adapter == null) {
                    adapter = synopsisListingAdapter
                }
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.synopsis_listing_margin),
                    resources.getDimensionPixelSize(R.dimen.common_space_x4_5),
                    resources.getDimensionPixelSize(R.dimen.synopsis_listing_margin),
                    resources.getDimensionPixelSize(R.dimen.common_space_x3),
                )
            }
        }
    }

    override fun createViewBinding(view: View): FmSynopsisListingBinding {
        return FmSynopsisListingBinding.bind(view)
    }

    override fun showPageNotFoundState(): Boolean {
        // Returns true after showing the page-not-found state.
        showPageNotFoundFragment()
        return true
    }

    private fun showPageNotFoundFragment() {
        displayLoading(false)
        binding?.let {
            setVisibility(it.rcvSynopsisListing, false)
            setVisibility(it.pageNotFoundContainer, true)
        }
        binding?.let {
            // Load state emits repeatedly, so an existing child is reused rather than adding
            // another PageNotFoundFragment each time.
            val fragment = childFragmentManager.findFragmentById(it.pageNotFoundContainer.id)
            if (fragment == null) {
                childFragmentManager.beginTransaction()
                    .replace(
                        it.pageNotFoundContainer.id,
                        PageNotFoundFragment.newInstance()
                    )
                    .commit()
            }
        }
    }

    private fun hidePageNotFoundFragment() {
        binding?.let {
            setVisibility(it.pageNotFoundContainer, false)
            setVisibility(it.rcvSynopsisListing, true)
        }
    }

    override fun registerObserver() {
        // Skips all collectors when there is no view, since viewLifecycleOwner is unavailable
        // then.
        view?.let { _ ->

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels an in-progress submitData when newer PagingData arrives.
                synopsisViewModel.synopsisList.collectLatest {
                    synopsisListingAdapter.submitData(it)
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                synopsisViewModel.textSizeFlow.collectLatest {
                    synopsisListingAdapter.textSize = it
                    setScreenTitleTextSize(it)
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                synopsisListingAdapter.loadStateFlow.collectLatest { state ->
                    val loadingState = state.refresh
                    // The order below matters: an error shows the not-found page, but if any item
                    // is already loaded the next block hides it again. For example, an append
                    // error after items are shown first reveals the page, then the first item's
                    // uuid hides it and turns loading off.
                    displayLoading(loadingState is LoadState.Loading)
                    if (loadingState is LoadState.Loading) {
                        hidePageNotFoundFragment()
                    }
                    if (loadingState is LoadState.Error || state.append is LoadState.Error) {
                        showPageNotFoundFragment()
                    }

                    // The first loaded item's uuid identifies the page for analytics; while the
                    // list is empty, tracking waits for a later emission.
                    val pageUuid = synopsisListingAdapter.snapshot().items.firstOrNull()?.uuid
                    pageUuid?.let {
                        hidePageNotFoundFragment()
                        if (!isTriggeredAnalytics) {
                            isTriggeredAnalytics = true
                            trackPage(it)
                        }
                        this@SynopsisListingFragment.displayLoading(false)
                    }
                    // Runs on every not-loading emission with items, so the stored position is
                    // reapplied after each refresh on landing screens.
                    if (state.refresh is LoadState.NotLoading && synopsisListingAdapter.itemCount > 0) {
                        if (isLanding) {
                            val scrollPosition =
                                mainViewModel.getScrollPositionForId(
                                    "${SynopsisListingFragment::class.java.simpleName}}".hashCode()
                                )
                            binding?.let {
                                it.rcvSynopsisListing.restoreScrollPosition(layoutManager, scrollPosition)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds layout manager, column count and decoration for the new orientation.
        setupRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Reset so each resume tracks the page once; if no items are loaded yet, the load-state
        // collector tracks on the first emission with a uuid.
        isTriggeredAnalytics = false
        val uuid = synopsisListingAdapter.snapshot().items.firstOrNull()?.uuid
        uuid?.let {
            isTriggeredAnalytics = true
            trackPage(it)
        }

        val entrySource = navigationViewModel.entrySource
        val triggerActionValue = navigationViewModel.triggerAction

        // The page URL is built with the dark mode string regardless of screenMode.
        val str = getPath().addDomain("dark")
        mixPanelViewModel.trackMixPanelEvents(
            PageLoadEvent(
                entrySource = entrySource,
                triggerAction = triggerActionValue,
                pageName = "listing_sypnosis",
                pageType = this.pageType,
                pageUrl = str
            )
        )

        requireActivity().setStatusBarTheme(StatusBarState.DARK)

        displayBottomBar()
    }
}
