/*
 * Forwards video lifecycle events to a GFK S2SAgent, and does so only while the GFK SDK config is
 * enabled. Each event is queued on a single-thread coroutine scope, so prepare, play, stop and end
 * run in arrival order against shared session state. GfkSessionState decides whether a play, stop
 * or end belongs to the current session, and the terminal registries drop plays for media that
 * already ended. A prepare with custom parameters fills customParams, and a later play copies them
 * into the agent call. The agent is created lazily, and a play that arrives before it exists is
 * held and replayed.
 */
package com.valnedor.sg.channel8news.analytics.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.format.DateFormat
import com.cyvinex.s2s.s2sagent.S2SAgent
import com.cyvinex.s2s.s2sagent.StreamPositionCallback
import com.valnedor.sg.channel8news.analytics.Tracker
import com.valnedor.sg.channel8news.analytics.domain.VideoEndEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPlayEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoPrepareEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.analytics.domain.VideoType
import com.valnedor.sg.channel8news.analytics.gfk.SettingsContentObserver
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaProgressEvent
import com.valnedor.sg.channel8news.utils.getDeviceOsBuildVersionInfo
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Passed as the media identifier to the S2SAgent constructor.
 */
private const val MEDIA_ID = "8worldandroid"
/**
 * Used both as the stream name for playStreamLive and as the cliptype value for non-short content.
 */
private const val LIVE_STREAM = "LiveStream"
/**
 * Used both as the stream name for playStreamOnDemand and as the cliptype value for the four
 * on-demand types.
 */
private const val SHORT_CLIP = "ShortClip"

/**
 * [Tracker] for the GFK SDK that reads custom parameters from [VideoEvent.cpMap].
 */
