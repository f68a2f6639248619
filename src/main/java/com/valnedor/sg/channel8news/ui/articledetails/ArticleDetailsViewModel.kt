/*
 * Loads one article by path and turns it into the article shown on the page, adding inline IMU ad
 * entries and keeping its cover type. A request posted to articleRequestEvent is unwrapped into
 * articleRequestMediator. From there it reloads both the article and the bookmarked ids. Each
 * successfully loaded article passes through the `article` mapping and then drives the leaderboard
 * and IMU ads, the Altetra and Outbrain lists, the bookmark state and gallery paging. All chains
 * post their values with postValue, and the ad counters are shared by every ad request the view
 * model makes.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.PathFormatter
import com.valnedor.sg.channel8news.core.usecase.ads.AdUseCase
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.article.ArticleByPathUseCase
import com.valnedor.sg.channel8news.core.usecase.article.CachedArticleUseCase
import com.valnedor.sg.channel8news.core.usecase.article.ImagesUseCase
import com.valnedor.sg.channel8news.core.usecase.altetra.ContentSaveUseCase
import com.valnedor.sg.channel8news.core.usecase.altetra.AltetraContentUseCase
import com.valnedor.sg.channel8news.core.usecase.outbrain.OutbrainContentUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.NewsletterUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.domain.model.AdPlacement
import com.valnedor.sg.channel8news.domain.model.AdRequest
import com.valnedor.sg.channel8news.domain.model.AdType
import com.valnedor.sg.channel8news.domain.model.Article
import com.valnedor.sg.channel8news.domain.model.BasicArticle
import com.valnedor.sg.channel8news.domain.model.Content
import com.valnedor.sg.channel8news.domain.model.AltetraContent
import com.valnedor.sg.channel8news.domain.model.ErrorSubscribingToNewsletter
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.GalleryCoverArticle
import com.valnedor.sg.channel8news.domain.model.ImageContent
import com.valnedor.sg.channel8news.domain.model.ImageCoverArticle
import com.valnedor.sg.channel8news.domain.model.ImuAdContent
import com.valnedor.sg.channel8news.domain.model.ImuAdvertisement
import com.valnedor.sg.channel8news.domain.model.LeaderboardAdvertisement
import com.valnedor.sg.channel8news.domain.model.NewsletterSubscriptionResponse
import com.valnedor.sg.channel8news.domain.model.OutbrainContent
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.Tag
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.ArticleDetailsPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.domain.model.getExpireIgnored
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * Also acts as a PageAnalyticsSource: it supplies viewedPercentage and previousPageName and builds
 * the page event from the loaded article, and its init block ends with trackPageView().
 */
