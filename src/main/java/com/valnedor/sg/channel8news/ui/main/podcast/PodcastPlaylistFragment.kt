/*
 * Shows one category's text-to-speech podcast playlist in a themed screen, reading the category
 * names and theme from the fragment arguments. initView builds the adapter, applies the theme
 * colours to the toolbar, list and window, and registers a back handler. observePlaylistData, run
 * from registerObserver and again on every resume, starts two collectors: one fills the adapter
 * and the count subheading, the other marks which item is playing. Item clicks go to both view
 * models, and a changed screen mode is tracked and stored. The lazy argument-derived values are
 * read only after arguments are set.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.databinding.FmPodcastPlaylistBinding
import com.valnedor.sg.channel8news.ui.main.podcast.adapter.PodcastTabItemAdapter
import com.valnedor.sg.channel8news.utils.getAttrColorResourceId
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTinyExtra
import com.valnedor.sg.channel8news.utils.setTint
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.activity.OnBackPressedCallback as BackPressedEvent
import unnamed.TtsLaunchEvent
import androidx.navigation.NavHostController as NavBackStackControl

@AndroidEntryPoint
class PodcastPlaylistFragment :
    Hilt_PodcastPlaylistFragment<FmPodcastPlaylistBinding>(R.layout.fm_podcast_playlist) {
    /**
     * Created in initView, so the collectors check isInitialized before touching it and skip
     * emissions that arrive earlier.
     */
    internal lateinit var podcastTabItemAdapter: PodcastTabItemAdapter

    private lateinit var backPressedCallback: BackPressedEvent

    /**
     * Kept so that each observePlaylistData call can cancel the collectors it started before,
     * rather than stacking duplicates on the same view lifecycle.
     */
    private var playTtsIdJob: Job? = null
    private var playlistItemsJob: Job? = null

    override val isPlaylistNavEnabled = false

    override val entryPoint = "podcast page"
    override val pageType = MixPanelKeys.PageType.PODCAST.type

    /**
     * Falls back to "news" when the CATEGORY_ENGLISH argument is missing; it is used only in the
     * subheading count text.
     */
    private val sourceType: String by lazy {
        getSourceTypeFor(this)
    }

    internal val categoryChinese: String by lazy {
        getCategoryChineseFor(this)
    }

    /**
     * Throws on first access if the arguments or their SCREEN_THEME entry are missing, so every
     * themed path depends on that argument.
     */
    private val screenTheme: ScreenTheme by lazy {
        getScreenThemeFor(this)
    }

    /**
     * Reading this also forces screenTheme, so it carries the same requirement on the arguments.
     */
    private val themeAttributes: PodcastTheme by lazy {
        getThemeAttributesFor(this)
    }

    private val clickListener = object : PodcastTabItemAdapter.ItemClickListener {
        override fun playPauseTts(ttsPlaylistItem: TtsPlaylistItem) {
            podcastViewModel.onTtsPlaylistItemClicked(ttsPlaylistItem)
            mainViewModel.onTtsPlaylistItemClicked(ttsPlaylistItem.getScreenMode())

            // If the screen mode changed, track the action and update
            val screenMode = screenModeBottomBar
            // Only a screen mode that differs from the stored one is tracked and saved; a light
            // theme whose stored mode is already "light" leaves both untouched.
            if (screenMode != podcastViewModel.ttsPlaylistScreenMode.value) {
                val actionName = getTtsPlaylistActionName(screenMode)
                analyticsManager.trackAction(
                    actionName,
                    TtsLaunchEvent(entryPoint)
                )

                podcastViewModel.updateTtsPlaylistPlaying(screenMode)
            }
        }

        // The trigger action is set before navigating, so it is already in place when
        // openArticleFragment runs.
        override fun openArticle(id: String) {
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.PODCAST_PLAYLIST)
            openArticleFragment(id)
        }
    }

    override fun createViewBinding(view: View): FmPodcastPlaylistBinding =
        FmPodcastPlaylistBinding.bind(view)

    /**
     * Derived from the theme alone, for example VIBES_THEME gives "dark", SO_YOUNG_THEME gives
     * "green", and any other theme gives "light".
     */
    override val screenModeBottomBar: String
        get() = when (screenTheme) {
            ScreenTheme.VIBES_THEME -> "dark"
            ScreenTheme.SO_YOUNG_THEME -> "green"
            else -> "light"
        }

    override fun initView() {
        binding?.apply {
            val toolbarBackDetail = toolbar.backBar
            podcastTabItemAdapter = PodcastTabItemAdapter(clickListener)

            // Colours the host window with the theme's toolbar colour, which reaches beyond this
            // fragment's own views.
            activity?.let { hostActivity ->
                hostActivity.window?.setBackgroundDrawableResource(
                    hostActivity.getAttrColorResourceId(screenTheme.toolbarBackgroundColor)
                )
            }

            // Set the background color for the toolbar
            toolbar.container.setBackgroundColor(themeAttributes.toolbarBgColor)

            // Set title style
            toolbar.title.apply {
                visibility = View.VISIBLE
                text = getString(R.string.title_podcast_playlist, categoryChinese)
                setTextColor(themeAttributes.tabTextColor)
            }

            // Set back navigation visible
            toolbarBackDetail.backLabel.visibility = View.INVISIBLE
            toolbarBackDetail.backIcon.visibility = View.VISIBLE
            toolbarBackDetail.backIcon.setTint(themeAttributes.tabTextColor)
            // Set back nav bar background color
            toolbarBackDetail.backButton.setBackgroundColor(themeAttributes.toolbarBgColor)
            tvPlaylistSubHeading.setTextColor(themeAttributes.tabTextColor)

            // Set background color for whole playlist fragment
            root.setBackgroundColor(themeAttributes.pageBackgroundColor)

            rvPlaylist.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = podcastTabItemAdapter
                setBackgroundColor(themeAttributes.ttsListItemBackgroundColor)
                // A new divider is added each time initView runs on a new RecyclerView, and it
                // receives the theme so that its style follows the screen.
                addItemDecoration(
                    DividerItemDecoration(requireContext(), screenTheme)
                )
            }

            clPlaylist.background = themeAttributes.ttsListBackgroundRes

            toolbarBackDetail.backButton.setOnClickListener { navigateBack(it) }
        }

        // Swallows any exception from navigateBack so that a failed pop on system back does not
        // crash the screen.
        backPressedCallback = object :
            BackPressedEvent(true) {
            override fun handleOnBackPressed() {
                try {
                    navigateBack()
                } catch (e: Exception) {
                    // Navigation failures on back press are ignored
                }
            }
        }

        // Registered with viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed; onDestroy removes it again explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // Each call replaces the two collectors tied to the view lifecycle, cancelling the
        // previous ones.
        observePlaylistData()
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.PODCAST.type)
    }

    override fun registerObserver() {
        super.registerObserver()
        observePlaylistData()
    }

    private fun observePlaylistData() {
        playTtsIdJob?.cancel()
        playTtsIdJob = viewLifecycleOwner.lifecycleScope.launch {
            podcastViewModel.playTtsIdFlow.collect { ttsId ->
                if (!this@PodcastPlaylistFragment::podcastTabItemAdapter.isInitialized) return@collect
                // Rebuilds the whole list from current items. For ttsId "a1", only items whose
                // audioId is "a1" become playing; an item with a null audioId is never playing,
                // even when ttsId is null.
                val updatedList = podcastTabItemAdapter.currentList.map {
                    it.copy(isPlaying = it.ttsPlaylistItem.audioId != null && it.ttsPlaylistItem.audioId == ttsId)
                }
                podcastTabItemAdapter.submitList(updatedList)
            }
        }

        playlistItemsJob?.cancel()
        playlistItemsJob = viewLifecycleOwner.lifecycleScope.launch {
            // The second value in the emitted pair is ignored; only the UI item list is used.
            podcastViewModel.getPlaylistItems(themeAttributes).collect { (podcastItemUiList, _) ->
                binding?.apply {
                    // The text size is reapplied on every emission, so a size change made
                    // elsewhere shows up the next time the list emits.
                    tvPlaylistSubHeading.setCommonTextScaleTinyExtra(podcastViewModel.currentTextSize)
                    tvPlaylistSubHeading.text = getTtsPlaylistCount(
                        sourceType,
                        categoryChinese,
                        podcastItemUiList.size
                    )

                    // An empty emission updates only the count, so the adapter keeps showing the
                    // previous items instead of being cleared.
                    if (podcastItemUiList.isNotEmpty() && this@PodcastPlaylistFragment::podcastTabItemAdapter.isInitialized) {
                        podcastTabItemAdapter.submitList(podcastItemUiList)
                    }
                }
            }
        }
    }

    /**
     * The view parameter exists only so this can act as a click listener; it is not read.
     */
    private fun navigateBack(view: View? = null) {
        val navController = findNavController()
        // A NavHostController is popped through NavigationController.popBackStack; any other
        // controller is popped directly.
        if (navController is NavBackStackControl) {
            NavigationController.popBackStack(navController)
        } else {
            navController.popBackStack()
        }
    }

    companion object {
        const val CATEGORY_ENGLISH = "CATEGORY_ENGLISH"
        const val SCREEN_THEME = "SCREEN_THEME"
        const val CATEGORY_CHINESE = "CATEGORY_CHINESE"

        private fun getSourceTypeFor(fragment: PodcastPlaylistFragment): String {
            return fragment.arguments?.getString(CATEGORY_ENGLISH) ?: "news"
        }

        private fun getCategoryChineseFor(fragment: PodcastPlaylistFragment): String {
            val categoryChinese = fragment.arguments?.getString(CATEGORY_CHINESE)
            // Missing argument gives an empty string, which then flows into the toolbar title and
            // the count text.
            return categoryChinese ?: ""
        }

        private fun getScreenThemeFor(fragment: PodcastPlaylistFragment): ScreenTheme {
            return requireNotNull(
                fragment.arguments?.let {
                    // BundleCompat reads the Serializable in a type-checked way across API levels;
                    // a missing or differently typed value yields null, and requireNotNull then
                    // rejects it.
                    BundleCompat.getSerializable(it, SCREEN_THEME, ScreenTheme::class.java)
                }
            )
        }

        private fun getThemeAttributesFor(fragment: PodcastPlaylistFragment): PodcastTheme =
            fragment.getPodcastTheme(fragment.screenTheme)
    }
}
