/*
 * Shows a livestream details screen with two vertical lists driven by the same adapter class: one
 * for live blog entries and one for selectable livestream items. Setting up the view binds the
 * views by hand, wires both lists, requests data for the nid argument and routes back presses
 * through a step that pauses bound rows before popping the back stack. Observers chain the data: a
 * stream list arrives and is cached, one item is picked as the selection and titles the toolbar,
 * and each details emission is merged with the cached list and split by type between the two
 * adapters. A uuid emission sends the page analytics once per view setup and a page-load event
 * every time. Configuration changes detach and reattach the fragment so its view is rebuilt.
 */
package com.valnedor.sg.channel8news.ui.livestream

import android.content.res.Configuration
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.adobe.AppPagePaths
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.ui.livestream.adapter.LiveStreamDetailsAdapter
import com.valnedor.sg.channel8news.ui.livestream.adapter.LiveStreamDetailsVH
import com.valnedor.sg.channel8news.ui.main.home.HomeFragmentDirections
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.shareContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BackButtonBinding
import unnamed.LiveStreamDetailsBinding
import unnamed.ViewFinder

@AndroidEntryPoint
class LiveStreamDetailsFragment :
    Hilt_LiveStreamDetailsFragment<LiveStreamDetailsBinding>(R.layout.fm_livestream_details) {
    @Inject
    lateinit var gson: Gson
    /**
     * Guards the one-time detail tracking in the uuid observer; initView resets it, so each new
     * view sends it once more.
     */
    private var isTriggeredAnalytics = false
    private val liveStreamDetailsViewModel: LiveStreamDetailsViewModel by viewModels()
    override val pageType: String = MixPanelKeys.PageType.VIDEO_PAGE.type
    /**
     * Shared by both adapters; item clicks update the selection only for LiveStreamItemDetails and
     * are ignored for anything else.
     */
    private val listener = object : LiveStreamDetailsVH.OnLiveStreamItemClickListener {
        override fun onItemClick(data: Any?, pos: Int) {
            when (data) {
                is LiveStreamItemDetails -> {
                    liveStreamDetailsViewModel.selectLiveStreamData(data)
                }

                else -> {

                }
            }

        }

        // Uses an action from the home graph's directions, so the current destination must offer
        // that action or Navigation throws.
        override fun onLiveStreamPlay(playVideoContent: PlayVideoContent) {
            mainViewModel.onVideoPlayed()
            findNavController().navigate(HomeFragmentDirections.liveStreamOpenVideo(playVideoContent))
        }

        override fun onLiveStreamStop(event: VideoStopEvent) {
            analyticsManager.trackVideoEvent(event)
        }
    }
    /**
     * Two separate instances of one adapter class, so each list keeps and diffs its own item list.
     */
    private val liveBlogAdapter = LiveStreamDetailsAdapter(listener)
    private val liveStreamItemAdapter = LiveStreamDetailsAdapter(listener)
    /**
     * Last stream list received; the details observer merges against it and does nothing while it
     * is empty.
     */
    private var latestData: List<LiveStreamData> = emptyList()

    /**
     * Falls back to the domain-prefixed detail path while the view model has no share URL yet.
     */
    private val url: String
        get() = liveStreamDetailsViewModel.shareUrl.value ?: AppPagePaths.LIVESTREAM_DETAIL.addDomain()

    /**
     * Looks up each required view in turn, setting missingId or toolbarMissingId to the ID about
     * to be checked so a failure names it; for example, if btShare is absent, the exception
     * reports btShare. The root layout is passed twice, as both root and container.
     */
    override fun createViewBinding(view: View): LiveStreamDetailsBinding {
        val rootLayout = view as ConstraintLayout
        var missingId = R.id.rv_live_blog
        val liveBlogList = ViewFinder.findChildViewById(R.id.rv_live_blog, view) as RecyclerView?
        if (liveBlogList != null) {
            missingId = R.id.rv_live_stream_item
            val liveStreamList = ViewFinder.findChildViewById(R.id.rv_live_stream_item, view) as RecyclerView?
            if (liveStreamList != null) {
                missingId = R.id.toolbar
                val toolbarView: View? = ViewFinder.findChildViewById(R.id.toolbar, view)
                if (toolbarView != null) {
                    var toolbarMissingId = R.id.anchor
                    val anchor: View? = ViewFinder.findChildViewById(R.id.anchor, toolbarView)
                    if (anchor != null) {
                        toolbarMissingId = R.id.btShare
                        val shareButton = ViewFinder.findChildViewById(R.id.btShare, toolbarView) as ImageButton?
                        if (shareButton != null) {
                            toolbarMissingId = R.id.constraintLayoutShare
                            // Only checked for presence; this layout is not passed into the
                            // binding.
                            if ((ViewFinder.findChildViewById(R.id.constraintLayoutShare, toolbarView) as ConstraintLayout?) != null) {
                                toolbarMissingId = R.id.groupBtBack
                                val backGroupView: View? = ViewFinder.findChildViewById(R.id.groupBtBack, toolbarView)
                                if (backGroupView != null) {
                                    val backButtonBinding = BackButtonBinding.bind(backGroupView)
                                    val toolbarLayout = toolbarView as ConstraintLayout
                                    toolbarMissingId = R.id.tv_title
                                    val titleView = ViewFinder.findChildViewById(R.id.tv_title, toolbarView) as TextView?
                                    if (titleView != null) {
                                        val toolbar = LiveStreamDetailsBinding.Toolbar(
                                            toolbarLayout,
                                            anchor,
                                            shareButton,
                                            backButtonBinding,
                                            titleView
                                        )
                                        return LiveStreamDetailsBinding(
                                            rootLayout,
                                            rootLayout,
                                            liveBlogList,
                                            liveStreamList,
                                            toolbar
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the toolbar's children is missing; the name is
                    // resolved through the toolbar's resources.
                    throw NullPointerException(
                        "Missing required view with ID: " + toolbarView.resources.getResourceName(toolbarMissingId)
                    )
                }
            }
        }
        // Reached when either list or the toolbar itself is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val KEY_NID = "KEY_NID"
        const val KEY_TITLE = "KEY_TITLE"
    }

    /**
     * Read once on first use; null when there are no arguments or the key is absent.
     */
    private val nid: String? by lazy { getNidArgument() }
    private val title: String? by lazy { getTitleArgument() }

    private fun getNidArgument(): String? = arguments?.getString(KEY_NID)
    private fun getTitleArgument(): String? = arguments?.getString(KEY_TITLE)
    /**
     * Runs the setup for each new view, so both lists are wired again and the analytics guard is
     * cleared.
     */
    override fun initView() {
        isTriggeredAnalytics = false
        binding?.run {
            liveStreamList.apply {
                layoutManager = LinearLayoutManager(this@LiveStreamDetailsFragment.context)
                adapter = liveStreamItemAdapter
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            liveBlogList.apply {
                layoutManager = LinearLayoutManager(this@LiveStreamDetailsFragment.context)
                adapter = liveBlogAdapter
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            toolbar.toolbarBinding.backButton.setOnClickListener {
                onBackButtonClick()
            }
        }
        displayLoading(true)
        // A null nid passes null; a nid that is not numeric makes toInt throw
        // NumberFormatException.
        liveStreamDetailsViewModel.fetchLiveStreamData(nid?.toInt())
        // Bound to the view lifecycle, so the callback is removed when this view is destroyed and
        // re-added by the next initView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackButtonClick()
        }
    }

    override fun isShownBottomBar(): Boolean = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val fragmentManager = parentFragmentManager
        // When the manager has already saved state, no transaction may be committed, so the
        // reattach is deferred to a post on the view.
        if (isAdded && !fragmentManager.isStateSaved) {
            fragmentManager.reattachForConfigChange()
        } else {
            view?.post {
                fragmentManager.reattachForConfigChange()
            }
        }
    }

    // Detaches and re-attaches this fragment so its view is rebuilt for the new configuration
    private fun FragmentManager.reattachForConfigChange() {
        // Checked again because a posted call can run after the fragment was removed or state was
        // saved.
        if (this@LiveStreamDetailsFragment.isAdded && !this.isStateSaved) {
            // Two commits: the detach destroys the view and the attach creates it again for the
            // new configuration.
            this.beginTransaction().detach(this@LiveStreamDetailsFragment).commit()
            this.beginTransaction().attach(this@LiveStreamDetailsFragment).commit()
            updateToolbarBackground()
        }
    }

    /**
     * Reapplies theme-attribute colours at the next pre-draw and reads binding again at that
     * moment, so the colours land on whichever binding exists then.
     */
    private fun updateToolbarBackground() {
        binding?.let { fragmentLiveStreamDetailBinding ->
            fragmentLiveStreamDetailBinding.root.doOnPreDraw {
                binding?.let {
                    val toolbarBinding = it.toolbar
                    val toolbarBindingLayout = toolbarBinding.toolbarBinding

                    //set background
                    it.container.setBackgroundColor(requireContext().getAttrColor(R.attr.colorWhite2Black))
                    toolbarBinding.source.setBackgroundColor(requireContext().getAttrColor(R.attr.commonToolbarBgColor))


                    //set tint
                    val tintColor = requireContext().getAttrColor(R.attr.textColorBlackWhite)
                    toolbarBindingLayout.backIcon.setTint(tintColor)
                    toolbarBindingLayout.backLabel.setTextColor(tintColor)
                    toolbarBinding.first.setTint(tintColor)
                    toolbarBinding.title.setTextColor(tintColor)
                }
            }
        }
    }

    /**
     * Marks the item whose mid equals the blog item's mid as selected and puts the blog item
     * first. Example: items A (mid 1) and B (mid 2) with a blog item of mid 2 give [blog, A
     * unselected, B selected]. With a null blog item, each item's mid is compared with null and
     * nothing is inserted.
     */
    private fun buildLiveStreamDataList(
        data: List<LiveStreamData>,
        liveBlogItem: LiveBlogItem?,
    ): List<LiveStreamData> {
        val mData = data.map {
            when (it) {
                is LiveStreamItemDetails -> {
                    it.copy(selected = it.mid == liveBlogItem?.mid)
                }

                else -> {
                    it
                }
            }
        }.toMutableList()
        val i = liveBlogItem
        if (i != null) {
            // Only index 0 is checked: an existing blog entry there is replaced, otherwise the new
            // one is inserted in front.
            if (mData.isEmpty() || (mData[0] !is LiveBlogItem)) {
                mData.add(0, i)
            } else {
                mData[0] = i
            }
        }

        return mData
    }

    override fun onPause() {
        super.onPause()
        // Pauses rows that are still bound whenever the fragment leaves the foreground.
        pauseVisibleLiveStreamItems()
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on each resume, so the lists refresh after returning from the video
        // screen.
        liveStreamDetailsViewModel.fetchLiveStreamData(nid?.toInt())
    }

    override fun registerObserver() {
        super.registerObserver()
        liveStreamDetailsViewModel.shareUrl.observe(viewLifecycleOwner) {
            configShareButton(it)
        }
        liveStreamDetailsViewModel.liveStreamLiveData.observe(viewLifecycleOwner) {
            displayLoading(false)
            latestData = it
            if (it.isNotEmpty()) {
                // Picks the selection in this order: the view model's current selection, then the
                // item whose name equals the title argument, then the first element. Whichever is
                // picked must be a LiveStreamItemDetails, or the cast throws.
                val res: LiveStreamItemDetails = (liveStreamDetailsViewModel.selectedLiveStreamData.value
                    ?: (it.firstOrNull { item -> (item is LiveStreamItemDetails) && (item.name == title) }
                        ?: it.first())) as LiveStreamItemDetails
                binding?.run {
                    toolbar.title.text = res.pageTitle
                }
                // Pushed back to the view model even when it is already the selection, so the
                // details request follows every new list.
                liveStreamDetailsViewModel.selectLiveStreamData(res)
            }

        }
        liveStreamDetailsViewModel.liveStreamDetailsLiveData.observe(viewLifecycleOwner) {
            // Details that arrive before any stream list are dropped, because the merge needs the
            // cached list.
            if (latestData.isEmpty()) {
                return@observe
            }
            // The merged list is split by type, so the blog adapter receives every LiveBlogItem
            // and the stream adapter every LiveStreamItemDetails.
            buildLiveStreamDataList(latestData, it).let { data ->
                liveBlogAdapter.submitList(data.filterIsInstance<LiveBlogItem>())
                liveStreamItemAdapter.submitList(data.filterIsInstance<LiveStreamItemDetails>())
            }
        }
        liveStreamDetailsViewModel.uuidLiveData.observe(viewLifecycleOwner) { uuid ->
            if (!isTriggeredAnalytics) {
                isTriggeredAnalytics = true
                // The detail event needs a numeric nid; with no nid argument it is skipped, yet
                // the guard stays set.
                nid?.let {
                    analyticsManager.trackLiveStreamDetails(AppPagePaths.LIVESTREAM_DETAIL, it.toInt(), uuid)
                }
            }

            // Unlike the detail event above, this page-load event is sent on every uuid emission.
            mixPanelViewModel.trackMixPanelEvents(
                PageLoadEvent(
                    entrySource = navigationViewModel.entrySource,
                    triggerAction = navigationViewModel.triggerAction,
                    pageName = "video_livestream",
                    pageType = MixPanelKeys.PageType.VIDEO_PAGE.type,
                    pageUrl = url
                )
            )

        }

    }

    private fun configShareButton(url: String?) {
        // A listener is set only for a non-empty URL; otherwise any earlier listener stays in
        // place.
        binding?.toolbar?.first?.let {
            if (!url.isNullOrEmpty()) {
                it.setOnClickListener { v -> onShareButtonClick(url, v) }
            }
        }
    }

    private fun onShareButtonClick(url: String, v: View?) {
        binding?.run {
            // Shares the URL captured when the listener was set, not the current url property.
            shareContent(requireActivity(), url, "light")
        }
    }

    /**
     * Only rows currently laid out return a holder, so off-screen positions are skipped. Each
     * bound holder is passed to the adapter's detach hook, the same hook RecyclerView calls when a
     * row leaves the window.
     */
    private fun pauseVisibleLiveStreamItems() {
        val binding = this.binding ?: return

        for (i in 0 until liveBlogAdapter.itemCount) {
            val holder = binding.liveBlogList.findViewHolderForAdapterPosition(i) as? LiveStreamDetailsVH
            if (holder != null) {
                liveBlogAdapter.onViewDetachedFromWindow(holder)
            }
        }
        for (i in 0 until liveStreamItemAdapter.itemCount) {
            val holder = binding.liveStreamList.findViewHolderForAdapterPosition(i) as? LiveStreamDetailsVH
            if (holder != null) {
                liveStreamItemAdapter.onViewDetachedFromWindow(holder)
            }
        }
    }

    private fun onBackButtonClick() {
        // Pauses bound rows first, because once the back stack is popped this view and its holders
        // are torn down.
        pauseVisibleLiveStreamItems()
        NavHostFragment.findNavController(this).popBackStack()
    }

}
