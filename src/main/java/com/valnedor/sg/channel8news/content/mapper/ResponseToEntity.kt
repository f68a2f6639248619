/*
 * Converts network response objects into the app's database entities and UI models, mostly as one
 * extension function per response type with no state shared between calls. Top-level helpers read
 * ad settings from raw Gson JSON and derive component ids; toAdDisplayEntity and toComponentEntity
 * both use them. toStoryWithDetailsEntity builds a story and its related rows by calling the
 * category, topic, author, hero media, source, sponsor and gallery mappers in this file.
 * toBundleEntity round-trips untyped masthead data through Gson and then hands each item to
 * GenericBundleResponse.toEntity. Only toStoryWithDetailsEntity changes its input, and only
 * toLiveStreamItemDetails reads the clock.
 */
package com.valnedor.sg.channel8news.content.mapper

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valnedor.sg.channel8news.content.database.entities.AdDisplayEntity
import com.valnedor.sg.channel8news.content.database.entities.AstrologyDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.AstrologyEntity
import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.BookmarkEntity
import com.valnedor.sg.channel8news.content.database.entities.BreakingNewsEntity
import com.valnedor.sg.channel8news.content.database.entities.BundleEntity
import com.valnedor.sg.channel8news.content.database.entities.CategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.CiaDataObjectEntity
import com.valnedor.sg.channel8news.content.database.entities.CiaDataObjectWithItemCIAEntity
import com.valnedor.sg.channel8news.content.database.entities.ComponentEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralAuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralCategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralTopicEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroGalleryEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroVideoEntity
import com.valnedor.sg.channel8news.content.database.entities.HotTopicArticleEntity
import com.valnedor.sg.channel8news.content.database.entities.HotTopicEntity
import com.valnedor.sg.channel8news.content.database.entities.ItemCIAEntity
import com.valnedor.sg.channel8news.content.database.entities.LandingPageEntity
import com.valnedor.sg.channel8news.content.database.entities.LiveStreamEntity
import com.valnedor.sg.channel8news.content.database.entities.MastheadEntity
import com.valnedor.sg.channel8news.content.database.entities.MenuEntity
import com.valnedor.sg.channel8news.content.database.entities.NavigationMenuEntity
import com.valnedor.sg.channel8news.content.database.entities.SocialLinkEntity
import com.valnedor.sg.channel8news.content.database.entities.SourceEntity
import com.valnedor.sg.channel8news.content.database.entities.SpecialReportEntity
import com.valnedor.sg.channel8news.content.database.entities.SponsorEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryAdditionalDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryAuthorRelatedDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.TTSCategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.TopicEntity
import com.valnedor.sg.channel8news.content.database.entities.TtsPlaylistEntity
import com.valnedor.sg.channel8news.content.database.entities.VidSectionEntity
import com.valnedor.sg.channel8news.content.database.entities.VideoDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.VideoEntity
import com.valnedor.sg.channel8news.content.model.CIADataObj
import com.valnedor.sg.channel8news.content.model.MediaVideo
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.network.deserializer.getString
import com.valnedor.sg.channel8news.content.network.response.ArticleBookmarkResponse
import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.content.network.response.AstrologyDetailsResponse
import com.valnedor.sg.channel8news.content.network.response.AstrologyLandingResponse
import com.valnedor.sg.channel8news.content.network.response.AuthorResponse
import com.valnedor.sg.channel8news.content.network.response.BreakingNewsResponse
import com.valnedor.sg.channel8news.content.network.response.CategoryResponse
import com.valnedor.sg.channel8news.content.network.response.HotTopicArticleResponse
import com.valnedor.sg.channel8news.content.network.response.HotTopicResponse
import com.valnedor.sg.channel8news.content.network.response.LandingResponse
import com.valnedor.sg.channel8news.content.network.response.LiveBlogResponse
import com.valnedor.sg.channel8news.content.network.response.LiveStreamItemResponse
import com.valnedor.sg.channel8news.content.network.response.LiveStreamResponse
import com.valnedor.sg.channel8news.content.network.response.MastheadResponse
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.MediaResponse
import com.valnedor.sg.channel8news.content.network.response.MenuResponse
import com.valnedor.sg.channel8news.content.network.response.NavigationMenuResponse
import com.valnedor.sg.channel8news.content.network.response.SectionResponse
import com.valnedor.sg.channel8news.content.network.response.ShortsVideo
import com.valnedor.sg.channel8news.content.network.response.SocialLinkResponse
import com.valnedor.sg.channel8news.content.network.response.SourceResponse
import com.valnedor.sg.channel8news.content.network.response.SpecialReportResponse
import com.valnedor.sg.channel8news.content.network.response.SponsorResponse
import com.valnedor.sg.channel8news.content.network.response.StoryResponse
import com.valnedor.sg.channel8news.content.network.response.TTSCategoryResponse
import com.valnedor.sg.channel8news.content.network.response.TTSPlaylistResponse
import com.valnedor.sg.channel8news.content.network.response.TopicResponse
import com.valnedor.sg.channel8news.content.network.response.VerticalVideoResponse
import com.valnedor.sg.channel8news.content.network.response.VideoDetailsResponse
import com.valnedor.sg.channel8news.content.network.response.VideoResponse
import com.valnedor.sg.channel8news.content.network.response.WeatherResponse
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.livestream.LiveBlog
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamItemDetails
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData
import com.valnedor.sg.channel8news.ui.main.navigation.model.WeatherData
import com.valnedor.sg.channel8news.utils.formatLiveStreamTimeString
import com.valnedor.sg.channel8news.utils.getDateFromString
import com.valnedor.sg.channel8news.utils.getNearestTimestamp
import com.valnedor.sg.channel8news.utils.parseDateTimeWithDefaultTimeZone
import com.valnedor.sg.channel8news.utils.parseIsoOffsetDateTime
import com.valnedor.sg.channel8news.utils.getScreenMode
import com.valnedor.sg.channel8news.utils.isEnabled
import com.valnedor.sg.channel8news.utils.getPathFromUrl

import java.util.Locale
import java.util.UUID

/**
 * Builds a component id from its ads JSON. For type "ad_display" it returns the element's hash
 * code as text, or "0" when ads is null. For any other type it returns the JsonElement itself, not
 * a string, or "" when ads is null.
 */
