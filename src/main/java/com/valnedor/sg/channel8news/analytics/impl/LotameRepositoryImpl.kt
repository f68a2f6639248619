/*
 * Sends article, page, horoscope and media-playback segments to the CrowdControl SDK, and reads an
 * audience profile back to get a stored id. The class holds two CrowdControl instances. One is
 * used for the audience lookup in getLotameId. The other exists only if the LOTAME SDK config was
 * enabled at construction, and it receives every tracked segment. Each track call adds device
 * info, then its own "seg" values, then calls bcpAsync to send them. Media events become segment
 * lists through the private toSeg extensions at the bottom, all of which finish in
 * populateOtherMediaSeg.
 */
package com.valnedor.sg.channel8news.analytics.impl

import android.content.Context
import android.os.Build
import com.lotame.android.CrowdControl
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.analytics.Lotame
import com.valnedor.sg.channel8news.content.model.analytics.MediaCloseEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaStopEvent
import com.valnedor.sg.channel8news.content.model.analytics.MediaViewEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionEndEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionPauseEvent
import com.valnedor.sg.channel8news.content.model.analytics.SessionStartEvent
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.isNotSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject

@Singleton
class LotameRepositoryImpl @Inject constructor(val context : Context) {


    /**
     * Stays null when the LOTAME config is off at construction, so every crowdControl?.add and
     * bcpAsync call then does nothing. It is assigned only in init, so a later config change does
     * not create it.
     */
    private var crowdControl: CrowdControl? = null
    /**
     * Always constructed, but its session is started only when the config is enabled; getLotameId
     * checks isInitialized before using it.
     */
    private val crowdControlAudience: CrowdControl

    init {
          crowdControlAudience = CrowdControl(
                    context,
                    5225,
                    CrowdControl.Protocol.HTTPS
            )
          // The config is read once here, per instance of this singleton.
          if (context.isSDKConfigEnabled(SDKConfigType.LOTAME)) {
            val control = CrowdControl(
                    context,
                    6175,
                    CrowdControl.Protocol.HTTPS
            )
            crowdControl = control

            control.startSession()
            crowdControlAudience.startSession()
        }
    }


    /**
     * Adds entries such as "device_brand = <manufacturer>", with spaces around the equals sign. It
     * runs at the start of every track call, so each sent batch carries device info.
     */
    private fun addDeviceTrackInfo() {
        crowdControl?.add(SEG, "$DEVICE_BRAND = ${Build.MANUFACTURER}")
        crowdControl?.add(SEG, "$DEVICE_APP_VERSION = 3.5.9")
    }

    /**
     * eventName becomes "ContentLanguage:8world:<eventName>"; for example "Play" gives
     * "ContentLanguage:8world:Play". It is added before the event's own segments.
     */
    private fun trackMediaActionEvent(eventName: String, eventData: List<String>) {
        addDeviceTrackInfo()
        crowdControl?.add(SEG,"ContentLanguage:8world:$eventName")
        eventData.forEach {
            crowdControl?.add(SEG, it)
        }

        // Sends everything added since the previous send.
        crowdControl?.bcpAsync()
    }

    /**
     * Falls back to the saved "lotame_id" when the audience instance is not initialized, the
     * config is off, or no profile comes back.
     */
    fun getLotameId(): String {
        val lotameId = SharedPreferenceUtils.getString("lotame_id")
        if (crowdControlAudience.isInitialized && context.isSDKConfigEnabled(SDKConfigType.LOTAME)) {
            // Called with a 1000 millisecond limit; a null result leads to the stored fallback.
            val profile = crowdControlAudience.getAudienceJSON(1000, TimeUnit.MILLISECONDS)

            if (profile != null) {
                // A profile without a pid parses to "", so the saved id is overwritten with an
                // empty string.
                SharedPreferenceUtils
                        .saveString("lotame_id", profile.parse() ?: "")
                return profile.parse()
            }
        }
        return lotameId

    }


