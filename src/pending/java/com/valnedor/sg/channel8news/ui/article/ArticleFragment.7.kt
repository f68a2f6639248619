package com.valnedor.sg.channel8news.ui.article

import android.webkit.WebView
import android.widget.Toast
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.AudioContent
import com.valnedor.sg.channel8news.content.model.CIADataVideoListContent
import com.valnedor.sg.channel8news.content.model.Content
import com.valnedor.sg.channel8news.content.model.EmbedContent
import com.valnedor.sg.channel8news.content.model.FileContent
import com.valnedor.sg.channel8news.content.model.GalleryContent
import com.valnedor.sg.channel8news.content.model.ImageContent
import com.valnedor.sg.channel8news.content.model.LinkContent
import com.valnedor.sg.channel8news.content.model.ParagraphContent
import com.valnedor.sg.channel8news.content.model.PodcastContent
import com.valnedor.sg.channel8news.content.model.QuoteContent
import com.valnedor.sg.channel8news.content.model.ReferenceCardArticleListContent
import com.valnedor.sg.channel8news.content.model.TLDRContent
import com.valnedor.sg.channel8news.content.model.VideoContent
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.content.model.isSoYoung
import com.valnedor.sg.channel8news.content.model.toCustomParam
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.content.network.response.NewsletterSubscriptionResponse
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleAdapter
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.isLandscape
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ArticleFragmentBinding