fun getIdStr(type: String?, ads: JsonElement?): Any {
    return if (type == "ad_display") {
        (ads?.hashCode() ?: 0).toString()
    } else {
        ads ?: ""
    }
}

/**
 * Returns the raw JSON text of the ad's "sizes" field when that field is an array, for example
 * [[320,50],[300,250]] comes back as "[[320,50],[300,250]]". A missing or non-array field gives
 * "".
 */
fun getSizes(adsJson: JsonElement) : String {
    try {
        // Gson's asJsonObject throws IllegalStateException when the element is not an object,
        // which the catch below turns into "".
        return if (adsJson.asJsonObject.has("sizes") && adsJson.asJsonObject.get("sizes").isJsonArray) {
            adsJson.asJsonObject.get("sizes").toString()
        } else ""
    } catch (e: IllegalStateException) {
        // Not a JSON object: no sizes
    }

    return ""
}

/**
 * A livestream block has no usable uuid of its own, so its id is the hash code of its stream data
 * as text ("0" when that data is null). Every other type uses its uuid, or "" when it is null.
 */
fun getUuidFromComponent(type: String?, liveStreamData: LiveStreamResponse?, uuid: String?): String{
    if (type == "livestream_block") {
        return (liveStreamData?.hashCode() ?: 0).toString()
    } else {
        return if (uuid != null) {
            uuid
        } else {
            ""
        }
    }
}

/**
 * Maps an ad component to its ad row. Network code, ad units, device and sizes come from the first
 * entry in the ads array whose device matches "mobile_android", ignoring case. When no entry
 * matches, all five stay "".
 */
fun SectionResponse.Component.toAdDisplayEntity(): AdDisplayEntity {
    val id = getIdStr(this.type, this.ads)
    var adUnit1 = ""
    var adUnit2 = ""
    var provider = ""
    var device = ""
    var size = ""
    try {
        // Only the first ad configured for Android phones is used
        val allReadyOf = this.ads?.asJsonArray?.find {
            it.asJsonObject.getString("device").equals("mobile_android", true)
        }
        allReadyOf?.let {
            provider = it.asJsonObject.getString("networkCode") ?: ""
            adUnit1 = it.asJsonObject.getString("adUnit1") ?: ""
            adUnit2 = it.asJsonObject.getString("adUnit2") ?: ""
            device = it.asJsonObject.getString("device") ?: ""
            // Sizes are stored as JSON text, not parsed, so the reader has to decode them again.
            size = getSizes(it)
        }
    } catch (e: IllegalStateException) {
        // Malformed ad data keeps the values read so far
    }

    return AdDisplayEntity(
        id = id as String,
        uuid = this.uuid,
        type = this.type,
        networkCode = provider,
        adUnit1 = adUnit1,
        adUnit2 = adUnit2,
        sizes = size,
        device = device
    )
}

/**
 * Keeps only the non-null bodies of the content list. The icon prefers the 1x1 rendition and falls
 * back to the thumbnail.
 */
fun AstrologyDetailsResponse.toAstrologyDetailsEntity(): AstrologyDetailsEntity {
    return AstrologyDetailsEntity(
        id = this.nid,
        date = date,
        content = content?.mapNotNull { it.body },
        name = name,
        shortTitle = shortTitle.orEmpty(),
        icon = image?.imageResolutionPaths?.image1x1 ?: image?.thumbnail,
        type = type,
        link = link,
        uuid = uuid
    )
}

/**
 * The caller's index is stored so that the landing list can be read back in its original order.
 */
fun AstrologyLandingResponse.toAstrologyEntity(index : Int): AstrologyEntity {
    return AstrologyEntity(
        tid = tid,
        termName = termName,
        termUUID = termUUID,
        image = image?.imageResolutionPaths?.image1x1 ?: image?.thumbnail,
        relatedContentId = relatedContentId,
        parentTerm = parentTerm,
        parentUUID = parentUUID,
        termLink = termLink,
        index = index
    )
}

/**
 * Topic is always null here. Missing media type, video duration or gallery count become "", and
 * the count is stored as text.
 */
fun ArticleBookmarkResponse.toBookmarkEntity(): BookmarkEntity {
    return BookmarkEntity(
        id = nid,
        title = title,
        titleUrl = titleUrl,
        absoluteUrl = absoluteUrl,
        description = description,
        releasedDate = parseDateTimeWithDefaultTimeZone(releaseDate),
        category = category,
        topic = null,
        changedDate = parseDateTimeWithDefaultTimeZone(changedDate),
        imageUrl = imageUrl,
        sponsorData = sponsorData,
        heroMediaType = mediaType.orEmpty(),
        heroVideoDuration = mediaVideo?.duration.orEmpty(),
        heroGalleryCountdata = mediaCount?.toString().orEmpty(),
    )
}

/**
 * Arguments are positional, so their order must match the entity's constructor. The change date
 * and both schedule bounds go through parseIsoOffsetDateTime, and the schedule bounds are
 * null-safe when the schedule is absent.
 */
fun BreakingNewsResponse.toBreakingNewsEntity(): BreakingNewsEntity {
    return BreakingNewsEntity(
        uuid,
        info,
        fieldLabel,
        fieldHeadline,
        fieldLinkStory,
        parseIsoOffsetDateTime(changed),
        disableBreakingNews,
        parseIsoOffsetDateTime(scheduleDate?.value),
        parseIsoOffsetDateTime(scheduleDate?.endValue)
    )
}

/**
 * The masthead's data can be a single bundle or a list of them. It is written back to JSON and
 * re-read with a Gson TypeToken, so its untyped form becomes typed GenericBundleResponse objects.
 * Any exception in that round trip, including malformed data, yields an empty list rather than
 * failing.
 */
fun MastheadResponse.toBundleEntity(gson: Gson): List<BundleEntity> {
    return try {
        val jsonString = gson.toJson(data)
        // The check uses the runtime type of data before serialisation. A list produces one entity
        // per element, and anything else produces a one-element list.
        if (data is List<*>) {
            val listType = object : TypeToken<ArrayList<MastheadResponse.GenericBundleResponse>>() {}.type
            val result: ArrayList<MastheadResponse.GenericBundleResponse> = gson.fromJson(jsonString, listType)
            result.map { it.toEntity() }
        } else {
            val elementType = object : TypeToken<MastheadResponse.GenericBundleResponse>() {}.type
            val result: MastheadResponse.GenericBundleResponse = gson.fromJson(jsonString, elementType)
            listOf(result.toEntity())
        }
    } catch (e : Exception) { emptyList() }
}

