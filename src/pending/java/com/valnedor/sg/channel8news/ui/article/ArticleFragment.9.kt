package com.valnedor.sg.channel8news.ui.article

import android.content.res.Configuration
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.NewsletterSubscriptionData
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleAdapter
import com.valnedor.sg.channel8news.ui.article.adapter.BreakingNewsAdapter
import com.valnedor.sg.channel8news.ui.main.home.adapter.DictionaryVH
import com.valnedor.sg.channel8news.utils.getHomeBackgroundColor
import com.valnedor.sg.channel8news.widget.ActionMenuBalloon
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import unnamed.ArticleBinding
import unnamed.DictionaryBottomSheetBinding
import unnamed.RecyclerTouchListener

@AndroidEntryPoint
class ArticleFragment : BaseMultipageFragment<ArticleBinding>() {
    private var isWebView: Boolean = false
    private var isVideoOpen: Boolean = false
    private var isGalleryOpen: Boolean = false

    private var isNewsletterViewBound = false
    private var emailTextWatcher: TextWatcher? = null
    private var articleNewsletter: ArticleNewsletter? = null
    private var articleData: Article? = null
    private var adType: Int = 0

    private var ttsEngine: TextToSpeech? = null
    private var dictionaryBottomSheetDialog: BottomSheetDialog? = null
    private var dictionaryBottomSheetBinding: DictionaryBottomSheetBinding? = null
    private var activeDictionaryVH: DictionaryVH? = null

    private var contentTouchListener: RecyclerTouchListener? = null
    private lateinit var gestureDetector: GestureDetector
    private var hideFastSummaryForInitialArticle: Boolean = false
    private var isLoaded: Boolean = false
    private var restoringScroll: Boolean = false
    var screenMode: String
    val adapter: ArticleAdapter
    private val breakingNewsAdapter: BreakingNewsAdapter
    private val screenModeObserve: Observer<Any?>
    private val textSizeObserve: Observer<Any?>
    private val breakingNewsObserve: Observer<Any?>
    private val pageLiveDataObserve: Observer<Any?>