    /**
     * Handle the response by parsing the JSON and retrieving the pid
     */
    fun String.parse(): String {
        // Returns the profile's pid, or "" when the JSON is malformed, has no Profile or pid, or
        // the pid is empty.
        try {
            val json = JSONObject(this)

            if (json.has("Profile")) {
                val profile = json.getJSONObject("Profile")

                if (profile.has("pid")) {
                    val pid = profile.getString("pid")

                    val activeAudiences = kotlin.collections.ArrayList<String>()
                    // Because each abbreviation is prepended, the array [A, B, C] produces
                    // "C,B,A".
                    var audienceAbbrs = ""

                    if (profile.has("Audiences")) {
                        val audiences = profile.getJSONObject("Audiences")
                        if (audiences.has("Audience")) {
                            val audienceAry = audiences.getJSONArray("Audience")
                            val audienceSize = audienceAry.length()
                            // If any audience lacks "abbr", getString throws and the catch returns
                            // "", and LOTAME_ABBR is not saved.
                            for (j in 0 until audienceSize) {
                                val audience = audienceAry.getJSONObject(j)
                                activeAudiences.add(audience.getString("abbr"))
                                // Newest abbreviation goes first, comma separated
                                audienceAbbrs = if (audienceAbbrs.isNotBlank()) {
                                    "${audience.getString("abbr")},$audienceAbbrs"
                                } else {
                                    audience.getString("abbr")
                                }
                            }

                            // Saved only when an Audience array exists; an empty array saves "".
                            SharedPreferenceUtils.saveString("LOTAME_ABBR", audienceAbbrs)
                        }
                    }

                    if (pid.isNotEmpty()) {
                        return pid
                    }
                }
            }
            return ""
        } catch (ignored: JSONException) {
            return ""
        }
    }

    fun trackArticleEvent(articleId : String, lotame: Lotame){
        // Tracking runs only when isNotSDKConfigEnabled returns false. The same guard is used by
        // every public track method.
        if (!context.isNotSDKConfigEnabled(SDKConfigType.LOTAME)) {
            addDeviceTrackInfo()
            // Article id is added after device info and before the Lotame segments from the model.
            crowdControl?.add(SEG,"$ARTICLE_ID = $articleId")
            lotame.seg.forEach {
                crowdControl?.add(SEG, it)
            }
            crowdControl?.bcpAsync()
        }

    }

    /**
     * Same as trackArticleEvent, with no id segment.
     */
    fun trackPageEvent(lotame: Lotame){
        if (!context.isNotSDKConfigEnabled(SDKConfigType.LOTAME)) {
            addDeviceTrackInfo()
            lotame.seg.forEach {
                crowdControl?.add(SEG, it)
            }
            crowdControl?.bcpAsync()
        }

    }


    fun trackHoroscopeEvent(horoscopeId : Int, lotame: Lotame){
        if (!context.isNotSDKConfigEnabled(SDKConfigType.LOTAME)) {
            addDeviceTrackInfo()
            // Adds "horoscope_id = <id>", with spaces around the equals sign, ahead of the model's
            // segments.
            crowdControl?.add(SEG,"$HOROSCOPE_ID = $horoscopeId")
            lotame.seg.forEach {
                crowdControl?.add(SEG, it)
            }
            crowdControl?.bcpAsync()
        }

    }


    fun trackMediaEvent(event: MediaEvent, eventName : String){
        if (!context.isNotSDKConfigEnabled(SDKConfigType.LOTAME)) {
            // Every branch calls the same method with its own toSeg overload. A MediaEvent subtype
            // not listed here is silently ignored.
            when (event) {
                is SessionStartEvent -> {
                    trackMediaActionEvent(eventName, event.toSeg())
                }
                is SessionPauseEvent -> {
                    trackMediaActionEvent(eventName, event.toSeg())
                }
                is SessionEndEvent -> {
                    trackMediaActionEvent(eventName, event.toSeg())
                }
                is MediaCloseEvent -> {
                    trackMediaActionEvent(eventName, event.toSeg())
                }
                is MediaStopEvent -> {
                    trackMediaActionEvent(eventName, event.toSeg())
                }
                is MediaViewEvent -> {
                    trackMediaActionEvent(eventName, event.toSeg())
                }
            }
        }
    }