/**
 * The image prefers the 16x9 rendition and then the plain media image. The screen mode is the
 * lowercased data theme, and the story id list starts as null.
 */
fun CategoryResponse.toCategoryEntity(): CategoryEntity {
    return CategoryEntity(
        id = id,
        uuid = uuid,
        url = url,
        name = name,
        nameEnglish = nameEnglish,
        imageUrl = mediaResponse?.imageCollection?.image16x9 ?: mediaResponse?.mediaImage,
        // primary topic id
        storyIdList = null,
        description = description,
        screenMode = dataTheme?.toScreenMode(),
    )
}

/**
 * Wraps the CIA block and its items into one relation entity. The block's id falls back to "" and
 * its title is the caller's label. Items without a contentId all receive the same id "defaultId",
 * and a missing item list becomes an empty list.
 */
fun CIADataObj.toCiaDataObjectEntity(label: String?): CiaDataObjectWithItemCIAEntity {
    val ciaDataObjectEntity = CiaDataObjectEntity(
        id = data?.id ?: "",
        title = label ?: "",
    )
    return CiaDataObjectWithItemCIAEntity(
        ciaDataObjectEntity,
        ciaItems = data?.items?.map { item ->
            ItemCIAEntity(
                id = item.contentId ?: "defaultId",
                categories = item.categories,
                publishDate = item.publishDate,
                thumbnail = item.thumbnail,
                thumbnailType = item.thumbnailType,
                title = item.title,
                url = item.url,
                urlEncrypted = item.urlEncrypted,
                clickThroughUrl = item.clickThroughUrl,
                clickTrackerUrl = item.clickTrackerUrl
            )
        } ?: emptyList()
    )
}

/**
 * Builds the stored component row with the same Android ad lookup as toAdDisplayEntity, so the two
 * must be kept in step. The positional nulls and the trailing landingId must follow the entity's
 * constructor order.
 */
fun SectionResponse.Component.toComponentEntity(landingId: String): ComponentEntity {
    var adUnit1 = ""
    var adUnit2 = ""
    var provider = ""
    var device = ""
    var size = ""
    try {
        // Only the first ad configured for Android phones is used
        val allReadyOf = this.ads?.asJsonArray?.find {
            // Matching ignores case, so both "mobile_android" and "MOBILE_ANDROID" select the
            // entry. A null device never matches.
            it.asJsonObject.getString("device").equals("mobile_android", true)
        }
        allReadyOf?.let {
            provider = it.asJsonObject.getString("networkCode") ?: ""
            adUnit1 = it.asJsonObject.getString("adUnit1") ?: ""
            adUnit2 = it.asJsonObject.getString("adUnit2") ?: ""
            device = it.asJsonObject.getString("device") ?: ""
            size = getSizes(it)
        }
    } catch (e: IllegalStateException) {
        // Malformed ad data keeps the values read so far
    }

    // The label counts as visible when labelDisplay is the string "visible" or the Int 1. A string
    // "1" or any other value gives false.
    return ComponentEntity(
        getUuidFromComponent(
            this.type,
            this.liveStreamData,
            this.uuid,
        ),
        this.label,
        "visible" == labelDisplay || (labelDisplay is Int && labelDisplay == 1),
        this.type,
        this.viewMode,
        this.region,
        this.weight,
        null,
        null,
        null,
        null,
        null,
        provider,
        adUnit1,
        adUnit2,
        size,
        device,
        this.mobileWidgetId,
        null,
        landingId,
    )
}

/**
 * Picks one of three shapes, in priority order: a social media bundle when socialMedia is present,
 * a live stream video when liveStreams has at least one item, and otherwise a plain bundle built
 * from the response's own fields. Any missing id is replaced by a random UUID, so the same input
 * yields a different id on each call.
 */
fun MastheadResponse.GenericBundleResponse.toEntity(): BundleEntity {
    return socialMedia?.let { media ->
        BundleEntity(
            id = media.uuid ?: UUID.randomUUID().toString(),
            uuid = media.id ?: "",
            imageUrl = null,
            bundle = media.bundle,
            title = null,
            absoluteUrl = null,
            apiType = null,
            mid = null,
            brightcoveId = null,
            videoUrl = null,
            thumbnailUrl = null,
            script = media.youtubeScript,
            startTime = null,
            endTime = null
        )
    } ?: liveStreams?.takeIf { it.isNotEmpty() }?.let { list ->
        val videoItem = list.firstOrNull()
        // Only the first live stream is used. The bundle type is fixed to "video" and liveStream
        // is set to true, while the image and video URL come from the bundle response itself.
        BundleEntity(
            uuid = UUID.randomUUID().toString(),
            id = videoItem?.mid.orEmpty(),
            imageUrl = getImageUrl(),
            bundle = "video",
            title = videoItem?.name,
            absoluteUrl = absoluteUrl,
            apiType = null,
            mid = videoItem?.mid,
            brightcoveId = videoItem?.brightCoveId,
            videoUrl = videoUrl,
            thumbnailUrl = videoItem?.thumbnailUrl,
            script = null,
            startTime = videoItem?.startTime,
            endTime = videoItem?.endTime,
            liveStream = true
        )
    } ?: BundleEntity(
        uuid = id ?: UUID.randomUUID().toString(),
        id = id.orEmpty(),
        imageUrl = getImageUrl(),
        bundle = bundle,
        title = title,
        absoluteUrl = absoluteUrl,
        apiType = apiType,
        mid = mid,
        brightcoveId = brightcoveId,
        videoUrl = videoUrl,
        thumbnailUrl = thumbnailUrl,
        script = script,
        startTime = null,
        endTime = null
    )
}

/**
 * The image takes the first non-null of the thumbnail, the 1x1 rendition, the media image and
 * photoThumb, in that order.
 */
fun AuthorResponse.toGeneralAuthorEntity(): GeneralAuthorEntity {
    return GeneralAuthorEntity(
        id = nid ,
        uuid = uuid,
        type = type,
        image =
            image?.thumbnail ?: image?.imageCollection?.image1x1 ?: image?.mediaImage ?: photoThumb,
        summary = summary,
        chineseName = chineseName,
        englishName = englishName,
        link = link
    )
}

