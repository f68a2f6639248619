/*
 * Sends Lotame audience segments for article, horoscope, page and media events, and fetches and
 * caches a Lotame profile id. Each public track method checks the LOTAME SDK config, calls
 * addDeviceTrackInfo, passes its own segment strings to crowdControl.b under the "seg" key, then
 * calls crowdControl.d. Media events are first turned into segment lists by the private toSeg
 * extensions, which all end in populateOtherMediaSeg. getLotameId uses the separate
 * crowdControlAudience instance and hands the response to parse, which stores the audience
 * abbreviations and returns the pid.
 */
package com.valnedor.sg.channel8news.analytics.lotame.impl

import android.content.Context
import android.os.Build
import com.lotame.android.b_2
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.analytics.Lotame
import com.valnedor.sg.channel8news.content.model.analytics.MediaCloseEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaStopEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaViewEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionEndEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionPauseEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.utils.isNotSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import java.text.MessageFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import ls.s_2
import org.json.JSONException
import org.json.JSONObject
import hh.b_2 as ProfileFetchTask

@Singleton
class LotameRepositoryImpl @Inject constructor(
    val context: Context
) {
    private val SEG = "seg"
    private val ARTICLE_ID = "article_id"
    private val HOROSCOPE_ID = "horoscope_id"
    private val DEVICE_BRAND = "device_brand"
    private val DEVICE_APP_VERSION = "device_appversion"
    /**
     * Stays null unless LOTAME was enabled when this singleton was built. If the config is
     * switched on later, the track methods pass their checks but every ?. call on this field does
     * nothing.
     */
    private var crowdControl: b_2? = null
     /**
      * Created whether or not LOTAME is enabled, unlike crowdControl. It is used only by
      * getLotameId.
      */
     private val crowdControlAudience  = b_2(context, 5225)

    init {
        if (isSDKConfigEnabled(context, SDKConfigType.LOTAME)) {
            crowdControl = b_2(context, 6175)
            crowdControl?.e = false
            crowdControlAudience.e = false
        }
    }
    /**
     * Runs before each event's own segments, so every sent batch starts with the manufacturer and
     * app-version entries.
     */
    private fun addDeviceTrackInfo() {
        crowdControl?.b(SEG, "$DEVICE_BRAND = ${Build.MANUFACTURER}")
        crowdControl?.b(SEG, "$DEVICE_APP_VERSION = 3.5.7")
    }

    /**
     * Sends the device entries, then "article_id = <id>", then each of lotame.seg in list order.
     * An empty seg list still sends the first three entries.
     */
    fun trackArticleEvent(id:String, lotame: Lotame) {
        if (isNotSDKConfigEnabled(context, SDKConfigType.LOTAME)) return

        addDeviceTrackInfo()
        crowdControl?.b(SEG, "$ARTICLE_ID = $id")
        for(s in lotame.seg){
            crowdControl?.b(SEG, s)
        }
        crowdControl?.d()
    }

    /**
     * Same sequence as trackArticleEvent, with the integer id written as "horoscope_id = <id>".
     */
    fun trackHoroscopeEvent(id:Int, lotame: Lotame) {
        if (isNotSDKConfigEnabled(context, SDKConfigType.LOTAME)) return

        addDeviceTrackInfo()
        crowdControl?.b(SEG, "$HOROSCOPE_ID = $id")
        for(s in lotame.seg){
            crowdControl?.b(SEG, s)
        }
        crowdControl?.d()
    }

    /**
     * s becomes the brand part of the "ContentLanguage:8world:" segment. A null event, or a type
     * not listed below, sends nothing.
     */
    fun trackMediaEvent(mediaEvent: MediaEvent?, s: String) {
        if (isNotSDKConfigEnabled(context, SDKConfigType.LOTAME)) return

        when (mediaEvent) {
            is SessionStartEvent -> trackMediaActionEvent(s, mediaEvent.toSeg())
            is SessionPauseEvent -> trackMediaActionEvent(s, mediaEvent.toSeg())
            is SessionEndEvent -> trackMediaActionEvent(s, mediaEvent.toSeg())
            is MediaCloseEvent -> trackMediaActionEvent(s, mediaEvent.toSeg())
            is MediaStopEvent -> trackMediaActionEvent(s, mediaEvent.toSeg())
            is MediaViewEvent -> trackMediaActionEvent(s, mediaEvent.toSeg())
            else -> {}
        }
    }

    /**
     * Order of each batch: device entries, the ContentLanguage entry, then the toSeg list.
     */
    private fun trackMediaActionEvent(brand: String, segments: List<String>) {
        addDeviceTrackInfo()
        crowdControl?.b(SEG, "ContentLanguage:8world:$brand")
        for (s in segments) {
            crowdControl?.b(SEG, s)
        }
        crowdControl?.d()
    }

    fun trackPageEvent(lotame: Lotame) {
        if (isNotSDKConfigEnabled(context, SDKConfigType.LOTAME)) return

        addDeviceTrackInfo()
        for (s in lotame.seg) {
            crowdControl?.b(SEG, s)
        }
        crowdControl?.d()
    }

    /**
     * Returns the id cached under "lotame_id", or "" if none is stored. It replaces that id only
     * when the request below yields a non-null result, so a timeout or an exception leaves the
     * stored value unchanged.
     */
    fun getLotameId(): String {
        var encryptId = SharedPreferenceUtils.getString("lotame_id")
        var result: String? = null
        // The request is attempted only when crowdControlAudience.m is true and LOTAME is enabled
        // right now. In every other case the cached id is returned as it is.
        if (crowdControlAudience.m && isSDKConfigEnabled(
                context,
                SDKConfigType.LOTAME
            )
        ) {
            val timeout = 1000L
            val timeoutUnit = TimeUnit.MILLISECONDS
            if (!crowdControlAudience.k) {
                val sampleAbandonRatio = 5
                // Builds a MessageFormat pattern: the "{0}" and "{1}" placeholders are filled on
                // the next statement from h and j.b.
                val urlFormat = crowdControlAudience.l.a +
                        "://ad." +
                        crowdControlAudience.i +
                        "/" +
                        sampleAbandonRatio +
                        "/pe=y/c={0}/mid={1}"
                val url = MessageFormat.format(
                    urlFormat,
                    crowdControlAudience.h.toString(),
                    crowdControlAudience.j?.b as String?
                )
                // Fetch the audience profile, waiting at most one second for the response
                val fetcher = ProfileFetchTask(crowdControlAudience.c)
                fetcher.execute(url)
                try {
                    // Any exception from get, including the timeout, is swallowed and leaves
                    // result null.
                    result = fetcher.get(timeout, timeoutUnit) as String?
                } catch (e: Exception) {

                }
            }
            // A response with no Profile.pid, or one that is not valid JSON, makes parse return
            // "". That empty string is then saved and returned, replacing the earlier cached id.
            if (result != null) {
                SharedPreferenceUtils.saveString("lotame_id", parse(result))
                encryptId = parse(result)
            }
        }
        return encryptId ?: ""
    }

    /**
     * Reads Profile.pid and, if present, Profile.Audiences.Audience. It saves each audience's
     * "abbr" into LOTAME_ABBR as a comma-joined string before returning the pid. Any
     * JSONException, for example a missing "abbr", falls through to the empty result.
     */
    fun parse(response: String): String {
        val encryptId = ""
        try {
            val dataObject = JSONObject(response)
            if (dataObject.has("Profile")) {
                val profileObject = dataObject.getJSONObject("Profile")
                if (profileObject.has("pid")) {
                    val encryption_id = profileObject.getString("pid")
                    // This list is filled but never read after the loop.
                    val audienceIds = ArrayList<String>()
                    if (profileObject.has("Audiences")) {
                        var abbrs = ""
                        val audiences = profileObject.getJSONObject("Audiences")
                        if (audiences.has("Audience")) {
                            val audience = audiences.getJSONArray("Audience")
                            for (i in 0 until audience.length()) {
                                val obj = audience.getJSONObject(i)
                                audienceIds.add(obj.getString("abbr"))
                                // When s_2.E(abbrs) is false, the new abbr is put in front of the
                                // existing text. For audiences a, b, c the stored string becomes
                                // "c,b,a" if s_2.E is false for each non-empty value.
                                if (!s_2.E(abbrs))
                                    abbrs = obj.getString("abbr") + "," + abbrs
                                else
                                    abbrs = obj.getString("abbr")
                            }
                            SharedPreferenceUtils.saveString("LOTAME_ABBR",abbrs)
                        }
                    }
                    // A pid that is present but empty also yields "".
                    if (encryption_id.isNotEmpty()) {
                        return encryption_id
                    }
                }
            }
        } catch (e: JSONException) {

        }

        return encryptId
    }
}

