/*
 * Shows a preview list of podcast playlist items for one category, styled by a ScreenTheme read
 * from the fragment arguments that newInstance writes. The screen theme is resolved once into a
 * PodcastTheme, which supplies the colours and is passed to the playlist request. It also sets the
 * analytics mode and the bottom-bar mode string. initView builds one GestureDetector and feeds it
 * from the recycler, root, sub-heading and view-more touches, so a mostly horizontal swipe is
 * handed to a parent TtsMainTabFragment. It then sets up the list and styling and starts two
 * coroutines: one collects the preview items with a total count, the other marks the item that is
 * playing. Item clicks either open an article or toggle playback, and analytics are sent only when
 * the playlist screen mode changes.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.main.podcast.adapter.PodcastTabItemAdapter
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTinyExtra
import com.valnedor.sg.channel8news.utils.setVisibility
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlin.math.atan2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.valnedor.sg.channel8news.utils.getSerializableCompat
import unnamed.TtsLaunchEvent
import unnamed.FmPodcastTabBinding

@AndroidEntryPoint
class PodcastTabFragment :
    Hilt_PodcastTabFragment<FmPodcastTabBinding>(
        R.layout.fm_podcast_tab
    ) {
    override fun getPath(): String = "/podcasts"
    override val pageType: String
        get() = MixPanelKeys.PageType.PODCAST.type
    override val entryPoint: String
        get() = "podcast page"

    /**
     * Created at the start of initView, before any touch listener that calls it is registered.
     */
    private lateinit var gestureDetector: GestureDetector

    /**
     * Assigned in setupRecyclerView; the playing-id collector still checks isInitialized before
     * using it.
     */
    private lateinit var podcastAdapter: PodcastTabItemAdapter

    /**
     * Falls back to an empty string when no arguments exist. The value goes into the sub-heading
     * count text and the view-more navigation bundle.
     */
    internal val categoryEnglishName: String by lazy {
        arguments?.getString(CATEGORY_ENGLISH_NAME) ?: ""
    }

    internal val categoryChineseName: String by lazy {
        arguments?.getString(CATEGORY_CHINESE_NAME) ?: ""
    }

    /**
     * requireNotNull throws IllegalArgumentException on first access if SCREEN_THEME is absent, so
     * the fragment needs arguments like those newInstance builds.
     */
    private val screenTheme: ScreenTheme by lazy {
        requireNotNull(
            arguments?.getSerializableCompat<ScreenTheme>(SCREEN_THEME),
        )
    }

    private val podcastTheme: PodcastTheme by lazy { getPodcastTheme(screenTheme) }

    /**
     * Any theme other than VIBES_THEME or SO_YOUNG_THEME maps to the eight-world type; the result
     * is appended to the content section of opened articles.
     */
    private val mode: String
        get() =
            when (screenTheme) {
                ScreenTheme.VIBES_THEME -> MixPanelKeys.ProductType.VIBES.type
                ScreenTheme.SO_YOUNG_THEME -> MixPanelKeys.ProductType.SO_YOUNG.type
                else -> MixPanelKeys.ProductType.EIGHT_WORLD.type
            }

    /**
     * playPauseTts compares this value with ttsPlaylistScreenMode to decide whether playback
     * switched mode.
     */
    override val screenModeBottomBar: String
        get() =
            when (screenTheme) {
                ScreenTheme.VIBES_THEME -> "dark"
                ScreenTheme.SO_YOUNG_THEME -> "green"
                else -> "light"
            }

    override val isPlaylistNavEnabled: Boolean = false

    override fun initView() {
        // The detector callback and all touch listeners below share this local; it is reset on
        // every down event and set once a swipe is recognised in the gesture.
        var swipeDisabled = false
        gestureDetector =
            GestureDetector(
                requireContext(),
                object : GestureDetector.SimpleOnGestureListener() {
                    // Needs four times the platform touch slop of horizontal travel, for example
                    // 32 px when the slop is 8 px.
                    private val SWIPE_THRESHOLD =
                        ViewConfiguration.get(requireContext()).scaledTouchSlop * 4

                    // Returning true keeps the detector reporting the rest of the gesture; each
                    // new touch re-enables swipe detection.
                    override fun onDown(e: MotionEvent): Boolean {
                        swipeDisabled = false
                        return true
                    }

                    override fun onScroll(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        distanceX: Float,
                        distanceY: Float,
                    ): Boolean {
                        // With no down event recorded, or once a swipe has already fired, later
                        // scroll callbacks are ignored, so the parent is notified at most once per
                        // gesture.
                        if (e1 == null || swipeDisabled) return false
                        val deltaX = e2.x - e1.x
                        val deltaY = e2.y - e1.y

                        // Angle of the total movement from the horizontal. For example, dx=100 and
                        // dy=30 gives about 16.7 degrees and passes, while dy=40 gives about 21.8
                        // degrees and is rejected.
                        val angle = atan2(abs(deltaY), abs(deltaX))
                        val degrees = Math.toDegrees(angle.toDouble())
                        if (abs(deltaX) > SWIPE_THRESHOLD &&
                            abs(deltaX) > abs(deltaY) &&
                            degrees <= 20
                        ) {
                            // swipe started → disable further touch until next ACTION_DOWN
                            swipeDisabled = true

                            // A copy of the current event, set to ACTION_CANCEL, is sent to the
                            // list so a pressed row or a scroll in progress is abandoned. The copy
                            // is recycled only after dispatch.
                            val cancel = MotionEvent.obtain(e2)
                            cancel.action = MotionEvent.ACTION_CANCEL
                            binding?.rvPlaylist?.dispatchTouchEvent(cancel)
                            cancel.recycle()

                            (requireParentFragment() as? TtsMainTabFragment)?.apply {
                                // requireParentFragment throws if this fragment has no parent, and
                                // a parent of any other type is skipped. A positive deltaX means
                                // the finger moved right.
                                if (deltaX > 0) {
                                    onSwipeRight()
                                } else {
                                    onSwipeLeft()
                                }
                            }
                            return true
                        }

                        return false
                    }
                },
            )

        binding?.apply {
            rvPlaylist.addOnItemTouchListener(
                object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(
                        rv: RecyclerView,
                        e: MotionEvent,
                    ): Boolean {
                        // Every event is observed before the children see it. Once a swipe is
                        // detected, returning true makes the list intercept and take the rest of
                        // the gesture from its rows.
                        gestureDetector.onTouchEvent(e)
                        // if swipe has started → block recycler completely
                        return swipeDisabled
                    }

                    override fun onTouchEvent(
                        rv: RecyclerView,
                        e: MotionEvent,
                    ) {
                        // After interception the list routes the remaining events here, so the
                        // detector keeps seeing the gesture through to its end.
                        gestureDetector.onTouchEvent(e)
                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
                },
            )

            // The root and the sub-heading claim the down event so the rest of the gesture reaches
            // them, and swallow later touches only after a swipe has been detected.
            root.setOnTouchListener { _, ev ->
                gestureDetector.onTouchEvent(ev)
                // Claiming the down event is what lets the move events reach this listener at all.
                ev.actionMasked == MotionEvent.ACTION_DOWN || swipeDisabled
            }
            tvPlaylistSubHeading.setOnTouchListener { _, ev ->
                gestureDetector.onTouchEvent(ev)
                ev.actionMasked == MotionEvent.ACTION_DOWN || swipeDisabled
            }
            // onGestureTouch returns false, so the detector only observes and the view's own click
            // handling still runs.
            viewMore.setOnTouchListener { _, ev ->
                onGestureTouch(ev)
            }
        }

        setupRecyclerView()
        setupClickListeners()
        observePlaylistData()
    }

    private fun onGestureTouch(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return false
    }

    private fun setupRecyclerView() {
        // clickListener is a property set at construction, so it already exists when initView
        // runs.
        podcastAdapter = PodcastTabItemAdapter(clickListener)

        binding?.rvPlaylist?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = podcastAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), screenTheme))
            setBackgroundColor(podcastTheme.ttsListItemBackgroundColor)
            setHasFixedSize(false)
        }
    }

    private fun setupClickListeners() {
        binding?.apply {
            viewMore.apply {
                setTextColor(podcastTheme.tabTextColor)
                setCompoundDrawablesWithIntrinsicBounds(null, null, podcastTheme.rightArrow, null)
                setOnClickListener { onViewMoreClick() }
            }

            tvNoData.apply {
                setTextColor(podcastTheme.tabTextColor)
                // The no-data text scales with the view model's current text size.
                setCommonTextScale(podcastViewModel.currentTextSize)
            }

            tvPlaylistSubHeading.apply {
                setTextColor(podcastTheme.tabTextColor)
            }
            divider.setBackgroundColor(podcastTheme.dividerColor)
        }
    }

    private fun onViewMoreClick() {
        // findNavController needs the fragment to be attached, so a late click after detach does
        // nothing.
        if (!isAdded) return
        val navController = findNavController()
        val currentDestId = navController.currentDestination?.id

        // Navigation happens only from podcastFragment. After the playlist screen opens, the
        // action is not resolved from a destination that lacks it.
        if (currentDestId == R.id.podcastFragment) {
            navController.navigate(
                R.id.navigatePodcastPlaylistFragment,
                Bundle().apply {
                    // These bundle keys differ from the CATEGORY_ENGLISH_NAME and
                    // CATEGORY_CHINESE_NAME keys that newInstance uses.
                    putSerializable("CATEGORY_ENGLISH", categoryEnglishName)
                    putSerializable("CATEGORY_CHINESE", categoryChineseName)
                    putSerializable(SCREEN_THEME, screenTheme)
                },
            )
        }
    }

    private fun observePlaylistData() {
        // Mark the item whose audio is currently playing
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an in-progress update when a newer id arrives. An item is
            // flagged only when its audioId equals the id and is non-null, so a null id clears
            // every flag.
            podcastViewModel.playTtsIdFlow.collectLatest { playingId ->
                if (::podcastAdapter.isInitialized) {
                    val updatedList =
                        podcastAdapter.currentList.map {
                            it.copy(isPlaying = (it.ttsPlaylistItem.audioId == playingId) && it.ttsPlaylistItem.audioId != null)
                        }
                    podcastAdapter.submitList(updatedList)
                }
            }
        }

        // Show preview playlist items
        viewLifecycleOwner.lifecycleScope.launch {
            // The integer resource sets how many items the preview requests.
            val count = resources.getInteger(R.integer.tts_items_to_display)
            // totalFound feeds the sub-heading count and can exceed the number of items shown.
            podcastViewModel.getPlaylistItems(podcastTheme, count).collectLatest { (playlistItems, totalFound) ->
                binding?.let { binding ->
                    binding.viewMore.setCommonTextScale(podcastViewModel.currentTextSize)
                    binding.tvPlaylistSubHeading.setCommonTextScaleTinyExtra(podcastViewModel.currentTextSize)
                    binding.tvPlaylistSubHeading.text =
                        getTtsPlaylistCount(categoryEnglishName, categoryChineseName, totalFound)
                    podcastAdapter.submitList(playlistItems)
                    // Exactly one of the no-data text and the content block is visible for any
                    // list.
                    binding.tvNoData.setVisibility(playlistItems.isEmpty())
                    binding.clContent.setVisibility(playlistItems.isNotEmpty())

                    // Before the next frame, the visible part is invalidated and laid out again.
                    // The list's relayout is posted so it runs after the current pass.
                    binding.root.doOnPreDraw {
                        if (playlistItems.isEmpty()) {
                            binding.tvNoData.invalidate()
                            binding.tvNoData.requestLayout()
                        } else {
                            binding.rvPlaylist.post {
                                binding.rvPlaylist.invalidate()
                                binding.rvPlaylist.requestLayout()
                            }
                            binding.clContent.invalidate()
                            binding.clContent.requestLayout()
                        }
                    }
                }
            }
        }
    }

    /**
     * Passed to the adapter; its callbacks use the fragment's view models and analytics.
     */
    private val clickListener =
        object : PodcastTabItemAdapter.ItemClickListener {
            override fun openArticle(id: String) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.PODCAST_PLAYLIST)
                openArticleFragment(
                    id,
                    contentSection = "${MixPanelKeys.ContentSection.PODCAST.label} $mode",
                )
            }

            // Both view models are told about the click first. The mode change is then tracked and
            // stored, so it is tracked once per change and not on every tap.
            override fun playPauseTts(item: TtsPlaylistItem) {
                podcastViewModel.onTtsPlaylistItemClicked(item)

                mainViewModel.onTtsPlaylistItemClicked(item.getScreenMode())

                val currentScreenMode = screenModeBottomBar

                // For example, tapping in a vibes tab while the stored mode is "light" tracks an
                // event and stores "dark"; a second tap in the same tab tracks nothing.
                if (currentScreenMode != podcastViewModel.ttsPlaylistScreenMode.value) {
                    analyticsManager.trackAction(
                        getTtsPlaylistActionName(currentScreenMode),
                        TtsLaunchEvent(entryPoint),
                    )

                    podcastViewModel.updateTtsPlaylistPlaying(currentScreenMode)
                }
            }
        }

    /**
     * Each required child is looked up in turn, and id keeps the last id tried, so a failure names
     * the first missing view. The root must be a ConstraintLayout, or the cast throws
     * ClassCastException.
     */
    override fun createViewBinding(view: View): FmPodcastTabBinding {
        var id = R.id.cl_content
        val clContent = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (clContent != null) {
            id = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, id)
            if (divider != null) {
                id = R.id.rv_playlist
                val rvPlaylist = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (rvPlaylist != null) {
                    id = R.id.tv_no_data
                    val tvNoData = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (tvNoData != null) {
                        id = R.id.tv_playlist_sub_heading
                        val tvPlaylistSubHeading = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (tvPlaylistSubHeading != null) {
                            id = R.id.view_more
                            val viewMore = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (viewMore != null) {
                                return FmPodcastTabBinding(
                                    view as ConstraintLayout,
                                    clContent,
                                    divider,
                                    rvPlaylist,
                                    tvNoData,
                                    tvPlaylistSubHeading,
                                    viewMore,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        private const val CATEGORY_ENGLISH_NAME = "CATEGORY_ENGLISH_NAME"
        private const val CATEGORY_CHINESE_NAME = "CATEGORY_CHINESE_NAME"
        private const val SCREEN_THEME = "SCREEN_THEME"

        /**
         * Stores both names and the screen theme under the keys that the lazy properties read;
         * screenTheme requires SCREEN_THEME to be present.
         */
        fun newInstance(
            categoryEnglishName: String,
            categoryChineseName: String,
            screenTheme: ScreenTheme,
        ): PodcastTabFragment =
            PodcastTabFragment()
                .apply {
                    arguments =
                        Bundle().apply {
                            putString(CATEGORY_ENGLISH_NAME, categoryEnglishName)
                            putString(CATEGORY_CHINESE_NAME, categoryChineseName)
                            putSerializable(SCREEN_THEME, screenTheme)
                        }
                }
    }
}