/**
 * A lighter category row with no uuid, image or description. Its screen mode is derived the same
 * way as in toCategoryEntity.
 */
fun CategoryResponse.toGeneralCategoryEntity(): GeneralCategoryEntity {
    return GeneralCategoryEntity(
        id = id,
        url = url,
        name = name,
        nameEnglish = nameEnglish,
        screenMode = dataTheme?.toScreenMode(),
    )
}

/**
 * A lighter topic row holding only id, url and the two names.
 */
fun TopicResponse.toGeneralTopicEntity(): GeneralTopicEntity {
    return GeneralTopicEntity(
        id = id,
        url = url,
        name = name,
        nameEnglish = nameEnglish,
    )
}

/**
 * The index is stored as the weight so that gallery items keep their order. When id is null, the
 * object's hash code is used as text instead.
 */
fun MediaResponse.toHeroGalleryEntity(index: Int): HeroGalleryEntity {
    return HeroGalleryEntity(
        id = id ?: hashCode().toString(),
        weight = index,
        name = name,
        mediaImageUrl = mediaImage,
        thumbnailUrl = thumbnail,
        description = description,
        image16x9 = imageCollection?.image16x9,
        image4x3 = imageCollection?.image4x3,
        image2x3 = imageCollection?.image2x3,
        image1x1 = imageCollection?.image1x1,
        imageOriginal = imageCollection?.original
    )
}

/**
 * Name, media image and description are null for a short video. The 9x16 rendition is set here
 * because vertical video needs it, and the id falls back to the hash code.
 */
fun ShortsVideo.toHeroMediaEntity(): HeroMediaEntity {
    return HeroMediaEntity(
        id ?: hashCode().toString(),
        null,
        null,
        videoThumbnailUrl,
        null,
        videoThumbnail?.jsonData?.image16x9,
        videoThumbnail?.jsonData?.image4x3,
        videoThumbnail?.jsonData?.image2x3,
        videoThumbnail?.jsonData?.image1x1,
        videoThumbnail?.jsonData?.imageOriginal,
        videoThumbnail?.jsonData?.image9x16
    )
}

/**
 * The id is always the object's hash code as text. With preferVerticalVideoFields set, the
 * thumbnail is the 9x16 image, then videoThumbnailUrl, then thumbnailUrl, and the DASH URL takes
 * priority over embedVideoLink. When the flag is false, the thumbnail is thumbnailUrl, the stream
 * slot holds embedVideoLink, and HLS and both MP4 URLs are null.
 */
fun MediaVideo.toHeroVideoEntity(preferVerticalVideoFields: Boolean = false): HeroVideoEntity {
    return HeroVideoEntity(
        hashCode().toString(),
        videoId,
        null,
        duration,
        if (preferVerticalVideoFields) {
            videoThumbnail?.jsonData?.image9x16 ?: videoThumbnailUrl ?: thumbnailUrl
        } else {
            thumbnailUrl
        },
        (if (preferVerticalVideoFields) { videoUrlDash } else { null }) ?: embedVideoLink,
        if (preferVerticalVideoFields) { videoUrlHls } else { null },
        if (preferVerticalVideoFields) { videoUrlMp4 } else { null },
        if (preferVerticalVideoFields) { videoUrlMp4Tv } else { null },
        null,
        emptyList(),
        masterReferenceKey,
        videoHouseId,
        videoTitle,
        mediaId,
        null,
        isVertical,
        embedVideoId
    )
}

/**
 * Links the article to its hot topic through the caller's uuid. The release date string is
 * converted with getDateFromString before it is stored.
 */
fun HotTopicArticleResponse.toHotTopicArticleEntity(
    uuid: String,
): HotTopicArticleEntity {
    val date = getDateFromString(releaseDate)
    return HotTopicArticleEntity(
        id = id,
        topic = uuid,
        title = title,
        releaseDate = date,
    )

}

/**
 * The screen mode takes the raw data theme without lowercasing. The external flag defaults to
 * false when options or its flag is missing.
 */
fun HotTopicResponse.toHotTopicEntity(): HotTopicEntity {
    return HotTopicEntity(
        uuid = uuid,
        id = id,
        title = title,
        uri = uri,
        weight = weight,
        enabled = enabled,
        screenMode = dataTheme,
        iconUrl = iconUrl,
        apiType = apiType,
        external = options?.external ?: false
    )
}

/**
 * The page's uuid and menu title come from the menu that leads to it, not from the response.
 * Compare the overload near the end of the file, which takes a bare id and leaves menuTitle null.
 */
fun LandingResponse.toLandingPageEntity(menuEntity: MenuEntity, componentIdList: List<String>?): LandingPageEntity {
    return LandingPageEntity(
        uuid = menuEntity.uuid,
        url = url,
        title = title,
        brief = brief,
        menuTitle = menuEntity.title,
        componentUuidList = componentIdList
    )
}

/**
 * isToday is true only when the response value is exactly 1. All other fields are copied as they
 * are.
 */
fun LiveStreamResponse.toLiveStreamEntity(): LiveStreamEntity {
    return LiveStreamEntity(
        mid = mid,
        title = title,
        countdown = countdown,
        videoUrl = videoUrl,
        thumbnailUrl = thumbnailUrl,
        backgroundImage = backgroundImage,
        startDate = startDate,
        startTime = startTime,
        endTime = endTime,
        isToday = isToday == 1,
        day = day,
        playingNow = playingNow,
        link = link,
        nid = nid,
    )
}

/**
 * With no recurring events, the countdown pair stays (true, (null, null)) and all three schedule strings
 * are null.
 */
