/*
 * Provides the base view holder for every kind of block in the article list, plus helpers for
 * embedded web content. Each block type has an open display method that does nothing by default,
 * so the list can call any of them on any holder and a subclass overrides only its own.
 * displayArticleItem applies the styling every block shares from its ArticleItemAttribute:
 * background, margins and screen-mode colours. CREATORS maps each layout id to a factory, so the
 * layout id can serve as the view type. Each holder owns a coroutine scope that
 * onViewHolderDestroyed cancels, and clicks, scrolls and summary events leave through
 * OnArticleItemClickListener.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.DataCIA
import com.valnedor.sg.channel8news.content.model.ProgramListItem
import com.valnedor.sg.channel8news.content.model.SourceObject
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.content.network.response.ComponentDetailsResponse
import com.valnedor.sg.channel8news.ui.article.AboutTextData
import com.valnedor.sg.channel8news.ui.article.ArticleAttachments
import com.valnedor.sg.channel8news.ui.article.ArticleDetails
import com.valnedor.sg.channel8news.ui.article.ArticleEmbed
import com.valnedor.sg.channel8news.ui.article.ArticleFastItem
import com.valnedor.sg.channel8news.ui.article.ArticleGallery
import com.valnedor.sg.channel8news.ui.article.ArticleGooglePreferredSources
import com.valnedor.sg.channel8news.ui.article.ArticleHeroImage
import com.valnedor.sg.channel8news.ui.article.ArticleImageWithText
import com.valnedor.sg.channel8news.ui.article.ArticleImuAd
import com.valnedor.sg.channel8news.ui.article.ArticleItem
import com.valnedor.sg.channel8news.ui.article.ArticleItemAttribute
import com.valnedor.sg.channel8news.ui.article.ArticleLeaderBoardAd
import com.valnedor.sg.channel8news.ui.article.ArticleNewsletter
import com.valnedor.sg.channel8news.ui.article.ArticleParagraph
import com.valnedor.sg.channel8news.ui.article.ArticlePodcastList
import com.valnedor.sg.channel8news.ui.article.ArticleQuote
import com.valnedor.sg.channel8news.ui.article.ArticleReferenceList
import com.valnedor.sg.channel8news.ui.article.ArticleStandfirst
import com.valnedor.sg.channel8news.ui.article.ArticleTagList
import com.valnedor.sg.channel8news.ui.article.ArticleTextWithLink
import com.valnedor.sg.channel8news.ui.article.ArticleTopStoryList
import com.valnedor.sg.channel8news.ui.article.ArticleVideo
import com.valnedor.sg.channel8news.ui.article.MelsadexSuggestion
import com.valnedor.sg.channel8news.ui.article.SummaryLanguage
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.PlayerManager
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.getTextHighlightColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal fun extractBaseUrl(script: String): String? {
    val matcher = Pattern.compile("<iframe(.*)</iframe>").matcher(script)
    val iframeText =if (matcher.find())  matcher.group() else null
    return if (iframeText != null) {
        val removeProtocol = iframeText.substringAfter("https://", iframeText.substringAfter("http://"))
        "https://" + removeProtocol.substringBefore("/")
    } else if (script.contains("www.facebook.com")) {
        "https://www.facebook.com"
    } else null
}

private fun openDefaultBrowser(context: Context, url: String?) {
    if (!url.isNullOrEmpty()) {
        val browserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
        browserIntent.data = Uri.parse(url)
        context.startActivity(browserIntent)
    }
}

abstract class ArticleVH(itemView: View) : BaseVH(itemView) {

    /**
     * The main dispatcher lets launched work touch views. The SupervisorJob keeps one failed child
     * from cancelling its siblings. Once the scope is cancelled it starts no new work.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The background changes only when backgroundColor is set, so a recycled holder keeps its old
     * colour otherwise. The bottom margin resets to 0 when verticalSpacing is null, but the left
     * and right margins are written only when horizontalSpacing is set. The cast assumes the item
     * view has RecyclerView.LayoutParams.
     */
    fun displayArticleItem(item: ArticleItem) {
        item.articleItemAttribute.let { attr ->
            attr.backgroundColor?.let {
                itemView.setBackgroundColor(context.getColorCompat(it))
            }
            (itemView.layoutParams as RecyclerView.LayoutParams).let { layoutParam ->
                layoutParam.bottomMargin = attr.verticalSpacing?.let {
                    resources.getDimensionPixelOffset(it)
                } ?: 0
                // The horizontal margins below are written into the same params object after this
                // assignment, so they end up in it as well.
                itemView.layoutParams = layoutParam
                attr.horizontalSpacing?.let {
                    layoutParam.leftMargin = resources.getDimensionPixelOffset(it)
                    layoutParam.rightMargin = resources.getDimensionPixelOffset(it)
                }
            }
            // The three colours are stored in fields for subclasses to read. They stay 0 until
            // this method runs.
            textColor = context.getWidgetColor(attr.screenMode)
            highlightColor = context.getHighlightColor(attr.screenMode)
            textHighlightColor = context.getTextHighlightColor(attr.screenMode)
        }
    }

    /**
     * Each display method defaults to Unit, so calling the wrong one on a holder has no effect
     * rather than failing.
     */
    open fun displayMelsadexSuggestions(item: MelsadexSuggestion) = Unit
    open fun displayArticleHeroImage(item: ArticleHeroImage) = Unit
    open fun displayArticleDetails(item: ArticleDetails) = Unit
    open fun displayArticleImageWithText(item: ArticleImageWithText) = Unit
    open fun displayArticleVideo(item: ArticleVideo, analyticsManager: AnalyticsManager) =
        Unit

    open fun displayArticleGallery(item: ArticleGallery) = Unit
    open fun displayArticleLeaderBoardAd(item: ArticleLeaderBoardAd) = Unit
    open fun displayArticleImuAd(item: ArticleImuAd) = Unit
    open fun displayArticleQuote(item: ArticleQuote) = Unit
    open fun displayArticleStandfirst(item: ArticleStandfirst) = Unit
    open fun displayArticleTextWithLink(item: ArticleTextWithLink) = Unit
    open fun displayArticleParagraph(item: ArticleParagraph) = Unit
    open fun displayArticleNewsletter(item: ArticleNewsletter) = Unit
    open fun displayArticleEmbed(item: ArticleEmbed) = Unit
    open fun displayArticleTagList(item: ArticleTagList) = Unit
    open fun displayArticleReferenceList(item: ArticleReferenceList) = Unit
    open fun displayArticleAttachments(item: ArticleAttachments) = Unit
    open fun displayArticlePodcasts(
        article: Article,
        analyticsManager: AnalyticsManager,
        playerManager: PlayerManager,
        item: ArticlePodcastList,
        playerIndex: Int
    ) = Unit

    open fun displayArticleTopStoryList(item: ArticleTopStoryList) = Unit
    open fun displayArticleCiaDataVideoList(
        item: DataCIA,
        articleItemAttribute: ArticleItemAttribute,
        categoryList: List<CategoryListResponse>?
    ) = Unit

    open fun displayAboutTextData(item: AboutTextData) = Unit
    open fun displayArticleBlockListVertical(
        item: ComponentDetailsResponse,
        articleItemAttribute: ArticleItemAttribute
    ) = Unit

    open fun displayArticleBlockListEpisode(
        item: SourceObject,
        articleItemAttribute: ArticleItemAttribute,
        episodeList: List<ProgramListItem>
    ) = Unit

    open fun displayArticleEnTldr(
        title: String,
        content: String,
        articleItemAttribute: ArticleItemAttribute,
        isSoYoung: Boolean
    ) = Unit

    open fun displayGooglePreferredSources(item: ArticleGooglePreferredSources) =
        Unit

    open fun displayFast(item: ArticleFastItem) = Unit

    /**
     * A subclass that overrides this must call super, or the scope is never cancelled.
     */
    open fun onViewHolderDestroyed() {
        scope.cancel()
    }

    /**
     * A screen mode of "dark" picks commonColorBlack1, and any other value picks colorGrey7Black1.
     */
    fun getChildViewBackground(@ScreenMode screenMode: String): Int =
        context.getAttrColor(
            if (screenMode == "dark") R.attr.commonColorBlack1
            else R.attr.colorGrey7Black1
        )

    var textColor = 0

    var highlightColor = 0

    var textHighlightColor = 0

    open fun updateFastSummary(item: ArticleFastItem) = Unit

    open fun onItemTouched() = Unit

    open fun displayArticleTopProgressView() = Unit

    /**
     * onItemClick takes Any; the holders shown here send stories, categories and PlayVideoContent
     * through it. onHorizontalScroll receives a row id, the first visible position and a pixel
     * offset. onCiaClick defaults its trigger to CIA_WIDGET.
     */
    interface OnArticleItemClickListener {

        fun onItemClick(data: Any)
        fun onHorizontalScroll(itemId: String, scrollPos: Int, scrollLeft: Int)

        fun onCiaClick(triggerAction: MixPanelKeys.TriggerAction = MixPanelKeys.TriggerAction.CIA_WIDGET)

        fun onFastSummaryStateChanged(
            fastNid: String?,
            selectedLanguage: SummaryLanguage,
            isExpanded: Boolean
        )

        fun onFastSummaryCardDisplayed(
            fastNid: String?,
            selectedLanguage: SummaryLanguage,
            isExpanded: Boolean
        )
    }

    /**
     * mapOf keeps only the last pair for a repeated key, so each LAYOUT_ID must be distinct.
     * Looking up an unregistered view type returns null.
     */
    companion object {

        // Layout id of each item view type mapped to the factory that creates its view holder.
        val CREATORS: Map<Int, (ViewGroup, OnArticleItemClickListener) -> ArticleVH> =
            mapOf(
                ArticleDetailsVH.LAYOUT_ID to ArticleDetailsVH::create,
                ArticleHeroImageVH.LAYOUT_ID to ArticleHeroImageVH::create,
                ArticleImageWithTextVH.LAYOUT_ID to ArticleImageWithTextVH::create,
                ArticleVideoVH.LAYOUT_ID to ArticleVideoVH::create,
                ArticleLeaderBoardAdVH.LAYOUT_ID to ArticleLeaderBoardAdVH::create,
                ArticleImuAdVH.LAYOUT_ID to ArticleImuAdVH::create,
                MelsadexSuggestionVH.LAYOUT_ID to MelsadexSuggestionVH::create,
                ArticleGalleryVH.LAYOUT_ID to ArticleGalleryVH::create,
                ArticleQuoteVH.LAYOUT_ID to ArticleQuoteVH::create,
                ArticleStandfirstVH.LAYOUT_ID to ArticleStandfirstVH::create,
                ArticleTextWithLinkVH.LAYOUT_ID to ArticleTextWithLinkVH::create,
                ArticleParagraphVH.LAYOUT_ID to ArticleParagraphVH::create,
                ArticleNewsletterVH.LAYOUT_ID to ArticleNewsletterVH::create,
                ArticleEmbedVH.LAYOUT_ID to ArticleEmbedVH::create,
                ArticleTagListVH.LAYOUT_ID to ArticleTagListVH::create,
                ArticleReferenceListVH.LAYOUT_ID to ArticleReferenceListVH::create,
                ArticleAttachmentsVH.LAYOUT_ID to ArticleAttachmentsVH::create,
                ArticlePodcastVH.LAYOUT_ID to ArticlePodcastVH::create,
                ArticleTopStoryListVH.LAYOUT_ID to ArticleTopStoryListVH::create,
                ArticleCiaDataVideoListVH.LAYOUT_ID to ArticleCiaDataVideoListVH::create,
                ArticleCiaDataMoreVideoListVH.LAYOUT_ID to ArticleCiaDataMoreVideoListVH::create,
                ArticleCiaDataAlsoLikeVideoListVH.LAYOUT_ID to ArticleCiaDataAlsoLikeVideoListVH::create,
                AboutTextDataVH.LAYOUT_ID to AboutTextDataVH::create,
                ArticleCiaDataSynopsisVideoListVH.LAYOUT_ID to ArticleCiaDataSynopsisVideoListVH::create,
                ArticleBlockListVerticalVH.LAYOUT_ID to ArticleBlockListVerticalVH::create,
                ArticleEpisodeBlockListVH.LAYOUT_ID to ArticleEpisodeBlockListVH::create,
                ArticleTopProgressVH.LAYOUT_ID to ArticleTopProgressVH::create,
                ArticleEnTldrVH.LAYOUT_ID to ArticleEnTldrVH::create,
                FastVH.LAYOUT_ID to FastVH::create,
                GooglePreferredSourcesVH.LAYOUT_ID to GooglePreferredSourcesVH::create
            )
    }

    // Exposed to web content so it can copy text to the clipboard.
    inner class WebAppInterface {
        @JavascriptInterface
        fun copyToClipboard(text: String?) {
            val clipboard =
                itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Liveblog Sharing", text)
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * Sets img, iframe and embed to full width and sets a device-width viewport for embedded HTML.
     * The next three variants change this: the yt one leaves iframes at their own width, the fb
     * one also adds right padding to iframes, and meWatchEmbedMeta sets only the viewport.
     */
    val embedMeta =
        "<style> img, iframe, embed { width:100%;} </style> <meta name=\"viewport\"  " + "content=\"width=device-width, shrink-to-fit=YES\">"
    val ytEmbedMeta =
        "<style> img, embed { width:100%;} </style> <meta name=\"viewport\"  " + "content=\"width=device-width, shrink-to-fit=YES\">"
    val fbEmbedMeta =
        "<style> img, embed { width:100%;} iframe { padding-right: 10px; }</style> <meta name=\"viewport\"  " + "content=\"width=device-width, shrink-to-fit=YES\">"
    val meWatchEmbedMeta =
        "<meta name=\"viewport\"  " + "content=\"width=device-width, shrink-to-fit=YES\">"
}
