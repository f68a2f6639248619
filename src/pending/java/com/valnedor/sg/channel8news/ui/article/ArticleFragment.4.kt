package com.valnedor.sg.channel8news.ui.article

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.BlockListItem
import com.valnedor.sg.channel8news.content.model.HeroVideoModel
import com.valnedor.sg.channel8news.content.model.SourceListing
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleAdapter
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.gallery.GallerySharedViewModel
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.PlayerManager
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.extractBaseUrl
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentArticleBinding
import unnamed.normalized
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.Objects

@AndroidEntryPoint
class ArticleFragment : BaseFragment<FragmentArticleBinding>() {

    private val gallerySharedViewModel: GallerySharedViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so every article page under the same parent shares one
     * instance. requireParentFragment() throws if this fragment has no parent.
     */
    private val swipeArticleViewModel: SwipeArticleViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var articleData: Article? = null

    private var screenMode: String? = null

    private var detailPageSource: String = ""

    private var storyId: String? = null

    /**
     * Generated once on first access and then fixed for the life of this fragment instance.
     */
    private val pageId: Int by lazy { View.generateViewId() }

    private var currentGraphicalArticle: GraphicalArticle? = null

    private val categoryList = mutableListOf<CategoryListResponse>()

    private var summaryTrackedArticleId: String? = null

    private val viewedSummaryFastIds = mutableSetOf<String>()

    private var isArticleWebViewReleased = false

    private val relatedList = mutableListOf<ArticleItem>()

    val playerManager: PlayerManager by lazy { PlayerManager(this) }

    /**
     * Walks up the whole parent chain, so a SwipeArticleFragment is found even when other
     * fragments sit in between. Returns null at the top of the chain.
     */
    private fun findParentSwipeArticleFragment(): SwipeArticleFragment? {

        var parentFragment = parentFragment

        while (parentFragment != null) {

            if (parentFragment is SwipeArticleFragment) {

                return parentFragment
            }

            parentFragment = parentFragment.parentFragment
        }

        return null
    }

    private val adapter = ArticleAdapter()
    private val relatedAdapter = ArticleAdapter()
    private val topStoryAdapter = ArticleAdapter()

    /**
     * Returns null once the view binding is gone or the web view has been released, so callers
     * never touch a WebView that no longer belongs to a live view.
     */
    private fun getActiveArticleWebView(): WebView? {
        val currentBinding = binding ?: return null
        if (isArticleWebViewReleased) return null
        return currentBinding.webView
    }

    /**
     * An empty cache leaves categoryList untouched. Array entries that are not JSON objects are
     * skipped. A missing tid, name, url or absolute_url key makes getString throw JSONException.
     */
    private fun getAllCategoryList() {

        val categoryCache = SharedPreferenceUtils.getString("category_list")

        if (categoryCache.isEmpty()) return

        with(JSONArray(categoryCache)) {

            for (i in 0 until length()) {

                val categoryListObject = this[i]

                if (categoryListObject !is JSONObject) continue

                categoryList.add(
                    CategoryListResponse(
                        tid = Objects.requireNonNull(categoryListObject.getString("tid")),
                        name = Objects.requireNonNull(categoryListObject.getString("name")),
                        url = Objects.requireNonNull(categoryListObject.getString("url")),
                        absoluteUrl = Objects.requireNonNull(categoryListObject.getString("absolute_url"))
                    )
                )
            }
        }
    }

    /**
     * A null or unrecognised screenMode falls back to the plain dictionary action.
     */
    private fun getActionName(): String {
        return when (screenMode) {
            "dark" -> "dictionary_click-8worldvibes"

            "green" -> "dictionary_click-8worldsoyoung"

            else -> "dictionary_click-8world"
        }
    }

    private fun getArticleVideoItem(
        article: Article,
        heroVideoModel: HeroVideoModel,
        commonArticleAttribute: ArticleItemAttribute
    ): ArticleItem {
        // takeIf turns an empty embed string into null, so only a non-empty embed yields
        // ArticleEmbed. Anything else falls through to ArticleVideo.
        val urlWithQuery = heroVideoModel.heroMediaEmbed?.takeIf(String::isNotEmpty)
        if (urlWithQuery?.isNotEmpty() == true) {
            return ArticleEmbed(
                article,
                urlWithQuery,
                extractBaseUrl(urlWithQuery),
                commonArticleAttribute
            )
        }

        return ArticleVideo(
            article,
            articleData?.noAd,
            analyticsManager,
            heroVideoModel,
            commonArticleAttribute
        ) { isShown ->
            swipeArticleViewModel.isShownToolbar(isShown)
        }
    }

