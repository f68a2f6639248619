/*
 * Shows a grid of zodiac or horoscope entries, with the kind fixed by the fragment arguments, and
 * switches between a loader, the list and a page-not-found child fragment. onCreate asks the
 * activity-scoped view model to fetch the list. registerObserver then listens to a result flow and
 * a list LiveData, which share the hasReceivedAstrologyListResult flag. Because of that flag, an
 * empty list shows the not-found state only after a Success or Error has arrived. Page tracking
 * runs from a UUID observed in onResume, and the toolbar offers back and share actions.
 */
package com.valnedor.sg.channel8news.ui.astrology

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.ui.astrology.adapter.Astrology
import com.valnedor.sg.channel8news.ui.astrology.adapter.AstrologyListingAdapter
import com.valnedor.sg.channel8news.ui.main.webview.PageNotFoundFragment
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.appendBaseURL
import com.valnedor.sg.channel8news.utils.getSerializableCompat
import com.valnedor.sg.channel8news.utils.isTablet
import com.valnedor.sg.channel8news.utils.setCommonTextScaleToolbar
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.shareContent
import com.valnedor.sg.channel8news.utils.showToastMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.FmAstrologyLandingBinding

/**
 * Layout-bound fragment whose view binding is created in createViewBinding.
 */
@AndroidEntryPoint
class AstrologyLandingFragment :
    Hilt_AstrologyLandingFragment<FmAstrologyLandingBinding>(R.layout.fm_astrology_landing) {
    /**
     * Argument keys and grid column counts, chosen per device class and orientation in
     * currentSpan.
     */
    companion object {
        const val KEY_ASTROLOGY_TYPE = "KEY_ASTROLOGY_TYPE"
        const val KEY_IS_LANDING = "KEY_IS_LANDING"

        const val PHONE_SPAN = 3
        const val TABLET_SPAN = 4
        const val TABLET_LANDSCAPE_SPAN = 6

        /**
         * Always sets KEY_IS_LANDING to true, so instances built here hide their toolbar and
         * register no back-press callback.
         */
        fun newInstance(type: AstrologyType): AstrologyLandingFragment {
            val fragment = AstrologyLandingFragment()
            val args = Bundle().apply {
                putSerializable(KEY_ASTROLOGY_TYPE, type)
                putBoolean(KEY_IS_LANDING, true)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var adapter: AstrologyListingAdapter
    /**
     * Becomes true once the result flow emits Success or Error. It is what separates "still
     * loading" from "loaded but empty" in onAstrologyListChanged.
     */
    internal var hasReceivedAstrologyListResult = false
    /**
     * Scoped to the activity, so the fetched list and flows are shared with other fragments of
     * that activity and outlive this fragment's view.
     */
    private val astrologyViewModel: AstrologyViewModel by activityViewModels()

    override val pageType: String = MixPanelKeys.PageType.ASTROLOGY.type

    /**
     * Used both as the analytics path and, with a domain added, as the page URL in trackPage.
     */
    override fun getPath(): String {
            return when (astrologyType) {
                AstrologyType.Zodiac -> "/zodiac"
                AstrologyType.Horoscope -> "/horoscope"
            }
        }

    override val screenModeBottomBar: String
        get() = "dark"

    /**
     * Read lazily on first access. requireNotNull throws if the arguments lack this key, so any
     * way of creating this fragment must supply it.
     */
    private val astrologyType: AstrologyType by lazy {
        requireNotNull(
            arguments?.getSerializableCompat<AstrologyType>(KEY_ASTROLOGY_TYPE),
        )
    }

    /**
     * False when there are no arguments or the key is absent, so instances reached without
     * newInstance behave as non-landing screens.
     */
    private val isLanding: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_LANDING) ?: false
    }

    override fun createViewBinding(view: View): FmAstrologyLandingBinding {
        return FmAstrologyLandingBinding.bind(view)
    }

    override fun initView() {
        if (!isLanding) {
            // Only non-landing screens intercept system back. Tying the callback to
            // viewLifecycleOwner removes it when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                handleBackPressed()
            }
        }

        // Skips all view setup, including creating the adapter, when no binding exists.
        with(binding ?: return) {
            val rcvZodiac = rcvZodiac
            val rootToolbar = toolbar
            val ivRight = toolbar.backButton

            if (isLanding) setVisibility(rootToolbar.rootLayout, false)
            rootToolbar.titleView.setText(
                when (astrologyType) {
                    AstrologyType.Zodiac -> R.string.title_zodiac
                    AstrologyType.Horoscope -> R.string.title_horoscope
                },
            )

            rootToolbar.backGroup.backView.setOnClickListener {
                handleBackClick()
            }
            // The toolbar's backButton view is made visible and acts as the share action here.
            ivRight.isVisible = true
            ivRight.setOnClickListener {
                handleShareClick()
            }

            adapter =
                AstrologyListingAdapter(
                    object : AstrologyListingAdapter.OnAstrologyClickListener {
                        override fun onClick(item: Astrology) {
                            // Entries without a detailsId do nothing when tapped.
                            val detailsId = item.detailsId ?: return

                            // Ids of all entries that have a details page, for paging in the details screen
                            val data =
                                adapter
                                    .currentList
                                    .filter { i -> i.detailsId != null }
                                    .map { i -> i.detailsId!! }
                                    .toTypedArray()

                            findNavController()
                                .navigate(
                                    AstrologyLandingFragmentDirections.navigateAstrologyDetailsFragment(
                                        astrologyType.name,
                                        detailsId,
                                        data,
                                    ),
                                )
                        }
                    },
                )
            rcvZodiac.adapter = adapter

            // Must run after the adapter is attached, because applySpan re-attaches
            // rcvZodiac.adapter to the new layout manager.
            applySpan(rcvZodiac)
            adviewParent.leaderBoardAdView.loadAdUnit(
                adContent =
                AdContent(
                    adUnitId =
                    when (astrologyType) {
                        AstrologyType.Zodiac -> "/0000/exampleapp_android/lb1/zodiac/landingpage/na"
                        AstrologyType.Horoscope -> "/0000/exampleapp_android/lb1/horoscope/landingpage/na"
                    },
                    screenMode = "dark",
                ),
            )
        }
    }

    /**
     * Replaces the layout manager only when none is a GridLayoutManager or its span count differs.
     * A rotation with an unchanged span therefore keeps the current manager untouched.
     */
    private fun applySpan(rcvZodiac: RecyclerView?) {
        val currentSpan = currentSpan()
        val prev = rcvZodiac?.layoutManager as? GridLayoutManager

        if (prev == null || prev.spanCount != currentSpan) {
            // Scroll state is saved from the old manager and restored into the new one, so
            // changing column count keeps the list position.
            val state = rcvZodiac?.layoutManager?.onSaveInstanceState()
            rcvZodiac?.layoutManager =
                GridLayoutManager(requireContext(), currentSpan)
            rcvZodiac?.layoutManager?.onRestoreInstanceState(state)
            // Re-attaches the same adapter so the items are laid out again under the new span
            // count.
            rcvZodiac?.swapAdapter(rcvZodiac.adapter, false)
        }
    }

    /**
     * A tablet in landscape gets 6 columns and a tablet in portrait gets 4. A phone gets 3 in
     * either orientation.
     */
    private fun currentSpan(): Int {
        val ctx = requireContext()
        val isTablet = ctx.isTablet()
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        return if (isTablet && isLandscape) {
            TABLET_LANDSCAPE_SPAN
        } else if (isTablet) {
            TABLET_SPAN
        } else {
            PHONE_SPAN
        }
    }

    /**
     * Applies when a configuration change reaches this fragment without recreating its view, e.g.
     * a tablet rotating to landscape moves from 4 to 6 columns.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applySpan(binding?.rcvZodiac)
    }

    /**
     * Lower-case page name sent in the Mixpanel page-load event.
     */
    private fun getPageName(): String {
        return when (astrologyType) {
            AstrologyType.Zodiac -> "zodiac"
            AstrologyType.Horoscope -> "horoscope"
        }
    }

    /**
     * Reverses showPageNotFoundFragment's visibility changes but leaves the child fragment in its
     * container, so a later show does not add it again.
     */
    private fun hidePageNotFoundFragment() {
        binding?.let {
            setVisibility(it.rcvZodiac, true)
            setVisibility(it.adFrame, true)
            setVisibility(it.pageNotFoundContainer, false)
        }
    }

    private fun handleBackPressed() {
        findNavController().popBackStack()
    }

    private fun handleBackClick() {
        findNavController().popBackStack()
    }

    /**
     * The share URL is built from the same path string that getPath returns for each type.
     */
    private fun handleShareClick() {
        val url =
            when (astrologyType) {
                AstrologyType.Zodiac -> appendBaseURL("/zodiac", "dark")
                AstrologyType.Horoscope -> appendBaseURL("/horoscope", "dark")
            }

        requireActivity().shareContent(url, "dark")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than per view, so returning from the details
        // screen does not refetch.
        astrologyViewModel.fetchAstrologyList()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarTheme(requireActivity(), StatusBarState.DARK)

        // Registered on every resume against the view lifecycle. Page tracking fires whenever this
        // LiveData delivers a UUID.
        astrologyViewModel.getUUIDForAstrologyLanding().observe(viewLifecycleOwner) {
            onTrackPageUuid(it)
        }
    }

    override fun registerObserver() {
        // The loader stays visible until a non-empty list, an error or the not-found state hides
        // it.
        showHideLoader(true)

        // List type code expected by the view model
        val type =
            when (astrologyType) {
                AstrologyType.Zodiac -> 1
                AstrologyType.Horoscope -> 2
            }

        // Scoped to the view lifecycle, so the collector is cancelled when the view is destroyed.
        // The binding null checks remain as a safeguard.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            astrologyViewModel.astrologyResultFlow.collect { status ->
                when (status) {
                    is Resource.Success -> {
                        // The flag is set before branching, so a later empty list from the
                        // LiveData also leads to the not-found state.
                        hasReceivedAstrologyListResult = true

                        // A Success whose data is null or empty counts as not found.
                        if (status.data.isNullOrEmpty()) {
                            showPageNotFoundFragment()
                        } else {
                            showHideLoader(false)
                        }
                    }

                    is Resource.Error -> {
                        hasReceivedAstrologyListResult = true
                        showPageNotFoundFragment()
                    }

                    else -> Unit
                }
            }
        }

        // Delivers the list for the numeric type code. Its updates drive the adapter, while the
        // result flow above drives the error and empty states.
        astrologyViewModel.getAstrologyList(type).observe(viewLifecycleOwner) {
            onAstrologyListChanged(it)
        }

        // EventObserver wraps the error events, whose handler shows a toast and hides the loader.
        astrologyViewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { error -> onErrorReceived(error) },
        )

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Re-applies the shared text size to the toolbar title each time the flow emits.
            astrologyViewModel.textSizeFlow.collect { size ->
                binding?.let {
                    it.toolbar.titleView.setCommonTextScaleToolbar(size)
                }
            }
        }
    }

    private fun onTrackPageUuid(uuid: String?) {
        // Null UUIDs are ignored, so nothing is tracked until one is available.
        uuid?.let {
            trackPage(it)
        }
    }

    /**
     * Sends the same page to two analytics targets, using path, screen mode and the UUID, plus the
     * navigation entry source and trigger action.
     */
    fun trackPage(uuid: String) {
        analyticsManager.trackPage(
            path = getPath(),
            screenMode = screenModeBottomBar,
            uuid = uuid,
        )

        mixPanelViewModel.trackMixPanelEvents(
            PageLoadEvent(
                entrySource = navigationViewModel.entrySource,
                triggerAction = navigationViewModel.triggerAction,
                pageName = getPageName(),
                pageType = MixPanelKeys.PageType.ASTROLOGY.type,
                pageUrl = getPath().addDomain("dark"),
            ),
        )
    }

    private fun onErrorReceived(error: Throwable) {
        showHideLoader(false)
        context?.showToastMessage(error.message)
    }

    private fun onAstrologyListChanged(astrologyList: List<Astrology>?) {
        // The list is submitted even when null or empty, which clears the grid.
        adapter.submitList(astrologyList)

        // Before any result, an empty list leaves the loader showing. After a result, for example
        // an Error followed by an empty list, the not-found state is shown.
        if (!astrologyList.isNullOrEmpty()) {
            showHideLoader(false)
            hidePageNotFoundFragment()
        } else if (hasReceivedAstrologyListResult) {
            showHideLoader(false)
            showPageNotFoundFragment()
        }
    }

    fun showHideLoader(isShow: Boolean) {
        binding?.let {
            setVisibility(it.progressBarLoading, isShow)
        }
    }

    /**
     * The container swap only adds PageNotFoundFragment when the container holds no fragment, so
     * repeated calls do not stack copies.
     */
    fun showPageNotFoundFragment() {
        showHideLoader(false)

        binding?.let {
            setVisibility(it.rcvZodiac, false)
            setVisibility(it.adFrame, false)
            setVisibility(it.pageNotFoundContainer, true)
            if (childFragmentManager.findFragmentById(it.pageNotFoundContainer.id) == null) {
                childFragmentManager
                    .beginTransaction()
                    .replace(it.pageNotFoundContainer.id, PageNotFoundFragment.newInstance())
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Returns true to report that the not-found state has been shown.
     */
    override fun showPageNotFoundState(): Boolean {
        showPageNotFoundFragment()
        return true
    }
}