fun LiveStreamItemResponse.toLiveStreamItemDetails(liveBlog: LiveBlogResponse?, title: String?): LiveStreamItemDetails {

    // The default countdown state is kept when there are no recurring events.
    var shouldShowCountdown = Pair<Boolean, Pair<Long?, Long?>>(true, Pair(null, null))
    var listOfStartTimes: String?
    var listOfEndTimes: String?
    var listOfEvents: String?
    if (recurringEvents != null) {
        // mapOf keeps insertion order, so the day list below always reads from Monday to Sunday.
        val dateTimePairs = mapOf(
            "Mon" to Pair(
                recurringEvents?.mondayStartTime,
                recurringEvents?.mondayEndTime
            ),
            "Tue" to Pair(
                recurringEvents?.tuesdayStartTime,
                recurringEvents?.tuesdayEndTime
            ),
            "Wed" to Pair(
                recurringEvents?.wednesdayStartTime,
                recurringEvents?.wednesdayEndTime
            ),
            "Thu" to Pair(
                recurringEvents?.thursdayStartTime,
                recurringEvents?.thursdayEndTime
            ),
            "Fri" to Pair(
                recurringEvents?.fridayStartTime,
                recurringEvents?.fridayEndTime
            ),
            "Sat" to Pair(
                recurringEvents?.saturdayStartTime,
                recurringEvents?.saturdayEndTime
            ),
            "Sun" to Pair(
                recurringEvents?.sundayStartTime,
                recurringEvents?.sundayEndTime
            ),
        )

        // Days that have both a start and an end time, or "" when none has
        val activeEvents = dateTimePairs.filterValues { it.first != null && it.second != null }
        // For example, Monday and Wednesday events with both times set give "Mon, Wed". Days
        // missing either bound are left out.
        val listOfDays = if (activeEvents.isNotEmpty()) {
            activeEvents.keys.joinToString(", ")
        } else { "" }

        // The clock is read here, so the same response can map differently depending on when it is
        // converted.
        val currentTimeMillis = System.currentTimeMillis()
        // getNearestTimestamp receives all seven day pairs, including incomplete ones, plus the
        // response's own countdown flag. That flag is the property named by this., not the local
        // variable of the same name.
        val times = getNearestTimestamp(currentTimeMillis, dateTimePairs, this.shouldShowCountdown)
        shouldShowCountdown = Pair(times.first, Pair(times.second?.first, times.second?.second))
        // The formatted start and end times are lowercased with the root locale, so the result
        // does not depend on the device language.
        val startTime = formatLiveStreamTimeString(times.third?.first).lowercase(Locale.ROOT)
        val endTime = formatLiveStreamTimeString(times.third?.second).lowercase(Locale.ROOT)

        listOfStartTimes = startTime
        listOfEndTimes = endTime
        // When either time is empty, only the day names are shown. Otherwise the result reads, for
        // example, "Mon, Wed start - end", using the two formatted times.
        val combined = if (startTime.isEmpty() || endTime.isEmpty()) {
            listOfDays
        } else {
            "$listOfDays $startTime - $endTime"
        }
        listOfEvents = combined
    } else {
        listOfEvents = null
        listOfStartTimes = null
        listOfEndTimes = null
    }

    // The live blog is attached only when it has a source, and it reuses the blog's title.
    return LiveStreamItemDetails(
        mid = mid,
        name = name,
        description = description ,
        brightcoveId = brightcoveId,
        background = thumbnail ,
        startTime = listOfStartTimes,
        endTime= listOfEndTimes,
        recurringDate = listOfEvents,
        liveBlog = liveBlog?.source?.let { LiveBlog(title = liveBlog.title, source = it) },
        nearestTimestamp = shouldShowCountdown,
        pageTitle = title
    )
}

/**
 * Arguments are positional. The four link fields flatten the optional link object and are each
 * null when there is no link.
 */
fun MastheadResponse.toMastheadEntity(): MastheadEntity {
    return MastheadEntity(
        id,
        uuid,
        type,
        title,
        getImageUrl(),
        details,
        link?.title,
        link?.absoluteUrl,
        link?.id,
        link?.apiType,
    )
}

/**
 * Copies the menu as it is. The data theme is stored as the screen mode without lowercasing.
 */
fun MenuResponse.toMenuEntity(): MenuEntity {
    return MenuEntity(
        uuid = uuid,
        title = title,
        uri = uri,
        weight = weight,
        enabled = enabled,
        screenMode = dataTheme,
        iconUrl = iconUrl,
        apiType = apiType,
        id = id,
        fastUrl = fastUrl,
    )
}

/**
 * The taxonomy tid becomes the row id, and nid becomes contentId. Missing names, image, icon and
 * link become "", and the icon uses the original-size rendition.
 */
fun NavigationMenuResponse.toNavigationMenuEntity(category: String, index: Int) = NavigationMenuEntity(
    id = tid,
    uuid = uuid,
    name = name.orEmpty(),
    englishName = englishName.orEmpty(),
    image = image?.mediaImage.orEmpty(),
    category = category,
    contentId = nid,
    icon = icon?.imageCollection?.original.orEmpty(),
    screenMode = dataTheme?.toScreenMode(),
    index = index,
    isWebView = isWebView.isEnabled(),
    url = link.orEmpty(),
)


/**
 * Returns null for an empty id, so the caller gets no primary topic instead of a blank row. Unlike
 * toTopicEntity, it has no "light" default: the category theme wins, then the topic's own theme,
 * which may be null.
 */
fun TopicResponse.toPrimaryTopicEntity(): TopicEntity? {
    if (this.id.isEmpty()) return null
    return TopicEntity(
        id = id,
        uuid = uuid,
        url = getPathFromUrl(url),
        name = name,
        nameEnglish = nameEnglish,
        imageUrl = mediaResponse?.imageCollection?.image16x9 ?: mediaResponse?.mediaImage,
        storyIdList = null,
        description = description,
        dataTheme =  this.fieldCategory?.dataTheme ?: this.dataTheme
    )
}

/**
 * Only the first sponsor's name is kept. Topics become a list of ids, and the primary topic and
 * category are reduced to their ids.
 */
fun ArticleResponse.toRelatedStoryAdditionalDetailsEntity(): StoryAuthorRelatedDetailsEntity {
    return StoryAuthorRelatedDetailsEntity(
        id = nid,
        type = this.type,
        title = title,
        publishedDate = parseDateTimeWithDefaultTimeZone(publishDate),
        lastUpdatedDate = parseDateTimeWithDefaultTimeZone(lastUpDated),
        brief = brief,
        authorIds = byline,
        sponsorData = sponsors?.firstOrNull()?.name,
        topicIdList = topics?.map { it.id },
        primaryTopic = primaryTopic?.id,
        primaryCategory = primaryCategory?.id
    )
}

/**
 * Screen modes are stored in lowercase. This uses the device's default locale.
 */
@ScreenMode
fun String.toScreenMode(): String {
    return this.lowercase(Locale.getDefault())
}

/**
 * Missing title, link or icon become "", so the row never holds null text.
 */
