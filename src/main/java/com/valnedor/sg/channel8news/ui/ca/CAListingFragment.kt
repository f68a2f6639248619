/*
 * Shows a paged grid of CA items, switching between a loading state, the list and an embedded
 * not-found page as paging load states change. registerObserver feeds paging data from
 * CAListViewModel into the adapter and watches its load states. Those load states also drive
 * scroll restore and a one-time page analytics call keyed on the first item's uuid. initView
 * builds the toolbar, the grid layout manager and a scroll listener that saves the first visible
 * position into mainViewModel under SCROLL_KEY, which onDestroy resets. Because layoutManager is
 * lateinit and set in initView, scroll saving and restoring both depend on initView having run
 * first.
 */
package com.valnedor.sg.channel8news.ui.ca

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.CAObjectWithUUID
import com.valnedor.sg.channel8news.content.model.ScrollAttribute
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.ui.ca.adapter.CAListingPagingAdapter
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.webview.PageNotFoundFragment
import com.valnedor.sg.channel8news.utils.*
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FragmentCaListBinding

@AndroidEntryPoint
class CAListingFragment : Hilt_CAListingFragment<FragmentCaListBinding>(R.layout.fragment_ca_list) {

    private val caViewModel: CAListViewModel by viewModels()
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The non-null assertion means the fragment must be created with KEY_CALISTING_MODE in its
     * arguments, as newInstance does; otherwise the first access throws.
     */
    private val screenMode by lazy { arguments?.getString(KEY_CALISTING_MODE)!! }
    /**
     * newInstance always sets this to true, so false comes only from other creators or from
     * missing arguments.
     */
    private val isLanding by lazy { arguments?.getBoolean(KEY_IS_LANDING) ?: false }
    override val pageType = MixPanelKeys.PageType.CA_LISTING.type

    /**
     * Reset in onResume so that page tracking fires again on every resume.
     */
    private var isAnalyticsTriggered = false
    /**
     * Holds the uuid only after trackPage has run, so onResume can replay it.
     */
    private var uuid:String? = null

    /**
     * Declared as LinearLayoutManager but holds a GridLayoutManager subclass; any access before
     * initView throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * The adapter belongs to the fragment instance, not the view, so it survives view recreation
     * and is reattached in initView.
     */
    val caPagingAdapter = CAListingPagingAdapter {
        onCaItemClicked(it)
    }

