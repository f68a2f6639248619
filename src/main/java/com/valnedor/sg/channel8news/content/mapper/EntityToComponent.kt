package com.valnedor.sg.channel8news.content.mapper

import com.valnedor.sg.channel8news.content.database.entities.AdDisplayEntity
import com.valnedor.sg.channel8news.content.database.entities.BundleEntity
import com.valnedor.sg.channel8news.content.database.entities.ComponentWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.HotTopicArticleEntity
import com.valnedor.sg.channel8news.content.database.entities.HotTopicEntity
import com.valnedor.sg.channel8news.content.database.entities.LiveStreamEntity
import com.valnedor.sg.channel8news.content.database.entities.MastheadEntity
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.BannerStraightStoryListComponent
import com.valnedor.sg.channel8news.content.model.Component
import com.valnedor.sg.channel8news.content.model.GEComponent
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.HorizontalEntListComponent
import com.valnedor.sg.channel8news.content.model.HorizontalNewsListComponent
import com.valnedor.sg.channel8news.content.model.HotTopic
import com.valnedor.sg.channel8news.content.model.ImuAdComponent
import com.valnedor.sg.channel8news.content.model.KeywordListComponent
import com.valnedor.sg.channel8news.content.model.LeaderBoardAdComponent
import com.valnedor.sg.channel8news.content.model.LiveStream
import com.valnedor.sg.channel8news.content.model.LiveStreamComponent
import com.valnedor.sg.channel8news.content.model.MastBundle
import com.valnedor.sg.channel8news.content.model.Masthead
import com.valnedor.sg.channel8news.content.model.MastheadComponent
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.TtsPlaylistComponent
import com.valnedor.sg.channel8news.content.model.enumclass.ComponentType
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.content.model.enumclass.ViewMode
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.isDarkMode

/**
 * A stored landing component as the model its rows come from, in the menu's screen mode. A type
 * with no model of its own becomes a story list, which shows nothing when it holds no stories.
 */
fun ComponentWithDetailsEntity.toComponent(
    isFirstDynamic: Boolean,
    menu: HomeMenu,
    numberItemPerAds: Int,
    viewMode: String?,
    textSize: TextSize,
    hotTopicArticles: List<HotTopicArticleEntity>
): Component {
    val entity = componentEntity
    val stories = stories.map { it.toRelatedStory(textSize) }
    val screenMode = menu.screenMode
    return when {
        entity.type == ComponentType.AD_DISPLAY && adDisplay != null -> {
            val adContent = adDisplay.toAdContent(screenMode, textSize)
            // Unit paths name their slot: "lb1/..." is a leaderboard, "imu1/..." an IMU.
            if (adDisplay.adUnit2.orEmpty().startsWith("lb")) LeaderBoardAdComponent(adContent) else ImuAdComponent(adContent)
        }
        entity.type == ComponentType.HOT_TOPIC -> KeywordListComponent(
            entity.uuid, entity.label, entity.labelDisplay, hotTopics.map { it.toHotTopic(textSize) },
            entity.networkCode, entity.adUnit1, entity.adUnit2, textSize,
            hotTopicArticles.map { Story(id = it.id, title = it.title, textSize = textSize) }
        )
        entity.type == ComponentType.TTS_PLAYLIST -> TtsPlaylistComponent(
            entity.uuid, entity.label, entity.labelDisplay, entity.dataSource.orEmpty(), screenMode,
            networkCode = entity.networkCode, adUnit1 = entity.adUnit1, adUnit2 = entity.adUnit2, textSize = textSize
        )
        entity.type == ComponentType.LIVE_STREAM_BLOCK && liveStream != null -> LiveStreamComponent(
            entity.uuid, entity.label, entity.labelDisplay, liveStream.toLiveStream(textSize),
            entity.networkCode, entity.adUnit1, entity.adUnit2, textSize
        )
        entity.type == ComponentType.MASTHEAD_IMAGE && masthead != null -> MastheadComponent(
            entity.uuid, entity.label, entity.labelDisplay, masthead.toMasthead(), bundles.map { it.toMastBundle() },
            entity.networkCode, entity.adUnit1, entity.adUnit2, textSize
        )
        viewMode == ViewMode.GE && stories.isNotEmpty() -> GEComponent(
            entity.uuid, entity.label, entity.labelDisplay, stories.first(),
            entity.networkCode, entity.adUnit1, entity.adUnit2, textSize, screenMode
        )
        viewMode == ViewMode.HORIZONTAL && screenMode.isDarkMode() -> HorizontalEntListComponent(
            entity.uuid, entity.label, entity.labelDisplay, stories, entity.networkCode, entity.adUnit1,
            entity.adUnit2, entity.viewMoreUrl, isFirstDynamic, screenMode, textSize
        )
        viewMode == ViewMode.HORIZONTAL -> HorizontalNewsListComponent(
            entity.uuid, entity.label, entity.labelDisplay, stories, entity.networkCode, entity.adUnit1,
            entity.adUnit2, isFirstDynamic, entity.viewMoreUrl, screenMode, textSize
        )
        else -> BannerStraightStoryListComponent(
            entity.uuid, entity.label, entity.labelDisplay, stories, numberItemPerAds, entity.networkCode,
            entity.adUnit1, entity.adUnit2, entity.viewMoreUrl, screenMode, textSize,
            viewMode ?: ViewMode.VERTICAL
        )
    }
}

/** The ad unit of an ad_display component, e.g. "/4654/8worldnew_android/lb1/news/na". */
fun AdDisplayEntity.toAdContent(screenMode: String, textSize: TextSize) = AdContent(
    adUnitId = "/${networkCode.orEmpty()}/${adUnit1.orEmpty()}/${adUnit2.orEmpty()}",
    id = id,
    uuid = uuid,
    sizes = sizes,
    screenMode = screenMode,
    textSize = textSize
)

fun HotTopicEntity.toHotTopic(textSize: TextSize) = HotTopic(
    uuid = uuid,
    title = title,
    uri = uri,
    weight = weight,
    enabled = enabled,
    screenMode = screenMode,
    iconUrl = iconUrl,
    apiType = apiType,
    id = id,
    screenTheme = when (screenMode) {
        "dark" -> ScreenTheme.VIBES_THEME
        "green" -> ScreenTheme.SO_YOUNG_THEME
        else -> ScreenTheme.NEWS_THEME
    },
    external = external,
    textSize = textSize
)

fun LiveStreamEntity.toLiveStream(textSize: TextSize) = LiveStream(
    mid, title, countdown, videoUrl, thumbnailUrl, backgroundImage, startDate, startTime, endTime, isToday, day,
    playingNow, link, nid, textSize
)

fun MastheadEntity.toMasthead() =
    Masthead(id, uuid, type, title, imageUrl, details, linkTitle, linkUrl, linkId, linkApiType)

fun BundleEntity.toMastBundle() = MastBundle(
    id, imageUrl, bundle, title, absoluteUrl, apiType, mid, brightcoveId, videoUrl, thumbnailUrl, script,
    startTime, endTime, liveStream, socialMedia
)
