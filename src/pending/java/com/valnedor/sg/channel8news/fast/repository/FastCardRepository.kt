package com.valnedor.sg.channel8news.fast.repository

import com.valnedor.sg.channel8news.content.mapper.toHeroVideo
import com.valnedor.sg.channel8news.content.mapper.toHeroVideoEntity
import com.valnedor.sg.channel8news.content.mapper.toShortForm
import com.valnedor.sg.channel8news.content.network.FastCategoryService
import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.content.network.StoryService
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent
import com.valnedor.sg.channel8news.utils.isNotNullOrEmpty

import unnamed.FastReadDao
import unnamed.Pagination

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FastCardRepository @Inject constructor(
    private val categoryService: FastCategoryService,
    private val homeService: HomeService,
    private val storyService: StoryService,
    private val database: FastReadDao
) {

    /**
     * Loads the Fast landing components together with their stories.
     * Runs on the IO dispatcher.
     */
    fun fetchFastLandingComponent(
        deviceId: String,
        pagination: Pagination?
    ): Flow<List<ShortFormMenuComponent>> = flow {
        // Each component loads its stories on its own, so one failed request empties only that
        // component instead of failing the whole flow.
        val components = categoryService.fetchCategories(deviceId)
            .map { component -> safeFetchStories(component, deviceId) }

        deleteStaleReadProgress(components.flatMapTo(ArrayList()) { it.data.orEmpty() })

        val articleComponent = resolveArticleComponent(components, pagination?.articleId)
        // The resolved article goes first. A cached article still stays in its owning component,
        // so it appears twice in the emitted list.
        emit(listOfNotNull(articleComponent) + components)
    }.flowOn(Dispatchers.IO)

    /** Removes the read progress of every card whose uuid is no longer among the given stories. */
    private suspend fun deleteStaleReadProgress(stories: ArrayList<ShortForm>) {
        // Cards without a uuid are skipped, and duplicates are passed only once.
        val uuids = stories.asSequence()
            .mapNotNull { it.uuid }
            .distinct()
            .toList()
        // When no card has a uuid, for example because every component failed, the deletion is
        // skipped rather than run with nothing to keep.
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
        articleId: String?
    ): ShortFormMenuComponent? {
        if (articleId.isNullOrBlank()) return null

        val cachedForm = components
            .firstOrNull { component -> component.data?.any { it.nid == articleId } == true }
            ?.data
            ?.firstOrNull { it.nid == articleId }

        // The network is asked only when no loaded component already holds the article. A missing
        // response or an empty list ends in null.
        val form = cachedForm
            ?: storyService.getArticle(articleId)?.firstOrNull()?.toShortForm()
            ?: return null

        val owner = components.firstOrNull { component ->
            component.data?.any { it.nid == form.nid } == true
        }
        return if (owner != null) {
            // The copy keeps the owner's other fields but drops its id and holds only this card,
            // starting at page 1.
            owner.copy(id = null, currentPage = 1, data = listOf(form))
        } else {
            ShortFormMenuComponent(
                id = "short_form_article",
                viewMode = form.viewMode,
                data = listOf(form)
            )
        }
    }

    /** Same as [fetchStories], but returns the component with no stories if loading fails. */
    private suspend fun safeFetchStories(
        component: ShortFormMenuComponent,
        viewMode: String
    ): ShortFormMenuComponent = try {
        fetchStories(component, viewMode)
    } catch (e: Throwable) {
        component.copy(data = emptyList())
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
        // Without a uuid and a view mode no request is made, and the component comes back with an
        // empty list.
        if (componentUuid.isNullOrBlank() || componentViewMode.isNullOrBlank()) {
            return component.copy(data = emptyList())
        }
        
        val storyResponse =
            homeService.getComponent(componentUuid, componentViewMode)

        // releaseDate prefers changedDate unless it is blank. image2x3 tries image1x1 first, then
        // image2x3, then the hero video thumbnail.
        val stories = storyResponse.result?.data?.map { resultModel ->
            ShortForm(
                type = resultModel.fast?.cardType,
                shortsHeadline = resultModel.fast?.shortsHeadline,
                shortsTldr = resultModel.fast?.shortsTldr,
                tickarooBody = resultModel.fast?.tickarooBody,
                shortsImageUrl = resultModel.fast?.shortsImageUrl,
                shortsImageUrl11 = resultModel.fast?.shortsImageUrl11,
                title = resultModel.title,
                category = resultModel.category,
                categoryName = resultModel.categories?.firstOrNull()?.nameEnglish ?: "",
                heroVideo = resultModel.mediaVideo?.toHeroVideoEntity()?.toHeroVideo(),
                releaseDate = resultModel.changedDate.takeIf { !it.isNullOrBlank() } ?: resultModel.releaseDate,
                tickrooPublishDate = resultModel.fast?.tickarooPublishDate,
                nid = resultModel.id,
                isSpecialImage = resultModel.fast?.isSpecialImage,
                isShortFormEnabled = resultModel.fast?.isShortEnabled,
                mediaType = null,
                fastUrl = resultModel.fast?.fastUrl,
                uuid = resultModel.uuid,
                flag = resultModel.flag,
                liveFlag = resultModel.fast?.liveFlag,
                image2x3 = resultModel.mediaResponse?.imageCollection?.image1x1
                    ?: resultModel.mediaResponse?.imageCollection?.image2x3
                    ?: resultModel.heroVideo?.image?.thumbnail,
                viewMode = viewMode,
                parentUuid = component.uuid,
                body = resultModel.description,
                contentOrigin = resultModel.contentOrigin,
                contentOriginId = resultModel.contentOriginId,
                absoluteUrl = resultModel.absoluteUrl,
                imageUrl = null,
                liveBlogImageUrl = null
            )
        }?.filter {
            // A liveblog card with no tldr is kept only if it has a body. Any other type needs a
            // non-empty tldr.
            it.shortsTldr.isNotNullOrEmpty() ||
                (it.type == "liveblog" && it.tickarooBody.isNotNullOrEmpty())
        }

        // When the response has no result, data and both paging fields become null rather than
        // empty.
        return component.copy(
            data = stories,
            totalRecords = storyResponse.result?.fieldCount,
            pageSize = storyResponse.result?.fieldOffset
        )
    }

}
