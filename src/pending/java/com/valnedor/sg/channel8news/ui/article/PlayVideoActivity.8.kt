package com.valnedor.sg.channel8news.ui.article

import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.brightcove.player.view.BrightcovePlayer
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.AnalyticsManager
import com.valnedor.sg.channel8news.analytics.domain.AnalyticsToolsData
import com.valnedor.sg.channel8news.analytics.domain.VideoEndEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPrepareEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelVideoEvent
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.analytics.MediaPlayEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayVideoActivity : BrightcovePlayer(), ViewModelStoreOwner {
    lateinit var analyticsManager: AnalyticsManager
    private lateinit var mediaTitle: String

    private lateinit var media: PlayVideoContent
    private var isContentPlaying = false
    private var isAdWillPlay = false
    private var isAdsPlaying = false
    private var isNewSession: Boolean = false

    private fun trackFullScreenExit(analyticsPublishedDate: Long?) {
        // An end event is sent only when the player is full screen at that moment. Nothing is sent
        // otherwise.
        if (brightcoveVideoView.isFullScreen) {
            scope.launch {
                // A null id from mediaIdAsInt is sent as 0. duration.toInt() throws if duration
                // does not hold integer text.
                analyticsManager.trackVideoEvent(
                    VideoEndEvent(
                        id = mediaIdAsInt(media)?.toInt() ?: 0,
                        title = mediaTitle,
                        url = videoUrl,
                        publishedDate = analyticsPublishedDate,
                        duration = duration.toInt(),
                        videoType = videoEventType,
                        toolsData = AnalyticsToolsData(null, null),
                        brightCoveId = media.brightCoveId,
                        currentPosition = playerCurrentPosition,
                        playedFrom = playerCurrentPosition,
                        videoMasRefKey = media.videoMasRefKey
                    )
                )
            }
        }
    }

    private var publishedDate: Long? = null

    /**
     * Kept as text because MediaPlayEvent and MixPanelVideoEvent take it as is. The other events
     * parse it with toInt(), so it must stay integer text such as "0".
     */
    private var duration: String = "0"

    /**
     * attach AnalyticsManager for video play start
     */
    private fun trackPlayAnalytics() {
        // Runs at most once per content play: it is skipped while an ad plays or is expected, and
        // isContentPlaying is set before the events are launched so later calls send nothing
        // again.
        if (!isAdsPlaying && !isAdWillPlay && !isContentPlaying) {
            isContentPlaying = true
            scope.launch {
                analyticsManager.trackVideoEvent(
                    VideoPrepareEvent(
                        id = mediaIdAsInt(media)?.toInt() ?: 0,
                        title = mediaTitle,
                        url = videoUrl,
                        publishedDate = publishedDate,
                        duration = duration.toInt(),
                        videoType = videoEventType,
                        toolsData = AnalyticsToolsData(null, null),
                        brightCoveId = media.brightCoveId,
                        currentPosition = playerCurrentPosition,
                        playedFrom = playerCurrentPosition,
                        videoMasRefKey = media.videoMasRefKey
                    )
                )
            }
            scope.launch {
                analyticsManager.trackVideoEvent(
                    VideoPlayEvent(
                        id = mediaIdAsInt(media)?.toInt() ?: 0,
                        title = mediaTitle,
                        url = videoUrl,
                        publishedDate = publishedDate,
                        duration = duration.toInt(),
                        videoType = videoEventType,
                        toolsData = AnalyticsToolsData(null, null),
                        brightCoveId = media.brightCoveId,
                        currentPosition = playerCurrentPosition,
                        playedFrom = playerCurrentPosition,
                        videoMasRefKey = media.videoMasRefKey
                    )
                )
            }
            scope.launch {
                // mediaPublishedDate reuses the article's date, and source is "News" for every
                // articleType other than "Episode".
                analyticsManager.trackMediaEvent(
                    MediaPlayEvent(
                        articleId = media.articleId,
                        articleTitle = media.articleTitle,
                        articlePublishedDate = media.articlePublishedDate,
                        articleCiaKeywords = media.articleCiaKeywords,
                        mediaId = media.mediaId,
                        mediaTitle = media.videoTitle,
                        mediaPublishedDate = media.articlePublishedDate,
                        mediaCiaKeywords = null,
                        mediaSubType = media.videoTitle,
                        mediaType = "Video",
                        videoMasRefKey = media.videoMasRefKey,
                        videoUrlMp4 = media.videoUrlMp4,
                        videoTime = currentPositionWithLive,
                        fromArticle = media.fromArticle,
                        videoDuration = duration,
                        source = if (media.articleType != "Episode") "News" else "Episode",
                        videoHouseId = media.videoHouseId,
                        fromLiveStream = media.fromLiveStream,
                        isLive = isLiveVideo
                    )
                )
            }
        }
    }

    private fun triggerMixPanelAnalytics(eventName: String) {
        // A null mediaId is sent as an empty string.
        val mixPanelVideoEvent = MixPanelVideoEvent(
            event = eventName,
            mediaId = media.mediaId ?: "",
            type = getVideoType(media.isVertical),
            duration = duration,
            isLiveVideo = isLiveVideo
        )
        mixPanelViewModel.trackMixPanelEvents(mixPanelVideoEvent)
    }

    private fun triggerPlayAnalytics() {
        // The flag is cleared before startNewSession(), so only the first call opens a session. On
        // that call, play events are sent only when media.fromArticle is true.
        if (isNewSession) {
            isNewSession = false
            startNewSession()
            if (media.fromArticle)
                scope.launch {
                    // The guard in trackPlayAnalytics is checked only after this 500 ms wait, so
                    // ad flags set during the wait stop the play events.
                    delay(500)
                    trackPlayAnalytics()
                }
        } else {
            scope.launch {
                delay(500)
                trackPlayAnalytics()
            }
        }
    }

    private fun updateMuteUnMuteIcon(muteButton: ImageView, isMutedButton: Boolean) {

        // true shows the mute drawable and false shows the unmute drawable.
        if (isMutedButton)
            muteButton.setImageDrawable(getDrawable(R.drawable.ic_brightcove_mute))
        else
            muteButton.setImageDrawable(getDrawable(R.drawable.ic_brightcove_unmute))

    }

    // Lazily creates view models backed by this activity's own ViewModelStore.
    private inline fun <reified VM : ViewModel> PlayVideoActivity.viewModels(
        noinline extrasProducer: (() -> CreationExtras)? = null,
        noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
    ): Lazy<VM> {
        // With no factory given, the application-scoped AndroidViewModelFactory is used. With no
        // extras, CreationExtras.Empty is used.
        val factoryPromise = factoryProducer
            ?: { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
        return ViewModelLazy(
            VM::class,
            { viewModelStore },
            factoryPromise,
            { extrasProducer?.invoke() ?: CreationExtras.Empty }
        )
    }

}
