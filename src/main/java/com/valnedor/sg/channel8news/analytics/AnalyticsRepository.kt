/*
 * Fetches analytics payloads for pages, articles, media, text-to-speech, shorts, live streams and
 * horoscopes, and runs the 360 identity lookup. The identity flow starts at get360Uid. A
 * background coroutine writes a device identifier into the shared mParams map, trying the
 * advertising ID first, then the app set ID, then the Android ID. On completion, retryGet360Uid
 * adds the MeID, SSO, platform, token and property entries and enqueues the request.
 * Get360UidCallback then stores the returned meid and calls getMeIdSeg, whose callback saves the
 * segment list through onSuccessfulResponse. The suspend analytics calls share
 * getAnalyticsDataFromResponse for mapping HTTP results and getPropertyOrSite for choosing the
 * site property.
 */
package com.valnedor.sg.channel8news.analytics

import android.content.Context
import android.provider.Settings

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.Strictness
import com.valnedor.sg.channel8news.analytics.api360.Api360UidService
import com.valnedor.sg.channel8news.content.model.analytics.AdobeResponse
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.AnalyticsService
import com.valnedor.sg.channel8news.content.network.deserializer.AdobeResponseDeserializer
import com.valnedor.sg.channel8news.security.NativeConstant
import com.valnedor.sg.channel8news.utils.ENTLIFE_CATEGORIES
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.logException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

/**
 * Injected as a singleton, so every caller of get360Uid shares the same mParams map.
 */
