/*
 * Shows short videos one per page in a ViewPager2, fed by a paging flow from a view model scoped
 * to the activity, with a mute flow pushed into the adapter and every held view holder.
 * onViewCreated sets the activity to fullscreen and attaches the adapter and page callback. Each
 * resume waits briefly, then switches the theme to edge-to-edge unless the fullscreen flag is set.
 * Pause records whether the current holder was playing and pauses it, and resume restarts it only
 * in that case. Start events go to analytics with a flag that is true only for the first start.
 * onDestroyView detaches the adapter and restores decor fitting and the status bar.
 */
package com.valnedor.sg.channel8news

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import shorts.ShortsItemInteractionListener
import shorts.ShortsPageChangeListener
import shorts.ShortsPlayerAdapter
import shorts.ShortsTutorialListener
import databinding.ShortsVideoBinding
import layoutbinding.ShortsHeaderBinding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.RelativeLayout

import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.viewpager2.widget.ViewPager2

import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelVideoEvent
import com.valnedor.sg.channel8news.content.model.analytics.ShortsEvent
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.ShortsVideoItem
import com.valnedor.sg.channel8news.ui.ShortsVideoViewModel
import com.valnedor.sg.channel8news.ui.dialog.ShortsTutorialDialog
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.setFullScreen
import com.valnedor.sg.channel8news.utils.setTint
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Instrumented
class ShortsVideoFragment : BaseFragment(R.layout.fragment_shorts_video),
    ShortsItemInteractionListener {

    companion object

    /**
     * activityViewModels shares this instance, with its mute and paging state, among fragments of
     * the same activity.
     */
    private val viewModel: ShortsVideoViewModel by activityViewModels {
        ViewModelFactory(
            this
        )
    }
    /**
     * The adapter is created with the fragment and outlives each view, so onDestroyView detaches
     * it from the pager.
     */
    val playerAdapter = ShortsPlayerAdapter(this)
    /**
     * Missing arguments give empty strings, which are passed as they are to the paging request.
     */
    private val channelId: String by lazy { arguments?.getString(ARG_CHANNEL_ID) ?: "" }
    private val section: String by lazy { arguments?.getString(ARG_SECTION) ?: "" }
    private val fragmentSettings by lazy { arguments?.getFragmentSettings() }
    var lastPageIndex = -1
    /**
     * Stays true until trackEvent gets its first non-null item, so only that first StartEvent is
     * marked.
     */
    private var firstStartPending = true
    /**
     * Captured on pause so that resume restarts only playback that was running before.
     */
    private var wasPlaying = false

    override val pageType: String = MixPanelKeys.PageType.VIDEO_PAGE.getType()

    /**
     * Only the section "entlife" gives a dark bottom bar; any other value, including empty, gives
     * light.
     */
    override val screenModeBottomBar: String
        get() =
            if (section == "entlife") "dark" else "light"

    private val mBinding: ShortsVideoBinding?
        get() = binding as ShortsVideoBinding?

    override fun createViewBinding(view: View): ViewBinding {
        // Starts as the header's id and switches to the pager's id only after the header is found,
        // so the exception names the first absent view. A root that is not a RelativeLayout fails
        // the cast.
        var missingId = 2131363156
        val headerView = ViewBindings.findChildViewById<View>(view, 2131363156)
        if (headerView != null) {
            val header = ShortsHeaderBinding.bind(headerView)
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363354)
            if (pager != null) {
                return ShortsVideoBinding(view as RelativeLayout, header, pager)
            }
            missingId = 2131363354
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        // Bound to viewLifecycleOwner, so it is removed with the view. As task root, the activity
        // starts MainActivity and finishes instead of closing. Otherwise the callback disables
        // itself before re-dispatching, so the dispatcher moves on to the next callback instead of
        // calling this one again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            themeViewModel.setMainRootFitSystemWindows(true)
            requireActivity().run {
                if (isTaskRoot) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        mBinding?.header?.apply {
            appTitle.backIcon.setTint(requireContext().getColorCompat(2131099687))
            appTitle.backText.setTextColor(requireContext().getColorCompat(2131099687))
            headerBar.setBackgroundColor(requireContext().getColorCompat(2131100695))
            // Goes through the dispatcher, so the on-screen back arrow follows the same path as a
            // system back press.
            appTitle.back.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // The dialog shows on every view creation until the preference is true; nothing here
        // writes it.
        if (!SharedPreferenceUtils.getBoolean("IS_SHORTS_TUTORIAL_SEEN", false)) {
            ShortsTutorialDialog(ShortsTutorialListener()).show(
                requireActivity().supportFragmentManager,
                null
            )
        }

    }

    override fun registerObserver() {
        super.registerObserver()
        // collectLatest cancels a pending submitData when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getVideoShortsPaging(section, channelId)
                .collectLatest { playerAdapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Setting muted on the adapter covers holders bound later; the loop updates holders
            // that already exist.
            viewModel.isMutedFlow().collectLatest { currentMuted ->
                playerAdapter.muted = currentMuted
                for (vh in playerAdapter.holders.values) {
                    vh.setMuted(currentMuted)
                }
            }
        }
    }


    override fun onDestroyView() {
        // Clearing the adapter lets the pager release it, since the adapter holds a reference to
        // this fragment.
        mBinding?.pager?.adapter = null
        // To Revert the View to normal
        WindowCompat.setDecorFitsSystemWindows(activity?.window!!, true)
        // insetsController exists only from API 30; older devices get only the decor-fitting
        // reset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.insetsController?.show(WindowInsets.Type.statusBars())
        }
        super.onDestroyView()
    }

    var fullscreen = false

    /**
     * While fullscreen is set, the edge-to-edge theme is kept; otherwise it is reverted here.
     * Playback is paused either way.
     */
    override fun onPause() {
        themeViewModel.setBlueBottomNavIconColor(false)
        if (!fullscreen) {
            // Revert below changes if Navigation is different from Back Press
            themeViewModel.run {
                updateIsFullscreenVideo(false)
                setMainRootFitSystemWindows(true)
            }
        }
        updatePlayback(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // first is the visibility flag of the pair; a visible TTS player is hidden before video
        // playback resumes.
        if (mainViewModel.ttsPlayerVisibility.value?.first == true)
            mainViewModel.hideTtsPlayer()

        // On the first resume wasPlaying is false, so the else branch runs: it records isPlaying
        // and pauses the current holder.
        updatePlayback(true)
        themeViewModel.setBlueBottomNavIconColor(true)
        displayBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setFullScreen()
        mBinding?.root?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Bottom padding equals the system-bar inset, so pages clear the navigation bar;
                // the insets are returned unconsumed.
                root.updatePadding(bottom = systemBars.bottom)
                insets
            }
        }
        lifecycleScope.launch {
            // Runs on every entry to RESUMED. If fullscreen is set, it is cleared and the theme
            // change is skipped, matching onPause, which left the theme unchanged. Otherwise,
            // after 200 ms, withResumed runs the switch only while the view is still resumed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (fullscreen)
                    fullscreen = false
                else {
                    // Allow fragment transition finish and then do it
                    delay(200)
                    withResumed {
                        themeViewModel.setMainRootFitSystemWindows(false)
                        mBinding?.root?.requestApplyInsets()
                        themeViewModel.updateIsFullscreenVideo(true)
                    }
                }
            }
        }
        mBinding?.pager?.adapter = playerAdapter
        mBinding?.pager?.registerOnPageChangeCallback(ShortsPageChangeListener(this))
    }

    /**
     * The duration is sent as a string and the video type is always "vertical".
     */
    fun trackMixPanelVideoEvent(duration: Int, videoState: String, videoId: String?) {
        mixPanelViewModel.trackMixPanelEvents(
            videoEvent = MixPanelVideoEvent(
                videoState = videoState,
                videoId = videoId,
                videoType = "vertical",
                videoLength = duration.toString()
            )
        )
    }

    /**
     * A null item sends nothing and leaves firstStartPending unchanged. The first item sends true
     * and later items send false.
     */
    fun trackEvent(item: ShortsVideoItem?) {
        item?.let {
            trackMixPanelVideoEvent(
                videoState = "video_start",
                videoId = it.id,
                duration = it.duration
            )

            analyticsManager.trackShortsEvent(
                ShortsEvent.StartEvent(
                    it.shareUrl.getPathFromUrl(),
                    it,
                    firstStartPending
                )
            )
            firstStartPending = false
        }
    }

    private fun updatePlayback(shouldPlay: Boolean) {
        // With no binding, page 0 is used. Example: on resume after a pause at page 3 while
        // playing, holder 3 plays again.
        if (shouldPlay && wasPlaying) playerAdapter.getHolder(
            mBinding?.pager?.currentItem ?: 0
        )?.playVideo() else {
            wasPlaying = playerAdapter.getHolder(mBinding?.pager?.currentItem ?: 0)?.isPlaying() == true
            playerAdapter.getHolder(mBinding?.pager?.currentItem ?: 0)?.pauseVideo()
        }
    }

    fun onMuteClick() {
        // Only toggles the stored state; holders pick up the new value through the isMutedFlow
        // collector in registerObserver.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.toggleMuted() }
    }

}