fun SocialLinkResponse.toSocialLinkEntity(category: String) = SocialLinkEntity(
    title = title.orEmpty(),
    category = category,
    link = link.orEmpty(),
    icon = icon.orEmpty()
)

fun SourceResponse.toSourceEntity(): SourceEntity {
    return SourceEntity(
        id = id,
        name = name,
        link = link
    )
}

/**
 * A missing weight becomes 0 and a missing report id becomes -1. When uuid is also missing, it
 * becomes the id as text, so reports lacking both all share the uuid "-1".
 */
fun SpecialReportResponse.toSpecialReportEntity(category: String) = SpecialReportEntity(
    title = title.orEmpty(),
    category = category,
    uri = uri.orEmpty(),
    icon = icon.orEmpty(),
    weight = weight ?: 0,
    uuid = uuid ?: (specialReportId ?: -1).toString(),
    specialReportId = specialReportId ?: -1,
    apiType = apiType.orEmpty(),
    dataTheme = dataTheme.orEmpty()
)

/**
 * A sponsor without an id is stored under "0".
 */
fun SponsorResponse.toSponsorEntity(): SponsorEntity {
    return SponsorEntity(
        id = id ?: "0",
        name = name,
        url = url,
        imageURL = imageUrl,
    )
}

/**
 * Builds the detail row for an article. An episode with program details takes the data theme of
 * the first program category, lowercased, or "light" when that theme is missing. Every other type
 * uses its own data theme.
 */
fun ArticleResponse.toStoryAdditionalDetailsEntity(gson: Gson): StoryAdditionalDetailsEntity {
    var screenMode = fieldDataTheme?.toScreenMode()
    val articleType = type?.lowercase()
    val ciaDetails = programDetails
    // Episodes take their theme from the program category
    if (articleType != "article" && articleType == "episode" && ciaDetails != null) {
        screenMode = ciaDetails.category
            ?.firstOrNull()
            ?.dataTheme
            ?.toScreenMode()
            ?: "light"
    }
    // Empty category or topic lists are stored as null rather than empty. largeads and prgads are
    // kept only when they are real Booleans, so any other value, such as 1 or "true", is stored as
    // null.
    return StoryAdditionalDetailsEntity(
        id = nid,
        title = title,
        type = type,
        absoluteUrl = link,
        publishedDate = parseDateTimeWithDefaultTimeZone(publishDate),
        lastUpdatedDate = parseDateTimeWithDefaultTimeZone(lastUpDated),
        brief = brief,
        tldr = tldr,
        fieldCaptionExport = fieldCaptionExport,
        ciaKeywords = ciaKeywords,
        authorIds = byline,
        contentJson = contents?.let { gson.toJson(it.filterNotNull()) },
        cateIdList = categories?.takeIf { it.isNotEmpty() }?.map { it.id },
        topicIdList = topics?.takeIf { it.isNotEmpty() }?.map { it.id },
        screenMode = screenMode,
        videoCategories = videoCategories?.mapNotNull { it.englishName?.lowercase() },
        programCategories = ciaDetails?.category?.mapNotNull { it.englishName?.lowercase() },
        primaryTopic = primaryTopic?.id,
        primaryCategory = primaryCategory?.id,
        largeAds = largeads as? Boolean,
        prgAds = prgads as? Boolean,
        noAds = noAd?.toString(),
        uuid = this.uuid,
        ttsId = this.textToSpeech?.id,
        ttsTitle = this.textToSpeech?.title,
        ttsDuration = this.textToSpeech?.duration,
        fast = gson.toJson(this.toShortForm())
    )
}

/**
 * Maps a listing story, which has no detail fields, so tldr, authors, dates and ad flags stay
 * null. The primary category id is the first category's id, and a new Gson is created on each call
 * to serialise the non-null contents.
 */
fun StoryResponse.toStoryEntity(): StoryEntity {
    return StoryEntity(
        id = id,
        title = title,
        type = null,
        titleUrl = titleUrl,
        absoluteUrl = absoluteUrl,
        brief = description,
        releaseDate = releaseDate,
        changedDate = changedDate,
        category = category,
        categoryUrl = categoryUrl,
        topicTitle = topicTitle,
        topicUrl = topicUrl,
        tldr = null,
        fieldCaptionExport = null,
        ciaKeywords = null,
        authorIds = null,
        contentJson = this.contents?.let { Gson().toJson(it.filterNotNull()) },
        publishedDate = null,
        lastUpdatedDate = null,
        categoryIdList = this.categories?.takeIf { it.isNotEmpty() }?.map { it.id },
        topicIdList = this.topics?.takeIf { it.isNotEmpty() }?.map { it.id },
        sponsorData = sponsorData,
        screenMode = null,
        videoCategories = null,
        programCategories = null,
        primaryCategoryId = this.categories?.firstOrNull()?.id,
        primaryTopicId = primaryTopic?.id,
        heroGalleryCount = this.mediaCount,
        heroMediaType = this.mediaType,
        heroVideoDuration = this.mediaVideo?.duration,
        largeAds = null,
        prgAds = null,
        noAds = null,
        uuid = this.uuid,
        flag = this.flag
    )
}

/**
 * Builds a full story with all its related rows. It applies the same episode theme rule as
 * toStoryAdditionalDetailsEntity, so both must change together.
 */