class ArticleDetailsViewModel(
    private val articleByPathUseCase: ArticleByPathUseCase,
    private val cachedArticleUseCase: CachedArticleUseCase,
    private val imagesUseCase: ImagesUseCase,
    private val advertisementUseCase: AdUseCase,
    private val altetraContentUseCase: AltetraContentUseCase,
    private val altetraTrackingUseCase: ContentSaveUseCase,
    private val outbrainContentUseCase: OutbrainContentUseCase,
    private val newsletterUseCase: NewsletterUseCase,
    private val sessionProvider: SessionUseCase,
    private val bookmarkedIdsUseCase: BookmarkedIdsUseCase,
    private val saveArticleUseCase: BookmarkUseCase,
    private val removeArticleUseCase: UnbookmarkUseCase,
    val analyticsProvider: AnalyticsTracker,
    override val analyticsRepository: AnalyticsRepository
) : ViewModel(), PageAnalyticsSource {

    companion object {
        /**
         * Number of gallery image ids requested per page; page n covers indices n*9 up to, but not
         * including, n*9+9.
         */
        private const val GALLERY_PAGINATION_SIZE = 9
    }

    val refreshEvent = MutableLiveData<Event<Unit>>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()
    val shareEvent = MutableLiveData<Event<Unit>>()
    val pageTitle = MediatorLiveData<String>()
    val pageOpenedSignal = MediatorLiveData<Unit>()

    override val previousPageName: MutableLiveData<String> = MutableLiveData()

    /**
     * Each request is wrapped in Event so it is forwarded to articleRequestMediator at most once;
     * the getter hands the view the mutable holder to post requests into.
     */
    private val articleRequestEvent = MutableLiveData<Event<ArticleRequest>>()
    fun getArticleRequestEvents(): MutableLiveData<Event<ArticleRequest>> = articleRequestEvent
    /**
     * Consumed by the isBookmarked mediator in init, which saves or removes the current article.
     */
    val bookmarkToggleEvent = MutableLiveData<Event<Unit>>()
    val backEvent = MutableLiveData<Event<Unit>>()
    val videoEvent = MutableLiveData<Event<VideoContent>>()
    private val articleActionEvent = MutableLiveData<Event<ArticleNavigation>>()
    fun getArticleActionEvents(): MutableLiveData<Event<ArticleNavigation>> = articleActionEvent
    val uiEvent = MutableLiveData<Event<ArticleAction>>()
    val tagEvent = MutableLiveData<Event<Tag>>()
    val pageIndexEvent = MutableLiveData<Event<Int>>()
    val adClickEvent = MutableLiveData<Event<Unit>>()
    val altetraClickEvent = MutableLiveData<Event<AltetraContent>>()
    /**
     * Consumed in init: each unhandled selection is passed once to altetraTrackingUseCase.
     */
    val altetraSelectedEvent = MutableLiveData<Event<AltetraContent>>()
    /**
     * The posted string is what newsletterUseCase is executed with.
     */
    val newsletterEvent = MutableLiveData<Event<String>>()

    /**
     * When true, the body items and cover of each mapped article are replaced by their
     * getExpireIgnored() forms. It is read while mapping, so it must be set before the article
     * arrives; changing it later does not remap an article already shown.
     */
    private val bookmarkFlag = MutableLiveData<Boolean>()
    val bookmarkFlagLiveData: MutableLiveData<Boolean>
        get() = bookmarkFlag
    /**
     * Both articleResult and bookmarkedIdsResult switch on this, so every new request reloads the
     * bookmarked ids as well as the article.
     */
    private val articleRequestMediator = MediatorLiveData<ArticleRequest>()
    /**
     * Re-emit each mapped article so the leaderboardAd and imuAd mappings request one ad per
     * article.
     */
    private val leaderboardTrigger = MediatorLiveData<Article>()
    private val imuTrigger = MediatorLiveData<Article>()

    /**
     * An already handled event makes the switchMap function return null, so re-delivery of the
     * same event starts no new subscription.
     */
    private val newsletterResult = newsletterEvent.switchMap { newsletterUseCase.execute(it.contentIfNotHandled ?: return@switchMap null) }
    private val newsletterState = MediatorLiveData<NewsletterSubscriptionResponse>()
    fun getNewsletterLiveData(): LiveData<NewsletterSubscriptionResponse> = newsletterState

    /**
     * isCached picks the cached use case or the by-path use case; switchMap drops the previous
     * request's source, so only the latest request's results arrive.
     */
    val articleResult = articleRequestMediator.switchMap {
        if (it.isCached)
            cachedArticleUseCase.execute(it.articlePath)
        else
            articleByPathUseCase.execute(it.articlePath)
    }
    /**
     * Only Result.Success data reaches here; loading and error states are visible only on
     * articleResult.
     */
    private val articleLiveData = MediatorLiveData<Article>()
    fun getArticleLiveData() = articleLiveData
    /**
     * Works on a copy of bodyContent, so the loaded article's list is not changed by the ad
     * insertions.
     */
    val article = articleLiveData.map {
        val bodyContent = mutableListOf<Content>()
        bodyContent.addAll(it.bodyContent)
        // Both insertions read categories[0] and its parent's path, so an article with ads shown
        // needs at least one category.
        if (it.shouldShowAds) {
            // With 8 body items (b0..b7), the first ad goes to index 3, giving 9 entries. The
            // second check then passes and puts an ad at index 7. The result is b0 b1 b2 AD b3 b4
            // b5 AD b6 b7. With 5 items, only the first ad is added (6 entries).
            if (bodyContent.size > 2) {
                val insertAt = 3
                bodyContent.add(
                    insertAt,
                    ImuAdContent(
                        advertisementUseCase.execute(
                            AdRequest(
                                AdType.IMU,
                                AdPlacement.DetailsPage(
                                    imuAdCount ++,
                                    PathFormatter.format(it.categories[0].parentCategory.path),
                                    PathFormatter.format(it.categories[0].path),
                                    null
                                )
                            )
                        )
                    )
                )
            }

            // Runs on the list already grown by the first ad, so a second ad needs at least 6
            // original items; with exactly 6, it lands at the end.
            if (bodyContent.size > 6) {
                val insertAt = 7
                bodyContent.add(
                    insertAt,
                    ImuAdContent(
                        advertisementUseCase.execute(
                            AdRequest(
                                AdType.IMU,
                                AdPlacement.DetailsPage(
                                    imuAdCount ++,
                                    PathFormatter.format(it.categories[0].parentCategory.path),
                                    PathFormatter.format(it.categories[0].path),
                                    null
                                )
                            )
                        )
                    )
                )
            }
        }

        // Ad entries added above are converted too, since the whole list is mapped.
        val content =
            if (readBookmarkFlag()) bodyContent.map { it.getExpireIgnored() } else bodyContent
        // Rebuilds the article around the new content list; every other field is copied unchanged.
        val basicArticle = BasicArticle(
            it.nid,
            it.uuid,
            it.title,
            content,
            it.source,
            it.lastUpdated,
            it.publishedTime,
            it.authors,
            it.categories,
            it.moderationState,
            it.tags,
            it.sponsor,
            it.shouldShowAds,
            it.shouldShowWeb,
            it.shouldShowOutbrainContent,
            it.path
        )
        // Re-wraps the rebuilt body in the same cover subtype, so later `is GalleryCoverArticle`
        // checks still match. An article of any other type becomes a plain BasicArticle.
        val article: Article = if (it is ImageCoverArticle) {
            ImageCoverArticle(
                basicArticle,
                if (readBookmarkFlag()) it.cover.getExpireIgnored() else it.cover
            )
        } else if (it is VideoCoverArticle) {
            VideoCoverArticle(
                basicArticle,
                if (readBookmarkFlag()) it.cover.getExpireIgnored() else it.cover
            )
        } else if (it is GalleryCoverArticle) {
            GalleryCoverArticle(
                basicArticle,
                if (readBookmarkFlag()) it.cover.getExpireIgnored() else it.cover
            )
        } else {
            basicArticle
        }
        article
    }

    /**
     * Fetches the full list of bookmarked ids; isBookmarked then checks the current article's nid
     * against it.
     */
    private val bookmarkedIdsResult = articleRequestMediator.switchMap { bookmarkedIdsUseCase.execute() }
    private val bookmarkedIds = MediatorLiveData<List<Int>>()

    private val isBookmarked = MediatorLiveData<Boolean>()
    fun getBookmarkedLiveData(): LiveData<Boolean> = isBookmarked

    /**
     * Requests one leaderboard per article emitted by leaderboardTrigger. The cast requires the
     * use case to return a LeaderboardAdvertisement for a LEADERBOARD request.
     */
    private val leaderboardAd = leaderboardTrigger.map {
        advertisementUseCase.execute(
            AdRequest(
                AdType.LEADERBOARD,
                AdPlacement.DetailsPage(
                    leaderboardAdCount ++,
                    PathFormatter.format(it.categories[0].parentCategory.path),
                    PathFormatter.format(it.categories[0].path),
                    null
                )
            )
        ) as LeaderboardAdvertisement
    }

    /**
     * Shares imuAdCount with the inline ads. For an 8-item article shown with ads, the inline ads
     * take positions 1 and 2 during mapping, and this ad, requested once that article reaches
     * imuTrigger, takes 3.
     */
    private val imuAd = imuTrigger.map {
        advertisementUseCase.execute(
            AdRequest(
                AdType.IMU,
                AdPlacement.DetailsPage(
                    imuAdCount ++,
                    PathFormatter.format(it.categories[0].parentCategory.path),
                    PathFormatter.format(it.categories[0].path),
                    null
                )
            )
        ) as ImuAdvertisement
    }

    /**
     * Keyed on the article's web URL; a new article replaces the previous Altetra request.
     */
    private val altetraResult = article.switchMap { altetraContentUseCase.execute(it.getWebUrl(null)) }
    private val altetraContents = MediatorLiveData<List<AltetraContent>>()
    private val altetraLoading = MediatorLiveData<Boolean>()
    private val altetraTrackedSignal = MediatorLiveData<Unit>()

    /**
     * Same keying as altetraResult, for Outbrain recommendations.
     */
    private val outbrainResult = article.switchMap { outbrainContentUseCase.execute(it.getWebUrl(null)) }
    private val outbrainContents = MediatorLiveData<List<OutbrainContent>>()
    private val outbrainLoading = MediatorLiveData<Boolean>()

    val galleryIds = MediatorLiveData<List<String>>()
    private val galleryPage = MediatorLiveData<Int>()
    private val imageIds = MediatorLiveData<List<String>>()
    /**
     * Each page of ids posted to imageIds starts a new imagesUseCase request.
     */
    private val imageResult = imageIds.switchMap { imagesUseCase.execute(it) }
    val imageContents = MediatorLiveData<List<ImageContent>>()

    /**
     * Both counters start at 1, grow by one per ad request and are never reset, so later articles
     * continue the numbering.
     */
    private var leaderboardAdCount = 1
    private var imuAdCount = 1

    /**
     * A flag that was never set counts as false.
     */
    private fun readBookmarkFlag() = bookmarkFlag.value ?: false

    init {
        // Unwraps each request event; an event already handled forwards nothing.
        articleRequestMediator.addSource(articleRequestEvent) { it.contentIfNotHandled?.let { articleRequestMediator.postValue(it) } }

        // Errors and loading states are dropped here, so articleLiveData keeps the last
        // successfully loaded article.
        articleLiveData.addSource(articleResult) {
            if (it is Result.Success) {
                articleLiveData.postValue(it.data)
            }
        }

        // Forward each mapped article unchanged; the ad mappings hang off these triggers.
        leaderboardTrigger.addSource(article) { leaderboardTrigger.postValue(it) }
        imuTrigger.addSource(article) { imuTrigger.postValue(it) }

        altetraContents.addSource(altetraResult) { result ->
            if (result is Result.Success) altetraContents.postValue(result.data)
        }
        // True only while loading; both Success and Error post false.
        altetraLoading.addSource(altetraResult) { result ->
            if (result is Result.Loading) altetraLoading.postValue(true) else altetraLoading.postValue(
                false
            )
        }
        // The selection is tracked before the signal is posted, so observers of
        // altetraTrackedSignal see it after the use case was called.
        altetraTrackedSignal.addSource(altetraSelectedEvent) {
            it.contentIfNotHandled?.let { content ->
                altetraTrackingUseCase.execute(content)
                altetraTrackedSignal.postValue(Unit)
            }
        }

        outbrainContents.addSource(outbrainResult) { result ->
            if (result is Result.Success) outbrainContents.postValue(result.data)
        }
        outbrainLoading.addSource(outbrainResult) { result ->
            if (result is Result.Loading) outbrainLoading.postValue(true) else outbrainLoading.postValue(
                false
            )
        }

        // A failed subscription becomes the ErrorSubscribingToNewsletter response; loading results
        // post nothing.
        newsletterState.addSource(newsletterResult) {
            when (it) {
                is Result.Success -> newsletterState.postValue(it.data)
                is Result.Error -> newsletterState.postValue(ErrorSubscribingToNewsletter)
                else -> {}
            }
        }

        // On error, an empty list is posted, so the bookmark state resolves to false instead of
        // staying unset.
        bookmarkedIds.addSource(bookmarkedIdsResult) {
            when (it) {
                is Result.Success -> bookmarkedIds.postValue(it.data)
                is Result.Error -> bookmarkedIds.postValue(emptyList())
                else -> {}
            }
        }

        /**
         * data transformation: bookmarkedIds, article -> isBookmarked
         */
        isBookmarked.addSource(bookmarkedIds) { bookmarkedIds ->
            val articleId = article.value?.nid ?: return@addSource
            // Waits until an article has been mapped; until both sources have values, isBookmarked
            // stays unset.
            if (bookmarkedIds.contains(articleId)) isBookmarked.postValue(true) else isBookmarked.postValue(
                false
            )
        }
        // Recomputed when a new article arrives, using the last known bookmarked ids.
        isBookmarked.addSource(article) { article ->
            val bookmarkedIds = bookmarkedIds.value ?: return@addSource
            if (bookmarkedIds.contains(article.nid)) isBookmarked.postValue(true) else isBookmarked.postValue(
                false
            )
        }
        /**
         * bookmark toggle -> save or remove the article and flip isBookmarked
         */
        isBookmarked.addSource(bookmarkToggleEvent) {
            // A toggle arriving before the bookmark state or the article is known is consumed and
            // ignored.
            it.contentIfNotHandled ?: return@addSource
            val bookmarked = isBookmarked.value ?: return@addSource
            val article = article.value ?: return@addSource
            // The state is flipped right after calling the use case, without waiting for any
            // result from it.
            if (bookmarked) removeArticleUseCase.execute(article)
            else saveArticleUseCase.execute(article)
            isBookmarked.postValue(!bookmarked)
        }

        /**
         * gallery ids -> to display ids
         */
        galleryIds.addSource(article) {
            // Non-gallery articles leave galleryIds, imageContents and galleryPage as they were.
            if (it is GalleryCoverArticle) {
                galleryIds.postValue(it.cover.imagesIds)
                // A new gallery clears the loaded images and restarts paging from page 0.
                imageContents.postValue(emptyList())
                galleryPage.postValue(0)
            }
        }
        // Recomputes the slice from the current article's gallery ids each time the page changes.
        imageIds.addSource(galleryPage) {
            val allGalleryImageIds =
                (article.value as? GalleryCoverArticle)?.cover?.imagesIds ?: emptyList()
            // With 20 ids, page 2 gives fromIndex 18 and toIndex 27, clamped to 20, so ids 18 and
            // 19 are loaded. Page 3 gives fromIndex 27, which is past the end, so nothing is
            // posted and paging stops.
            val fromIndex = it * GALLERY_PAGINATION_SIZE
            var toIndex = fromIndex + GALLERY_PAGINATION_SIZE
            if (toIndex > allGalleryImageIds.size) toIndex = allGalleryImageIds.size
            if (fromIndex < toIndex) {
                val paginatedGalleryIds = allGalleryImageIds.subList(fromIndex, toIndex)
                imageIds.postValue(paginatedGalleryIds)
            }
        }
        // Appends each successful batch and then advances the page. The next slice is requested
        // automatically, so the whole gallery loads in batches of 9 until the range runs out.
        imageContents.addSource(imageResult) {
            if (it is Result.Success) {
                val imageContents = imageContents.value?.toMutableList() ?: mutableListOf()
                imageContents.addAll(it.data)
                this@ArticleDetailsViewModel.imageContents.postValue(imageContents)
                galleryPage.postValue((galleryPage.value ?: 0) + 1)
            }
        }

        // Called last, after every source is wired.
        trackPageView()
    }

    /**
     * Logged in when the session use case returns a non-null value.
     */
    val isLoggedIn: Boolean
        get() = sessionProvider.execute() != null

    val leaderboardAdvertisement: LiveData<LeaderboardAdvertisement>
        get() = leaderboardAd

    val outbrainContentList: LiveData<List<OutbrainContent>>
        get() = outbrainContents

    val imuAdvertisement: LiveData<ImuAdvertisement>
        get() = imuAd

    val altetraList: LiveData<List<AltetraContent>>
        get() = altetraContents

    val altetraTrackedLiveData: LiveData<Unit>
        get() = altetraTrackedSignal

    val imageContentsLiveData: LiveData<List<ImageContent>>
        get() = imageContents

    /**
     * Returns null until an article has loaded. It uses the article as loaded, without the
     * inserted ads, and an empty string when no previous page name is set.
     */
    override fun createPageEvent(): PageEvent? {
        val article = articleLiveData.value ?: return null
        return ArticleDetailsPageEvent(
            null,
            AnalyticsToolsData(null, null, null),
            previousPageName.value.orEmpty(),
            viewedPercentage.value,
            article
        )
    }

}