    private fun getBlockList(
        article: GraphicalArticle,
        articleItemList: MutableList<ArticleItem>,
        topItemList: MutableList<ArticleItem>
    ) {
        // Observing with viewLifecycleOwner needs a view, so the call is skipped when the view is
        // gone.
        if (view == null)
            return

        viewModel.getBlockList(storyId)
            .observe(viewLifecycleOwner) { result ->
                when (result) {

                    is Resource.Success -> {

                        showLoading(false)

                        // Sections are joined in this fixed order: sidebar, contentBottom,
                        // content, sidebarTop, contentTop. The firstOrNull lookups below therefore
                        // take a sidebar match over one in contentTop. Null or empty sections add
                        // nothing.
                        val list = mutableListOf<BlockListItem>()

                        val sidebar = result.data.sidebar

                        if (!sidebar.isNullOrEmpty()) {

                            list.addAll(sidebar.map { it.applyFontVariant(article.fontVariant) })
                        }

                        val contentBottom = result.data.contentBottom

                        if (!contentBottom.isNullOrEmpty()) {

                            list.addAll(contentBottom.map { it.applyFontVariant(article.fontVariant) })
                        }

                        val content = result.data.content

                        if (!content.isNullOrEmpty()) {

                            list.addAll(content.map { it.applyFontVariant(article.fontVariant) })
                        }

                        val sidebarTop = result.data.sidebarTop

                        if (!sidebarTop.isNullOrEmpty()) {

                            list.addAll(sidebarTop.map { it.applyFontVariant(article.fontVariant) })
                        }

                        val contentTop = result.data.contentTop

                        if (!contentTop.isNullOrEmpty()) {

                            list.addAll(contentTop.map { it.applyFontVariant(article.fontVariant) })
                        }

                        // Drama episodes load episode details and CIA data side by side. News and
                        // entertainment articles reach fetchCiaDataAndInflateDetails through
                        // getComponentDetails. Every other source goes straight to it.
                        when (detailPageSource) {

                            "drama_episode" -> {
                                val episodeDetailItem = list.firstOrNull {
                                    it.key?.isNotEmpty() == true && it.key.equals("programepisodes")
                                }
                                getEpisodeDetails(episodeDetailItem, article.textSize, articleItemList, relatedList)
                                fetchCiaDataAndInflateDetails(
                                    graphicalArticle =  article,
                                    detailPageSource = detailPageSource,
                                    articleItemList = articleItemList,
                                    relatedList = relatedList
                                )
                            }

                            "news_article" -> {
                                val relatedStoryItem = list.firstOrNull {
                                    it.type?.isNotEmpty() == true && it.type.equals("dynamic_listing")
                                }
                                getComponentDetails(article, relatedStoryItem, articleItemList, relatedList, topItemList)
                            }

                            "entertainment_article" -> {
                                // Prefer the dynamic listing in the top content, else any dynamic listing
                                val trendingStoryItem = result.data.contentTop?.firstOrNull {
                                    // Unlike the fallback lookup below, this compares the type
                                    // directly, so a null type never matches.
                                    it.type == "dynamic_listing"
                                } ?: list.firstOrNull {
                                    it.type?.isNotEmpty() == true && it.type.equals("dynamic_listing")
                                }
                                getComponentDetails(article, trendingStoryItem, articleItemList, relatedList, topItemList)
                            }
                            else -> {
                                fetchCiaDataAndInflateDetails(
                                    graphicalArticle = article,
                                    detailPageSource = detailPageSource,
                                    articleItemList = articleItemList,
                                    relatedList = relatedList
                                )
                            }
                        }
                    }

                    is Resource.Error -> {
                        // On failure the top progress item is removed, but CIA data is still
                        // fetched, so the page keeps loading.
                        showLoading(false)
                        removeArticleTopProgress(articleItemList)
                        fetchCiaDataAndInflateDetails(
                            graphicalArticle = article,
                            detailPageSource = detailPageSource,
                            articleItemList = articleItemList,
                            relatedList = relatedList
                        )
                    }
                }
            }
    }