@Singleton
class AnalyticsRepository @Inject constructor(
    private val context: Context,
    private val analyticsService: AnalyticsService,
    private val api360UidService: Api360UidService,
) {

    companion object {
        const val URL_DEVICE_ID_TYPE = "DeviceIDType"
        const val PLATFORM = "android"
        private const val ARTICLE_ANALYTICS_ENDPOINT = "detail"
        private const val PAGE_ANALYTICS_ENDPOINT = "section"
        private const val MEDIA_ANALYTICS_ENDPOINT = "media"
        private const val HOROSCOPE_ANALYTICS_ENDPOINT = "horoscope"
        private const val MEID_KEY = "meid"
        private const val PROPERTY = "8world"
        private const val URL_PLATFORM_KEY = "platform"
        private const val URL_TOKEN = "token"
        private const val URL_DEVICE_ID_KEY = "DeviceID"
        private const val URL_ME_ID_KEY = "MeID"
        private const val URL_SSO_ID_KEY = "SSOID"
        private const val URL_PROPERTY = "property"
        private const val URL_APP_SET_KEY = "AppSetId"
        private const val DEVICE_ID_TYPE_GAID = "GAID"
        private const val DEVICE_ID_TYPE_APPSETID = "APPSETID"
        private const val DEVICE_ID_TYPE_DEVICE = "DeviceID"

        /**
         * Holds the last meid written by Get360UidCallback; it starts empty and lives in the
         * companion, so it is shared across instances.
         */
        var uid: String? = ""
    }

    /**
     * Query parameters for the 360 UID request. The IO coroutine writes them and the completion
     * handler reads them, so both touch the map only under synchronized(mParams). Entries persist
     * between calls until they are overwritten or removed.
     */
    private val mParams: HashMap<String, String> = HashMap()


    /**
     * Returns the app set ID already saved in preferences, or empty if none is saved, at the
     * moment of the call. The success listener runs later and saves the fetched ID for later
     * calls.
     */
    private fun fetchAppSetId(context: Context): String {
        SharedPreferenceUtils.init(context)
        var mAppSetId = SharedPreferenceUtils.getString(URL_APP_SET_KEY, "")
        AppSet.getClient(context).appSetIdInfo.addOnSuccessListener { info ->
            mAppSetId = info.id
            SharedPreferenceUtils.saveString(URL_APP_SET_KEY, mAppSetId)
        }
        return mAppSetId
    }

    /**
     * Reads the advertising ID on the IO dispatcher. Any exception is logged and yields null, so
     * get360Uid falls through to the next identifier.
     */
    private fun getAdvertisingIdAsync() = CoroutineScope(Dispatchers.IO).async {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            logException(e.message)
            null
        }
    }

    /**
     * Adds MeID from the saved uid only when it is non-blank. SSOID is set only for a non-blank ID
     * when not logging out; otherwise it is removed, so an ID kept in the map from an earlier call
     * is not sent.
     */
    private fun initialise(ssoId: String?, isLogout: Boolean) {
        SharedPreferenceUtils.getString("uid").let {
            if (!it.isNullOrBlank()) {
                mParams[URL_ME_ID_KEY] = it
            }
        }


        if (ssoId != null && ssoId.isNotBlank() && !isLogout) {
            mParams[URL_SSO_ID_KEY] = ssoId
        } else {
            mParams.remove(URL_SSO_ID_KEY)
        }
        mParams[URL_PLATFORM_KEY] = PLATFORM
        mParams[URL_TOKEN] = NativeConstant.ANALYTICS_URL_TOKEN
        mParams[URL_PROPERTY] = PROPERTY

    }

    /**
     * Starts the lookup and returns immediately. The default isLogout = true drops the SSO ID
     * unless the caller passes false.
     */
    fun get360Uid(ssoId: String?, isLogout: Boolean = true) {
        val job = CoroutineScope(Dispatchers.IO).launch {
            val appSetId = fetchAppSetId(context)
            val gaid = getAdvertisingIdAsync().await()
            synchronized(mParams) {
            // Priority runs from a non-blank advertising ID, to a non-empty app set ID, to the
            // Android ID. For example, a null gaid and an appSetId of "abc" give DeviceID=abc and
            // DeviceIDType=APPSETID.
            when {
                !gaid.isNullOrBlank() -> {
                    mParams[URL_DEVICE_ID_KEY] = gaid
                    mParams[URL_DEVICE_ID_TYPE] = DEVICE_ID_TYPE_GAID
                }

                (appSetId.isNotEmpty()) -> {
                    mParams[URL_DEVICE_ID_KEY] = appSetId
                    mParams[URL_DEVICE_ID_TYPE] = DEVICE_ID_TYPE_APPSETID
                }

                else -> {
                    val androidId = Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    mParams[URL_DEVICE_ID_KEY] = androidId
                    mParams[URL_DEVICE_ID_TYPE] = DEVICE_ID_TYPE_DEVICE
                }
            }
            }

        }
        // Runs whether the coroutine completes, throws or is cancelled, so the request is still
        // sent. In the failure case the map keeps whatever device entries it held before.
        job.invokeOnCompletion { retryGet360Uid(ssoId, isLogout, it) }
    }

    /**
     * Holds the same lock as the device-ID step, and sends a copy of mParams so later writes to
     * the map cannot change the queued call's query.
     */
    private fun retryGet360Uid(ssoId: String?, isLogout: Boolean, it: Throwable?) = synchronized(mParams) {
        initialise(ssoId, isLogout)
        try {
            // Persists the chosen device ID type, if one was set.
            mParams[URL_DEVICE_ID_TYPE]?.let { SharedPreferenceUtils.saveString(URL_DEVICE_ID_TYPE, it) }
            api360UidService.get360UidWithQueryMap(HashMap(mParams)).enqueue(Get360UidCallback(this))
        } catch (exception: Exception) {
            logException(exception.message)
        }
    }

    /**
     * Joins the meid_seg array with commas, so ["a","b","c"] becomes "a,b,c", saves it as MEID_SEG
     * and returns it. A null body, a missing key or an unparsable body is logged and returns an
     * empty string without saving.
     */
    internal fun onSuccessfulResponse(response: Response<JsonObject>): String {
        var mMEIDSeg = ""
        try {
            val segArray = JSONObject(response.body().toString()).getJSONArray("meid_seg")
            val meIDSeg = StringBuilder()
            if (segArray.length() > 0) {
                for (i in 0 until segArray.length()) {
                    meIDSeg.append(segArray.getString(i))
                    if (i != segArray.length() - 1) {
                        meIDSeg.append(",")
                    }
                }
            }
            mMEIDSeg = meIDSeg.toString()
            SharedPreferenceUtils.saveString("MEID_SEG", mMEIDSeg)
        } catch (exception: Exception) {
            logException(exception)
        }
        return mMEIDSeg
    }


    /**
     * Enqueues the segment request with the token and meid and returns the holder's content at
     * that moment, which is empty unless the callback has already run. MeIdSegCallback fills the
     * holder later, and onSuccessfulResponse saves MEID_SEG.
     */
    fun getMeIdSeg(meid: String): String {
        val meidSeg = Ref.ObjectRef<String>()
        meidSeg.element = ""
        try {
            val params = HashMap<String, String>()
            params[URL_TOKEN] = NativeConstant.ANALYTICS_URL_TOKEN
            params[MEID_KEY] = meid
            api360UidService.getMeIDSeg(params).enqueue(MeIdSegCallback(meidSeg, this))
        } catch (e: Exception) {
            logException(e.message)
        }
        return meidSeg.element
    }

    /**
     * Removes the value written by storeAdSafetyValueInPreference.
     */
    fun clearSafetyContextValue() {
        SharedPreferenceUtils.remove("adSafetyContext")
    }

    /**
     * Each suspend analytics call maps the HTTP result through getAnalyticsDataFromResponse and
     * turns any thrown exception into a Resource.Error instead of propagating it.
     */
    suspend fun getDetailAnalytics(id: Int, siteLang: String?, path: String?, site: String?): Resource<AdobeResponse?> {
        return try {
            getAnalyticsDataFromResponse(
                analyticsService.getArticleAnalytics(
                    ARTICLE_ANALYTICS_ENDPOINT,
                    id,
                    siteLang,
                    path,
                    site
                )
            )
        } catch (ex: Exception) {
            logException(ex)
            ex.toErrorResource()
        }
    }

    suspend fun getPageAnalyticsData(
        siteLang: String?,
        path: String?,
        screenMode: String?,
        uuid: String? = null,
    ): Resource<AdobeResponse?> {
        return try {
            // The property comes from the path or the screen mode; for example, screenMode "dark"
            // gives 8worldvibes.
            val property = getPropertyOrSite(path = path, screenMode = screenMode)
            getAnalyticsDataFromResponse(
                analyticsService.getPageAnalytics(
                    PAGE_ANALYTICS_ENDPOINT,
                    siteLang,
                    path,
                    property,
                    uuid
                )
            )
        } catch (ex: Exception) {
            ex.toErrorResource()
        }
    }

    suspend fun getMediaAnalyticsData(id: Int, siteLang: String?, path: String?, site: String?, nid: String?): Resource<AdobeResponse?> {
        return try {
            getAnalyticsDataFromResponse(
                analyticsService.getMediaAnalytics(
                    MEDIA_ANALYTICS_ENDPOINT,
                    id, siteLang, site, path, nid
                )
            )
        } catch (e: Exception) {
            logException(e)
            e.toErrorResource()
        }
    }

    suspend fun getFastAnalytics(
        id: Int,
        siteLang: String?,
        path: String?,
        site: String?,
        docType: String?
    ): Resource<AdobeResponse?> {
        return try {
            getAnalyticsDataFromResponse(
                analyticsService.getFastAnalytics(
                    ARTICLE_ANALYTICS_ENDPOINT,
                    id, siteLang, path, site, docType
                )
            )
        } catch (e: Exception) {
            logException(e)
            e.toErrorResource()
        }
    }

    suspend fun getLiveStreamLandingAnalyticsService(
        siteLang: String?,
        path: String?,
        id: Int
    ): Resource<AdobeResponse?> {
        return try {
            // Only the path decides the property here.
            val property = getPropertyOrSite(path = path)
            getAnalyticsDataFromResponse(
                analyticsService.getLiveStreamLandingAnalyticsService(
                    PAGE_ANALYTICS_ENDPOINT, siteLang, path, id, property
                )
            )
        } catch (e: Exception) {
            logException(e)
            e.toErrorResource()
        }
    }

    suspend fun getTtsAnalyticsData(
        id: String?,
        nid: String?,
        playlist: String?,
        siteLang: String?,
        sourceType: String?,
        path: String?,
        playInit: String?,
        playlistCategory: String? = null,
    ): Resource<AdobeResponse?> {
        return try {
            // Only sourceType decides the property; for example, "soyoung" gives 8worldsoyoung.
            val property = getPropertyOrSite(sourceType = sourceType)
            getAnalyticsDataFromResponse(
                analyticsService.getTtsPlaylistAnalytics(
                    MEDIA_ANALYTICS_ENDPOINT,
                    id,
                    nid,
                    playlist,
                    siteLang,
                    property, playInit, path, playlistCategory = playlistCategory
                )
            )
        } catch (exception: Exception) {
            exception.toErrorResource()
        }
    }

    /**
     * This overload leaves playlist, playInit and playlistCategory to the service method's own
     * defaults.
     */
    suspend fun getTtsAnalyticsData(
        id: String?, nid: String?,
        siteLang: String?,
        sourceType: String?,
        path: String?
    ): Resource<AdobeResponse?> {
        return try {
            val property = getPropertyOrSite(sourceType = sourceType)
            getAnalyticsDataFromResponse(
                analyticsService.getTtsPlaylistAnalytics(
                    MEDIA_ANALYTICS_ENDPOINT,
                    id,
                    nid,
                    sitelang = siteLang,
                    site = property, path = path
                )
            )
        } catch (exception: Exception) {
            exception.toErrorResource()
        }
    }

    suspend fun getShortsAnalyticsData(
        id: String?,
        siteLang: String?,
        sourceType: String?,
        path: String?,
        nid: String?
    ): Resource<AdobeResponse?> {
        return try {
            // Unlike getPropertyOrSite, "entlife" also maps to 8worldvibes here, and there is no
            // soyoung case.
            val property = if (sourceType == "vibes" || sourceType == "entlife") "8worldvibes" else "8world"
            getAnalyticsDataFromResponse(
                analyticsService.getShortsPlaylistAnalytics(
                    MEDIA_ANALYTICS_ENDPOINT,
                    id, siteLang, property, path, nid
                )
            )
        } catch (exception: Exception) {
            exception.toErrorResource()
        }
    }

    suspend fun getHoroscopeAnalyticsData(
        id: Int,
        siteLang: String?, path: String?,
        uuid: String?
    ): Resource<AdobeResponse?> {
        return try {
            return getAnalyticsDataFromResponse(
                analyticsService.getHoroscopeAnalyticsService(
                    HOROSCOPE_ANALYTICS_ENDPOINT,
                    id, siteLang, path, uuid
                )
            )
        } catch (e: Exception) {
            // Wraps only the message in a new exception and logs nothing.
            Resource.Error(Exception(e.message))
        }
    }

    /**
     * The checks run in order, so vibes conditions win over soyoung ones. For example, path
     * "/so-young/entertainment" matches isEntPath first and gives 8worldvibes. With all arguments
     * null the result is 8world.
     */
    fun getPropertyOrSite(
        path: String? = null,
        screenMode: String? = null,
        sourceType: String? = null
    ): String {
        return when {
            sourceType == "vibes" || screenMode == "dark" || path?.isEntPath() == true -> "8worldvibes"
            sourceType == "soyoung" || screenMode == "green" || path?.isSoYoungPath() == true -> "8worldsoyoung"
            else -> "8world"
        }
    }

    /**
     * Parses the error body leniently with the custom AdobeResponse deserializer. A null, blank or
     * unparsable body gives null. The body can be read only once, because string() consumes it.
     */
    fun parseErrorBody(errorBody: ResponseBody?): AdobeResponse? {
        return try {
            val json = errorBody?.string()
            if (json.isNullOrBlank()) return null
            val gson = GsonBuilder().setStrictness(Strictness.LENIENT)
                .registerTypeAdapter(AdobeResponse::class.java, AdobeResponseDeserializer())
                .create()
            gson.fromJson(json, AdobeResponse::class.java)
        } catch (exception: Exception) {
            null
        }
    }

    private fun Exception.toErrorResource() = Resource.Error<AdobeResponse?>(this)

    /**
     * A 429 skips error-body parsing and carries only the code. Other failures carry the parsed
     * body; for example, a 500 with a JSON body gives an Error with that AdobeResponse and code
     * 500. A successful response with no body still yields Success(null).
     */
    fun getAnalyticsDataFromResponse(response: Response<AdobeResponse>): Resource<AdobeResponse?> {
        return if (response.isSuccessful) {
            Resource.Success(response.body())
        } else if (response.code() == 429) {
            Resource.Error(Throwable(), responseCode = 429)
        } else {
            Resource.Error(Throwable(), parseErrorBody(response.errorBody()), response.code())
        }
    }

    /**
     * Names from ENTLIFE_CATEGORIES must match case-sensitively, while the three keywords match in
     * any case; for example, "/Lifestyle/food" returns true.
     */
    fun String.isEntPath(): Boolean {
        return ENTLIFE_CATEGORIES.any {
            this.contains(
                it,
                ignoreCase = false
            )
        } || this.contains("entertainment", ignoreCase = true)
                || this.contains("vibes", ignoreCase = true)
                || this.contains("lifestyle", ignoreCase = true)
    }

    /**
     * Matches either spelling, in any case.
     */
    fun String.isSoYoungPath(): Boolean {
        return this.contains("so-young", ignoreCase = true) || this.contains("soyoung", ignoreCase = true)
    }

    /**
     * Initialises preferences before writing, and stores null as an empty string.
     */
    fun storeAdSafetyValueInPreference(adSafetyContext: String?) {
        SharedPreferenceUtils.init(context)
        SharedPreferenceUtils.saveString("adSafetyContext", adSafetyContext.orEmpty())
    }
}
