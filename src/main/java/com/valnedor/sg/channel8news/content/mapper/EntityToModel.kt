package com.valnedor.sg.channel8news.content.mapper

import com.valnedor.sg.channel8news.content.model.HeroGalleryModel
import com.valnedor.sg.channel8news.content.database.entities.AuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.BreakingNewsEntity
import com.valnedor.sg.channel8news.content.database.entities.CategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralAuthorEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralCategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.GeneralTopicEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroGalleryEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroMediaEntity
import com.valnedor.sg.channel8news.content.database.entities.HeroVideoEntity
import com.valnedor.sg.channel8news.content.database.entities.MenuEntity
import com.valnedor.sg.channel8news.content.database.entities.SourceEntity
import com.valnedor.sg.channel8news.content.database.entities.SponsorEntity
import com.valnedor.sg.channel8news.content.database.entities.StoryWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.TopicEntity
import com.valnedor.sg.channel8news.content.database.entities.VidSectionWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.VideoWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.TTSCategoryEntity
import com.valnedor.sg.channel8news.content.database.entities.TtsPlaylistEntity
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.BreakingNews
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.HeroImage
import com.valnedor.sg.channel8news.content.model.HeroVideoModel
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.Source
import com.valnedor.sg.channel8news.content.model.Sponsor
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.ShortsVideo
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.VidSection
import com.valnedor.sg.channel8news.content.model.Video
import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.getFullDateTimeFormat
import com.valnedor.sg.channel8news.utils.toSeconds
import com.valnedor.sg.channel8news.ui.videoTopic.VideoData
import com.valnedor.sg.channel8news.content.database.entities.VideoDetailsEntity
import com.valnedor.sg.channel8news.content.model.SourceCategory
import com.valnedor.sg.channel8news.content.model.SourceTopic
import com.valnedor.sg.channel8news.utils.isEnabled

// Stored rows to the models the screens show.

fun CategoryEntity.toCategory() = Category(
    id = id,
    uuid = uuid,
    url = url,
    name = name,
    nameEnglish = nameEnglish,
    imageUrl = imageUrl,
    description = description,
    screenMode = screenMode
)

fun GeneralCategoryEntity.toCategory() = Category(
    id = id,
    url = url,
    name = name,
    nameEnglish = nameEnglish,
    screenMode = screenMode
)

fun TopicEntity.toTopic() = Topic(
    id = id,
    uuid = uuid,
    url = url,
    name = name,
    nameEnglish = nameEnglish,
    imageUrl = imageUrl,
    description = description,
    dataTheme = dataTheme
)

fun GeneralTopicEntity.toTopic() = Topic(id = id, url = url, name = name, nameEnglish = nameEnglish)

fun AuthorEntity.toAuthor() = Author(id, uuid, image, summary, chineseName, englishName, link)

fun GeneralAuthorEntity.toAuthor() = Author(id, uuid, image, summary, chineseName, englishName, link)

fun SourceEntity.toSource() = Source(id = id, name = name, link = link)

fun StoryWithDetailsEntity.toSource() = sourceEntity?.toSource()

fun SponsorEntity.toSponsor() = Sponsor(id = id, name = name, url = url, imageUrl = imageURL)

fun BreakingNewsEntity.toBreakingNews(textSize: TextSize) = BreakingNews(
    uuid = uuid,
    info = info,
    label = label,
    headline = headline,
    linkStory = linkStory,
    changed = changed,
    disableBreakingNews = disableBreakingNews,
    startSchedule = startSchedule,
    endSchedule = endSchedule,
    textSize = textSize
)

/** The tab's theme follows its screen mode: dark is the vibes theme, green So Young. */
fun MenuEntity.toHomeMenu() = HomeMenu(
    uuid = uuid,
    title = title,
    uri = uri.orEmpty(),
    weight = weight,
    enabled = enabled,
    screenMode = screenMode ?: ScreenMode.DEFAULT_MODE_NULL,
    iconUrl = iconUrl,
    apiType = apiType,
    id = id,
    screenTheme = when (screenMode) {
        ScreenMode.DARK_MODE -> ScreenTheme.VIBES_THEME
        ScreenMode.SO_YOUNG -> ScreenTheme.SO_YOUNG_THEME
        else -> ScreenTheme.NEWS_THEME
    },
    // The menus of the navigation tabs with fetched categories (news, entertainment, so-young).
    hasCategory = uri in setOf("/mobile-news", "/mobile-entertainment", "/mobile-soyoung"),
    // The home entry's name that the navigation menu types it by (GetCategoriesAction).
    category = when (uri) {
        "/mobile-news" -> "News"
        "/mobile-entertainment" -> "Entertainment"
        "/mobile-soyoung" -> "so-young"
        else -> ""
    },
    fastUrl = fastUrl
)

/** The stored portrait flag is text ("1", "true", "on"). */
fun HeroVideoEntity.toHeroVideo() = HeroVideoModel(
    id = id,
    brightCoveId = brightCoveId,
    description = description,
    duration = duration,
    thumbnailUrl = thumbnailUrl,
    videoUrlDash = videoUrlDash,
    videoUrlHls = videoUrlHls,
    videoUrlMp4 = videoUrlMp4,
    videoUrlMp4Tv = videoUrlMp4Tv,
    videoTags = videoTags,
    youtubeSyndication = youtubeSyndication,
    masRefKey = masterRefKey,
    videoHouseId = videoHouseId,
    videoTitle = videoTitle,
    mediaId = mediaId,
    heroMediaEmbed = videoEmbed,
    isVertical = isVertical.isEnabled(),
    embedId = embedId
)

fun HeroMediaEntity.toHeroImage() = HeroImage(
    name, mediaImageUrl, thumbnailUrl, description, image16x9, image4x3, image2x3, image1x1, imageOriginal, id, image9x16
)