/**
 * Adds the shared page, device and media entries to the end of the caller's list and returns that
 * same list. Null id, name, publish date and url become empty values, e.g. "MediaId:".
 */
fun populateOtherMediaSeg(list: MutableList<String>, mediaEvent: MediaEvent): List<String> {
    list.add("PageName:sg:8world:mobileandroidphone:${mediaEvent.articleTitle}")
    list.add("DeviceType:8world:mobileandroidphone")
    list.add("MediaType:8world:${mediaEvent.mediaType}")
    list.add("MediaId:${mediaEvent.mediaId ?: ""}")
    list.add("MediaTitle:8World_${mediaEvent.mediaName ?: ""}")
    list.add("MediaName:${mediaEvent.mediaName ?: ""}")
    list.add("MediaPublishDate:${mediaEvent.mediaPublishDate ?: ""}")
    list.add("MediaUrl:${mediaEvent.mediaUrl ?: ""}")
    return list
}

/**
 * Play, End, Pause, Stop and Close all build the same layout, differing only in the Event value:
 * Event, MediaCategory, MediaDuration, one type entry, then the shared entries.
 */
private fun SessionStartEvent.toSeg(): List<String> {
    val list = ArrayList<String>()
    list.add("Event:Play")
    list.add("MediaCategory:$mediaCategory")
    list.add("MediaDuration:$mediaDuration")
    // The match is exact and case-sensitive, so any other mediaType, including "video" or null, is
    // tagged as AudioType.
    if (this.mediaType == "Video") {
        list.add("VideoType:${this.typeOfContent}")
    } else
        list.add("AudioType:${this.typeOfContent}")
    return populateOtherMediaSeg(list, this)
}

