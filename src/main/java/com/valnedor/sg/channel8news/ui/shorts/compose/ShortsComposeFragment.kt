/*
 * Shows a vertical feed of short videos inside a Compose view, feeding ShortsVideoFeed with paged
 * items and mute state from the activity-scoped view model, plus system-bar insets measured from
 * the window. The feed reports back, share, mute and playback events through
 * ShortsVideoFeedListener, and this fragment forwards the playback events to two analytics paths.
 * Lifecycle callbacks switch fullscreen video mode and the status bar look on and off. The sharing
 * flag set in onShareClick stops onPause from leaving fullscreen mode while the share sheet covers
 * the screen, and onResume clears it again.
 */
package com.valnedor.sg.channel8news.ui.shorts.compose

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.compose.collectAsLazyPagingItems
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelVideoEvent
import com.valnedor.sg.channel8news.content.model.analytics.ShortsEvent
import com.valnedor.sg.channel8news.databinding.FmComposeBinding
import com.valnedor.sg.channel8news.ui.dialog.ShortsTutorialDialog
import com.valnedor.sg.channel8news.ui.dialog.ShortsTutorialListener
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoViewModel
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.shareShortsVideo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShortsComposeFragment : Hilt_ShortsComposeFragment<FmComposeBinding>(R.layout.fm_compose),
    ShortsVideoFeedListener {

    companion object {
        /**
         * Argument keys read from the fragment's arguments; only the id and category keys are read
         * in this class.
         */
        const val KEY_VID_URL = "videoUrl"
        const val KEY_VID_ID = "videoId"
        const val KEY_VID_CATEGORY = "KEY_VID_CATEGORY"
        const val KEY_STATUS_BAR_MANUAL_HANDLE = "KEY_STATUS_BAR_MANUAL_HANDLE"

        /**
         * Fallback used when no category argument is passed; it maps to the "news" source type and
         * the light bottom bar.
         */
        private const val DEFAULT_CATEGORY = "news"

        /**
         * Preference key that is written as true only when the tutorial's dismiss callback fires.
         */
        const val IS_SHORTS_TUTORIAL_SEEN = "IS_SHORTS_TUTORIAL_SEEN"
    }

    /**
     * Scoped to the activity, so the paging source and mute flow are shared with other fragments
     * of the same activity.
     */
    private val shortsVideoViewModel: ShortsVideoViewModel by activityViewModels()

    private val videoId: String by lazy {
        // Empty when no id argument exists; it is still passed to paging and used as the fallback
        // id in onShortsDisplay.
        arguments?.getString(KEY_VID_ID) ?: ""
    }

    private val category: String by lazy {
        arguments?.getString(KEY_VID_CATEGORY) ?: DEFAULT_CATEGORY
    }

    override val pageType: String = MixPanelKeys.PageType.VIDEO_PAGE.type

    /**
     * Maps the category to a source type, e.g. "soyoung" gives "so-young" and "news" or any
     * unknown value gives "news".
     */
    private fun getSourceTypeFromCategory(): String = when (category) {
        "entlife" -> "vibes"
        "soyoung" -> "so-young"
        else -> "news"
    }

    /**
     * Stays true until the first non-null onShortsStart, so only that StartEvent is flagged as
     * first for this fragment instance.
     */
    private var isFirst: Boolean = true // FIRST START EVENT

    /**
     * Set in onShareClick and cleared in onResume, so onPause leaves fullscreen mode only when a
     * share is not in progress.
     */
    private var sharing: Boolean = false

    override fun createViewBinding(view: View): FmComposeBinding {
        return FmComposeBinding.bind(view)
    }

    override fun registerObserver() {
        super.registerObserver()
    }

    override fun initView() {
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // cannot hold a stale view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackClick()
        }
        if (isVisible) {
            themeViewModel.updateIsFullscreenVideo(true)
        }
        // The tutorial keeps appearing on each initView until its dismiss callback stores the
        // flag.
        if (!SharedPreferenceUtils.getBoolean(IS_SHORTS_TUTORIAL_SEEN, false)) {
            showFullscreenTutorial()
        }
    }


    /**
     * Compose state, so when onResume measures the insets again, the feed recomposes with the new
     * padding.
     */
    private var topInsetDp by mutableStateOf(0.dp)
    private var bottomInsetDp by mutableStateOf(0.dp)

    /**
     * Converts pixel insets to dp, e.g. a 72 px top inset at density 3.0 becomes 24.dp. If the
     * root insets are not available yet, the previous values stay.
     */
    private fun measureSystemInsets() {
        activity?.window?.decorView?.let { decor ->
            ViewCompat.getRootWindowInsets(decor)?.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.navigationBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )?.let { insets ->

                val density = resources.displayMetrics.density
                topInsetDp = (insets.top / density).dp
                bottomInsetDp = (insets.bottom / density).dp
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        measureSystemInsets()
        binding?.composeView?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed rather than
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ShortsVideoFeed(
                    pagingItems = shortsVideoViewModel.getVideoShortsPaging(category, videoId)
                        .collectAsLazyPagingItems(),
                    isMutedFlow = shortsVideoViewModel.isMutedFlow,
                    listener = this@ShortsComposeFragment,
                    backButtonInset = topInsetDp,
                    overlayInset = bottomInsetDp,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the share sheet ends the sharing state, so the next onPause exits
        // fullscreen mode again.
        sharing = false
        measureSystemInsets()
        if (isVisible) {
            themeViewModel.updateIsFullscreenVideo(true)
        }
        // Hides the TTS player only when its visibility pair reports it as shown.
        if (mainViewModel.ttsPlayerVisibility.value?.first == true) {
            mainViewModel.hideTtsPlayer()
        }
        themeViewModel.setBlueBottomNavIconColor(true)
        displayBottomBar()
        activity?.window?.let {
            it.statusBarColor = Color.TRANSPARENT
            val controller = WindowInsetsControllerCompat(it, it.decorView)
            // False means light status bar icons, which suit the transparent bar over dark video.
            controller.isAppearanceLightStatusBars = false
        }
    }

    override fun onPause() {
        themeViewModel.setBlueBottomNavIconColor(false)
        // Skipped while sharing, so the video page keeps its fullscreen state under the share
        // sheet.
        if (!sharing) {
            themeViewModel.updateIsFullscreenVideo(false)
        }
        super.onPause()
    }

    private fun showFullscreenTutorial() {
        val shortsTutorialDialog = ShortsTutorialDialog(requireContext(), object : ShortsTutorialListener {
            override fun onDismissClicked() {
                SharedPreferenceUtils.saveBoolean(IS_SHORTS_TUTORIAL_SEEN, true)
            }
        })
        shortsTutorialDialog.show()
    }


    /**
     * Sends one MixPanel video event with the fixed orientation "vertical" and the duration
     * converted to text.
     */
    private fun triggerMixPanelAnalytics(name: String, nid: String, duration: Int) {
        mixPanelViewModel.trackMixPanelEvents(
            MixPanelVideoEvent(
                name,
                nid,
                "vertical",
                duration.toString()
            )
        )
    }

    override fun onBackClick() {
        val controller = NavHostFragment.findNavController(this)
        // popBackStack returns false when nothing is left to pop, and in that case the whole
        // activity is closed.
        val poppedBack = controller.popBackStack()
        if (!poppedBack) requireActivity().finish()
    }

    override fun onShareClick(
        url: String,
        videoType: String,
        videoId: String?,
        sectionTitle: String?
    ) {
        // Must be set before the share intent starts, because that start leads to onPause.
        sharing = true
        context?.let {
            it.shareShortsVideo(url, videoType, videoId, sectionTitle)
        }
    }

    override fun onShortsDisplay(shortsVideoItem: ShortsVideoItem?) {
        // A null item falls back to this fragment's videoId, and its path comes from a null share
        // URL.
        analyticsManager.trackShortsPage(
            shortsVideoItem?.nid ?: videoId,
            shortsVideoItem?.shareUrl.getPathFromUrl(),
            getSourceTypeFromCategory()
        )
    }

    override fun onShortsStart(shortsVideoItem: ShortsVideoItem?) {
        // Null items are ignored, so isFirst stays true until a real item starts.
        shortsVideoItem?.let {
            triggerMixPanelAnalytics("video_start", it.id, it.duration)
            analyticsManager.trackShortsEvent(
                ShortsEvent.StartEvent(
                    it.shareUrl.getPathFromUrl(), it, isFirst
                )
            )
            isFirst = false
        }
    }

    override fun onShortsPlay(shortsVideoItem: ShortsVideoItem?, currentPosition: Int) {
        shortsVideoItem?.let {
            analyticsManager.trackShortsEvent(
                ShortsEvent.PlayEvent(
                    it,
                    currentPosition
                )
            )
        }
    }

    override fun onShortsProgress(shortsVideoItem: ShortsVideoItem?, currentPosition: Int) {
        shortsVideoItem?.let {
            analyticsManager.trackShortsEvent(
                ShortsEvent.ProgressEvent(
                    it,
                    currentPosition
                )
            )
        }
    }

    override fun onShortsComplete(shortsVideoItem: ShortsVideoItem?, currentPosition: Int) {
        shortsVideoItem?.let {
            // CompleteEvent gets the playback position, while MixPanel receives the item's own
            // duration.
            val duration = currentPosition
            triggerMixPanelAnalytics("video_completed", it.id, it.duration)
            analyticsManager.trackShortsEvent(ShortsEvent.CompleteEvent(it, duration))
        }
    }

    override fun onShortsPause(shortsVideoItem: ShortsVideoItem?, currentPosition: Int) {
        shortsVideoItem?.let {
            analyticsManager.trackShortsEvent(
                ShortsEvent.PauseEvent(
                    it,
                    currentPosition
                )
            )
        }
    }

    override fun onShortsEnd(shortsVideoItem: ShortsVideoItem?, currentPosition: Int) {
        shortsVideoItem?.let {
            // Reports an exit to MixPanel along with the end position to the shorts tracker.
            triggerMixPanelAnalytics("video_exit", it.id, it.duration)
            analyticsManager.trackShortsEvent(ShortsEvent.EndEvent(it, currentPosition))
        }
    }

    override val screenModeBottomBar: String
        get() = if (category == "entlife") "dark" else "light"


    override fun onMuteClick() {
        // Runs in the view lifecycle scope, so the work is cancelled with the view; the new mute
        // value reaches the feed through isMutedFlow.
        viewLifecycleOwner.lifecycleScope.launch {
            shortsVideoViewModel.toggleMuted()
        }
    }


}
