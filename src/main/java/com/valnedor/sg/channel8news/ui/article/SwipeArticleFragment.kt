/*
 * Shows a horizontally swipeable sequence of articles, loading each neighbour on demand rather
 * than from a fixed list. Paging starts from a restored page or from the middle of the adapter's
 * range. Each selected page is sent to SwipeArticleViewModel, which answers through
 * moreArticleLiveData with the previous and next story ids; these are written into articleList,
 * keyed by pager position. The pager refuses to move onto positions that have no entry yet. The
 * same view models drive the toolbar: theme tint, bookmark, share, text size, audio and the
 * web-view action button. Back navigation returns to the FAST page when the article came from
 * there, and the current page is written to the saved state and read again in onCreate.
 */
package com.valnedor.sg.channel8news.ui.article

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.NextPreviousResponse
import com.valnedor.sg.channel8news.texttospeech.model.TextToSpeech
import com.valnedor.sg.channel8news.ui.article.adapter.SwipeArticleAdapter
import com.valnedor.sg.channel8news.ui.main.MainTabId
import com.valnedor.sg.channel8news.ui.main.SubNavHostFragment
import com.valnedor.sg.channel8news.utils.DictionaryGuideManager
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.buildGuideImageUrls
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.loadDrawable
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.shareArticle
import unnamed.FmSwipeArticleBinding
import unnamed.ToolbarBinding
import unnamed.ViewFinder