private fun SessionEndEvent.toSeg(): List<String> {
    val list = ArrayList<String>()
    list.add("Event:End")
    list.add("MediaCategory:$mediaCategory")
    list.add("MediaDuration:$mediaDuration")
    if (this.mediaType == "Video") {
        list.add("VideoType:${this.typeOfContent}")
    } else {
        list.add("AudioType:${this.typeOfContent}")
    }
    return populateOtherMediaSeg(list, this)
}

private fun SessionPauseEvent.toSeg(): List<String> {
    val list = ArrayList<String>()
    list.add("Event:Pause")
    list.add("MediaCategory:$mediaCategory")
    list.add("MediaDuration:$mediaDuration")
    if (this.mediaType == "Video") {
        list.add("VideoType:${this.typeOfContent}")
    } else {
        list.add("AudioType:${this.typeOfContent}")
    }
    return populateOtherMediaSeg(list, this)
}

private fun MediaStopEvent.toSeg(): List<String> {
    val list = ArrayList<String>()
    list.add("Event:Stop")
    list.add("MediaCategory:$mediaCategory")
    list.add("MediaDuration:$mediaDuration")
    if (this.mediaType == "Video") {
        list.add("VideoType:${this.typeOfContent}")
    } else {
        list.add("AudioType:${this.typeOfContent}")
    }
    return populateOtherMediaSeg(list, this)
}

private fun MediaCloseEvent.toSeg(): List<String> {
    val list = ArrayList<String>()
    list.add("Event:Close")
    list.add("MediaCategory:$mediaCategory")
    list.add("MediaDuration:$mediaDuration")
    if (this.mediaType == "Video") {
        list.add("VideoType:${this.typeOfContent}")
    } else {
        list.add("AudioType:${this.typeOfContent}")
    }
    return populateOtherMediaSeg(list, this)
}

/**
 * A view carries no duration or Video/Audio type entry, only Event, MediaCategory and the shared
 * entries.
 */
private fun MediaViewEvent.toSeg(): List<String> {
    val list = ArrayList<String>()
    list.add("Event:View")
    list.add("MediaCategory:$mediaCategory")
    return populateOtherMediaSeg(list, this)
}