    companion object {
        private const val DEVICE_BRAND = "device_brand"
        private const val DEVICE_APP_VERSION = "device_appversion"
        private const val ARTICLE_ID = "article_id"
        private const val HOROSCOPE_ID = "horoscope_id"
        /**
         * Key under which every segment is added.
         */
        private const val SEG = "seg"
    }
}

/**
 * Appends to the caller's list and returns that same list. Null media fields become empty, so a
 * null mediaId gives "MediaId:". A mediaName of "Foo" gives "MediaTitle:8World_Foo" and
 * "MediaName:Foo".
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
 * Produces Event, category and duration entries, then one type entry, then the shared media
 * entries.
 */
private fun SessionStartEvent.toSeg(): List<String> {
    val list = arrayListOf<String>()
    list.add("Event:Play")
    list.add("MediaCategory:$mediaCategory")
    list.add("MediaDuration:$mediaDuration")
    // Exact, case-sensitive match: only "Video" yields VideoType; anything else, including
    // "video", yields AudioType.
    if (mediaType == "Video") {
        list.add("VideoType:$typeOfContent")
    } else {
        list.add("AudioType:$typeOfContent")
    }
    return populateOtherMediaSeg(list, this)
}

/**
 * Same layout as the start event, with "Event:End".
 */
private fun SessionEndEvent.toSeg(): List<String> {

    val list = arrayListOf<String>()

    list.add("Event:End")
    list.add("MediaCategory:$mediaCategory")
    list.add("MediaDuration:$mediaDuration")

    if (mediaType == "Video") {
        list.add("VideoType:$typeOfContent")
    } else {
        list.add("AudioType:$typeOfContent")
    }

    return populateOtherMediaSeg(list, this)
}

/**
 * Same layout, with "Event:Pause".
 */
private fun SessionPauseEvent.toSeg(): List<String> {
    val list = arrayListOf<String>()
    list.add("Event:Pause")
    list.add("MediaCategory:$mediaCategory")
    list.add("MediaDuration:$mediaDuration")

    if (mediaType == "Video") {
        list.add("VideoType:$typeOfContent")
    } else {
        list.add("AudioType:$typeOfContent")
    }
    return populateOtherMediaSeg(list, this)
}

/**
 * Same layout, with "Event:Stop".
 */
private fun MediaStopEvent.toSeg(): List<String>{
    val list = arrayListOf<String>()
    list.add("Event:Stop")
    list.add("MediaCategory:$mediaCategory")
    list.add("MediaDuration:$mediaDuration")

    if (mediaType == "Video") {
        list.add("VideoType:$typeOfContent")
    } else {
        list.add("AudioType:$typeOfContent")
    }
    return populateOtherMediaSeg(list, this)
}

/**
 * Same layout, with "Event:Close".
 */
private fun MediaCloseEvent.toSeg(): List<String> {
    val list = arrayListOf<String>()
    list.add("Event:Close")
    list.add("MediaCategory:$mediaCategory")
    list.add("MediaDuration:$mediaDuration")

    if (mediaType == "Video") {
        list.add("VideoType:$typeOfContent")
    } else {
        list.add("AudioType:$typeOfContent")
    }
    return populateOtherMediaSeg(list, this)
}

/**
 * Unlike the other events, it adds no duration or Video/Audio type entry.
 */
private fun MediaViewEvent.toSeg(): List<String>{
    val list = arrayListOf<String>()
    list.add("Event:View")
    list.add("MediaCategory:$mediaCategory")
    return populateOtherMediaSeg(list, this)
}
