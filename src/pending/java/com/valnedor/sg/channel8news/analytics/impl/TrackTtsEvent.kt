package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.content.model.analytics.BeyondWordsPlayerEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaPlayEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaProgressEvent
import com.valnedor.sg.channel8news.content.model.analytics.SeekStartEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionCompleteEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionEndEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionPauseEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistPlayInit
import com.valnedor.sg.channel8news.utils.getSourceType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Maps each player event to one media analytics event and tracks it. Only the two start events
 * refresh the cached media response. SeekEvent also schedules a delayed seek end.
 */
internal suspend fun AnalyticsManagerImpl.trackTtsEvent(event: BeyondWordsPlayerEvent) {
    val mediaEvent: MediaEvent? = when (event) {
        is BeyondWordsPlayerEvent.PlaylistStartEvent -> {
            // Playlist start records the source type here, and CloseEvent resets it to null. No
            // other branch in this function touches it.
            previousSourceType = event.sourceType
            // Only the two start branches refresh lastMediaResponse. Every later branch reads this
            // cached value, so events arriving before any start carry null media fields.
            lastMediaResponse = getTtsMediaData(event)
            val adobe = lastMediaResponse?.adobe
            // Title fields prefer the Adobe media title and fall back to the event title when the
            // response or key is missing. Duration falls back the same way. The playInit flag is
            // true only when playInit is present and differs from NONE's initType.
            SessionStartEvent(
                null,
                null,
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaid"),
                adobe?.getMediaValue("mcs.sdk4.mediatitle") ?: event.title,
                adobe?.getMediaValue("mcs.sdk4.mediapublishdate"),
                adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                adobe?.getMediaValue("mcs.sdk4.mediatitle") ?: event.title,
                adobe?.getMediaValue("mcs.sdk4.mediatype"),
                adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                null,
                0,
                adobe?.getMediaValue("mcs.sdk4.mediaduration") ?: event.duration,
                adobe?.getMediaValue("mcs.sdk4.mediacategory"),
                adobe?.getMediaValue("mcs.sdk4.mediacontenttype"),
                false,
                adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                false,
                true,
                true,
                adobe?.getMediaValue("mcs.sdk4.pageurlevar").isNullOrEmpty(),
                event.playInit != null && event.playInit != PlaylistPlayInit.NONE.initType,
                event.sourceType
            )
        }
        is BeyondWordsPlayerEvent.StartEvent -> {
            // This replaces the cached response from any earlier session. Events that follow are
            // then reported against this article's media data.
            lastMediaResponse = getTtsMediaData(event)
            val adobe = lastMediaResponse?.adobe
            // Unlike playlist start, this passes the article id and sets the fifth boolean to
            // true. The source type comes from the screen mode instead of the event.
            SessionStartEvent(
                event.articleId,
                null,
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaid"),
                adobe?.getMediaValue("mcs.sdk4.mediatitle") ?: event.audioTitle,
                adobe?.getMediaValue("mcs.sdk4.mediapublishdate"),
                adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                adobe?.getMediaValue("mcs.sdk4.mediatitle") ?: event.audioTitle,
                adobe?.getMediaValue("mcs.sdk4.mediatype"),
                adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                null,
                0,
                adobe?.getMediaValue("mcs.sdk4.mediaduration") ?: event.duration,
                adobe?.getMediaValue("mcs.sdk4.mediacategory"),
                adobe?.getMediaValue("mcs.sdk4.mediacontenttype"),
                true,
                adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                false,
                true,
                sourceType = getSourceType(event.screenMode),
            )
        }
        is BeyondWordsPlayerEvent.PlayEvent -> {
            val adobe = lastMediaResponse?.adobe
            MediaPlayEvent(
                null,
                null,
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaid"),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                event.currentTime.toInt(),
                true,
                adobe?.getMediaValue("mcs.sdk4.mediaduration"),
                null,
                null,
                false,
                true,
            )
        }
        is BeyondWordsPlayerEvent.CompletedEvent -> {
            val adobe = lastMediaResponse?.adobe
            SessionCompleteEvent(
                null,
                null,
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaid"),
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                adobe?.getMediaValue("mcs.sdk4.mediatype"),
                adobe?.getMediaValue("mcs.sdk4.masrefid"),
                adobe?.getMediaValue("mcs.sdk4.mediaurl"),
                0,
                adobe?.getMediaValue("mcs.sdk4.mediaduration"),
                true,
                false,
                true,
            )
        }
        is BeyondWordsPlayerEvent.SeekEvent -> {
            // The launched coroutine does not suspend this call. The SeekStartEvent built below is
            // only tracked at the end of this function, so the seek end waits one second to land
            // after it.
            scope.launch {
                //Ensure on seek end is send after seek start
                delay(1000)
                trackSeekEnd(event)
            }
            val adobe = lastMediaResponse?.adobe
            // The current time fills two positions, and the destination time fills a third.
            SeekStartEvent(
                null,
                null,
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaid"),
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                adobe?.getMediaValue("mcs.sdk4.mediatype"),
                adobe?.getMediaValue("mcs.sdk4.masrefid"),
                adobe?.getMediaValue("mcs.sdk4.mediaurl"),
                event.currentTime.toInt(),
                event.currentTime.toInt(),
                event.destinationTime.toInt(),
                adobe?.getMediaValue("mcs.sdk4.mediaduration"),
                null,
                null,
                true,
                null,
                true
            )
        }
        is BeyondWordsPlayerEvent.PauseEvent -> {
            val adobe = lastMediaResponse?.adobe
            SessionPauseEvent(
                null,
                null,
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaid"),
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                adobe?.getMediaValue("mcs.sdk4.mediatype"),
                adobe?.getMediaValue("mcs.sdk4.masrefid"),
                adobe?.getMediaValue("mcs.sdk4.mediaurl"),
                event.currentTime.toInt(),
                adobe?.getMediaValue("mcs.sdk4.mediaduration"),
                null,
                null,
                true,
                false,
                true,
            )
        }
        is BeyondWordsPlayerEvent.ProgressEvent -> {
            val adobe = lastMediaResponse?.adobe
            MediaProgressEvent(
                null,
                null,
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaid"),
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                adobe?.getMediaValue("mcs.sdk4.mediatype"),
                adobe?.getMediaValue("mcs.sdk4.masrefid"),
                adobe?.getMediaValue("mcs.sdk4.mediaurl"),
                event.currentTime.toInt(),
                true,
                adobe?.getMediaValue("mcs.sdk4.mediaduration"),
                false,
                true,
                mediaPlayTime = event.currentTime.toInt()
            )
        }

        is BeyondWordsPlayerEvent.EndEvent -> {
            val adobe = lastMediaResponse?.adobe
            SessionEndEvent(
                null,
                null,
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaid"),
                null,
                null,
                adobe?.getMediaValue("mcs.sdk4.mediaseriesname"),
                adobe?.getMediaValue("mcs.sdk4.mediatitle"),
                adobe?.getMediaValue("mcs.sdk4.mediatype"),
                adobe?.getMediaValue("mcs.sdk4.masrefid"),
                adobe?.getMediaValue("mcs.sdk4.mediaurl"),
                0,
                adobe?.getMediaValue("mcs.sdk4.mediaduration"),
                adobe?.getMediaValue("mcs.sdk4.mediacategory"),
                adobe?.getMediaValue("mcs.sdk4.mediacontenttype"),
                true,
                false,
                true
            )
        }

        is BeyondWordsPlayerEvent.CloseEvent -> {
            // Close produces no tracked event. It only clears the playlist source type.
            previousSourceType = null
            null
        }

        else -> null
    }
    // A null event, from CloseEvent or an unmatched type, sends nothing.
    mediaEvent?.let {
        trackMediaEvent(it)
    }
}
