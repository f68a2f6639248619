/*
 * Reports video and video-ad playback to comScore streaming analytics, but only while the COMSCORE
 * SDK config is enabled. The constructor registers a publisher configuration, starts Analytics and
 * creates one StreamingAnalytics instance that every tracking method shares. Incoming VideoEvent
 * subtypes are dispatched by type. Prepare events set ContentMetadata, or AdvertisementMetadata
 * wrapping it, on that instance. Play, stop or close, and end events then map to notifyPlay,
 * notifyPause and notifyEnd on the same instance.
 */
package com.valnedor.sg.channel8news.analytics.impl

import android.content.Context

import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.Tracker
import com.valnedor.sg.channel8news.analytics.domain.VideoCloseEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoEndEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPrepareEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoType
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled

import javax.inject.Inject

class ComscoreTracker @Inject constructor(private val context: Context) : Tracker {

    private val MEDIA_PLAYER_NAME = "BrightCove"
    private val PUBLISHER_BRAND_NAME = "Example Broadcaster"
    private val CONTENT_GENRE = "News"
    /**
     * Placeholder for classification and episode fields that have no value in VideoEvent.
     */
    private val UNKNOWN_STR = "*null"
    /**
     * Assigned only when COMSCORE is enabled at construction; each method that touches it is
     * reached only behind the same config check.
     */
    private lateinit var streamingAnalytics: StreamingAnalytics
    private var con: Context = context

    init {
        if (context.isSDKConfigEnabled(SDKConfigType.COMSCORE)) {
            val pubConfig = PublisherConfiguration.Builder()
                .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                .build()

            Analytics.getConfiguration().addClient(pubConfig)
            Analytics.getConfiguration().enableImplementationValidationMode()
            // Started after addClient so the publisher configuration is already registered.
            Analytics.start(con)

            streamingAnalytics = StreamingAnalytics()
            streamingAnalytics.setProjectId("YOUR_COMSCORE_PUBLISHER_ID")
            streamingAnalytics.setMediaPlayerName(MEDIA_PLAYER_NAME)
            streamingAnalytics.setMediaPlayerVersion("10.4.24")
        }
    }

    /**
     * Returns an unbuilt builder so the caller decides whether to set it directly or nest it in ad
     * metadata; embeddedCode becomes mediaType. Example: a 90-second on-demand video gives length
     * 90000, a live stream gives 0.
     */
    private fun getVideoMetadata(videoDetailEvent: VideoEvent, embeddedCode: Int): ContentMetadata.Builder {
        val apName = context.getString(R.string.app_name)

        // Duration is in seconds; comScore expects milliseconds. Live streams have no length.
        val videoLength = if (videoDetailEvent.type != VideoType.LIVE_STREAM_RECURRING)
            videoDetailEvent.duration * 1000
        else
            0

        // mediaId is sent as a string uniqueId, the title fills both programTitle and
        // episodeTitle, and the app name goes into C3.
        val builder = ContentMetadata.Builder()
        builder.mediaType(embeddedCode)
            .uniqueId(videoDetailEvent.mediaId.toString())
            .length(videoLength.toLong())
            .dictionaryClassificationC3(apName)
            .dictionaryClassificationC4(UNKNOWN_STR)
            .dictionaryClassificationC6(UNKNOWN_STR)
            .programTitle(videoDetailEvent.title)
            .genreName(CONTENT_GENRE)
            .episodeTitle(videoDetailEvent.title)
            .episodeNumber(UNKNOWN_STR)
            .episodeSeasonNumber(UNKNOWN_STR)
            .stationTitle(UNKNOWN_STR)
            .publisherName(PUBLISHER_BRAND_NAME)
            .dictionaryClassificationC6(UNKNOWN_STR)
            .classifyAsCompleteEpisode(true)
        return builder
    }

    private fun trackPlayVideo() {
        streamingAnalytics.notifyPlay()
    }

    private fun trackPrepareVideo(videoDetailEvent: VideoEvent) {
        // comScore media type codes: 113 for live streams, 112 otherwise
        val builder: ContentMetadata.Builder = when (videoDetailEvent.type) {
            VideoType.LIVE_STREAM_RECURRING -> getVideoMetadata(videoDetailEvent, 113)
            // Embedded and all other non-live types share code 112, so only live streams differ.
            VideoType.EMBEDDED_VIDEO -> getVideoMetadata(videoDetailEvent, 112)
            else -> getVideoMetadata(videoDetailEvent, 112)
        }

        streamingAnalytics.setMetadata(builder.build())
    }

    /**
     * A stop is reported as a pause; only VideoEndEvent reports an end.
     */
    private fun trackStopVideo() {
        streamingAnalytics.notifyPause()
    }

    private fun trackEndVideo() {
        streamingAnalytics.notifyEnd()
    }

    /**
     * Same call as content play; whether it counts as an ad depends on the metadata last set by
     * trackAdPrepareVideo.
     */
    private fun trackAdPlayVideo() {
        streamingAnalytics.notifyPlay()
    }

    /**
     * The content metadata is built with code 211 and attached as related content. The ad length
     * is always duration times 1000, even for live streams, so 15 seconds gives 15000.
     */
    private fun trackAdPrepareVideo(videoDetailEvent: VideoEvent) {
        val videoMetadata = getVideoMetadata(videoDetailEvent, 211)
        val adMetadata = AdvertisementMetadata.Builder()
            .mediaType(211)
            .relatedContentMetadata(videoMetadata.build())
            .length(videoDetailEvent.duration * 1000L)
            .build()

        streamingAnalytics.setMetadata(adMetadata)
    }

    /**
     * Null events and unhandled subtypes such as VideoCloseEvent are ignored. The config is
     * rechecked on every call.
     */
    override fun trackVideoEvent(videoEvent: VideoEvent?) {
        if (context.isSDKConfigEnabled(SDKConfigType.COMSCORE)) {
            if (videoEvent is VideoPrepareEvent) trackPrepareVideo(videoEvent)
            else if (videoEvent is VideoPlayEvent) trackPlayVideo()
            else if (videoEvent is VideoStopEvent) trackStopVideo()
            else if (videoEvent is VideoEndEvent) trackEndVideo()
        }
    }

    /**
     * Unlike trackVideoEvent, a VideoCloseEvent here is reported as a pause, just like a stop.
     */
    override fun trackVideoAd(videoDetailEvent: VideoEvent?) {
        if (context.isSDKConfigEnabled(SDKConfigType.COMSCORE)) {
            if (videoDetailEvent is VideoPrepareEvent) trackAdPrepareVideo(videoDetailEvent)
            else if (videoDetailEvent is VideoPlayEvent) trackAdPlayVideo()
            else if (videoDetailEvent is VideoStopEvent || videoDetailEvent is VideoCloseEvent) trackStopVideo()
            else if (videoDetailEvent is VideoEndEvent) trackEndVideo()
        }
    }
}