    private fun getComponentDetails(
        graphicalArticle: GraphicalArticle,
        item: BlockListItem?,
        list: MutableList<ArticleItem>,
        relatedList: MutableList<ArticleItem>,
        topItemList: MutableList<ArticleItem>
    ) {
        if (view == null) {
            return
        }

        // Covers both a null item and an empty uuid. There is no component to request, so go
        // directly to the CIA step.
        if (item?.uuid.isNullOrEmpty()) {
            removeArticleTopProgress(list)
            fetchCiaDataAndInflateDetails(
                graphicalArticle = graphicalArticle,
                detailPageSource = detailPageSource,
                articleItemList = list,
                relatedList = relatedList
            )
            return
        }

        viewModel.getComponentDetails(item.uuid)
            .observe(viewLifecycleOwner) { result ->
                val commonArticleAttribute = ArticleItemAttribute(
                    screenMode = screenMode,
                    pageSource = detailPageSource
                )
                when (result) {
                    is Resource.Success -> {

                        if (result.data.result != null) {

                            val collectionItem =
                                result.data.result.applyFontVariant(graphicalArticle.fontVariant)

                            if (detailPageSource == "entertainment_article") {
                                // The top story list goes right after the first top item
                                val topStoryList = ArticleTopStoryList(
                                    items = collectionItem.data.orEmpty(),
                                    attribute = commonArticleAttribute
                                )
                                // Index 1 is replaced only when the list holds at least two items.
                                // Example: [hero] becomes [hero, topStory]. [hero, a, b] becomes
                                // [hero, topStory, b].
                                if (topItemList.lastIndex >= 1) {
                                    topItemList.set(1, topStoryList)
                                } else {
                                    topItemList.add(topStoryList)
                                }
                                // A copy is submitted because ListAdapter diffs against the list
                                // it was last given. Mutating that same instance later would show
                                // no change.
                                topStoryAdapter.submitList(topItemList.toMutableList())
                                submitArticleListWithSyncedFastState(list)
                            } else {
                                relatedList.add(
                                    ArticleBlockListVertical(
                                        collectionItem, commonArticleAttribute.copy(
                                            bodyTextSizeId = R.dimen.common_space_x5
                                        )
                                    )
                                )
                                relatedAdapter.submitList(relatedList.toMutableList())
                            }
                        } else {
                            // A success with no result still drops the top progress item before
                            // the CIA step.
                            removeArticleTopProgress(list)
                        }
                        showLoading(false)
                        fetchCiaDataAndInflateDetails(
                            graphicalArticle = graphicalArticle,
                            detailPageSource = detailPageSource,
                            articleItemList = list,
                            relatedList = relatedList
                        )
                    }

                    is Resource.Error -> {
                        showLoading(false)
                        removeArticleTopProgress(list)
                        fetchCiaDataAndInflateDetails(
                            graphicalArticle = graphicalArticle,
                            detailPageSource = detailPageSource,
                            articleItemList = list,
                            relatedList = relatedList
                        )
                    }

                    else -> {
                        // Any state other than Success or Error is only logged, and loading is
                        // hidden.
                        MLog.e(result.toString())
                        showLoading(false)
                    }
                }
            }
    }