fun ArticleResponse.toStoryWithDetailsEntity(gson: Gson):StoryWithDetailsEntity {
    var screenMode = fieldDataTheme?.toScreenMode()
    val articleType = type?.lowercase()
    val ciaDetails = programDetails
    // Episodes take their theme from the program category
    if (articleType != "article" && articleType == "episode" && ciaDetails != null) {
        screenMode = ciaDetails.category
            ?.firstOrNull()
            ?.dataTheme
            ?.toScreenMode()
            ?: "light"
    }
    // The hero media prefers heroImage and falls back to mediaImage.
    val heroMedia: HeroMediaEntity? = this.heroImage?.toHeroMediaEntity() ?: this.mediaImage?.toHeroMediaEntity()

    // Writes the fallback back into the response itself, so both the StoryEntity below and the
    // primary category row built later see the first category when no primary category was sent.
    this.primaryCategory = this.primaryCategory ?: this.categories?.firstOrNull()
    // Inside this call, primaryCategory, primaryTopic and heroVideo still mean the response's
    // fields, because the local values with the same names are declared only afterwards. Moving
    // those declarations above this call would change what these names refer to.
    val storyEntity =  StoryEntity(
        id = nid,
        title = title,
        type = this.type,
        titleUrl = null,
        absoluteUrl = link,
        brief = brief,
        releaseDate = this.publishDate,
        changedDate = this.lastUpDated,
        category = primaryCategory?.name,
        categoryUrl = primaryCategory?.url,
        topicTitle = primaryTopic?.name,
        topicUrl = primaryTopic?.url,
        tldr = tldr,
        fieldCaptionExport = fieldCaptionExport,
        ciaKeywords = ciaKeywords,
        authorIds = byline,
        contentJson = contents?.let { gson.toJson(it.filterNotNull()) },
        publishedDate = parseDateTimeWithDefaultTimeZone(publishDate),
        lastUpdatedDate = parseDateTimeWithDefaultTimeZone(lastUpDated),
        topicIdList = topics?.takeIf { it.isNotEmpty() }?.map { it.id },
        categoryIdList = categories?.map { it.id },
        sponsorData = sponsorData,
        screenMode = screenMode,
        videoCategories = videoCategories?.mapNotNull { it.englishName?.lowercase() },
        programCategories = ciaDetails?.category?.mapNotNull { it.englishName?.lowercase() },
        primaryTopicId = primaryTopic?.id,
        primaryCategoryId = primaryCategory?.id,
        heroGalleryCount = heroGallery?.mediaItemList?.size,
        heroMediaType = null,
        heroVideoDuration = heroVideo?.duration,
        largeAds = largeads as? Boolean,
        prgAds = prgads as? Boolean,
        noAds = noAd?.toString(),
        uuid = this.uuid,
    )

    // Missing categories, topics, bylines or sponsors become empty lists, so the relation never
    // holds null lists.
    val categories = this.categories?.map { it.toCategoryEntity() } ?: emptyList()
    val topics = this.topics?.map { it.toTopicEntity() } ?: emptyList()
    // Each byline name serves as both id and name, so two identical names produce identical
    // authors.
    val authors = this.byline?.map {
        // Only the byline text is known, so it fills id, uuid and the Chinese name alike.
        AuthorEntity(
            id = it,
            chineseName = it,
            link = null ,
            image = null,
            summary = null,
            storyIdList = null,
            englishName = null,
            uuid = it,
            type = null,
        )
    } ?: emptyList()
    val heroVideo = this.heroVideo?.toHeroVideoEntity()
    val source = this.source?.toSourceEntity()
    val sponsor = this.sponsors?.map { it.toSponsorEntity() } ?: emptyList()
    val primaryCategory = this.primaryCategory?.toCategoryEntity()
    // This can be null when the primary topic's id is empty.
    val primaryTopic = this.primaryTopic?.toPrimaryTopicEntity()
    // Gallery items keep their position through the index, which becomes each row's weight.
    val heroGallery = this.heroGallery?.let {
        it.mediaItemList?.mapIndexed { index, mediaItem -> mediaItem.toHeroGalleryEntity(index) }
    }

    return StoryWithDetailsEntity(
        storyEntity,
        categories,
        topics,
        authors,
        heroMedia,
        heroVideoEntity = heroVideo,
        source,
        sponsor,
        primaryTopic = primaryTopic,
        primaryCategory = primaryCategory,
        heroGallery
    )
}

/**
 * Keeps only the uuids of each subscription group. A group stays null when the response has none.
 */
fun MeConnectSubscriptionResponse.toSubscriptionData() =
    SubscriptionData(
        topics = subscriptions?.topics?.map { it.uuid },
        categories = subscriptions?.categories?.map { it.uuid },
        caPrograms = subscriptions?.caPrograms?.map { it.uuid },
        correspondents = subscriptions?.correspondents?.map { it.uuid },
    )

/**
 * Entries whose tid is null or blank are dropped, and each kept row is tagged with the caller's
 * source. A null result gives an empty list.
 */
fun TTSCategoryResponse.toTTSCategoryEntity(source: String): List<TTSCategoryEntity> {
    return this.result?.filter { it.tid?.isNotBlank() == true }?.map {
        TTSCategoryEntity(
            tid = it.tid.orEmpty(),
            uuid=it.uuid,
            chineseName = it.chineseName,
            englishName = it.englishName,
            taxonomyLink = it.taxonomyLink,
            category = source,
            articlePreview = it.articlePreview,
            categoryIconOriginal = it.categoryIcon?.original,
            categoryIcon1x1 = it.categoryIcon?.image1x1
        )
    }.orEmpty()
}

fun TopicResponse.toTopicEntity(): TopicEntity {
    return TopicEntity(
        id = id,
        uuid = uuid,
        url = getPathFromUrl(url),
        name = name,
        nameEnglish = nameEnglish,
        imageUrl = mediaResponse?.imageCollection?.image16x9 ?: mediaResponse?.mediaImage,
        storyIdList = null,
        description = description,
        dataTheme = fieldCategory?.dataTheme ?: dataTheme.takeIf { !it.isNullOrBlank() } ?: "light"
    )
}

/**
 * Only items that carry TTS audio are kept. The index counts positions after that filter, so the
 * entity id combines source, English category, article id and position. For example, source
 * "home", category "news", id "123" at index 0 give "home_news_123_0", and items with no id stay
 * distinct by index.
 */
fun TTSPlaylistResponse.toTtsPlaylistEntity(source: String, categoryChinese: String, categoryEnglish: String): List<TtsPlaylistEntity> {
    return this.result?.filter { it.articleTts != null }?.mapIndexed { index, it ->
        TtsPlaylistEntity(
            id = it.id.orEmpty(),
            title = it.title,
            articleType = it.articleType,
            audioId = it.articleTts?.audioId,
            audioTitle = it.articleTts?.audioTitle,
            audioDuration = it.articleTts?.audioDuration,
            audioPublishDate = it.articleTts?.audioPublishDate,
            entityId = "${source}_${categoryEnglish}_${it.id.orEmpty()}_${index}",
            ttsCategoryEnglish = categoryEnglish,
            ttsCategoryChinese = categoryChinese,
            sourceType = source
        )
    }.orEmpty()
}

/**
 * Stores the section as an ordered list of video ids. The short flag comes from the first video
 * and is false for an empty list.
 */