    override fun registerObserver() {

        // viewLifecycleOwner throws when there is no view, so observers are only registered once a
        // view exists.
        if (view == null) {
            return
        }

        viewLifecycleOwner.lifecycleScope.launch {
            caPagingAdapter.loadStateFlow.collectLatest {
                val isLoading = it.refresh is LoadState.Loading
                displayLoading(isLoading)
                if (isLoading) {
                    hidePageNotFoundFragment()
                }

                // An append error also swaps in the not-found page, hiding items that have already
                // loaded.
                if (it.refresh is LoadState.Error || it.append is LoadState.Error) {
                    showPageNotFoundFragment()
                }
                // Scroll restore runs only after a finished refresh with items, so an empty result
                // leaves the saved position untouched.
                if (it.refresh is LoadState.NotLoading && caPagingAdapter.itemCount > 0) {
                    hidePageNotFoundFragment()
                    val position = mainViewModel.getScrollPositionForId(SCROLL_KEY)

                    // restore the ui scroll
                    binding?.rcvCaListing?.post {
                        if (position != null && position.parentIndex != null && position.parentTop != null) {
                            layoutManager.scrollToPositionWithOffset(
                                position.parentIndex,
                                position.parentTop,
                            )
                        }
                    }
                }
                // Only the first item's uuid is used, so the page is tracked once per flag reset
                // rather than once per item.
                if (!isAnalyticsTriggered && caPagingAdapter.snapshot().isNotEmpty()) {
                    val caObjectWithUUID = caPagingAdapter.snapshot().items.first()
                    triggerAnalytics(caObjectWithUUID.uuid)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a submitData still suspended on older PagingData when a new
            // one arrives.
            caViewModel.getPagingData().collectLatest {
                caPagingAdapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            caViewModel.textSize.collectLatest {
                setScreenTitleTextSize(it)
            }
        }
    }

    private fun setScreenTitleTextSize(it: TextSize) {
        binding?.let { b ->
            val tvToolbarTitle = b.toolbar.title
            tvToolbarTitle.setCommonTextScaleToolbar(it)
        }
    }

    private fun triggerAnalytics(uuid: String?) {
        // The MixPanel event sits outside the visibility check, so it is sent on every call while
        // the flag is still false, including calls made while the fragment is not visible.
        if (!isAnalyticsTriggered && uuid != null) {
            if (visibleToUser) {
                analyticsManager.trackPage("/stories", screenMode, uuid)
                isAnalyticsTriggered = true
                this@CAListingFragment.uuid = uuid // to be called in on resume
            }
            mixPanelViewModel.trackMixPanelEvents(
                PageLoadEvent(
                    entrySource = navigationViewModel.entrySource,
                    triggerAction = navigationViewModel.triggerAction,
                    pageName = "video_calisting",
                    pageUrl = "/stories".addDomain(),
                    pageType = MixPanelKeys.PageType.CA_LISTING.type,
                )
            )
        }
    }

    private fun showPageNotFoundFragment() {
        displayLoading(false)
        binding?.let {
            it.rcvCaListing.setVisibility(false)
            it.pageNotFoundContainer.setVisibility(true)
        }
        binding?.let {
            // This check stops repeated error emissions from stacking another
            // PageNotFoundFragment. commitAllowingStateLoss lets the replace run even when
            // load-state callbacks arrive after state is saved.
            if (childFragmentManager.findFragmentById(it.pageNotFoundContainer.id) == null) {
                childFragmentManager.beginTransaction().replace(
                    it.pageNotFoundContainer.id,
                    PageNotFoundFragment.newInstance(),
                ).commitAllowingStateLoss()
            }
        }
    }

    private fun hidePageNotFoundFragment() {
        binding?.let {
            it.pageNotFoundContainer.setVisibility(false)
            it.rcvCaListing.setVisibility(true)
        }
    }

    override val screenModeBottomBar: String
        get() = screenMode

    companion object {
        const val KEY_CA_LISTING_FRAGMENT_TAG = "CAListingFragment"
        const val KEY_CALISTING_MODE = "KEY_CALISTING_MODE"
        const val KEY_IS_LANDING = "KEY_IS_LANDING"
        const val PHONE_SPAN = 1
        const val TABLET_SPAN = 2

        // Id under which the listing's scroll position is stored in the main view model
        private const val SCROLL_KEY = -1487510346

        /**
         * Because isLanding is true, fragments from this factory hide the toolbar and register no
         * back callback.
         */
        fun newInstance(screenMode: String): CAListingFragment {
            val args = Bundle()
            args.putString(KEY_CALISTING_MODE, screenMode)
            args.putBoolean(KEY_IS_LANDING, true)

            val fragment = CAListingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        if (!isLanding) {
            // The callback is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                onBackPressedCallback()
            }
        }

        val binding = binding
        if (binding != null) {

            val recyclerView = binding.rcvCaListing
            val toolbarViewBinding = binding.toolbar
            if (isLanding) toolbarViewBinding.toolbar.setVisibility(false)
            val tvToolbarTitle = toolbarViewBinding.title

            tvToolbarTitle.text = getString(R.string.ca_listing_toolbar_title)

            val backPressLayout = toolbarViewBinding.backLayout.root
            backPressLayout.setOnClickListener {
                onBackClicked(it)
            }

            val shareLayout = toolbarViewBinding.shareButton
            shareLayout.setOnClickListener {
                onShareClicked(it)
            }

            // The span is read from a resource so it can vary by configuration;
            // onConfigurationChanged rereads it.
            val span = requireContext().resources.getInteger(R.integer.grid_span_ca)
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(requireContext(), span)
            recyclerView.layoutManager = layoutManager

            recyclerView.adapter = caPagingAdapter

            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    if (dy != 0) { // Only track on actual scrolling
                        val firstVisiblePosition =
                            layoutManager.findFirstVisibleItemPosition()
                        // Top is the pixel offset of the first visible child, or 0 if that view is
                        // not found. For example, item 4 scrolled up by 120px is saved as
                        // ScrollAttribute(4, -120), which the restore step passes back to
                        // scrollToPositionWithOffset.
                        val top = layoutManager.findViewByPosition(firstVisiblePosition)?.top ?: 0
                        mainViewModel.setScrollPositionForId(
                            SCROLL_KEY,
                            ScrollAttribute(firstVisiblePosition, top),
                        )
                    }
                }
            }
            recyclerView.addOnScrollListener(scrollListener!!)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The span count is updated in place without rebuilding the adapter; the safe cast skips
        // the update if the layout manager is not a grid.
        val span = resources.getInteger(R.integer.grid_span_ca)
        (binding?.rcvCaListing?.layoutManager as? androidx.recyclerview.widget.GridLayoutManager)?.spanCount =
            span
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding may already be null at this point, and then no removal happens; the reference is
        // still dropped.
        scrollListener?.let { binding?.rcvCaListing?.removeOnScrollListener(it) }
        scrollListener = null
        // Clear scroll position on destroy
        mainViewModel.setScrollPositionForId(
            SCROLL_KEY,
            ScrollAttribute(),
        )
    }

    private fun onBackPressedCallback() {
        findNavController().popBackStack()
    }

    override fun onResume() {
        super.onResume()

        setStatusBarTheme(requireActivity(), StatusBarState.WHITE)

        displayBottomBar()

        // The flag is cleared before the stored uuid is replayed. Before the first successful
        // track, uuid is null, so nothing fires until load states arrive.
        isAnalyticsTriggered = false
        triggerAnalytics(uuid)
    }

    override fun createViewBinding(view: View): FragmentCaListBinding {
        return FragmentCaListBinding.bind(view)
    }

    // NavBar Back Click
    private fun onBackClicked(it: View) {
        findNavController().popBackStack()
    }

    // NavBar Share Click
    private fun onShareClicked(it: View) {
        // The share URL is built from a fixed path with screenMode passed to appendBaseURL.
        shareContent(this.requireActivity(), "/In-Depth?isLanding=1".appendBaseURL(screenMode), screenMode)
    }

    // Item Click for CA
    private fun onCaItemClicked(it: CAObjectWithUUID) {

        val caObject = it.caObject
        // A null nid becomes "0", which passes the blank check, so only empty or blank strings
        // stop navigation. A null nid therefore navigates with landing tid 0.
        val nid = caObject.nid ?: "0"

        if (nid.isEmpty() || nid.isBlank()) {
            MLog.e("CaObject Nid is null")
            return
        }

        val tid = caObject.tid

        val args = Bundle()
        // toInt on a non-numeric nid such as "abc" throws NumberFormatException, because only
        // empty or blank values are filtered above.
        args.putInt("KEY_CA_DETAIL_TID", tid.toInt())
        args.putInt("KEY_CA_DETAIL_LANDING_PAGE_TID", nid.toInt())

        findNavController().navigate(R.id.navigateCADetailFragment, args)
    }
}