    /**
     * Order matters here. detailPageSource must be set before it is pushed to
     * swipeArticleViewModel and before getBlockList, whose callbacks read it.
     */
    private fun getDetailsPageSource(graphicalArticle: GraphicalArticle) {
        val currentArticleId = graphicalArticle.article.id
        // The viewed fast-summary ids belong to one article, so they are cleared only when the
        // article id changes.
        if (summaryTrackedArticleId != currentArticleId) {
            summaryTrackedArticleId = currentArticleId
            viewedSummaryFastIds.clear()
        }
        viewModel.resetFastSummaryStateIfNewArticle(currentArticleId)
        // The mapping is: "article" becomes entertainment_article in dark mode, otherwise
        // news_article. An "episode" whose first program category is "news" becomes
        // current_affair. Any other episode with program categories becomes drama_episode. An
        // episode tagged news_bulletin, news_bite or digital_exclusives becomes news_video. Other
        // episodes become entertainment_video. A null or other type becomes news_article.
        detailPageSource = when (graphicalArticle.article.type?.normalized() ?: "") {
            "article" -> {
                if (graphicalArticle.article.screenMode == "dark") "entertainment_article"
                else "news_article"
            }

            "episode" -> {
                when {
                    graphicalArticle.article.programCategories?.isNotEmpty() == true -> {
                        if (graphicalArticle.article.programCategories.firstOrNull()
                                ?.normalized() == "news"
                        ) "current_affair"
                        else "drama_episode"
                    }

                    // contains() needs an exact, whole-string match against each category.
                    graphicalArticle.article.videoCategories?.isNotEmpty() == true && (
                            graphicalArticle.article.videoCategories.contains("news_bulletin".lowercase(Locale.getDefault())) ||
                                    graphicalArticle.article.videoCategories.contains("news_bite".lowercase(Locale.getDefault())) ||
                                    graphicalArticle.article.videoCategories.contains("digital_exclusives".lowercase(Locale.getDefault()))
                            ) -> "news_video"

                    graphicalArticle.article.videoCategories?.isNotEmpty() == true -> "entertainment_video"

                    else -> "entertainment_video"
                }
            }

            else -> "news_article"
        }
        // The channel is empty unless the first category has an English name.
        swipeArticleViewModel.setShareUrl(
            ArticleShareIntent(
                baseUrl = graphicalArticle.article.absoluteUrl ?: "",
                articleId = graphicalArticle.article.id,
                channel = if (graphicalArticle.article.categories.isNullOrEmpty()
                    || graphicalArticle.article.categories.firstOrNull() == null
                    || graphicalArticle.article.categories.firstOrNull()?.nameEnglish == null
                ) "" else graphicalArticle.article.categories.firstOrNull()?.nameEnglish ?: "",
                authorName = (graphicalArticle.article.authors?.map {
                    // The Chinese name is preferred over the English one. Authors with neither
                    // name are dropped by filterNotNull.
                    it.chineseName ?: it.englishName
                } ?: listOf()).filterNotNull(),
                screenMode = graphicalArticle.article.screenMode ?: "light"
            )
        )

        swipeArticleViewModel.adjustArticleToolbar(false, null)
        swipeArticleViewModel.updateTextToSpeechData(graphicalArticle.article.textToSpeech)
        swipeArticleViewModel.updateDetailPageSource(detailPageSource)

        getAllCategoryList()

        currentGraphicalArticle = graphicalArticle

        // These mutable lists are handed to getBlockList, whose callbacks keep editing them. The
        // adapters therefore receive copies.
        val articleItemList = graphicalArticle.toArticleItems().toMutableList()

        val topItemList = graphicalArticle.toTopItems().toMutableList()

        topStoryAdapter.submitList(topItemList)

        // The callback runs only after the list is committed, so ads load against the displayed
        // items.
        adapter.submitList(articleItemList.toMutableList()) {
            loadAds()
        }

        getBlockList(graphicalArticle, articleItemList, topItemList)

        appendNewsLetterItem(textSize = graphicalArticle.textSize, article = graphicalArticle.article)

    }

    private fun getEpisodeDetails(
        item: BlockListItem?,
        textSize: TextSize,
        list: List<ArticleItem>,
        relatedList: MutableList<ArticleItem>
    ) {

        val data = item?.data

        // With no data or no view, the call returns without touching the loading state.
        if (data.isNullOrEmpty() || view == null) {
            return
        }

        // A null programTid is sent as an empty string rather than skipping the request.
        viewModel.getEpisodeDetail(data.first().programTid ?: "")
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        val episode = it.data as SourceListing?
                        if (episode != null) {
                            // A non-null sourceList is expected to hold at least one entry,
                            // because first() throws on an empty list.
                            val source = episode.sourceList?.first()
                            if (source != null) {
                                val commonArticleAttribute = ArticleItemAttribute(
                                    textSize = textSize,
                                    bodyTextSizeId = R.dimen.common_space_x5,
                                    screenMode = screenMode,
                                    pageSource = detailPageSource
                                )
                                relatedList.add(
                                    ArticleBlockListEpisode(
                                        source,
                                        commonArticleAttribute,
                                        data
                                    )
                                )
                                showLoading(false)
                            }
                        }
                    }
                    is Resource.Error -> {
                        showLoading(false)
                        removeArticleTopProgress(list)
                    }

                    else -> {
                        showLoading(false)
                    }
                }
            }
    }

    // First fast item on screen, or the one whose nid matches [fastNid] when given
    private fun getDisplayedFastSummaryItem(fastNid: String?): ArticleFastItem? {
        // Only fast items already submitted to the adapter are considered. A null fastNid matches
        // the first one.
        val fastItems = adapter.currentList.filterIsInstance<ArticleFastItem>()
        return fastItems.firstOrNull { item ->
            fastNid == null || item.fast.nid == fastNid
        }
    }
}