fun HeroGalleryEntity.toHeroImage() = HeroImage(
    name, mediaImageUrl, thumbnailUrl, description, image16x9, image4x3, image2x3, image1x1, imageOriginal, id
)

/** The story's hero image or video as the article page shows it inline. */
fun StoryWithDetailsEntity.toInlineHeroImage() = heroMediaEntity?.toHeroImage()

fun StoryWithDetailsEntity.toInlineHeroVideo() = heroVideoEntity?.toHeroVideo()

/**
 * A stored story as a listing row: its primary category (else the first), primary topic (else the
 * first) and hero media, at the reader's text size.
 */
fun StoryWithDetailsEntity.toRelatedStory(textSize: TextSize) = Story(
    id = storyEntity.id,
    title = storyEntity.title,
    type = storyEntity.type,
    titleUrl = storyEntity.titleUrl,
    absoluteUrl = storyEntity.absoluteUrl,
    description = storyEntity.brief,
    releaseDate = storyEntity.releaseDate,
    category = (primaryCategory ?: categoryEntities.firstOrNull())?.toCategory(),
    sponsorData = storyEntity.sponsorData,
    sponsor = sponsors.firstOrNull()?.toSponsor(),
    topic = (primaryTopic ?: topicEntities.firstOrNull())?.toTopic(),
    changedDate = storyEntity.changedDate,
    primaryTopic = primaryTopic?.toTopic(),
    heroMedia = toInlineHeroImage(),
    heroVideo = toInlineHeroVideo(),
    mediaType = storyEntity.heroMediaType,
    uuid = storyEntity.uuid,
    textSize = textSize,
    flag = storyEntity.flag.orEmpty()
)

fun TTSCategoryEntity.toTtsCategoryItem() = TtsCategoryItem(
    tid = tid,
    uuid = uuid,
    chineseName = chineseName,
    englishName = englishName,
    taxonomyLink = taxonomyLink,
    category = category,
    articlePreview = articlePreview,
    categoryIconOriginal = categoryIconOriginal,
    categoryIcon1x1 = categoryIcon1x1
)

fun TtsPlaylistEntity.toTtsPlaylistItem() = TtsPlaylistItem(
    id = id,
    title = title,
    articleType = articleType,
    audioId = audioId,
    audioTitle = audioTitle,
    audioDuration = audioDuration,
    audioPublishDate = audioPublishDate,
    sourceType = sourceType,
    categoryEnglish = ttsCategoryEnglish,
    categoryChinese = ttsCategoryChinese
)

/** A stored video as a list item; without captions its description is left out. */
fun VideoWithDetailsEntity.toVideo(showCaptions: Boolean) = Video(
    id = videoEntity.id,
    name = videoEntity.name,
    englishName = videoEntity.englishName,
    description = videoEntity.description.takeIf { showCaptions },
    releaseDate = videoEntity.releaseDate?.getFullDateTimeFormat(),
    screenMode = videoEntity.screenMode,
    nid = videoEntity.nid,
    image = heroMediaEntity?.toHeroImage(),
    isVideo = true,
    relatedLandingPageId = videoEntity.relatedLandingPageId,
    heroVideoThumbnailUrl = videoEntity.thumbnailUrl
)

fun VideoWithDetailsEntity.toShortsVideo() = ShortsVideo(
    id = videoEntity.id,
    title = videoEntity.name,
    englishName = videoEntity.englishName,
    description = videoEntity.description,
    releaseDate = videoEntity.releaseDate?.getFullDateTimeFormat(),
    source = null,
    nid = videoEntity.nid,
    image = heroMediaEntity?.toHeroImage(),
    relatedLandingPageId = videoEntity.relatedLandingPageId,
    heroVideoThumbnailUrl = videoEntity.thumbnailUrl,
    videoUrl = videoEntity.videoUrl,
    shareUrl = videoEntity.shareUrl
)

fun VidSectionWithDetailsEntity.toVidSection(videos: List<Video>, shortsVideos: List<ShortsVideo>) = VidSection(
    categoryId = vidSectionEntity.categoryId,
    categoryType = vidSectionEntity.categoryType,
    videoList = videos,
    shortsList = shortsVideos,
    isVertical = vidSectionEntity.isShort
)

fun HeroGalleryEntity.toHeroGallery() = HeroGalleryModel(
    id = id,
    name = name,
    mediaImageUrl = mediaImageUrl,
    thumbnailUrl = thumbnailUrl,
    description = description,
    image16x9 = image16x9,
    image4x3 = image4x3,
    image2x3 = image2x3,
    image1x1 = image1x1,
    imageOriginal = imageOriginal
)

/** A topic listing's video; its duration ("mm:ss") becomes seconds. */
fun VideoDetailsEntity.toVideoData(textSize: TextSize) = VideoData(
    nid = nid,
    imageUrl = imageUrl,
    title = title,
    releaseDate = publishDate?.getFullDateTimeFormat(),
    duration = duration.toSeconds().toLong(),
    brightcoveId = brightcoveId,
    heroImageUrl = heroImageUrl,
    heroVideoThumbUrl = heroVideoThumbUrl,
    heroGalleryThumbUrl = heroGalleryThumbUrl,
    heroGalleryCount = heroGalleryCount,
    sponsorData = sponsorData,
    textSize = textSize
)

/** A source story's category, as the listings open it; its data theme is its screen mode. */
fun SourceCategory.toCategory() = Category(
    id = id.orEmpty(),
    url = link,
    name = name,
    nameEnglish = englishName,
    screenMode = dataTheme ?: "light"
)

/** A source story's topic, as the listings open it. */
fun SourceTopic.toTopic() = Topic(id = id.orEmpty(), url = link, name = name)
