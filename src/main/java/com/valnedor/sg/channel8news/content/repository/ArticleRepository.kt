/*
 * Loads article data from the story service, stores it in Room, and turns the stored rows back
 * into Article models for the UI. fetchArticle is the write path. It sends the resolved (uuid, id)
 * pair to a replaying shared flow, maps the response into entities outside the database, and then
 * writes the story row and every linked row in one transaction. getArticle is the read path. It
 * observes the stored story, skips nulls and rebuilds an Article each time: it parses the stored
 * content JSON block by block through toContent and picks one hero field in
 * applyHeroEmphasisLogic. The other calls wrap single service requests in Resource.Success or
 * Resource.Error.
 */
package com.valnedor.sg.channel8news.content.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.database.RoomTransactionExecutor
import com.valnedor.sg.channel8news.content.database.dao.AuthorDao
import com.valnedor.sg.channel8news.content.database.dao.CategoryDao
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao
import com.valnedor.sg.channel8news.content.database.dao.HeroMediaDao
import com.valnedor.sg.channel8news.content.database.dao.HeroVideoDao
import com.valnedor.sg.channel8news.content.database.dao.SourceDao
import com.valnedor.sg.channel8news.content.database.dao.SponsorDao
import com.valnedor.sg.channel8news.content.database.dao.StoryAuthorJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryCategoryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroGalleryJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroMediaJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryHeroVideoJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StorySourceJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StorySponsorJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.StoryTopicJunctionDao
import com.valnedor.sg.channel8news.content.database.dao.TopicDao
import com.valnedor.sg.channel8news.content.database.dao.insertOrUpdate
import com.valnedor.sg.channel8news.content.database.entities.GeneralAuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryAuthorJunction
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toAuthor
import com.valnedor.sg.channel8news.content.mapper.toCategory
import com.valnedor.sg.channel8news.content.mapper.toGeneralAuthorEntity
import com.valnedor.sg.channel8news.content.mapper.toGeneralCategoryEntity
import com.valnedor.sg.channel8news.content.mapper.toGeneralTopicEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroGalleryEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroImage
import com.valnedor.sg.channel8news.content.mapper.toHeroMediaEntity
import com.valnedor.sg.channel8news.content.mapper.toHeroVideoEntity
import com.valnedor.sg.channel8news.content.mapper.toInlineHeroImage
import com.valnedor.sg.channel8news.content.mapper.toInlineHeroVideo
import com.valnedor.sg.channel8news.content.mapper.toSource
import com.valnedor.sg.channel8news.content.mapper.toSourceEntity
import com.valnedor.sg.channel8news.content.mapper.toSponsor
import com.valnedor.sg.channel8news.content.mapper.toSponsorEntity
import com.valnedor.sg.channel8news.content.mapper.toStoryAdditionalDetailsEntity
import com.valnedor.sg.channel8news.content.mapper.toTopic
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.AttachmentContent
import com.valnedor.sg.channel8news.content.model.AudioContent
import com.valnedor.sg.channel8news.content.model.BlockList
import com.valnedor.sg.channel8news.content.model.Content
import com.valnedor.sg.channel8news.content.model.Dictionary
import com.valnedor.sg.channel8news.content.model.EmbedContent
import com.valnedor.sg.channel8news.content.model.FileContent
import com.valnedor.sg.channel8news.content.model.GalleryContent
import com.valnedor.sg.channel8news.content.model.HeroImage
import com.valnedor.sg.channel8news.content.model.ImageContent
import com.valnedor.sg.channel8news.content.model.ImageUrlResponse
import com.valnedor.sg.channel8news.content.model.LinkContent
import com.valnedor.sg.channel8news.content.model.ParagraphContent
import com.valnedor.sg.channel8news.content.model.PodcastContent
import com.valnedor.sg.channel8news.content.model.QuoteContent
import com.valnedor.sg.channel8news.content.model.ReferenceCardArticleListContent
import com.valnedor.sg.channel8news.content.model.ReferenceCardContent
import com.valnedor.sg.channel8news.content.model.TLDRContent
import com.valnedor.sg.channel8news.content.model.VideoContent
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.DictionaryService
import com.valnedor.sg.channel8news.content.network.StoryService
import com.valnedor.sg.channel8news.content.network.response.ArticleMetaDataResponse
import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.content.network.response.AuthorResponse
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.content.network.response.ComponentDetailsResponse
import com.valnedor.sg.channel8news.content.network.response.DictionaryResponse
import com.valnedor.sg.channel8news.content.network.response.MediaResponse
import com.valnedor.sg.channel8news.content.network.response.WrapperResponse
import com.valnedor.sg.channel8news.content.network.response.getImagePath
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.texttospeech.model.TextToSpeech
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.extractBaseUrl
import com.valnedor.sg.channel8news.utils.getFormatDateForArticleDetail
import com.valnedor.sg.channel8news.utils.getFullDateTimeFormat
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The category, topic, hero media, video, gallery, source and sponsor DAOs and their junction DAOs
 * go up to BaseRepository. The story, author and author-junction DAOs, the transaction executor,
 * Gson and the dictionary service stay here for this class's own work.
 */