class GFK2Tracker @Inject constructor(
    private val context: Context
) : Tracker, SettingsContentObserver.OnAudioStreamChangedListener {

    /**
     * Gates which plays, stops and ends actually reach the agent.
     */
    private val sessionState = GfkSessionState()
    /**
     * Null until initialiseAgent succeeds, and reset to null after an accepted end or a stale
     * prepare, so the next play recreates it.
     */
    private var agent: S2SAgent? = null

    /**
     * Holds the playhead in seconds, as streamPositionCallback multiplies it by 1000. It is
     * volatile because the SDK reads it through that callback.
     */
    @Volatile
    private var currPosition: Int = 0
    /**
     * Refilled on every prepare. While it is empty, trackPlayVideo returns without touching the
     * agent.
     */
    private val customParams = ConcurrentHashMap<String, String>(17)

    // Separate registries for GFK terminal state:
    // - shorts: one-shot per prepared generation
    // - other video types: one-shot per media id
    private val terminalShortsGenerations = ConcurrentHashMap<Int, Long>()
    /**
     * Holds the ids of ended non-short media. A later prepare of the same media removes its id.
     */
    private val terminalMediaIds = ConcurrentHashMap.newKeySet<Int>()
    /**
     * Holds a play that is waiting for agent creation. It is cleared by every prepare and by an
     * accepted stop or end, so a stale play is never replayed.
     */
    private var pendingPlayEvent: VideoEvent? = null

    // Single-threaded so that events are handled in order
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())

    /**
     * A playhead of 42 seconds is reported as 42000 ms.
     */
    private val streamPositionCallback = StreamPositionCallback { currPosition * 1000L } //Milliseconds

    private var settingsContentObserver: SettingsContentObserver? = null
    /**
     * Starts at -1, so the first reported volume of 0 or more differs from it and is sent.
     */
    private var lastKnownVolume: Int = -1

    init {
        // With GFK disabled, no agent is created and no settings observer is registered.
        if (context.isSDKConfigEnabled(SDKConfigType.GFK)) {
            scope.launch {
                initialiseAgent()
            }
            // The observer gets this tracker as its listener, so its callbacks arrive in
            // onAudioStreamVolumeChanged.
            settingsContentObserver = SettingsContentObserver(
                context,
                Handler(Looper.getMainLooper()),
                scope,
                this@GFK2Tracker
            ).also { observer ->
                context.contentResolver.registerContentObserver(
                    Settings.System.CONTENT_URI,
                    true,
                    observer
                )
            }
        }
    }
    /**
     * A constructor failure is swallowed by runCatching and leaves agent null, so the next play
     * tries again. On success, a held play is replayed through trackPlayVideo, which rechecks
     * terminal and session state.
     */
    private fun initialiseAgent() {
        if (agent == null) {
            val configUrl = "https://sg-config.sensic.net/s2s-android.json"
            runCatching {
                agent = S2SAgent(configUrl, MEDIA_ID, streamPositionCallback, context)
            }.onSuccess {
                // Replay pending play event now that agent is available
                if (pendingPlayEvent != null) {
                    val event = pendingPlayEvent
                    // Cleared before the replay so the held event is used at most once.
                    pendingPlayEvent = null
                    trackPlayVideo(event!!)
                }
            }
        }
    }

    /**
     * For shorts with a session id, an event is terminal when its generation is at most the
     * highest ended generation for that media id. For example, an end at generation 3 blocks
     * generations 1 to 3 but not 4.
     */
    private fun isTerminal(videoEvent: VideoEvent): Boolean {
        val generation = videoEvent.sessionId
        return if (videoEvent.type == VideoType.SHORT_VIDEO && generation != null) {
            // shorts: terminal if generation is older than what GFK received, so do no more of that generation
            val terminalGeneration = terminalShortsGenerations[videoEvent.mediaId] ?: return false
            terminalGeneration >= generation
        } else {
            // video is terminal if we have received an end event
            terminalMediaIds.contains(videoEvent.mediaId)
        }
    }

    /**
     * Merging with maxOf means an end for an older generation that arrives late cannot lower the
     * recorded generation.
     */
    private fun markTerminal(videoEvent: VideoEvent) {
        val generation = videoEvent.sessionId
        if (videoEvent.type == VideoType.SHORT_VIDEO && generation != null) {
            // shorts: update terminalShortsGenerations with latest generation
            terminalShortsGenerations.merge(videoEvent.mediaId, generation) { old, new ->
                maxOf(old, new)
            }
        } else {
            terminalMediaIds.add(videoEvent.mediaId)
        }
    }

    /**
     * The end is accepted only for the prepared or stopped session, and agent.stop runs only if
     * that session was still active. The agent is then flushed and dropped so the next session
     * builds a fresh one.
     */
    private fun trackEndVideo(videoDetailEvent: VideoEvent) {
        // Only stop the agent if the mediaId matches the one being played
        val endResult = sessionState.end(videoDetailEvent.mediaId)
        if (!endResult.isCurrent) return
        pendingPlayEvent = null
        if (endResult.shouldStop) {
            currPosition = videoDetailEvent.currentPlayHead
            agent?.stop()
        }
        agent?.flushEventStorage()
        agent = null
    }


    /**
     * The checks run in order: terminal media, missing custom params, missing agent (hold the play
     * and create the agent), then session start. The last check refuses a second start or any
     * media id other than the prepared one.
     */
    private fun trackPlayVideo(videoDetailEvent: VideoEvent) {
        if (isTerminal(videoDetailEvent)) return
        if (customParams.isEmpty()) return
        if (agent == null) {
            pendingPlayEvent = videoDetailEvent
            initialiseAgent()
            return
        }

        if (!sessionState.start(videoDetailEvent.mediaId)) return

        runCatching {
            currPosition = videoDetailEvent.currentPlayHead

            // Defensive copy of custom params to avoid later mutations
            val safeMap = customParams.toMap()
            // Hands the agent a map that is independent of customParams, which the next prepare
            // clears.
            val contentParams = HashMap<String, String>(ConcurrentHashMap(safeMap))

            // These four types go to playStreamOnDemand with the embed code; every other type is
            // treated as live.
            val isShortVideo = when (videoDetailEvent.type) {
                VideoType.EMBEDDED_VIDEO -> true
                VideoType.CA_PROGRAM_CLIP -> true
                VideoType.CA_PROGRAM_EPISODE -> true
                VideoType.SHORT_VIDEO -> true
                else -> false
            }
            if (isShortVideo) {
                agent?.playStreamOnDemand(SHORT_CLIP, videoDetailEvent.embededCode, contentParams)
            } else {
                // A live play passes the current UTC time, the event's live offset and its URL.
                agent?.playStreamLive(
                    LIVE_STREAM,
                    getCurrentDateZone("yyyy-MM-dd'T'HH:mm:ssZ"),
                    videoDetailEvent.liveOffset,
                    videoDetailEvent.videoUrl,
                    contentParams
                )
            }
        }.onFailure {
            // An agent failure moves the session to stopped, so it does not stay active, and a
            // later end gets shouldStop false.
            sessionState.stop(videoDetailEvent.mediaId)
        }
    }

    /**
     * Prepare fresh session. Any authoritative session replaces prior active/prepared state.
     */
    private fun trackPrepareVideo(video: VideoEvent) {
        // Ignore prepares for a short generation that is already terminal; other media start afresh
        if (video.type == VideoType.SHORT_VIDEO && isTerminal(video)) return
        // A non-short prepare lifts the ended mark so the same media can play again. Shorts rely
        // on a newer generation instead.
        if (video.type != VideoType.SHORT_VIDEO) {
            // only non-shorts are cleared here
            terminalMediaIds.remove(video.mediaId)
        }
        // A prepare without cp fields leaves nothing prepared, so plays for that media fail to
        // start.
        val staleActiveMediaId = sessionState.prepare(
            mediaId = video.mediaId,
            hasCpFields = video.cpMap.isNotEmpty(),
        )
        // A session that is still active when a new one is prepared is stopped and flushed here,
        // because its own stop or end will now be rejected.
        if (staleActiveMediaId != null) {
            agent?.stop()
            agent?.flushEventStorage()
            agent = null
        }
        pendingPlayEvent = null
        customParams.clear()
        if (video.cpMap.isEmpty()) {
            // Without custom params no GFK calls are made
            return
        }

        // Determine if this is on-demand or live content for initialization
        val isShortVideo = when (video.type) {
            VideoType.EMBEDDED_VIDEO -> true
            VideoType.CA_PROGRAM_CLIP -> true
            VideoType.CA_PROGRAM_EPISODE -> true
            VideoType.SHORT_VIDEO -> true
            else -> false
        }

        for ((key, value) in video.cpMap) {
            customParams[key] = value
        }
        // These keys are written after cpMap, so they overwrite any same-named keys from it.
        customParams["cp21"] = context.getDeviceOsBuildVersionInfo()
        customParams["videoUrl"] = video.videoUrl.toString()
        customParams["cliptype"] = if(isShortVideo) SHORT_CLIP else LIVE_STREAM
        // Formatted in device local time, unlike the UTC time used for live play.
        customParams["airdate"] = DateFormat.format("MMM dd, yyyy h:mm aa", Date()).toString()
    }

    /**
     * Only the active session for this id is stopped. Its stopped marker lets a later end still
     * flush and release the agent.
     */
    private fun trackStopVideo(videoDetailEvent: VideoEvent) {
        // Only stop the agent if the mediaId matches the one being played
        if (sessionState.stop(videoDetailEvent.mediaId)) {
            pendingPlayEvent = null
            currPosition = videoDetailEvent.currentPlayHead
            agent?.stop()
        }
    }

    /**
     * Uses UTC and Locale.US, so the output does not depend on the device's zone or language.
     */
    fun getCurrentDateZone(format: String): String {
        val dateFormatGmt = SimpleDateFormat(format, Locale.US)
        dateFormatGmt.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormatGmt.format(Date())
    }

    override fun onAudioStreamVolumeChanged(volume: Int) {
        scope.launch {
            if (volume == lastKnownVolume) return@launch // no-op if no change
            // If there is no agent yet, the volume is still recorded, so the same value is not
            // sent once the agent exists.
            agent?.volume(volume.toString())
            lastKnownVolume = volume
        }
    }

    /**
     * Only progress events with a playhead are used; previousPage is ignored.
     */
    override fun trackMediaEvent(mediaEvent: MediaEvent?, previousPage: String) {
        scope.launch {
            if (mediaEvent is MediaProgressEvent) {
                mediaEvent.currentPlayHead?.let { currPosition = it }
            }
        }
    }

    override fun trackVideoEvent(videoEvent: VideoEvent?) {
        if (videoEvent is VideoEndEvent) {
            // Runs on the caller thread before the launch, so plays already queued for this media
            // (and prepares of an ended short generation) see it as terminal.
            markTerminal(videoEvent)
        }
        scope.launch {
            // The flag is rechecked for each event, but ends were already marked terminal above.
            if (!context.isSDKConfigEnabled(SDKConfigType.GFK)) {
                return@launch
            }
            when (videoEvent) {
                is VideoPrepareEvent -> trackPrepareVideo(videoEvent)
                is VideoPlayEvent -> trackPlayVideo(videoEvent)
                is VideoStopEvent -> trackStopVideo(videoEvent)
                is VideoEndEvent -> trackEndVideo(videoEvent)
                else -> {}
            }
        }
    }

}