    companion object {
        fun newInstance(pageId: Int, @ScreenMode defaultScreenMode: String): ArticleFragment {
            return ArticleFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_PAGE_ID", pageId)
                    putString("KEY_DEFAULT_SCREEN_MODE", defaultScreenMode)
                }
            }
        }
    }

    override fun initView() {
        handleKeyboardVisibility()
        setupAdapters()
        findParentSwipeArticleFragment().arguments?.let { bundle ->
            hideFastSummaryForInitialArticle = SwipeArticleFragmentArgs.fromBundle(bundle).hideFastSummaryForInitialArticle
            // An empty string, not null, when the parent arguments lack the story id.
            fastEntryStoryId = bundle.getString("KEY_STORY_ID") ?: ""
        }

        if (isLoaded) {
            // Restore runs only when returning to an already-loaded page. A saved offset of 0
            // means there is nothing to restore.
            val savedScrollY = viewModel.scrollContainerScrollY.takeIf { it > 0 }
            if (savedScrollY != null) {
                // Cleared at once so the saved offset is used a single time. A later view without
                // a new save starts at the top.
                viewModel.scrollContainerScrollY = 0
                // Stays true until the end of the next onResume. While set, that resume skips
                // loadAds and reloadPodcasts so the restored position is not disturbed.
                restoringScroll = true
                binding?.scrollContainer?.let { scrollView ->
                    scrollView.addOnLayoutChangeListener(
                        ScrollRestoreListener(scrollView, savedScrollY, this)
                    )
                }
            }
        }

        binding?.let {
            // Falls back to "light" when no default mode was passed to newInstance.
            screenMode = arguments?.getString("KEY_DEFAULT_SCREEN_MODE") ?: "light"
            it.root.setBackgroundColor(getHomeBackgroundColor(requireContext(), screenMode))
        }
        childFragmentManager.setFragmentResultListener("bookmark_action", viewLifecycleOwner) { key, bundle ->

        }
        childFragmentManager.setFragmentResultListener("dismiss_action", viewLifecycleOwner) { key, bundle ->

        }
        gestureDetector = GestureDetector(requireContext(), GestureListener())
        contentTouchListener = object : RecyclerTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only feeds the detector and always returns false, so the list and its children
                // still receive every touch.
                gestureDetector.onTouchEvent(e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // no-op
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // no-op
            }
        }
        // Removed again in onDestroyView; the view is gone after that.
        contentTouchListener?.let { binding?.contentList?.addOnItemTouchListener(it) }
    }


    override fun isNeedToDisplayBottomBar(): Boolean {
        return false
    }

    override fun isShownBottomBar(): Boolean {
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // List states are saved before setupAdapters, which replaces the adapters for the new
        // configuration.
        saveListStates()
        setupAdapters()
        updateNewsletterImagesAndBg()
        updateRelatedPosition()
    }

    override fun onDestroyView() {
        if (isLoaded)
            // Read back by initView when the page is shown again. Saved only once content has
            // loaded; otherwise the previous value is kept.
            viewModel.scrollContainerScrollY = binding?.scrollContainer?.scrollY ?: 0
        ActionMenuBalloon.dismiss()
        contentTouchListener?.let { listener ->
            binding?.contentList?.removeOnItemTouchListener(listener)
        }
        contentTouchListener = null
        if (isWebView)
            destroyWebView()
        else {
            binding?.contentList?.run {
                // Holders are torn down only when the list is showing; a hidden list is left to
                // the adapter reset below.
                if (isVisible)
                    this@ArticleFragment.adapter.destroyAllViewHolder(this)
            }
            playerManager.releaseAllPlayers()
            binding?.contentList?.adapter = null
        }
        // stop() ends any speech in progress before shutdown() releases the engine.
        ttsEngine?.stop()
        ttsEngine?.shutdown()
        ttsEngine = null
        dictionaryBottomSheetDialog?.dismiss()
        dictionaryBottomSheetDialog = null
        dictionaryBottomSheetBinding = null
        // Removed while the newsletter view still exists. The flag below lets the next view bind
        // its own watcher.
        emailTextWatcher?.let { binding?.newsletter?.emailInput?.removeTextChangedListener(it) }
        emailTextWatcher = null
        isNewsletterViewBound = false
        // Called after the cleanup above, which still reads binding.
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // With the gallery or a video open, players are only paused so playback can carry on.
        // Otherwise podcast holders are destroyed and reloaded in onResume.
        if (isGalleryOpen || isVideoOpen)
            playerManager.pauseAllPlayers()
        else {
            binding?.contentList?.let { recyclerView ->
                adapter.destroyPodcastsVH(recyclerView)
            }
        }
        getActiveArticleWebView()?.let {
            if (it.isVisible) {
                showLoading(false)
                it.onPause()
            }
        }
        getSwipeArticleViewModel().adjustArticleToolbar(false, null)
        // These observers were added with observeForever in onResume, which is not tied to a
        // lifecycle. Each must be removed here, or every resume would stack another copy.
        getSwipeArticleViewModel().pageLiveData.removeObserver(pageLiveDataObserve)
        getSwipeArticleViewModel().textSizeLiveData.removeObserver(textSizeObserve)
        getSwipeArticleViewModel().screenModeLiveData.removeObserver(screenModeObserve)
        getSwipeArticleViewModel().breakingNewsResource.removeObserver(breakingNewsObserve)
        binding?.contentList?.let { recyclerView ->
            if (recyclerView.isVisible) {
                adapter.pauseAllViewHolder(recyclerView)
            }
        }
    }

    override fun onResume() {
        getSwipeArticleViewModel().screenMode = screenMode
        super.onResume()

        // Skips loading ads only when a loaded page comes back with a scroll restore pending.
        if(!isLoaded || !restoringScroll)
            loadAds()

        navigationViewModel.setPageLaunchType(MixPanelKeys.LaunchType.ARTICLE)
        getActiveArticleWebView()?.let {
            if (it.isVisible) {
                it.onResume()
                getSwipeArticleViewModel().adjustArticleToolbar(true, it.url)
            }
        }
        getSwipeArticleViewModel().updateTextToSpeechData(articleData?.textToSpeech)
        getSwipeArticleViewModel().pageLiveData.observeForever(pageLiveDataObserve)
        getSwipeArticleViewModel().textSizeLiveData.observeForever(textSizeObserve)
        getSwipeArticleViewModel().screenModeLiveData.observeForever(screenModeObserve)
        getSwipeArticleViewModel().breakingNewsResource.observeForever(breakingNewsObserve)
        binding?.contentList?.let { recyclerView ->
            if (recyclerView.isVisible) {
                adapter.resumeAllViewHolder(recyclerView)
                if (!restoringScroll) {
                    reloadPodcasts()
                }
            }
        }
        restoringScroll = false
        // No analytics when returning from the gallery, nor while a login is running. The flag is
        // cleared right after, so the next resume is tracked.
        if (!isGalleryOpen)
            lifecycleScope.launch {
                articleData?.let { data ->
                    if (getMainViewModel().loginExecuting.value != true) {
                        triggerAnalytics(data)
                    }
                }
            }
        isGalleryOpen = false
        articleNewsletter?.let {
            displayArticleNewsletter(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveListStates()
    }

    private var fastEntryStoryId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The init callback may run after this assignment, so ttsEngine is read null-safely inside
        // it.
        ttsEngine = TextToSpeech(requireContext()) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = ttsEngine?.setLanguage(Locale.UK)

                // Fall back to US English when UK English is unavailable
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    getSwipeArticleViewModel().setTTSLanguage("en-US")
                } else if (result == TextToSpeech.SUCCESS || result == TextToSpeech.LANG_AVAILABLE) {
                    getSwipeArticleViewModel().setTTSLanguage("en-GB")
                }
            }
        }
    }

    override fun registerObserver() {
        // viewLifecycleOwner throws when there is no view, so nothing is registered without one.
        if (view != null) {
            viewLifecycleOwner.lifecycle.addObserver(viewModel)

            mainViewModel.getActionTriggered().observe(viewLifecycleOwner, Observer { data ->
                ActionManager.handleAction(
                    this@ArticleFragment,
                    data,
                    keepAdsBeforeLoading = false
                ) {

                }
            })

            // Web-view articles show no breaking-news strip, so its list is emptied.
            if (!isWebView)
                viewModel.breakingArticleLiveData.observe(viewLifecycleOwner) {
                    breakingNewsResourceObserve(it)
                }
            else
                breakingNewsAdapter.submitList(null)

            viewModel.fetchStatusLiveData.observe(viewLifecycleOwner) {
                fetchStatusResourceObserve(it)
            }
            viewModel.graphicalArticleResource.observe(viewLifecycleOwner) {
                graphicalArticleObserver(it)
            }
            viewModel.articleIdLiveData.observe(viewLifecycleOwner) {
                articleIdObserver(it)
            }
            lifecycleScope.launch {
                // drop(1) skips the value delivered on collection, so only later changes react.
                // The bar is added only after content loads and only when the setting is on.
                viewModel.getGooglePreferredSourcesEnabledFlow().drop(1).collect { state ->
                    if (
                        !isLoaded ||
                        !state) return@collect
                    articleData?.let { article -> checkAndAddGooglePreferredSourceBar(article) }
                }
            }
            bookmarkViewModel.getBookmarkStatus().observe(viewLifecycleOwner) { result ->
                if (result == com.valnedor.sg.channel8news.content.model.InitialData.UNLEAGUE_BOOKMARK_DETAILS) return@observe
                onBookmarkResult(result)
                mainViewModel.updateBookmarkStatus(BookmarkStatus(
                    result?.bookmark?.uid,
                    result?.isBookmarked ?: false,
                    articleId = getSwipeArticleViewModel().getCurrentArticleId()
                ))
            }
            lifecycleScope.launch {
                bookmarkViewModel.getFlow().collect {
                    if (!isLoaded) return@collect

                    articleData?.let { article ->
                        createBookmarkResultListener()

                        // Without a uid no dialog is built.
                        val articleUid = article.uid ?: return@let
                        // Stops a second bookmark sheet from stacking on one already shown.
                        if (fragmentManager?.findFragmentByTag(BookmarkFragment::class.java.simpleName) != null)
                            return@collect

                        val dialog = BookmarkFragment.newInstance(
                            articleId = article.uid,
                            articleUid = articleUid,
                            articleTitle = article.title,
                            bookmark = it?.bookmark,
                            bookmarkMedia = it?.mediumBookmarkUrl,
                            shortDescription = article.shortDescription,
                            categoryArea = article.category?.categoryAreaName,
                            categoryArticleType = article.category?.categoryArticleType,
                            categoryName = article.category?.categoryName,
                            sectionName = article.category?.sectionName,
                            publishDate = article.publishDate,
                            readTime = article.readTime)
                        dialog.setListener(bookmarkListener)
                        // A dialog is shown only while resumed, because committing a fragment
                        // after state is saved throws.
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            dialog.setStyle(
                                BottomSheetDialogFragment.STYLE_NORMAL,
                                R.style.TransparentBottomSheetDialogFragment
                            )
                            dialog.show(childFragmentManager, BookmarkFragment::class.java.simpleName)
                            UiUtils.bookmarkTracking(article.articleUrl, true, article.analyticsData, article.mediumBookmarkUrl)
                        } else {
                            // Rechecks the state when the coroutine runs. If the page is still not
                            // resumed, this dialog is dropped.
                            lifecycleScope.launch {
                                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                                    dialog.setStyle(
                                        BottomSheetDialogFragment.STYLE_NORMAL,
                                        R.style.TransparentBottomSheetDialogFragment
                                    )
                                    dialog.show(childFragmentManager, BookmarkFragment::class.java.simpleName)
                                    UiUtils.bookmarkTracking(article.articleUrl, true, article.analyticsData, article.mediumBookmarkUrl)
                                }
                            }
                        }
                    }
                }
            }
            lifecycleScope.launch {
                mainViewModel.getTtsPlayed().collect { uid ->
                    if (!isLoaded) return@collect
                    // A null uid means speech should stop.
                    val startPlaying = uid != null
                    val viewingArticleId = getSwipeArticleViewModel().pageLiveData.value?.uid
                    // Recorded for every emission, even one for another page. Playback is started
                    // or toggled only for the page being viewed.
                    TTSUtils.ttsUid = uid
                    if (viewingArticleId.isNullOrEmpty() || viewingArticleId != uid) return@collect

                    if (!TTSUtils.isTTSPlaying && startPlaying) {
                        uid.let { playTTS(true, startPlaying) }
                    } else if (!startPlaying) {
                        // Reached when uid is null for this page: the shared button is toggled to
                        // stop speech. A non-null uid while already playing does nothing.
                        TTSUtils.handleToggleTtsClick(
                                view = TTSUtils.ttsButton,
                                ttsEngine = ttsEngine
                            )
                    }
                }
            }
            viewModel.dictionaryDefinition.observe(viewLifecycleOwner) {
                dictionaryDefinitionObserver(it)
            }
        }
    }
    fun reloadArticleEmbeddedWebViews() {
        binding?.let {
            it.contentList.run {
                this@ArticleFragment.adapter.reloadWebView(this)
            }
        }
    }
    fun setActiveDictionaryVH(activeDictionaryVH: DictionaryVH?) {
        this.activeDictionaryVH = activeDictionaryVH
    }
    fun setAdType(adType: Int) {
        this.adType = adType
    }

    fun subscribeNewsLetter(newsletter: NewsletterSubscriptionData) {
        showLoading(true)
        // Loading is shown even when there is no view, and then nothing clears it here.
        if (view!=null) {
            getMainViewModel().subscribe8WorldNewsLetter(newsletter).observe(viewLifecycleOwner) {
                handleResult(it, false) {

                }
            }
        }
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
        return super.onSingleTapUp(e)

        }
        override fun onDown(e: MotionEvent): Boolean {
            // Returning true lets the detector track the rest of the gesture. Its result is
            // discarded by the intercept listener, so no touch is consumed.
            return true
        }
        override fun onDoubleTap(event: MotionEvent): Boolean {
        return super.onDoubleTap(event)
        }
    }


}
