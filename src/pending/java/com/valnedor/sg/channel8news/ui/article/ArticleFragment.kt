package com.valnedor.sg.channel8news.ui.article

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.TextWatcher
import android.view.GestureDetector
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.Word
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleAdapter
import com.valnedor.sg.channel8news.ui.article.adapter.BreakingNewsAdapter
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.gallery.GalleryDialog
import com.valnedor.sg.channel8news.ui.main.home.adapter.DictionaryVH
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.DictionaryBottomSheetBinding
import unnamed.FragmentArticleBinding
import unnamed.Observer2
import unnamed.RecyclerTouchListener

class ArticleFragment:
    Hilt_ArticleFragment<FragmentArticleBinding>() {

    private val pageType: String = MixPanelKeys.PageType.ARTICLE_PAGE.type

    /**
     * Scoped to this fragment alone, so each article page gets its own instance.
     */
    private val viewModel: ArticleViewModel by viewModels()
    /**
     * Scoped to the host activity, so this instance is shared with other fragments in that
     * activity rather than reset with this fragment.
     */
    private val gallerySharedViewModel: GallerySharedViewModel by activityViewModels()
    private val swipeArticleViewModel: SwipeArticleViewModel by activityViewModels()
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenMode: String
    lateinit var detailPageSource: String
    private lateinit var storyId: String
    /**
     * Read lazily on first access, because arguments are not available while the constructor runs.
     * requireArguments() throws IllegalStateException if the fragment was built without a bundle,
     * so create it through newInstance.
     */
    private val pageId by lazy { requireArguments().getInt(KEY_PAGE_ID) }
    val categoryList: MutableList<CategoryListResponse> = ArrayList()
    private var adsStorePosition: List<Int> = ArrayList()
    private var fastEntryStoryId: String? = null

    private var gestureDetector: GestureDetector? = null
    private var contentTouchListener: RecyclerTouchListener? = null

    var isBookMarked = false

    private var restoringScroll = false
    private var isLoaded = false
    private var isWebView = false
    private var showAds = false
    private var adType = 0
    private var dictionaryInvoked = false
    private var hideFastSummaryForInitialArticle = false

    var totalBlock = 0
    var countPara = 0

    // Fast summary items already seen for the tracked article
    private var summaryTrackedArticleId: String? = null
    /**
     * A set, so a fast id seen twice is stored only once.
     */
    private val viewedSummaryFastIds = mutableSetOf<String>()

    private val relatedList: MutableList<ArticleItem> = ArrayList()
    /**
     * Resolved on first access, passing this fragment to Koin as the construction parameter.
     */
    private val playerManager by inject<PlayerManager> { parametersOf(this) }
    lateinit var adapter: ArticleAdapter
    private lateinit var relatedAdapter: ArticleAdapter
    private lateinit var topStoryAdapter: ArticleAdapter

    private lateinit var breakingNewsAdapter: BreakingNewsAdapter
    private var concatAdapter: ConcatAdapter? = null

    var currentGraphicalArticle: GraphicalArticle? = null
    var currentDialogTtsListener: TtsUtteranceListener? = null
    var dialog: GalleryDialog? = null
    private var ttsEngine: TextToSpeech? = null

    private var dictionaryBottomSheetBinding: DictionaryBottomSheetBinding? = null
    private var dictionaryBottomSheetDialog: BottomSheetDialog? = null
    private var activeDictionaryVH: DictionaryVH? = null
    private var currentDictionaryWord: Word? = null
    private var emailTextWatcher: TextWatcher? = null

    var articleData: Article? = null
    private var articleNewsletter: ArticleNewsletter? = null
    private var isNewsletterViewBound: Boolean = false
    var isVideoOpen = false
    private var isGalleryOpen = false
    private var isArticleWebViewReleased = false
    private var isTabletLandscape = false
    private var lastAppliedTextSize: TextSize? = null

    private lateinit var screenModeObserve: Observer2
    private lateinit var textSizeObserve: Observer2
    private lateinit var breakingNewsObserve: Observer2
    private lateinit var pageLiveDataObserve: Observer2


    companion object {
        private const val ITEM_VIEW_CACHE_SIZE = 100
        private const val BROWSER_FALLBACK_URL = "browser_fallback_url"
        const val KEY_PAGE_ID = "KEY_PAGE_ID"
        const val KEY_DEFAULT_SCREEN_MODE = "KEY_DEFAULT_SCREEN_MODE"
        const val KEY_PROD_PREFIX = "https://"
        const val KEY_STAGING_PREFIX = "https://stg-"
        const val KEY_TEMP_PROD_PREFIX = "https://prod-"
        /**
         * Values travel in the arguments bundle rather than constructor parameters, because
         * Android recreates fragments through the no-arg constructor and restores only the bundle.
         */
        fun newInstance(pageId: Int, @ScreenMode defaultScreenMode: String): ArticleFragment {
            val articleFragment = ArticleFragment()
            val args = Bundle()
            args.putInt(KEY_PAGE_ID, pageId)
            args.putString(KEY_DEFAULT_SCREEN_MODE, defaultScreenMode)
            articleFragment.arguments = args
            return articleFragment
        }
    }


}
