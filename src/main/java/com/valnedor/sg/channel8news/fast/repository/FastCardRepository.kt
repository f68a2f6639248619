/*
 * Builds the FAST card menus of a landing page. fetchFastLandingComponent loads the landing
 * layout, turns each section component into a ShortFormMenuComponent and fills its cards one by
 * one through safeFetchStories and fetchStories, all on the IO dispatcher. It then prunes stored
 * read progress and may put a component for a requested article in front. getFastCards wraps that
 * flow as Loading, then Success or Error, while observeProgress joins loaded components with the
 * DAO's stream of read uuids.
 */
package com.valnedor.sg.channel8news.fast.repository

import com.valnedor.sg.channel8news.content.mapper.toHeroVideo
import com.valnedor.sg.channel8news.content.mapper.toHeroVideoEntity
import com.valnedor.sg.channel8news.content.mapper.toShortForm
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.FastCategoryService
import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.content.network.StoryService
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent
import com.valnedor.sg.channel8news.utils.isNotNullOrEmpty

import unnamed.FastReadDao
import unnamed.FastRequest

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The same DAO serves both pruning in fetchFastLandingComponent and the read stream in
 * observeProgress, so pruning changes what observeProgress reports.
 */
class FastCardRepository @Inject constructor(
    private val categoryService: FastCategoryService,
    private val homeService: HomeService,
    private val storyService: StoryService,
    private val database: FastReadDao
) {
    /**
     * Gives callers the same DAO instance that was injected as database.
     */
    val fastReadDao: FastReadDao get() = database

    /** The FAST cards of a landing page as a resource: loading first, then the cards or the error. */
    fun getFastCards(
        landingPageId: String,
        request: FastRequest
    ): Flow<Resource<List<ShortFormMenuComponent>>> =
        fetchFastLandingComponent(landingPageId, request.screenMode, request.contentType)
            .map<List<ShortFormMenuComponent>, Resource<List<ShortFormMenuComponent>>> { Resource.Success(it) }
            .onStart { emit(Resource.Loading()) }
            .catch { emit(Resource.Error(it)) }

    /** Each component with readCount set from the stored read progress of its cards. */
    fun observeProgress(components: List<ShortFormMenuComponent>): Flow<List<ShortFormMenuComponent>> =
        database.observeReadUuids().map { read ->
            val readSet = read.toSet()
            // Cards with a null uuid never count as read, and a component with null shortForms
            // gets 0 of 0; for example, 5 cards with 2 uuids in readSet give totalShortForms 5 and
            // readCount 2.
            components.map { component ->
                val forms = component.shortForms.orEmpty()
                component.copy(
                    totalShortForms = forms.size,
                    readCount = forms.count { it.uuid in readSet }
                )
            }
        }

    /**
     * Loads the Fast landing components together with their stories.
     * Runs on the IO dispatcher.
     */
    fun fetchFastLandingComponent(
        landingPageId: String,
        screenMode: String,
        articleId: String?
    ): Flow<List<ShortFormMenuComponent>> = flow {
        // A null layout gives no components; section components keep their layout order, and each
        // one's stories are fetched in turn inside this coroutine.
        val components = homeService.getLandingPage(landingPageId).result.layout.orEmpty()
            .flatMap { it.layoutSection.components }
            .map { component ->
                ShortFormMenuComponent(
                    type = component.type, viewMode = component.viewMode, uuid = component.uuid,
                    title = component.label, weight = component.weight, iconUrl = null,
                    screenMode = screenMode, shortForms = null, englishName = null
                )
            }
            .map { component -> safeFetchStories(component, screenMode) }

        // Stored progress is pruned only when every component reported its cards.
        if (components.none { it.shortForms == null }) {
            // A component whose load failed, or whose response had no data, has null shortForms,
            // so pruning is skipped and the progress of cards that were not loaded survives.
            deleteStaleReadProgress(components.flatMapTo(ArrayList()) { it.shortForms.orEmpty() })
        }

        // Computed after the stories load, so a requested article can first be found among the
        // cards just fetched.
        val articleComponent = resolveArticleComponent(components, articleId, screenMode)
        // The article component, when present, comes first; otherwise the list is just the
        // components.
        emit(listOfNotNull(articleComponent) + components)
    }.flowOn(Dispatchers.IO)

    /** Removes the read progress of every card whose uuid is no longer among the given stories. */
    private suspend fun deleteStaleReadProgress(stories: ArrayList<ShortForm>) {
        // Null uuids are dropped and repeats are merged, so each kept uuid is passed once.
        val uuids = stories.asSequence()
            .mapNotNull { it.uuid }
            .distinct()
            .toList()
        // When no card has a uuid, nothing is deleted and the stored progress is left as it is.
        if (uuids.isNotEmpty()) {
            database.deleteReadProgressExcept(uuids)
        }
    }

    /**
     * Finds the component holding the given article, falling back to loading the article
     * and wrapping it in a new component. Returns null when no article can be resolved.
     */
    private suspend fun resolveArticleComponent(
        components: List<ShortFormMenuComponent>,
        articleId: String?,
        screenMode: String
    ): ShortFormMenuComponent? {
        // A null or blank id means no article was asked for.
        if (articleId.isNullOrBlank()) return null

        // Takes the first component that holds a card with this nid, then that card.
        val cachedForm = components
            .firstOrNull { component -> component.shortForms?.any { it.nid == articleId } == true }
            ?.shortForms
            ?.firstOrNull { it.nid == articleId }

        // Only when no loaded card matches does it load the article and use the first result; no
        // result ends with null.
        val form = cachedForm
            ?: storyService.getArticle(articleId)?.firstOrNull()?.toShortForm(screenMode)
            ?: return null

        // Looked up by the form's own nid, which for a loaded article may not match any component,
        // leading to the new component below.
        val owner = components.firstOrNull { component ->
            component.shortForms?.any { it.nid == form.nid } == true
        }
        return if (owner != null) {
            // Keeps the owner's type and title but shows just this one card, without uuid and with
            // fieldOffset 1.
            owner.copy(uuid = null, fieldOffset = 1, shortForms = listOf(form))
        } else {
            // With no owning component, a new one is built and titled after the article.
            ShortFormMenuComponent(
                type = "short_form_article", viewMode = null, uuid = null, title = form.title,
                weight = null, iconUrl = null, screenMode = screenMode,
                shortForms = listOf(form), englishName = null
            )
        }
    }

    /** Same as [fetchStories], but returns the component with no stories if loading fails. */
    private suspend fun safeFetchStories(
        component: ShortFormMenuComponent,
        viewMode: String
    ): ShortFormMenuComponent = try {
        // Any failure of the fetch turns into null shortForms, which later blocks pruning.
        fetchStories(component, viewMode)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops instead of treating the cancel as
        // a failed load.
        if (e is CancellationException) throw e
        component.copy(shortForms = null)
    }

    /**
     * Fetches the stories of a Fast component, keeping only cards that have a summary
     * or, for live blogs, a live blog body.
     */
    suspend fun fetchStories(
        component: ShortFormMenuComponent,
        viewMode: String
    ): ShortFormMenuComponent {
        val componentUuid = component.uuid

        val componentViewMode = component.viewMode
        // An empty list, not null, so such components count as loaded and do not stop pruning.
        if (componentUuid.isNullOrBlank() || componentViewMode.isNullOrBlank()) {
            return component.copy(shortForms = emptyList())
        }
        
        // Network errors thrown here reach the caller; safeFetchStories is the path that catches
        // them.
        val storyResponse =
            homeService.getComponent(componentUuid, componentViewMode)

        // A missing result or data gives null shortForms. The hero image prefers the 1x1 image
        // over 2x3, and releaseDate uses changedDate when that is not blank.
        val stories = storyResponse.result?.data?.map { resultModel ->
            ShortForm(
                type = resultModel.fast?.cardType,
                nid = resultModel.id,
                heroImage = resultModel.mediaResponse?.imageCollection?.image1x1
                    ?: resultModel.mediaResponse?.imageCollection?.image2x3,
                category = resultModel.category,
                title = resultModel.title,
                shortsHeadline = resultModel.fast?.shortsHeadline,
                shortsTldr = resultModel.fast?.shortsTldr,
                shortsImageUrl = resultModel.fast?.shortsImageUrl,
                shortsImageUrl11 = resultModel.fast?.shortsImageUrl11,
                mediaVideo = resultModel.mediaVideo?.toHeroVideoEntity()?.toHeroVideo(),
                releaseDate = resultModel.changedDate.takeIf { !it.isNullOrBlank() } ?: resultModel.releaseDate,
                isSpecialImage = resultModel.fast?.isSpecialImage,
                isShortEnabled = resultModel.fast?.isShortEnabled,
                uuid = resultModel.uuid,
                flag = resultModel.flag,
                description = resultModel.description,
                contentOrigin = resultModel.contentOrigin,
                contentOriginId = resultModel.contentOriginId,
                url = resultModel.absoluteUrl,
                shortFormUrl = resultModel.fast?.fastUrl,
                parentUuid = component.uuid,
                tickarooBody = resultModel.fast?.tickarooBody,
                tickarooPublishDate = resultModel.fast?.tickarooPublishDate,
                liveFlag = resultModel.fast?.liveFlag,
                screenMode = viewMode,
                categoryEnglish = resultModel.categories?.firstOrNull()?.nameEnglish ?: "",
                englishSummaryEnabled = null,
                englishShortsHeadline = null,
                englishShortsTldr = null
            )
        }?.filter {
            // A card stays if it has a TL;DR, or if it is a liveblog with a body; a liveblog with
            // neither is dropped.
            it.shortsTldr.isNotNullOrEmpty() ||
                (it.type == "liveblog" && it.tickarooBody.isNotNullOrEmpty())
        }

        // Paging values come from the response and are null when it has no result.
        return component.copy(
            shortForms = stories,
            fieldCount = storyResponse.result?.fieldCount,
            fieldOffset = storyResponse.result?.fieldOffset
        )
    }

}
