/*
 * Shows a vertically swiped feed of short videos in a ViewPager2 and sends the adapter's playback
 * callbacks to analytics and MixPanel. Paged items for the category and starting video id come
 * from an activity-scoped view model; mute state flows the same way. onViewCreated attaches the
 * adapter and a page callback that tells view holders when they are swiped to or away. onResume
 * and onPause switch the fullscreen theme and resume or pause the current item, using wasPlaying
 * so that only a video that was playing before the pause restarts.
 */
package com.valnedor.sg.channel8news.ui.shorts

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelVideoEvent
import com.valnedor.sg.channel8news.content.model.analytics.ShortsEvent
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.dialog.ShortsTutorialDialog
import com.valnedor.sg.channel8news.ui.dialog.ShortsTutorialListener
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.applyStatusBarMargin
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.isTablet
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.shareShortsVideo

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import com.valnedor.sg.channel8news.databinding.FmShortsVideoBinding

/**
 * Passed to ShortsPlayerAdapter as its listener, so every mute, share and playback event of an
 * item calls back into this fragment.
 */
class ShortsVideoFragment : BaseFragment<FmShortsVideoBinding>(R.layout.fm_shorts_video),
    ShortsPlayerAdapter.ItemInteractionListener {

    companion object {
        const val KEY_VID_ID = "videoId"
        const val KEY_VID_CATEGORY = "KEY_VID_CATEGORY"
        const val KEY_VID_URL = "videoUrl"
        const val KEY_STATUS_BAR_MANUAL_HANDLE = "KEY_STATUS_BAR_MANUAL_HANDLE"
        /**
         * Preference key that is set to true only when the tutorial dialog's dismiss button is
         * clicked.
         */
        const val IS_SHORTS_TUTORIAL_SEEN = "IS_SHORTS_TUTORIAL_SEEN"
    }

    private var isConfigChange = false
    /**
     * Set by onShareClick so that the onPause caused by opening the share sheet keeps fullscreen
     * mode; onResume clears it.
     */
    private var sharing = false
    /**
     * Recorded whenever handlePlayPause takes its pause branch, so a later resume restarts only a
     * video that was actually playing.
     */
    private var wasPlaying = false
    /**
     * Scoped to the activity, so the paging flow and mute state are shared with the activity
     * rather than tied to this fragment's view.
     */
    private val shortsVideoViewModel: ShortsVideoViewModel by activityViewModels { viewModelFactory }
    /**
     * Created once for each fragment instance; it is attached to the pager in onViewCreated and
     * detached in onDestroyView, so it outlives each view.
     */
    private val shortsVideoAdapter = ShortsPlayerAdapter(this)
    /**
     * Falls back to an empty string when the argument is missing; it is also the fallback page id
     * in onShortsDisplay.
     */
    private val videoId: String by lazy {
        arguments?.getString(KEY_VID_ID).orEmpty()
    }
    /**
     * Defaults to "news"; it selects the paging source, the analytics source type and the screen
     * mode.
     */
    private val category: String by lazy {
        arguments?.getString(KEY_VID_CATEGORY) ?: "news"

    }
    /**
     * -1 means no page has been handled yet, so the first selection calls no onSwipedAway.
     */
    private var previousPage: Int = -1

    /**
     * Stays true until the first start event has been sent.
     */
    private var isFirst: Boolean = true

    override fun initView() {
        // Bound to the view lifecycle, so the callback is removed with the view; it ends playback
        // before leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            shortsVideoAdapter.onEnd()
            findNavController().popBackStack()
        }
        if (isVisible) themeViewModel.updateIsFullscreenVideo(true)
        val toolbar = binding?.toolbar
        toolbar?.apply {
            toolbarContent.backIcon.setTint(requireContext().getColorCompat(R.color.bg_color))
            toolbarContent.titleView.setTextColor(requireContext().getColorCompat(R.color.bg_color))
            appBar.setBackgroundColor(requireContext().getColorCompat(R.color.transparent))
            toolbarContent.backButton.setOnClickListener {
                shortsVideoAdapter.onEnd()
                findNavController().popBackStack()
            }
        }
        // The dialog keeps appearing on later visits until the user dismisses it, because only the
        // dismiss click writes the flag.
        val isTutorialShown = SharedPreferenceUtils.getBoolean(IS_SHORTS_TUTORIAL_SEEN, false)
        if (!isTutorialShown) showFullscreenTutorial()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (requireContext().isTablet()) {
            isConfigChange = true
        }
    }

    override fun onDestroyView() {
        // The adapter lives on after the view, so the pager's reference to it is cleared here
        // before the view is destroyed.
        binding?.videoPager?.adapter = null
        super.onDestroyView()
    }

    override fun onMuteClick() {
        // The new mute value is not applied here; it reaches the adapter through the isMutedFlow
        // collector in registerObserver.
        viewLifecycleOwner.lifecycleScope.launch {
            shortsVideoViewModel.toggleMuted()
        }
    }

    override fun onPause() {
        themeViewModel.setBlueBottomNavIconColor(false)
        if (!sharing) themeViewModel.updateIsFullscreenVideo(false)
        // Pauses the current item and records in wasPlaying whether it was playing, for onResume
        // to use.
        handlePlayPause(false)
        isConfigChange = false
        super.onPause()
    }

    override fun onPlayClick(shortsVideoItem: ShortsVideoItem) {
    }

    override fun onResume() {
        super.onResume()
        sharing = false
        if (isVisible) {
            themeViewModel.updateIsFullscreenVideo(true)
            binding?.toolbar?.appBar?.let { requireActivity().applyStatusBarMargin(it) }
        }
        // Hides the text-to-speech player when the first value of its visibility pair is true, so
        // it does not overlap the video.
        if (mainViewModel.ttsPlayerVisibility.value?.first == true) mainViewModel.hideTtsPlayer()
        // Plays the current item only if wasPlaying was recorded as true; otherwise it takes the
        // pause branch.
        handlePlayPause(true)
        themeViewModel.setBlueBottomNavIconColor(true)
        displayBottomBar()
        isConfigChange = false
    }

    override fun onShareClick(url: String, videoType: String, videoId: String?, sectionTitle: String?) {
        sharing = true
        context?.shareShortsVideo(url, videoType, videoId, sectionTitle)
    }

    override fun onShortsComplete(shortsVideoItem: ShortsVideoItem?, currentPosition: Int) {
        // Nothing is tracked when the adapter passes a null item.
        shortsVideoItem?.also {
            triggerMixPanelAnalytics(
                "video_completed",
                shortsVideoItem.id,
                shortsVideoItem.duration
            )
            analyticsManager.trackShortsEvent(
                ShortsEvent.CompleteEvent(
                    shortsVideoItem,
                    currentPosition
                )
            )
        }
    }

    override fun onShortsDisplay(shortsVideoItem: ShortsVideoItem?) {
        // Uses the fragment's own videoId when the item or its nid is null.
        analyticsManager.trackShortsPage(shortsVideoItem?.nid ?: videoId, shortsVideoItem?.shareUrl.getPathFromUrl(), getSourceTypeFromCategory())
    }

    override fun onShortsEnd(shortsVideoItem: ShortsVideoItem?, currentPosition: Int) {
        shortsVideoItem?.also {
            triggerMixPanelAnalytics(
                "video_exit",
                shortsVideoItem.id,
                shortsVideoItem.duration
            )
            analyticsManager.trackShortsEvent(ShortsEvent.EndEvent(shortsVideoItem, currentPosition))
        }

    }

    override fun onShortsPause(shortsVideoItem: ShortsVideoItem?, currentPosition: Int) {
        shortsVideoItem?.also {
            analyticsManager.trackShortsEvent(
                ShortsEvent.PauseEvent(
                    shortsVideoItem,
                    currentPosition
                )
            )
        }
    }

    override fun onShortsPlay(shortsVideoItem: ShortsVideoItem?, currentPosition: Int) {
        shortsVideoItem?.also {
            analyticsManager.trackShortsEvent(
                ShortsEvent.PlayEvent(
                    shortsVideoItem,
                    currentPosition
                )
            )
        }

    }

    override fun onShortsProgress(shortsVideoItem: ShortsVideoItem?, currentPosition: Int) {
        shortsVideoItem?.also {
            analyticsManager.trackShortsEvent(
                ShortsEvent.ProgressEvent(
                    shortsVideoItem,
                    currentPosition
                )
            )

        }

    }

    override fun onShortsStart(shortsVideoItem: ShortsVideoItem?) {
        shortsVideoItem?.also {

            triggerMixPanelAnalytics(
                "video_start", shortsVideoItem.id,
                shortsVideoItem.duration
            )
            analyticsManager.trackShortsEvent(
                ShortsEvent.StartEvent(shortsVideoItem.shareUrl.getPathFromUrl(), shortsVideoItem, isFirst = isFirst)
            )
            isFirst = false

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.videoPager?.adapter = shortsVideoAdapter
        binding?.videoPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selections made while the fragment is not visible and resumed are ignored and
                // leave previousPage unchanged.
                if (isVisible && isResumed) {
                    if (previousPage >= 0) {
                        shortsVideoAdapter.getViewholder(previousPage)?.onSwipedAway()
                    }
                    shortsVideoAdapter.getViewholder(position)?.onSwipedTo()
                    previousPage = position
                }
            }
        })
    }

    override fun registerObserver() {
        super.registerObserver()
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when the view model emits new paging
            // data.
            shortsVideoViewModel.getVideoShortsPaging(category, videoId).collectLatest {
                shortsVideoAdapter.submitData(it)
            }

        }
        viewLifecycleOwner.lifecycleScope.launch {
            shortsVideoViewModel.isMutedFlow.collectLatest {
                shortsVideoAdapter.toggleMute(it)
            }
        }
    }

    /**
     * Example: onPause with a video playing sets wasPlaying to true and pauses it; the next
     * onResume then plays it. If the video was paused, wasPlaying becomes false and onResume only
     * pauses it again.
     */
    private fun handlePlayPause(play: Boolean) {
        // Falls back to index 0 when the binding is gone.
        val videoIndex = binding?.videoPager?.currentItem ?: 0
        if (play && wasPlaying) {
            shortsVideoAdapter.getViewholder(videoIndex)?.playVideo()
        } else {
            // getViewholder may return null for an index that is not bound, which leaves
            // wasPlaying false.
            val viewholder = shortsVideoAdapter.getViewholder(videoIndex)
            wasPlaying = viewholder?.isPlaying() == true
            viewholder?.pauseVideo()
        }
    }

    private fun showFullscreenTutorial() {
        ShortsTutorialDialog(requireContext(), object : ShortsTutorialListener {
            override fun onDismissClicked() {
                SharedPreferenceUtils.saveBoolean(IS_SHORTS_TUTORIAL_SEEN, true)
            }

        }).show()
    }

    override fun createViewBinding(view: View) = FmShortsVideoBinding.bind(view)

    /**
     * Maps categories to analytics source types, for example "entlife" to "vibes" and "soyoung" to
     * "so-young"; any other category, including the default, gives "news".
     */
    private fun getSourceTypeFromCategory() = when(category){
        "entlife" -> {
            "vibes"
        }
        "soyoung" -> {
            "so-young"
        }
        else -> {
            "news"
        }
    }

    /**
     * Every event here is tagged as "vertical", and the integer duration is sent as a string.
     */
    private fun triggerMixPanelAnalytics(event: String, videoId: String, videoDuration: Int) {
        mixPanelViewModel.trackMixPanelEvents(
            MixPanelVideoEvent(
                eventName = event,
                videoId = videoId,
                videoType = "vertical",
                videoDuration = videoDuration.toString()
            )
        )
    }

    override val pageType: String = MixPanelKeys.PageType.VIDEO_PAGE.type
    /**
     * Only the "entlife" category uses the dark mode; the bottom bar takes the same value.
     */
    val screenMode: String get() = if (category == "entlife") "dark" else "light"
    override val screenModeBottomBar get() = screenMode
}