@Singleton
class ArticleRepository @Inject constructor(
    internal val storyService: StoryService,
    private val storyDao: StoryDao,
    categoryDao: CategoryDao,
    topicDao: TopicDao,
    heroMediaDao: HeroMediaDao,
    heroVideoDao: HeroVideoDao,
    sourceDao: SourceDao,
    sponsorDao: SponsorDao,
    heroGalleryDao: HeroGalleryDao,
    storyCategoryJunctionDao: StoryCategoryJunctionDao,
    storyTopicJunctionDao: StoryTopicJunctionDao,
    storyHeroMediaJunctionDao: StoryHeroMediaJunctionDao,
    storyHeroVideoJunctionDao: StoryHeroVideoJunctionDao,
    storyHeroGalleryJunctionDao: StoryHeroGalleryJunctionDao,
    storySourceJunctionDao: StorySourceJunctionDao,
    storySponsorJunctionDao: StorySponsorJunctionDao,
    private val authorDao: AuthorDao,
    private val storyAuthorJunctionDao: StoryAuthorJunctionDao,
    private val transactionExecutor: RoomTransactionExecutor,
    private val gson: Gson,
    private val dictionaryService: DictionaryService
) : BaseRepository(
    categoryDao,
    topicDao,
    heroMediaDao,
    heroVideoDao,
    sourceDao,
    sponsorDao,
    heroGalleryDao,
    storyCategoryJunctionDao,
    storyTopicJunctionDao,
    storyHeroMediaJunctionDao,
    storyHeroVideoJunctionDao,
    storySourceJunctionDao,
    storySponsorJunctionDao,
    storyHeroGalleryJunctionDao
) {


    /**
     * The component is always requested with the fixed "listing" argument. Any Exception from the
     * call becomes Resource.Error with no data.
     */
    suspend fun getComponentDetails(id: String): Resource<WrapperResponse<ComponentDetailsResponse>> {
        return try {
            Resource.Success(storyService.getComponent(id,"listing"))
        } catch (e: Exception) {
            Resource.Error(e, null)
        }
    }

    /**
     * Follows the same pattern as getComponentDetails: the service result becomes Success, and any
     * Exception becomes Error with null data.
     */
    suspend fun getBlockList(id: String): Resource<BlockList> {
        return try {
            Resource.Success(storyService.getBlockList(id))
        } catch (e: Exception) {
            Resource.Error(e, null)
        }
    }


    /**
     * Both the network call and the cache write sit inside the try, so a failure in either one
     * yields Resource.Error.
     */
    suspend fun getCategoryList(): Resource<List<CategoryListResponse?>?> =
        try {
            val response = storyService.getCategoryList()
            // Only a non-null response is cached. It is serialised with a new Gson instance, not
            // the injected one, under the "category_list" key. A null response is still returned
            // as Success(null) and leaves the cached value as it was.
            response?.let {
                SharedPreferenceUtils.saveString(
                    "category_list",
                    Gson().toJson(response)
                )
            }
            Resource.Success(response)
        } catch (e: Exception) {
            Resource.Error(e, null)
        }



    /**
     * Only the first result, its first lexical entry and that entry's first entry are used. All
     * other results are ignored.
     */
    suspend fun getDictionaryDefinition(text: String): Resource<Dictionary> {
        return try {
            val response: DictionaryResponse = dictionaryService.getDefinition(text)
            // Any missing level in this chain makes definition null, which sends the method to the
            // Error branch below.
            val definition =
                response.results?.firstOrNull()?.lexicalEntries?.firstOrNull()?.entries?.firstOrNull()
            // A missing pronunciation gives an empty string, not a failure.
            val pronunciation =
                definition?.pronunciations?.firstOrNull()?.phoneticSpelling
                    ?: ""
            // Definitions from every sense of the chosen entry are flattened into one list, with
            // null definitions dropped. A sense with no definitions adds nothing.
            val definitions: List<String> =
                definition?.senses?.flatMap { sense ->
                    sense.definitions?.filterNotNull() ?: emptyList()
                } ?: emptyList()
            // Each sense is trimmed, empty ones are dropped, and the rest are joined with
            // newlines. For example, [" a ", null, ""] becomes ["a", "", ""], then ["a"], then
            // "a". If nothing is left, the result is null, not an empty string.
            val englishTranslation =
                response.englishTranslation?.senses?.map {
                    it.orEmpty().trim()
                }?.filter {
                    it.isNotEmpty()
                }?.joinToString("\n")?.ifBlank { null }
            // Success needs both a matched entry and at least one definition. An entry that has
            // only a pronunciation or only a translation is reported as an Error.
            if (definition != null && definitions.isNotEmpty()) {
                Resource.Success(
                    Dictionary(
                        text,
                        pronunciation,
                        definitions,
                        englishTranslation
                    )
                )
            } else {
                // This Error carries a bare Throwable with no message, so callers can't tell "no
                // definition" apart from a failure by its text.
                Resource.Error(Throwable(), null)
            }
        } catch (e: Exception) {
            return Resource.Error(e, null)
        }
    }


    /**
     * replay = 1 means a collector that subscribes after fetchArticle still gets the last pair.
     * The pair is the uuid from the response first, then the id that was requested.
     */
    private val _articleIdChannel =
        MutableSharedFlow<Pair<String?, String>>(replay = 1)
    internal val articleIdFlow = _articleIdChannel.asSharedFlow()

    /**
     * Exposes the same read-only view as articleIdFlow, for callers outside the module.
     */
    fun getArticleIdFlow(): SharedFlow<Pair<String?, String>> = articleIdFlow

    /**
     * Returns a cold flow, so each collection makes its own request. It emits Loading first, then
     * either Success or Error.
     */
    fun getNextPreviousArticle(id: String, category: String) =
        flow {
            try {
                emit(Resource.Loading())

                val response = storyService.getNextPreviousPage(id)

                // If result is null, !! throws a NullPointerException. The Throwable branch below
                // catches it and emits it as Error.
                emit(Resource.Success(response.result!!))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                emit(Resource.Error(e, null))
            }
        }



    /**
     * Room re-emits whenever the story's rows change. filterNotNull holds back output until
     * fetchArticle has stored the story. Each emission runs toArticle again, which means the
     * content JSON is parsed again.
     */
    fun getArticle(id: String): Flow<Article> {
        return storyDao.getFullStory(id).filterNotNull().map { toArticle(it) }
    }

    /**
     * Returns null both when the call fails and when the list is null or empty. Only the first
     * metadata item is kept.
     */
    suspend fun fetchArticleMetadataById(id: String): ArticleMetaDataResponse? {
        return try {
            storyService.getArticleMetaData(id)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null string gives null. Malformed JSON is not caught here, so the Gson exception reaches
     * the caller, including toArticle.
     */
    fun parseShortForm(json: String?): ShortForm? {
        return json?.let { gson.fromJson(it, ShortForm::class.java) }
    }

    /**
     * Landscape videos prefer the 16x9 crop and portrait videos the 9x16 crop. Both fall back to
     * thumbnailUrl when the crop is missing.
     */
    internal fun getThumbnail(video: ArticleResponse.ContentResponse.VideoResponse): String? {
        return if (!video.isPortrait()) {
            video.image?.imageCollection?.image16x9 ?: video.thumbnailUrl
        } else {
            video.image?.imageCollection?.image9x16 ?: video.thumbnailUrl
        }
    }

    /**
     * Throws a plain Exception when the service returns null or an empty list. Errors from the
     * service call and from the transaction are also not caught, so the caller must handle them.
     */
    suspend fun fetchArticle(id: String) {
        val response = storyService.getArticle(id)?.firstOrNull() ?: throw Exception()
        // The id pair is sent before anything is written. Collectors of articleIdFlow can
        // therefore react before the story is stored and before getArticle emits for it.
        _articleIdChannel.emit(Pair(response.uuid,id))

        // Handle data preparation outside of transaction
        val authorEntityList = response.bylineExt?.map { author -> author.toGeneralAuthorEntity() }
        // The entity lists stay null when the response omits them. The mapping is done here so the
        // transaction below only performs writes.
        val categoryEntities = response.categories?.map { it.toGeneralCategoryEntity() }
        // This mutates the response, making primaryCategory the first listed category, or null
        // when there are none. It must stay before the toStoryAdditionalDetailsEntity call, which
        // receives the mutated response.
        response.primaryCategory = response.categories?.firstOrNull()
        val topics = response.topics?.map { it.toGeneralTopicEntity() }
        val sponsorEntityList = response.sponsors?.map { it.toSponsorEntity() }
        val sourceEntity = response.source?.toSourceEntity()
        val primaryTopic = response.primaryTopic?.toGeneralTopicEntity()

        // heroImage takes priority over mediaImage. When both are missing, heroMedia is null until
        // the gallery fallback below.
        val heroMedia = if (response.heroImage != null) {
            response.heroImage.toHeroMediaEntity()
        } else {
            response.mediaImage?.toHeroMediaEntity()
        }

        val heroVideo = response.heroVideo?.toHeroVideoEntity()

        // Each gallery item's position in the list is passed to its mapper as the index.
        val heroGalleryEntities =
            response.heroGallery?.mediaItemList?.mapIndexed { index, mediaResponse ->
                mediaResponse.toHeroGalleryEntity(index)
            }

        // Use heroGallery's first image as heroMedia if neither heroImage nor mediaImage gave one
        val finalHeroMedia = heroMedia ?: response.heroGallery?.mediaItemList?.firstOrNull()?.toHeroMediaEntity()

        // The story row and all of its link rows are written in one transaction, so they commit
        // together. The story row is written first, before any rows that refer to it by id.
        transactionExecutor.execute {
            storyDao.insertOrUpdate(response.toStoryAdditionalDetailsEntity(gson))
            insertStoryCategory(id, categoryEntities)
            insertStoryTopic(id, topics)
            insertStoryPrimaryTopic(id, null, primaryTopic)
            insertStoryHeroMedia(id, finalHeroMedia)
            insertStoryHeroVideo(id, heroVideo)
            insertStoryHeroGallery(id, heroGalleryEntities)
            insertStorySource(id, sourceEntity)
            // Runs inside the same transaction, so the author link replacement commits with the
            // rest of the story.
            insertAuthor(id, authorEntityList)
            insertStorySponsor(id, sponsorEntityList)
        }
    }


    /**
     * No error handling here: a service failure propagates to the caller of fetchAuthor.
     */
    internal suspend fun fetchAuthor(authorIds: List<String>): List<AuthorResponse> =
        coroutineScope { storyService.getAuthor(authorIds) }


    /**
     * A null or empty list returns early. The story's existing author links are then left as they
     * were, not cleared.
     */
    internal suspend fun insertAuthor(
        storyId: String,
        authors: List<GeneralAuthorEntity>?
    ) {
        if (authors.isNullOrEmpty())
            return

        // All old links for the story are deleted first. Without this, authors dropped from the
        // byline would stay linked.
        storyAuthorJunctionDao.deleteByStoryId(storyId)

        val junctionEntities = authors.map {
            StoryAuthorJunction(storyId = storyId, authorId = it.id)
        }

        storyAuthorJunctionDao.insertOrUpdate(junctionEntities)

        // Author rows are upserted one at a time after the links. Authors shared with other
        // stories are overwritten with the newest data.
        authors.forEach { author ->
            authorDao.insertOrUpdate(author)
        }

    }

    /**
     * Gson returns null for null JSON, which gives an empty list. Blocks that toContent can't map
     * add nothing. For example, a text block, an unknown block and an image block with two images
     * produce 1 + 0 + 2 = 3 contents.
     */
    internal fun parseContentJson(contentJson: String?): List<Content> {
        val contentResponseList = gson.fromJson<List<ArticleResponse.ContentResponse>>(
            contentJson,
            object : TypeToken<List<ArticleResponse.ContentResponse>>() {}.type
        )
        // Blocks are flattened in their stored order, so the article body keeps the order of the
        // JSON array.
        return contentResponseList?.flatMap { it.toContent().orEmpty() } ?: emptyList()
    }



    /**
     * Builds the Article from the stored rows first. applyHeroEmphasisLogic then sets exactly one
     * hero field on it, or none.
     */
    internal fun toArticle(storyWithDetails: StoryWithDetailsEntity): Article =
        applyHeroEmphasisLogic(
            storyWithDetails,
            Article(
                id = storyWithDetails.storyEntity.id,
                title = storyWithDetails.storyEntity.title,
                type = storyWithDetails.storyEntity.type,
                absoluteUrl = storyWithDetails.storyEntity.absoluteUrl,
                publishedDate = storyWithDetails.storyEntity.publishedDate?.getFullDateTimeFormat(),
                lastUpdatedDate = when {
                    // Without lastUpdatedDate, changedDate is formatted directly for display.
                    // Otherwise, lastUpdatedDate goes through getFullDateTimeFormat before the
                    // display format. If both are null, the result is null.
                    storyWithDetails.storyEntity.lastUpdatedDate == null -> storyWithDetails.storyEntity.changedDate
                        ?.getFormatDateForArticleDetail()

                    else -> storyWithDetails.storyEntity
                        .lastUpdatedDate
                        ?.getFullDateTimeFormat()
                        ?.getFormatDateForArticleDetail()
                },
                brief = storyWithDetails.storyEntity.brief,
                categories = storyWithDetails.categoryEntities.sortedWith(CategoryOrderComparator(storyWithDetails)).map { it.toCategory() },
                // The primary topic is left out unless the story's own topic list includes it
                topics = storyWithDetails.topicEntities.filterNot {
                    // Example: the primary topic is t1 and topicIdList is [t2], so t1 is filtered
                    // out. If topicIdList contains t1, or if it is null (contains then gives null,
                    // which is != true), the result changes: when t1 is in the list it is kept,
                    // and when the list is null it is removed.
                    storyWithDetails.storyEntity.topicIdList?.contains(storyWithDetails.primaryTopic?.id ?: "") != true &&
                        it.id == (storyWithDetails.primaryTopic?.id ?: "")
                }.sortedWith(TopicOrderComparator(storyWithDetails)).map { it.toTopic() },
                source = storyWithDetails.toSource(),
                authors = storyWithDetails.authors.sortedWith(AuthorOrderComparator(storyWithDetails)).map { it.toAuthor() },
                ciaKeywords = storyWithDetails.storyEntity.ciaKeywords,
                contents = parseContentJson(storyWithDetails.storyEntity.contentJson),
                sponsor = storyWithDetails.sponsors.map { it.toSponsor() },
                screenMode = storyWithDetails.storyEntity.screenMode,
                videoCategories = storyWithDetails.storyEntity.videoCategories,
                programCategories = storyWithDetails.storyEntity.programCategories,
                primaryTopic = storyWithDetails.primaryTopic?.toTopic(),
                noAd = storyWithDetails.storyEntity.noAds,
                prgads = storyWithDetails.storyEntity.prgAds,
                largeads = storyWithDetails.storyEntity.largeAds,
                uuid = storyWithDetails.storyEntity.uuid,
                textToSpeech = storyWithDetails.toTTS(storyWithDetails.storyEntity.id),
                fast = parseShortForm(storyWithDetails.storyEntity.fast)
            )
        )


    /**
     * Returns null when the story has no ttsId. Otherwise it fills gaps with defaults: the story
     * title, a duration of "0" and the "light" screen mode. The font variant is always SIMPLIFIED
     * and the account number is always null.
     */
    internal fun StoryWithDetailsEntity.toTTS(id: String): TextToSpeech? {
        return if (storyEntity.ttsId == null) null else {
            TextToSpeech(
                audioId = storyEntity.ttsId,
                articleId= id,
                audioTitle = storyEntity.ttsTitle
                    ?: storyEntity.title,
                brightCoveAccountNumber = null,
                audioDuration = storyEntity.ttsDuration
                    ?: "0",
                screenMode = storyEntity.screenMode
                    ?: "light",
                fontVariant = FontVariant.SIMPLIFIED
            )
        }
    }

    /**
     * The when covers seven of the eight combinations of media, video and gallery, with this
     * effective priority: any video sets heroVideo, then any gallery sets heroGalleryModel, then
     * media alone sets heroImage. When all three are absent, no branch matches and the article is
     * returned unchanged. The passed article is mutated in place and then returned.
     */
    internal fun applyHeroEmphasisLogic(storyWithDetailsEntity: StoryWithDetailsEntity, article: Article): Article {
        when {
            storyWithDetailsEntity.heroMediaEntity != null && storyWithDetailsEntity.heroVideoEntity == null && storyWithDetailsEntity.heroGalleryEntity.isNullOrEmpty() -> {
                article.heroImage = storyWithDetailsEntity.toInlineHeroImage()
            }

            storyWithDetailsEntity.heroMediaEntity == null && storyWithDetailsEntity.heroVideoEntity != null && storyWithDetailsEntity.heroGalleryEntity.isNullOrEmpty() -> {
                article.heroVideo = storyWithDetailsEntity.toInlineHeroVideo()
            }

            storyWithDetailsEntity.heroMediaEntity == null && storyWithDetailsEntity.heroVideoEntity == null && !storyWithDetailsEntity.heroGalleryEntity.isNullOrEmpty() -> {
                // The gallery is sorted by weight before mapping, so the order of the stored rows
                // does not decide the display order.
                article.heroGalleryModel = storyWithDetailsEntity.heroGalleryEntity.sortedWith(HeroGalleryWeightComparator()).map { it.toHeroImage() }
            }
          // Called For Only multiple Images and Multiple hero videos
            storyWithDetailsEntity.heroMediaEntity != null && storyWithDetailsEntity.heroVideoEntity != null && storyWithDetailsEntity.heroGalleryEntity.isNullOrEmpty() -> {
                article.heroVideo = storyWithDetailsEntity.toInlineHeroVideo()
            }
            // This branch is hit after fetchArticle has copied the first gallery image into
            // heroMedia. The gallery wins over that single image.
            storyWithDetailsEntity.heroMediaEntity != null && storyWithDetailsEntity.heroVideoEntity == null && !storyWithDetailsEntity.heroGalleryEntity.isNullOrEmpty() -> {
                article.heroGalleryModel = storyWithDetailsEntity.heroGalleryEntity.sortedWith(HeroGalleryWeightComparator()).map { it.toHeroImage() }
            }

            storyWithDetailsEntity.heroMediaEntity == null && storyWithDetailsEntity.heroVideoEntity != null && !storyWithDetailsEntity.heroGalleryEntity.isNullOrEmpty() -> {
                article.heroVideo = storyWithDetailsEntity.toInlineHeroVideo()
            }
            storyWithDetailsEntity.heroMediaEntity != null && storyWithDetailsEntity.heroVideoEntity != null && !storyWithDetailsEntity.heroGalleryEntity.isNullOrEmpty() -> {
                article.heroVideo = storyWithDetailsEntity.toInlineHeroVideo()
            }
        }
        return article
    }

    /**
     * Dispatches on the block's bundle, and each branch needs that bundle's payload to be present.
     * An unknown bundle or a missing payload returns null, which parseContentJson turns into no
     * items. An image block gives one ImageContent per image; every other branch gives one
     * element.
     */
    internal fun ArticleResponse.ContentResponse.toContent(): List<Content>? {
        val contents: List<Content>? = when {
            this.bundle == "image" && !imageList.isNullOrEmpty() -> {
                imageList.map { imageResponse ->
                    ImageContent(imageResponse.toHeroImage(caption))
                }
            }

            (this.bundle == "text" || this.bundle == "context_snippet") && this.body != null -> {
                listOf(ParagraphContent(this.body))
            }

            this.bundle == "quote" && this.quote != null -> {
                QuoteContent(this.quote, this.source).let(::listOf)
            }

            this.bundle == "social_media" && this.socialMedia != null -> {
                // The embed keeps the raw social media markup and the base URL taken from it.
                EmbedContent(this.socialMedia, this.socialMedia.extractBaseUrl()).let(::listOf)
            }

            this.bundle == "embed" && this.script != null -> {
                // A generic embed script is handled the same way as social media markup.
                EmbedContent(this.script, this.script.extractBaseUrl()).let(::listOf)
            }

            (this.bundle == "link_with_attributes" || this.bundle == "link_with_images") && this.textWithLink != null -> {
                LinkContent(this.textWithLink).let(::listOf)
            }

            // The thumbnail comes from getThumbnail, so portrait videos get the 9x16 crop.
            // isVertical uses the same isPortrait check.
            this.bundle == "video" && this.video != null -> {
                VideoContent(
                    videoId = this.video.id,
                    brightcoveId = this.video.brightcoveId,
                    description = this.video.description,
                    duration = this.video.duration,
                    videoUrlDash = this.video.videoUrlDash,
                    videoUrlHls = this.video.videoUrlHls,
                    videoUrlMp4Tv = this.video.videoUrlMp4Tv,
                    videoUrlMp4 = this.video.videoUrlMp4,
                    thumbnailUrl = getThumbnail(this.video),
                    youtubeSyndication = this.video.youtubeSyndication,
                    masRefKey = this.video.masterReferenceKey,
                    videoHouseId = this.video.videoHouseId,
                    videoTitle = this.video.videoTitle,
                    isVertical = this.video.isPortrait()
                ).let(::listOf)
            }

            this.bundle == "gallery" && !this.mediaItems.isNullOrEmpty() -> {
                // Gallery items can be media objects or plain strings. A string becomes a
                // HeroImage holding only that string, and any other item type is dropped. The
                // block caption is applied to every media image.
                val final = mediaItems.mapNotNull {
                    when (it) {
                        is MediaResponse -> ImageContent(it.toHeroImage(caption))
                        is String -> ImageContent(
                            HeroImage(
                                null, it, null, null
                            )
                        )

                        else -> null
                    }
                }
                // A missing body becomes an empty description. A gallery whose items were all
                // dropped still yields a GalleryContent with an empty list.
                GalleryContent(this.title, final, this.body ?: "").let(::listOf)
            }

            this.bundle == "attachments" && !this.files.isNullOrEmpty() -> {
                // Each file keeps its id, URL and size. URL and size are null when the file has no
                // media.
                val files = files.map { AttachmentContent(it.id, it.mediaFile?.url, it.mediaFile?.fileSize) }
                // The cover image is optional. It is only built when the block has media, and it
                // uses the block caption.
                FileContent(files, this.media?.let { ImageContent(it.toHeroImage(caption)) }, this.title).let(::listOf)
            }

            this.bundle == "podcast" && !this.podcasts.isNullOrEmpty() -> {
                // A podcast image can be a media object, in which case its thumbnail is used, or a
                // plain URL string. Any other form gives no image.
                val audioContent = this.podcasts.map { podcast ->
                    val mediaImageString = when (val imageUrl = podcast.imageUrl) {
                        is ImageUrlResponse.ImageUrlMediaResponse -> imageUrl.value?.thumbnail
                        is ImageUrlResponse.ImageUrlString -> imageUrl.value
                        else -> null
                    }

                    AudioContent(
                        podcast.audioId,
                        podcast.audioUrl,
                        podcast.description,
                        podcast.durationSeconds,
                        mediaImageString,
                        podcast.name
                    )
                }
                PodcastContent(audioContent).let(::listOf)
            }

            this.bundle == "referenced_card" && !this.referenceCardList.isNullOrEmpty() -> {
                // Card items can be null, so each field is read null-safely. A null item still
                // produces a card with all fields null.
                val article = referenceCardList.map { item ->
                    ReferenceCardContent(
                        item?.id,
                        item?.title,
                        item?.uid,
                        item?.created,
                        item?.categoryList,
                        item?.getImagePath(),
                        item?.heroVideo?.duration,
                        item?.mediaCount,
                        item?.mediaType
                    )
                }

                // The block title becomes the title of the card list.
                ReferenceCardArticleListContent(title, article).let(::listOf)
            }

            // Both the headline and the summary are required. If either one is missing, the block
            // is dropped.
            this.bundle == "english_tldr" && this.headline != null && this.tldrSummary != null -> {
                TLDRContent(
                    headline = this.headline, summary = this.tldrSummary
                ).let(::listOf)
            }

            else -> null
        }
        return contents
    }

    /**
     * A non-null caption from the block overrides the media's own description. The other fields
     * are copied straight from the media response.
     */
    internal fun MediaResponse.toHeroImage(caption: String?): HeroImage {
        return HeroImage(
            name = name,
            mediaImageUrl = mediaImage,
            thumbnailUrl = thumbnail,
            description = caption ?: this.description,
            imageOriginal = imageCollection?.original,
            id = id
        )
    }
}