@AndroidEntryPoint
class ArticleFragment :
    ArticleBaseFragment<ArticleFragmentBinding>() {

    private lateinit var adapter: ArticleAdapter

    private lateinit var relatedAdapter: ArticleAdapter

    private val relatedList: MutableList<ArticleItem> = mutableListOf()

    private var articleData: Article? = null

    private var screenMode: String? = null

    lateinit var categoryList: List<CategoryListResponse>

    private var detailPageSource: String? = null

    /**
     * Null until the first size is applied, so the first emission always updates the article.
     */
    private var lastAppliedTextSize: TextSize? = null

    private fun showLoading(value: Boolean) {
        // Does nothing when the fragment has no view, so callbacks that arrive after the view is
        // gone are ignored.
        if (view != null) {
            // Dark screens use the light loading variant.
            if (screenMode == "dark") {
                displayLoadingLight(value)
            } else {
                displayLoading(value)
            }
        }
    }

    private fun stopArticleWebViewLoading(view: WebView?) {
        // The loading indicator is hidden even when the WebView is null.
        view?.stopLoading()
        showLoading(false)
    }

    private fun submitArticleListWithSyncedFastState(list: List<ArticleItem>) {
        adapter.submitList(
            list.map { item ->
                if (item is ArticleFastItem) {
                    // Rebuilds each FAST item from the view model's shared state, so a resubmitted
                    // list shows the language and expanded state the user last chose. The stored
                    // language is used only if this summary has text for it; otherwise the item
                    // keeps its own.
                    item.copy(
                        selectedLanguage =
                        viewModel.selectedFastSummaryLanguage?.takeIf { language ->
                            hasSummaryForLanguage(item.fast, language)
                        }
                            ?: item.selectedLanguage,
                        isExpanded = viewModel.isFastSummaryExpanded,
                    )
                } else {
                    item
                }
            }.toMutableList(),
        )
    }

    private fun submitRelatedList(relatedList: List<ArticleItem>) {
        // A copy, so the caller's list is never the instance handed to the adapter in landscape.
        val relatedListToSubmit = relatedList.toMutableList()
        val isLandscape = requireContext().isLandscape()

        if (isLandscape) {
            // sortedBy on a Boolean puts false before true, so pinned references move to the end
            // in landscape. Items that are not ArticleReference count as false. The sort is
            // stable, so the order within each group is kept.
            val sortedList =
                relatedListToSubmit
                    .sortedBy { listItem ->
                        (listItem as? ArticleReference)?.item?.type == PINNED
                    }

            relatedAdapter.submitList(sortedList)
        } else {
            // Portrait submits the list exactly as given, with no reordering.
            relatedAdapter.submitList(relatedList)
        }
    }

    private fun toTopItems(graphicalArticle: GraphicalArticle): MutableList<ArticleItem> {
        val listOfArticleItems = mutableListOf<ArticleItem>()

        val categoryNameEn =
            graphicalArticle.article.categories
                ?.firstOrNull()
                ?.screenMode
        // Only a first category with screen mode "dark" selects the entertainment app name.
        // Anything else, including null, uses the news name.
        val appName =
            when (categoryNameEn) {
                "dark" -> "8worldent_android"
                else -> "8worldnew_android"
            }
        // Turns the first category's English name into an ad-path segment. For example, "Food
        // &amp; Drink" becomes "Food & Drink", then the regex makes "Food_Drink", then
        // "food_drink". "&amp;" is replaced before "&amp" so the semicolon goes with the entity.
        // With no category the value is null, and the template below writes "null".
        val categoryEn =
            graphicalArticle.article.categories
                ?.firstOrNull()
                ?.nameEnglish
                ?.replace("&amp;", "&")
                ?.replace("&amp", "&")
                ?.replace("[^A-Za-z0-9]+".toRegex(), "_")
                ?.replace(" ", "_")
                ?.lowercase()
        // String?.equals returns false for null, so an article with no category is an
        // "articlepage". The comparison is case-sensitive.
        val pageType =
            if (graphicalArticle.article.categories
                    ?.firstOrNull()
                    ?.nameEnglish
                    .equals("Stories", false)
            ) {
                "detailpage"
            } else {
                "articlepage"
            }
        // This gives a path such as
        // "/YOUR_AD_MANAGER_NETWORK_CODE/8worldnew_android/lb1/food_drink/articlepage/na".
        val adStringBuilder =
            "/YOUR_AD_MANAGER_NETWORK_CODE/$appName/lb1/$categoryEn/".plus(pageType).plus(
                "/na",
            )
        val leaderBoardAd =
            AdContent(
                adStringBuilder,
                AdType.LEADERBOARD_AD,
                customParam = toCustomParam(graphicalArticle.article),
            )

        // The leaderboard ad is always the first top item.
        listOfArticleItems.add(
            ArticleLeaderBoardAd(
                value = leaderBoardAd,
                commonArticleItemAttribute = ArticleItemAttribute(screenMode = screenMode),
            ),
        )

        // The top progress item appears only when the page was opened from an entertainment
        // article.
        if (detailPageSource == "entertainment_article") {
            listOfArticleItems.add(
                ArticleTopProgress(
                    commonArticleAttribute =
                    ArticleItemAttribute(
                        textSize = graphicalArticle.textSize,
                        topMargin = R.dimen.common_space_x4,
                        screenMode = screenMode,
                        detailPageSource = detailPageSource,
                    ),
                ),
            )
        }

        return listOfArticleItems
    }

    /**
     * Also stores the article in articleData. The VideoContent branch below reads noAd from it, so
     * that assignment has to come first.
     */
    fun toArticleItems(graphicalArticle: GraphicalArticle): MutableList<ArticleItem> {
        articleData = graphicalArticle.article
        val listOfArticleItems = mutableListOf<ArticleItem>()

        val commonArticleAttribute =
            ArticleItemAttribute(
                textSize = graphicalArticle.textSize,
                topMargin = R.dimen.common_space_x4,
                screenMode = screenMode,
                detailPageSource = detailPageSource,
            )

        // The fixed order is details, preferred sources, hero image, hero video, hero gallery,
        // standfirst, FAST summary, body contents, then tags.
        listOfArticleItems.add(
            ArticleDetails(
                article = graphicalArticle.article,
                languageCode = graphicalArticle.languageCode,
                commonArticleAttribute = commonArticleAttribute.copy(topMargin = R.dimen.common_space_x5),
            ),
        )

        if (viewModel.isGooglePreferredSourcesEnabled) {
            listOfArticleItems.add(
                ArticleGooglePreferredSources(
                    screenMode = screenMode,
                    commonArticleAttribute = commonArticleAttribute,
                ),
            )
        }

        val heroImage =
            graphicalArticle.article.heroImage

        heroImage?.let { heroImage ->
            val imageTopMargin =
                if (heroImage.description
                        ?.isNotEmpty() == true
                ) {
                    R.dimen.common_space_x3
                } else {
                    R.dimen.common_space_x4
                }

            listOfArticleItems.apply {
                add(
                    ArticleHeroImage(
                        article = graphicalArticle.article,
                        heroImage = heroImage,
                        commonArticleAttribute =
                        commonArticleAttribute.copy(
                            topMargin = imageTopMargin,
                        ),
                    ),
                )
            }
        }

        val heroVideoModel = graphicalArticle.article.heroVideo

        heroVideoModel?.let {
            listOfArticleItems.apply {
                add(
                    getArticleVideoItem(
                        graphicalArticle.article,
                        it,
                        commonArticleAttribute.copy(topMargin = R.dimen.common_space_x4),
                    ),
                )
            }
        }

        val heroGalleryModel = graphicalArticle.article.heroGalleryModel

        heroGalleryModel?.let {
            listOfArticleItems.apply {
                add(
                    ArticleGallery(
                        article = graphicalArticle.article,
                        title = null,
                        images = it.map { image -> ImageContent(image) },
                        paragraph = "",
                        commonArticleAttribute =
                        commonArticleAttribute.copy(
                            topMargin = R.dimen.common_space_x5,
                        ),
                    ),
                )
            }
        }

        val standFirst =
            graphicalArticle.article.brief

        // A null or empty brief adds no standfirst.
        standFirst?.let {
            if (it.isNotEmpty()) {
                listOfArticleItems.apply {
                    add(
                        ArticleStandfirst(
                            standFirstText = it,
                            commonArticleAttribute = commonArticleAttribute,
                        ),
                    )
                }
            }
        }

        if (shouldShowFastSummaryCard(graphicalArticle.article)) {
            graphicalArticle.article.fast?.let { fast ->
                val defaultLanguage = if (screenMode == "light") SummaryLanguage.CHINESE else SummaryLanguage.ENGLISH
                listOfArticleItems.add(
                    ArticleFastItem(
                        fast = fast,
                        selectedLanguage =
                        viewModel.selectedFastSummaryLanguage?.takeIf {
                            // The stored language is used only if this summary has text for it.
                            // This keeps the card from opening on an empty language.
                            hasSummaryForLanguage(fast, it)
                        }
                            ?: defaultLanguage,
                        isExpanded = viewModel.isFastSummaryExpanded,
                        commonArticleAttribute = commonArticleAttribute.copy(bottomMargin = R.dimen.common_space_x4),
                        shouldShowFastForScreenMode = fastViewModel.shouldShowFastForScreenMode(screenMode),
                        shouldShowSummary = fastViewModel.shouldShowSummary(),
                    ),
                )
            }
        }

        val listOfLinks =
            mutableListOf<String?>()
        val articleItems: List<ArticleItem> =
            kotlin.run {
                // Starting at Int.MAX_VALUE makes the first LinkContent always qualify. mapIndexed
                // visits indices in ascending order, so no later link can qualify again.
                var lowestLinkIndex = Int.MAX_VALUE

                graphicalArticle.article.contents
                    .mapIndexed<Content, List<ArticleItem>> { index, items ->
                        when (items) {
                            is QuoteContent -> {
                                listOf(
                                    ArticleQuote(
                                        value = items,
                                        commonArticleAttribute = commonArticleAttribute,
                                    ),
                                )
                            }

                            is EmbedContent -> {
                                listOf(
                                    ArticleEmbed(
                                        article = graphicalArticle.article,
                                        script = items.script,
                                        baseUrl = items.bsaeUrl,
                                        commonArticleAttribute = commonArticleAttribute,
                                    ),
                                )
                            }

                            is FileContent -> {
                                listOf(
                                    ArticleAttachments(
                                        files = items.files,
                                        commonArticleAttribute = commonArticleAttribute,
                                    ),
                                )
                            }

                            is LinkContent -> {
                                // Every link is collected in content order, including links from
                                // contents that produce no item.
                                listOfLinks.add(items.link)

                                // Only the first link content gets an item; it later receives all links
                                when (index < lowestLinkIndex) {
                                    true -> {
                                        lowestLinkIndex = index

                                        listOf(
                                            ArticleTextWithLink(
                                                commonArticleAttribute = commonArticleAttribute,
                                            ),
                                        )
                                    }

                                    false -> emptyList()
                                }
                            }

                            is VideoContent -> {
                                listOf(
                                    ArticleVideo(
                                        article = graphicalArticle.article,
                                        adsTagUrl = articleData?.noAd,
                                        analyticsManager = analyticsManager,
                                        heroVideo = items.toHeroVideo(),
                                        commonArticleAttribute =
                                        commonArticleAttribute.copy(
                                            topMargin = R.dimen.common_space_x4,
                                        ),
                                        onPageScroll = { isShown ->
                                            swipeArticleViewModel.isShownToolbar(isShown)
                                        },
                                    ),
                                )
                            }

                            is GalleryContent -> {
                                listOf(
                                    ArticleGallery(
                                        article = graphicalArticle.article,
                                        title = items.title,
                                        images = items.images,
                                        paragraph = items.paragraph,
                                        commonArticleAttribute =
                                        commonArticleAttribute.copy(
                                            topMargin = R.dimen.common_space_x5,
                                        ),
                                    ),
                                )
                            }

                            is ParagraphContent -> {
                                appendArticleParagraphs(
                                    body = items.body,
                                    article = graphicalArticle.article,
                                    commonArticleAttribute = commonArticleAttribute,
                                )
                            }

                            is ImageContent -> {
                                listOf(
                                    ArticleImageWithText(
                                        article = graphicalArticle.article,
                                        heroImage = items.heroImage,
                                        commonArticleAttribute = commonArticleAttribute,
                                    ),
                                )
                            }

                            is ReferenceCardArticleListContent -> {
                                listOf(
                                    ArticleReferenceList(
                                        referenceItemTitle = items.title,
                                        referenceItemList = items.articleList,
                                        commonArticleAttribute =
                                        commonArticleAttribute.copy(
                                            scrollPosition =
                                            viewModel
                                                .getScrollPosition(
                                                    items.articleList.hashCode().toString(),
                                                ),
                                        ),
                                    ),
                                )
                            }

                            is PodcastContent -> {
                                // The player list is prepared with the podcast count and this
                                // content's index, and position below uses the same index. It runs
                                // again on every rebuild of the items.
                                playerManager.initNewPlayerList(
                                    requireContext(),
                                    items.podcasts.size,
                                    index,
                                )
                                listOf(
                                    ArticlePodcastList(
                                        article = graphicalArticle.article,
                                        analyticsManager = analyticsManager,
                                        playerManager = playerManager,
                                        podcasts =
                                        items.podcasts.map {
                                            AudioContent(
                                                audioId = it.audioId,
                                                audioUrl = it.audioUrl,
                                                description = it.description,
                                                duration = it.duration,
                                                image = it.image,
                                                name = it.name,
                                            )
                                        },
                                        commonArticleAttribute = commonArticleAttribute,
                                        position = index,
                                    ),
                                )
                            }

                            is CIADataVideoListContent -> {
                                listOf(
                                    ArticleCiaDataVideoList(
                                        ciaData = items.ciaData,
                                        commonArticleAttribute =
                                        commonArticleAttribute.copy(
                                            scrollPosition =
                                            viewModel
                                                .getScrollPosition(
                                                    items.ciaData.hashCode().toString(),
                                                ),
                                        ),
                                        categoryList = categoryList,
                                    ),
                                )
                            }

                            is TLDRContent -> {
                                listOf(
                                    ArticleEnTldr(
                                        title = items.title,
                                        content = items.content,
                                        commonArticleAttribute =
                                        commonArticleAttribute.copy(
                                            bottomMargin = R.dimen.common_space_x4,
                                        ),
                                        isSoYoung = graphicalArticle.article.isSoYoung(),
                                    ),
                                )
                            }

                            else -> emptyList()
                        }
                    }.flatten()
            }

        listOfArticleItems.apply {
            addAll(articleItems)
            // This runs after flatten so that links from contents after the first link are
            // included. With no LinkContent, firstOrNull is null and nothing is assigned.
            articleItems.filterIsInstance<ArticleTextWithLink>().firstOrNull()?.links =
                listOfLinks as List<String>?
        }

        val topics = graphicalArticle.article.topics

        // The tag list is added only when there is at least one topic.
        if (!topics.isNullOrEmpty()) {
            listOfArticleItems.apply {
                add(
                    ArticleTagList(
                        tagList = topics,
                        commonArticleAttribute = commonArticleAttribute,
                    ),
                )
            }
        }

        return listOfArticleItems
    }

    companion object {
        // Owner of the shared swipe view model: the grandparent fragment
        private fun swipeArticleViewModelDelegate(fragment: ArticleFragment) = fragment.requireParentFragment().requireParentFragment()

        private fun subscribeNewsLetter(
            fragment: ArticleFragment,
            response: NewsletterSubscriptionResponse?,
        ) {
            // A null response counts as a failure: loading is hidden and the error toast is shown.
            if (response == null) {
                fragment.showLoading(false)
                Toast
                    .makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.error_occurred_subs),
                        Toast.LENGTH_SHORT,
                    ).show()
                return
            }

            when (response.status) {
                // Only status 200 counts as success. The exact message "User already subscribed"
                // separates the two success states.
                200 ->
                    if (response.message == "User already subscribed") {
                        fragment.updateArticleNewsLetterStatus("already_subscribed")
                    } else {
                        fragment.updateArticleNewsLetterStatus("successful_subscription")
                    }

                else -> {
                    fragment.showLoading(false)

                    Toast
                        .makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.error_occurred_subs),
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }
        }

        private fun textSizeObserve(
            fragment: ArticleFragment,
            size: TextSize,
        ) {
            // The view model always takes the new size. The article is re-rendered only when the
            // size differs from the last one applied, so repeated emissions of the same value do
            // no work.
            fragment.viewModel.textSize = size
            if (size != fragment.lastAppliedTextSize) {
                fragment.lastAppliedTextSize = size
                fragment.updateArticleTextSize(size)
            }
        }
    }
}