fun List<VideoEntity>.toVidSectionEntity(categoryId: String, categoryType: String): VidSectionEntity {
    return VidSectionEntity(
        categoryId = categoryId,
        categoryType = categoryType,
        videoIds = this.map { it.id },
        isShort = this.firstOrNull()?.isShort ?: false
    )
}

/**
 * Both imageUrl and heroImageUrl come from the hero image. The video thumbnail prefers the
 * export's thumbnail URL over its image thumbnail, and the gallery thumbnail and count come from
 * the gallery's first item and size.
 */
fun VideoDetailsResponse.toVideoDetailsEntity(category: String, videoCategory: String): VideoDetailsEntity {
    return VideoDetailsEntity(
        uuid = uuid,
        nid = nid,
        title = title,
        imageUrl = heroImage?.mediaImage,
        publishDate = parseDateTimeWithDefaultTimeZone(publishDate),
        brief = brief,
        category = category,
        videoCategory = videoCategory,
        duration = videoExport?.duration,
        brightcoveId = videoExport?.brightcoveId ,
        heroImageUrl = this.heroImage?.mediaImage,
        heroVideoThumbUrl = videoExport?.thumbnailUrl ?: videoExport?.image?.thumbnail,
        heroGalleryThumbUrl = this.heroGallery?.let { it.mediaItemList?.firstOrNull()?.mediaImage },
        heroGalleryCount = this.heroGallery?.let { it.mediaItemList?.size },
        sponsorData = this.sponsors?.firstOrNull()?.name,
    )
}

/**
 * Always marked as short. The thumbnail prefers the 9x16 rendition, and playback prefers HLS over
 * MP4. The source's screen mode is taken from getScreenMode.
 */
fun VerticalVideoResponse.toVideoEntity(): VideoEntity {
    return VideoEntity(
        id = this.nid,
        name = video?.videoTitle,
        englishName = null,
        description = video?.caption,
        releaseDate = parseDateTimeWithDefaultTimeZone(this.lastUpdated),
        screenMode = this.source?.getScreenMode(),
        nid = this.nid,
        relatedLandingPageId = null,
        uuid = this.uuid,
        thumbnailUrl = video?.videoThumbnail?.jsonData?.image9x16 ?: video?.videoThumbnailUrl,
        isShort = true,
        videoUrl = video?.videoUrlHls ?: video?.videoUrlMp4,
        shareUrl = this.url
    )
}

/**
 * Builds one summary line from temperature, PSI, PM2.5 and condition. For example, min 25, max 33,
 * PSI "50", PM2.5 10 to 20 and "Cloudy" give "25-33ºC | PSI 50 | PM2.5 10-20 Cloudy".
 */
fun WeatherResponse.toWeatherData(textSize: TextSize): WeatherData {
    // A blank or missing 24-hour PSI leaves out the whole PSI segment, including its separator.
    val psiValue = psi?.psi24h?.takeIf { !it.isBlank() }.orEmpty().let {
        if (it.isNotEmpty()) " | PSI $it" else ""
    }

    val icon = weather?.iconImage
    val minTemperature = weather?.min
    val maxTemperature = weather?.max
    val pm25Min = pm?.min
    val pm25Max = pm?.max
    val condition = weather?.condition

    val description = buildString {
        append("$minTemperature-$maxTemperature\u00baC")
        append(psiValue)
        append(" | PM2.5 $pm25Min-$pm25Max")
        append(" $condition")
    }

    return WeatherData(icon, description, textSize)
}

/**
 * Used when the page is not reached from a menu, so the caller supplies the uuid and the menu
 * title stays null.
 */
fun LandingResponse.toLandingPageEntity(id: String, componentIdList: List<String>): LandingPageEntity {
    return LandingPageEntity(
        uuid = id,
        url = url,
        title = title,
        brief = brief,
        menuTitle = null,
        componentUuidList = componentIdList
    )
}

/**
 * The id is always the hash code as text. The thumbnail prefers the 16x9 rendition over
 * thumbnailURL, and the positional order must match the entity's constructor.
 */
fun ArticleResponse.HeroVideo.toHeroVideoEntity(): HeroVideoEntity {
    return HeroVideoEntity(
        hashCode().toString(),
        brightcoveID,
        description,
        duration,
        image?.imageResolutionPaths?.image16x9 ?: thumbnailURL,
        videoURLDash,
        videoURLHLS,
        videoURLMp4,
        videoURLMp4Tv,
        youtubeSyndication,
        emptyList(),
        masterReferenceKey,
        videoHouseId,
        videoTitle,
        id,
        videoEmbedScript,
        isVertical,
        null
    )
}

/**
 * Maps a video detail response into the generic video row. The id and nid are both the node id,
 * and the thumbnail prefers the export's URL over its image thumbnail.
 */
fun VideoDetailsResponse.toVideoEntity(): VideoEntity {
    return VideoEntity(
        id = nid,
        name = title,
        englishName = null,
        description = brief,
        releaseDate = parseDateTimeWithDefaultTimeZone(publishDate),
        screenMode = dataTheme?.toScreenMode(),
        nid = nid,
        relatedLandingPageId = null,
        uuid = uuid,
        thumbnailUrl = videoExport?.thumbnailUrl ?: videoExport?.image?.thumbnail
    )
}

/**
 * When id is null, the object's hash code is used as text. The 9x16 rendition is not set here,
 * unlike the short-video overload.
 */
fun MediaResponse.toHeroMediaEntity(): HeroMediaEntity {
    return HeroMediaEntity(
        id ?: hashCode().toString(),
        name,
        mediaImage,
        thumbnail,
        description,
        imageCollection?.image16x9,
        imageCollection?.image4x3,
        imageCollection?.image2x3,
        imageCollection?.image1x1,
        imageCollection?.original
    )
}

/**
 * The row id is the taxonomy tid, and the node id is kept separately. The related landing page
 * comes from the first category export, while uuid and thumbnail are always null.
 */
fun VideoResponse.toVideoEntity(): VideoEntity {
    return VideoEntity(
        id = tid,
        name = name,
        englishName = englishName,
        description = description,
        releaseDate = parseDateTimeWithDefaultTimeZone(releaseDate),
        screenMode = dataTheme?.toScreenMode(),
        nid = nid,
        relatedLandingPageId = this.fieldCategoryExport?.firstOrNull()?.relatedLandingPageNid,
        uuid = null,
        thumbnailUrl = null
    )
}