class SwipeArticleFragment :
    Hilt_SwipeArticleFragment<FmSwipeArticleBinding>(R.layout.fm_swipe_article) {

    private val swipeArticleViewModel by viewModels<SwipeArticleViewModel>()

    private lateinit var pagerAdapter: SwipeArticleAdapter
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Both bookmark flags are refreshed from bookmarkStatus, and isBookmarked is also refreshed
     * from updateBookmarkResult; isBookmarked is what executeBookmarkArticle passes to
     * updateBookmarks.
     */
    private var isAuthenticated: Boolean = false
    private var isBookmarked: Boolean = false
    private var isSharing: Boolean = false
    /**
     * Starts true and afterwards mirrors whether the pager's scroll state is anything other than
     * idle; onPageSelected ignores selections while it is false.
     */
    private var isScrolling: Boolean = true
    /**
     * Pager position of the article being shown, and the key used to find it in articleList.
     */
    private var currentPageId: Int = 0
    /**
     * Set in onCreate and cleared after the first seeding in initView, so later initView calls on
     * the same instance keep the existing articleList and currentPageId.
     */
    private var isAbleToFetch = false

    /** Article restored from the saved state in [onCreate]. */
    private var restoredArticle: Triple<Int, String, Boolean>? = null

    /**
     * Each entry is (pager position, story id, opens as web view). Positions are consecutive but
     * need not start at 0, because entries are only added next to currentPageId.
     */
    private val articleList = ArrayList<Triple<Int, String, Boolean>>()

    private val currentStoryId: String by lazy {
        arguments?.getString(KEY_STORY_ID) ?: ""
    }

    private val themeMode: String by lazy {
        arguments?.getString(KEY_DEFAULT_THEME) ?: "light"
    }

    private val openedFromTriggerAction: String by lazy {
        arguments?.getString(KEY_OPENED_FROM_TRIGGER_ACTION) ?: ""
    }

    private val openedFromPageType: String by lazy {
        arguments?.getString(KEY_OPENED_FROM_PAGE_TYPE) ?: ""
    }

    /**
     * Category sent with every setCurrentPage call: a "dark" theme argument selects "vibes", and
     * any other value or a missing argument selects "news".
     */
    private val defaultCategory: String by lazy {
        when (arguments?.getString(KEY_DEFAULT_THEME) ?: "light") {
            "dark" -> "vibes"
            else -> "news"
        }
    }

    private var guideManager: DictionaryGuideManager? = null

    override val pageType: String = MixPanelKeys.PageType.ARTICLE_PAGE.type

    override fun createViewBinding(view: View): FmSwipeArticleBinding {
        // Tracks the id currently being looked up, so the exception names the first required child
        // that is missing.
        var missingId = R.id.guide_overlay_image
        val guideOverlayImage = ViewFinder.findChildViewById(R.id.guide_overlay_image, view) as ImageView?
        if (guideOverlayImage != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewFinder.findChildViewById(R.id.toolbar, view)
            if (toolbarView != null) {
                val toolbar = ToolbarBinding.bind(toolbarView)
                val viewPager = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2?
                if (viewPager != null) {
                    // The root must be a RelativeLayout; any other root type fails the cast here.
                    return FmSwipeArticleBinding(view as RelativeLayout, guideOverlayImage, toolbar, viewPager)
                }
                missingId = R.id.view_pager
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The restored article is read before super.onCreate and, like this flag, is ready before
        // initView uses them. It is null on first creation, or when no story id was saved.
        isAbleToFetch = true
        /** @see [onSaveInstanceState] */
        restoredArticle = restoredArticleFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        handleToolbarInsets()

        // The guide is shown only when the ARTICLE_DICTIONARY SDK is enabled and the stored flag
        // (default true) is still set. The flag is written false before the guide starts, so later
        // opens go straight to the article UI.
        if (mainViewModel.isSdkEnabled(SDKConfigType.ARTICLE_DICTIONARY)) {
            with(SharedPreferenceUtils) {
                val guideShow = getBoolean(KEY_DICTIONARY_GUIDE_SHOW, true)
                if (guideShow) {
                    saveBoolean(KEY_DICTIONARY_GUIDE_SHOW, false)
                    setupAndShowGuide()
                } else {
                    showOriginalArticleUI()
                }
            }
        } else {
            showOriginalArticleUI()
        }

        val adapter = SwipeArticleAdapter(this)
        pagerAdapter = adapter
        adapter.setupDefaultScreenMode(themeMode)

        // Child nav hosts left over from a restored state are removed before the new adapter is
        // attached.
        removeRestoredPagerHosts()

        if (isAbleToFetch) {
            // Without a restored article, paging starts at half the adapter's item count so the
            // user can swipe both ways. For example, 1000 items would start at position 500 with
            // the story id from the arguments.
            val middleArticlePos = restoredArticle ?: Triple(pagerAdapter.itemCount / 2, currentStoryId, false)

            currentPageId = middleArticlePos.first
            articleList.add(middleArticlePos)

            swipeArticleViewModel.setCurrentPage(
                currentPageId,
                middleArticlePos.second ?: "",
                middleArticlePos.third,
                defaultCategory,
            )
            isAbleToFetch = false
        }

        binding?.apply {
            viewPager.apply {
                // The pager does not restore its own position from the parent's saved state; the
                // position comes from currentPageId instead.
                setSaveFromParentEnabled(false)
                setAdapter(pagerAdapter)
                reduceDragSensitivity(this)
                // Keeps one page built on each side of the current one.
                offscreenPageLimit = 1
                setCurrentItem(currentPageId, false)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        isScrolling = state != ViewPager2.SCROLL_STATE_IDLE
                        // Reports SWIPE as the trigger action on every scroll-state change,
                        // including the return to idle.
                        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.SWIPE)
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                        // Example: with articleList at positions 49, 50 and 51 and the current
                        // page at 50, dragging toward 51 reports position 50, which is index 1 and
                        // is allowed. On 51, which is the last entry, a forward drag reports 51
                        // and is snapped back until a next article is appended. A position with no
                        // entry (index -1) is also snapped back.
                        articleList.indexOfFirst { it.first == position }.let { index ->
                            if (index < 0 || index == (articleList.size - 1)) {
                                // no neighbour loaded for this position yet: stay on the current page
                                viewPager.setCurrentItem(currentPageId, false)
                                return
                            }
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        if (isScrolling) {
                            // A selected position with no entry in articleList, or a selection
                            // while the pager is idle, leaves currentPageId unchanged.
                            val article = articleList.firstOrNull { it.first == position } ?: return
                            article.second?.let { storyId ->
                                swipeArticleViewModel.setCurrentPage(
                                    position,
                                    storyId, article.third, defaultCategory,
                                )
                                currentPageId = position
                            }
                        }
                    }
                })
            }

            toolbar.apply {
                tbLayout.layoutBack.setOnClickListener {
                    navigateBack()
                }
                btnTextSize.setOnClickListener { view ->
                    val popup = TextSizePopup(
                        requireContext(),
                        swipeArticleViewModel.getCurrentTextSize(),
                    ) { size ->
                        swipeArticleViewModel.setTextSize(size)
                    }
                    popup.showAsDropDown(view)
                }
                btnBookmark.setOnClickListener {
                    executeBookmarkArticle()
                }
            }
        }
    }

    override fun registerObserver() {
        view?.let {
            // The view model observes the view lifecycle, so it is attached again each time the
            // view is recreated.
            viewLifecycleOwner.lifecycle.addObserver(swipeArticleViewModel)

            swipeArticleViewModel.moreArticleLiveData.observe(viewLifecycleOwner) {
                handleMoreArticlesResult(it)
            }

            swipeArticleViewModel.bookmarkIdLiveData.observe(viewLifecycleOwner) {
                bookmarkViewModel.setArticleId(it)
            }

            swipeArticleViewModel.shareUrlLiveData.observe(viewLifecycleOwner) {
                configShareButton(it)
            }

            swipeArticleViewModel.screenModeLiveData.observe(viewLifecycleOwner) {
                themeViewModel.updateScreenMode(it)
                // Every screen mode emitted is passed to the shared theme first, then used to
                // recolour the toolbar.
                displayToolbar(it)
            }

            mainViewModel.ttsPlayerVisibility.observe(viewLifecycleOwner) {
                // The first value of the pair is the playing flag; the icon colour also depends on
                // the current screen mode.
                updateAudioPlayerIcon(it.first, swipeArticleViewModel.screenModeLiveData.value)
            }

            swipeArticleViewModel.isShownToolbarLiveData.observe(viewLifecycleOwner) { isShown ->
                binding?.let { binding ->
                    binding.toolbar.toolbarFrame.setVisibility(isShown)
                }
            }

            swipeArticleViewModel.adjustToolbarLiveData.observe(viewLifecycleOwner) {
                // The pair holds (is web view, url), so the arguments are swapped to match
                // adjustToolbar.
                adjustToolbar(it.second, it.first)
            }

            swipeArticleViewModel.textToSpeechLiveData.observe(viewLifecycleOwner) {
                updateAudioButton(it.first, it.second)
            }

            bookmarkViewModel.bookmarkStatus.observe(viewLifecycleOwner) {
                val bookmarked: Boolean = it.first
                val authenticated: Boolean = it.second
                isBookmarked = bookmarked
                isAuthenticated = authenticated
                // The filled icon needs both flags; a signed-out user always sees the empty icon.
                setBookmarkImage(authenticated && bookmarked)
            }

            bookmarkViewModel.updateBookmarkResult.observe(
                viewLifecycleOwner,
                EventObserver<Boolean> { bookmarked ->
                    isBookmarked = bookmarked
                    setBookmarkImage(bookmarked)
                },
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        guideManager?.onConfigurationChanged()
    }

    private fun handleToolbarInsets() {
        binding?.root?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                // system bars and display cutout
                val bars = insets.getInsets(647)
                // Only the top inset is applied, as padding on the root. The insets are returned
                // unchanged, so child views still receive them.
                root.setPadding(0, bars.top, 0, 0)
                insets
            }
        }
    }

    private fun reduceDragSensitivity(viewPager2: ViewPager2) {
        // the pager's inner RecyclerView; its touch slop is tripled so short drags don't change page
        val viewPagerField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        viewPagerField.isAccessible = true
        // Each call multiplies the current slop again, so this must run once per pager instance
        // (two calls would give nine times the original).
        val reCyclerView = viewPagerField.get(viewPager2) as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(reCyclerView) as Int
        touchSlopField.set(reCyclerView, touchSlop * 3)
    }

    private fun configShareButton(shareData: ArticleShareIntent) {
        binding?.toolbar?.btnShare?.run {
            // An empty URL hides the button and installs no listener, so a listener set for an
            // earlier URL stays attached while the button is hidden.
            setVisibility(shareData.articleUrl.isNotEmpty())
            if (shareData.articleUrl.isNotEmpty()) {
                setOnClickListener {
                    // Flag raised when the share sheet opens; onResume lowers it again.
                    isSharing = true
                    binding?.let {
                        requireActivity().shareArticle(shareData)
                    }
                }
            }
        }
    }

    private fun displayToolbar(@ScreenMode modeColor: String) {
        // Only "dark" gets the dark background; every other mode, including "green", uses the
        // white one.
        val drawableId = when (modeColor) {
            "dark" -> R.drawable.bg_black_1_bottom_stroke_grey
            else -> R.drawable.bg_white_bottom_stroke_white_6
        }

        binding?.apply {
            toolbar.apply {
                toolbarFrame.setBackgroundResource(drawableId)
                val context = requireContext()
                // A single colour from getWidgetColor tints the title, the back arrow and all
                // toolbar buttons.
                val color = context.getWidgetColor(modeColor)
                tbLayout.tbTitle.setTextColor(color)
                tbLayout.tbBack.setTint(color)
                btnTextSize.setTint(color)
                btnBookmark.setTint(color)
                btnShare.setTint(color)
                btnTopAction.setTint(color)
            }
        }
    }

    private fun adjustToolbar(url: String?, isWebView: Boolean) {
        binding?.toolbar?.run {
            // Web-view articles swap bookmark and text size for the top action button. A null or
            // empty URL shows that button without replacing its previous listener.
            btnBookmark.setVisibility(!isWebView)
            btnTextSize.setVisibility(!isWebView)
            btnTopAction.setVisibility(isWebView)
            url?.let { urlPage ->
                if (urlPage.isNotEmpty()) {
                    btnTopAction.setOnClickListener {
                        showOpenInExternalBrowserDialog(urlPage, requireContext())
                    }
                }
            }
        }
    }

    private fun showOpenInExternalBrowserDialog(url: String, requireContext: Context) {
        val dialog = Dialog(requireContext)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(requireContext)
            .inflate(R.layout.dialog_external_browser_popup, null, false)
        // every view of the popup layout is required
        var missingId = R.id.action_cancel
        val actionCancel = ViewFinder.findChildViewById(R.id.action_cancel, view) as TextView?
        if (actionCancel != null) {
            missingId = R.id.action_open
            val actionOpen = ViewFinder.findChildViewById(R.id.action_open, view) as TextView?
            if (actionOpen != null) {
                missingId = R.id.divider_1
                if (ViewFinder.findChildViewById(R.id.divider_1, view) as TextView? != null) {
                    missingId = R.id.divider_2
                    if (ViewFinder.findChildViewById(R.id.divider_2, view) as TextView? != null) {
                        dialog.setContentView(view as LinearLayout)
                        // Back and outside taps cannot close the dialog; only the two buttons
                        // dismiss it.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        actionOpen.setOnClickListener {
                            openDefaultBrowser(url)
                            dialog.dismiss()
                        }
                        actionCancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.show()
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun openDefaultBrowser(url: String) {
        // The selector intent starts the system's default browser app rather than any app that can
        // handle the URL.
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
        intent.data = Uri.parse(url)
        requireContext().startActivity(intent)
    }

    private fun setBookmarkImage(isBookmarked: Boolean) {
        val drawableId = if (isBookmarked) R.drawable.ic_bookmarked_black else R.drawable.ic_bookmark
        binding?.let { binding ->
            binding.toolbar.btnBookmark.loadDrawable(drawableId)
        }
    }

    private fun setupAndShowGuide() {
        binding?.apply {
            // The guide takes over the screen by hiding the toolbar and pager while the overlay
            // image is shown.
            toolbar.toolbarFrame.visibility = View.GONE
            viewPager.visibility = View.GONE
            guideOverlayImage.visibility = View.VISIBLE
        }

        val imageUrls = requireContext().buildGuideImageUrls(themeMode)
        // With no guide images the guide is skipped and the article UI is shown at once.
        if (imageUrls.isEmpty()) {
            showOriginalArticleUI()
            return
        }

        binding?.let { binding ->
            guideManager = DictionaryGuideManager(
                binding,
                {
                    // URLs are supplied as a function so the manager can rebuild them later for
                    // the current theme, for example from onConfigurationChanged.
                    requireContext().buildGuideImageUrls(themeMode)
                },
                {
                    // The completion callback is posted to the UI thread before the article views
                    // are shown again.
                    activity?.runOnUiThread {
                        showOriginalArticleUI()
                    }
                },
            )
        }
        guideManager?.start()
    }

    private fun showOriginalArticleUI() {
        binding?.guideOverlayImage?.visibility = View.GONE
        binding?.toolbar?.toolbarFrame?.visibility = View.VISIBLE
        binding?.viewPager?.visibility = View.VISIBLE
    }

    private fun updateAudioButton(textToSpeech: TextToSpeech?, isAudioFile: Boolean) {
        binding?.toolbar?.run {
            btnAudio.apply {
                // The button is shown only for audio articles that also have text-to-speech data.
                // Without data, neither the icon nor the click listener is updated.
                setVisibility(isAudioFile && textToSpeech != null, false)
                val isTtsPlaying = mainViewModel.ttsPlayerVisibility.value?.first ?: false
                textToSpeech?.let {
                    updateAudioPlayerIcon(isTtsPlaying, swipeArticleViewModel.screenModeLiveData.value)
                }
                textToSpeech?.let { data ->
                    setOnClickListener {
                        mainViewModel.onAudioPlayerClick(data)
                    }
                }
            }
        }
    }

    private fun updateAudioPlayerIcon(isPlaying: Boolean, screenMode: String?) {
        binding?.toolbar?.run {
            val speakerIcon: ImageView = btnAudio
            val context = requireContext()

            // The colour depends on mode and playing state: dark gives pink when playing and white
            // otherwise; green gives green or black-white; any other mode, including null, gives
            // blue or black-white.
            val colorAttrId = when (screenMode) {
                "dark" -> {
                    if (isPlaying) {
                        R.attr.commonColorPink
                    } else {
                        R.attr.commonColorWhite
                    }
                }

                "green" -> {
                    if (isPlaying) {
                        R.attr.colorSoYoungGreen
                    } else {
                        R.attr.colorBlackWhite
                    }
                }

                else -> {
                    if (isPlaying) {
                        R.attr.colorBlue
                    } else {
                        R.attr.colorBlackWhite
                    }
                }
            }
            speakerIcon.setTint(context.getAttrColor(colorAttrId))
        }
    }

    override fun isShownBottomBar(): Boolean = false

    override fun getPath(): String {
        val articlePath = analyticsManager.currentArticlePath
        if (articlePath.isNullOrBlank()) {
            // Fallback analytics path when no article path is set or it is blank.
            return "sg:newsapp:mobileandroidphone"
        } else {
            return articlePath
        }
    }

    /** Re-registered in [onResume]. */
    private fun addBackPressedCallback() {
        // Any earlier callback is removed first, so at most one callback from this fragment is
        // registered. onPause removes it as well, so back is intercepted only while the fragment
        // is resumed.
        backPressedCallback?.remove()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback,
        )
        backPressedCallback = callback
    }

    /**
     * Returns to FAST when the article was opened from there; otherwise pops or navigates up,
     * finishing the activity when neither is possible.
     */
    private fun navigateBack() {
        // The check reads navigationViewModel.triggerAction, so it runs before BACK_ARROW is set.
        val shouldReturnToFast = shouldReturnToFast()
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)

        val navController = NavHostFragment.findNavController(this)

        if (shouldReturnToFast) {
            // FAST route, tried in order: pop back to fastFragment on this controller, then
            // navigate to it through openFastFragment, and only if both fail switch tabs on the
            // main controller.
            if (!navController.popBackStack(R.id.fastFragment, false) && !navigateToFast(navController)) {
                navigateToFast()
                return
            }
        } else if (!navController.popBackStack() && !navController.navigateUp()) {
            requireActivity().finish()
        }
    }

    private fun navigateToFast() {
        // Selects the FAST tab, then makes sure mainFragment is the main destination, either
        // because it already is or by popping back to it.
        navigationViewModel.navigate(MainTabId.FAST)
        val currentDestId = mainNavController.currentDestination?.id
        if (currentDestId == R.id.mainFragment || mainNavController.popBackStack(R.id.mainFragment, false)) return
        // Navigating from any destination is the last resort, and a failure there is swallowed.
        runCatching {
            mainNavController.navigate(R.id.navigateMainFragmentFromAnywhere, null, null)
        }
    }

    /** True when the article was opened from the FAST page. */
    private fun shouldReturnToFast(): Boolean {
        // True as soon as any of the four sources names FAST. For example, a FAST previous page
        // type returns true even when both trigger actions are something else.
        return !(openedFromTriggerAction != MixPanelKeys.TriggerAction.FAST.triggerAction &&
                openedFromPageType != MixPanelKeys.PageType.FAST.type &&
                navigationViewModel.triggerAction != MixPanelKeys.TriggerAction.FAST.triggerAction &&
                navigationViewModel.previousPageType != MixPanelKeys.PageType.FAST.type)
    }

    /** Go to fast directly; `false` if the navigation fails. */
    private fun navigateToFast(navController: NavController): Boolean = try {
        val modeParam: String = themeMode.takeIf { it != "light" } ?: "light"

        val args = Bundle().apply {
            putString("id", "")
            putBoolean("fromLanding", false)
            putString("screenMode", modeParam)
        }
        // Pops this article screen inclusively and launches single-top, so back from FAST does not
        // return here.
        val opts = NavOptions.Builder()
            .setPopUpTo(R.id.swipeArticleFragment, true, false)
            .setLaunchSingleTop(true)
            .build()
        navController.navigate(R.id.openFastFragment, args, opts)
        true
    } catch (_: Throwable) {
        false
    }

    private fun handleMoreArticlesResult(articleResponse: Resource<*>) {
        // Swiping is blocked while neighbours are loading and allowed again on any other result.
        binding?.viewPager?.isUserInputEnabled = articleResponse !is Resource.Loading
        if (articleResponse is Resource.Success<*>) {
            try {
                var pos = articleList.indexOfFirst { it.first == currentPageId }
                // A result for a page that has no entry is ignored.
                if (pos == -1) return

                val data = articleResponse.data as NextPreviousResponse
                val previousArticle = data.previous
                // A null id or the string "false" means there is no neighbour on that side.
                if (previousArticle?.id != null && previousArticle.id != "false") {
                    val previousArticlePAir = Triple(
                        (currentPageId - 1), previousArticle.id, previousArticle.isArticleWebView == true,
                    )
                    // Example: with list [50] and current page 50, pos 0 inserts 49 in front and
                    // pos becomes 1. The next article then makes pos 2, which equals the size, so
                    // 51 is appended, giving [49, 50, 51].
                    if (pos == 0) {
                        articleList.add(0, previousArticlePAir)
                        pos += 1
                    } else {
                        // When the current page is not first, the existing entry before it is
                        // overwritten with the newly returned previous article.
                        if (pos - 1 >= 0) articleList[pos - 1] = previousArticlePAir
                    }
                }

                val nextArticle = data.next
                if (nextArticle?.id != null && nextArticle.id != "false") {
                    val nextArticlePAir = Triple(
                        (currentPageId + 1), nextArticle.id, nextArticle.isArticleWebView == true,
                    )
                    pos += 1
                    // Appends when the current page is last; otherwise the entry after it is
                    // overwritten.
                    if (pos == articleList.size) {
                        articleList.add(nextArticlePAir)
                    } else if (pos < articleList.size) {
                        articleList[pos] = nextArticlePAir
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        backPressedCallback?.remove()
        backPressedCallback = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        addBackPressedCallback()
        if (isSharing) {
            isSharing = false
        }
    }

    override fun onDestroyView() {
        // The guide manager is cleared while its binding views still exist, then dropped.
        guideManager?.clear()
        guideManager = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the current page is saved, and only if it has an entry in articleList.
        articleList.find { it.first == currentPageId }?.let { article ->
            article.second?.let { storyIdKey ->
                saveRestoredArticle(outState, article.first, storyIdKey, article.third)
            }
        }
        // The adapter may not exist yet if state is saved before initView runs.
        if (::pagerAdapter.isInitialized) {
            // The save limit covers only super.onSaveInstanceState and is lifted in finally, even
            // if that call throws.
            pagerAdapter.enableSaveLimit(currentPageId)
        }
        try {
            super.onSaveInstanceState(outState)
        } finally {
            if (::pagerAdapter.isInitialized) {
                pagerAdapter.clearSaveLimit()
            }
        }
    }

    private fun removeRestoredPagerHosts() {
        val restored = childFragmentManager.fragments
            .filterIsInstance<SubNavHostFragment>()
        // Commits are skipped once state is saved, because committing after that point throws.
        if (restored.isEmpty() || childFragmentManager.isStateSaved) return
        childFragmentManager.beginTransaction().apply {
            restored.forEach { remove(it) }
        }.commit()
    }

    fun enableSwipe(enabled: Boolean) {
        binding?.viewPager?.isUserInputEnabled = enabled
    }

    fun executeBookmarkArticle() {
        // Bookmarking is ignored unless the fragment is added and resumed; the actual update runs
        // inside the authorization wrapper.
        if ((isAdded && isResumed) != true) return // Fragment not attached or not resumed
        handleAuthorizationAction("bookmark") {
            bookmarkViewModel.updateBookmarks(isBookmarked)
        }
    }

    companion object {
        /**
         * Argument keys read by the lazy properties; KEY_DICTIONARY_GUIDE_SHOW is a
         * shared-preference key.
         */
        const val KEY_DEFAULT_THEME = "KEY_DEFAULT_THEME"
        const val KEY_STORY_ID = "KEY_STORY_ID"
        const val KEY_OPENED_FROM_TRIGGER_ACTION = "KEY_OPENED_FROM_TRIGGER_ACTION"
        const val KEY_OPENED_FROM_PAGE_TYPE = "KEY_OPENED_FROM_PAGE_TYPE"
        const val KEY_DICTIONARY_GUIDE_SHOW = "dictionaryGuideShow"

        private const val KEY_SAVED_PAGE_ID = "saved_page_id"
        private const val KEY_SAVED_STORY_ID = "saved_story_id"
        private const val KEY_SAVED_IS_WEB_ARTICLE = "saved_is_web_article"

        internal fun restoredArticleFrom(savedInstanceState: Bundle?): Triple<Int, String, Boolean>? {
            savedInstanceState ?: return null
            // A bundle without a story id restores nothing. When the id is present, a missing page
            // id defaults to 0 and the web flag to false.
            val storyId = savedInstanceState.getString(KEY_SAVED_STORY_ID) ?: return null
            return Triple(
                savedInstanceState.getInt(KEY_SAVED_PAGE_ID),
                storyId,
                savedInstanceState.getBoolean(KEY_SAVED_IS_WEB_ARTICLE),
            )
        }

        /**
         * Writes the three values that restoredArticleFrom reads back.
         */
        internal fun saveRestoredArticle(outState: Bundle, pageId: Int, storyId: String, isWebArticle: Boolean) {
            outState.putInt(KEY_SAVED_PAGE_ID, pageId)
            outState.putString(KEY_SAVED_STORY_ID, storyId)
            outState.putBoolean(KEY_SAVED_IS_WEB_ARTICLE, isWebArticle)
        }
    }
}
