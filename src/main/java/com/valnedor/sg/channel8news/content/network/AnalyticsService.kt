/*
 * Declares Retrofit GET calls that each return an AdobeResponse wrapped in Response, so callers
 * read the HTTP status instead of catching exceptions. Every call puts a caller-chosen endpoint
 * into the path, adds platform=mobileandroidphone, and appends its other arguments as query
 * parameters named by the companion constants. Retrofit leaves out any query argument passed as
 * null, so nullable arguments are optional on the wire.
 */
package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.analytics.AdobeResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AnalyticsService {

    /**
     * Keys used by the annotations below; changing a value changes the query name the server
     * receives.
     */
    companion object {
        const val QUERY_PARAM_ID = "id"
        const val QUERY_PARAM_SITELANG = "sitelang"
        const val QUERY_PARAM_SITE = "site"
        const val QUERY_PARAM_PATH = "path"
        const val QUERY_PARAM_NID = "nid"
        const val QUERY_PARAM_PROPERTY = "property"
        const val QUERY_PARAM_PLAYLIST = "playlist"
        const val QUERY_PARAM_PLAY_INIT = "playinit"
        const val QUERY_PARAM_TYPE = "type"
        const val QUERY_PARAM_CATEGORY = "playlistcategory"
        const val QUERY_DOCTYPE = "doctype"
        const val UUID = "uuid"
        /**
         * Must equal the {endpoint} placeholder in the URL templates for path substitution to
         * work.
         */
        const val URL_PATH_ENDPOINT = "endpoint"
        const val URL_ANALYTICS_ENDPOINT = "urlEndpoint"
    }

    /**
     * encoded = true inserts the endpoint unescaped, so an endpoint with slashes becomes several
     * path segments rather than containing %2F.
     */
    @GET("{endpoint}?platform=mobileandroidphone")
    suspend fun getArticleAnalytics(
        @Path(URL_PATH_ENDPOINT, encoded = true) endpoint: String,
        @Query(AnalyticsService.QUERY_PARAM_ID) id: Int,
        @Query(AnalyticsService.QUERY_PARAM_SITELANG) sitelang: String?,
        @Query(AnalyticsService.QUERY_PARAM_PATH) path: String?,
        @Query(AnalyticsService.QUERY_PARAM_SITE) site: String?
    ): Response<AdobeResponse>


    /**
     * Same query set as the article call, plus doctype.
     */
    @GET("{endpoint}?platform=mobileandroidphone")
    suspend fun getFastAnalytics(
        @Path(URL_PATH_ENDPOINT, encoded = true) endpoint: String,
        @Query(AnalyticsService.QUERY_PARAM_ID) id: Int,
        @Query(AnalyticsService.QUERY_PARAM_SITELANG) sitelang: String?,
        @Query(AnalyticsService.QUERY_PARAM_PATH) path: String?,
        @Query(AnalyticsService.QUERY_PARAM_SITE) site: String?,
        @Query(AnalyticsService.QUERY_DOCTYPE) docType: String?
    ): Response<AdobeResponse>

    /**
     * The site value is fixed in the template, so this call takes no site argument; uuid defaults
     * to null and is then left out.
     */
    @GET("{endpoint}?platform=mobileandroidphone&site=8worldvibes")
    suspend fun getHoroscopeAnalyticsService(
        @Path(URL_PATH_ENDPOINT, encoded = true) endpoint: String,
        @Query(AnalyticsService.QUERY_PARAM_ID) id: Int,
        @Query(AnalyticsService.QUERY_PARAM_SITELANG) sitelang: String?,
        @Query(AnalyticsService.QUERY_PARAM_PATH) path: String?,
        @Query(AnalyticsService.UUID) uuid: String? = null
    ): Response<AdobeResponse>

    /**
     * Query parameters are appended in parameter order, so sitelang and path come before id in the
     * built URL.
     */
    @GET("{endpoint}?platform=mobileandroidphone")
    suspend fun getLiveStreamLandingAnalyticsService(
        @Path(URL_PATH_ENDPOINT, encoded = true) endpoint: String,
        @Query(AnalyticsService.QUERY_PARAM_SITELANG) sitelang: String?,
        @Query(AnalyticsService.QUERY_PARAM_PATH) path: String?,
        @Query(AnalyticsService.QUERY_PARAM_ID) id: Int,
        @Query(AnalyticsService.QUERY_PARAM_SITE) site: String?
    ): Response<AdobeResponse>

    /**
     * The endpoint here uses default path encoding, so slashes in it are escaped, unlike the
     * encoded = true calls.
     */
    @GET("{endpoint}?platform=mobileandroidphone")
    suspend fun getMediaAnalytics(
        @Path("endpoint") endpoint: String,
        @Query(QUERY_PARAM_ID) id: Int,
        @Query(QUERY_PARAM_SITELANG) sitelang: String?,
        @Query(QUERY_PARAM_SITE) site: String?,
        @Query(QUERY_PARAM_PATH) path: String?,
        @Query(QUERY_PARAM_NID) nid: String?,
    ): Response<AdobeResponse>


    /**
     * The only call here that sends no id.
     */
    @GET("{endpoint}?platform=mobileandroidphone")
    suspend fun getPageAnalytics(
        @Path(URL_PATH_ENDPOINT, encoded = true) endpoint: String,
        @Query(AnalyticsService.QUERY_PARAM_SITELANG) sitelang: String?,
        @Query(AnalyticsService.QUERY_PARAM_PATH) path: String?,
        @Query(AnalyticsService.QUERY_PARAM_SITE) site: String?,
        @Query(AnalyticsService.UUID) uuid: String? = null
    ): Response<AdobeResponse>

    /**
     * id is a nullable String here, so a null id drops the id parameter entirely.
     */
    @GET("{endpoint}?platform=mobileandroidphone")
    suspend fun getShortsPlaylistAnalytics(
        @Path("endpoint") endpoint: String,
        @Query(QUERY_PARAM_ID) id: String?,
        @Query(QUERY_PARAM_SITELANG) sitelang: String?,
        @Query(QUERY_PARAM_SITE) site: String?,
        @Query(QUERY_PARAM_PATH) path: String?,
        @Query(QUERY_PARAM_NID) nid: String?
    ): Response<AdobeResponse>

    /**
     * type defaults to tts, while playlist, playinit and playlistcategory default to null and are
     * omitted. Because defaulted parameters sit between required ones, callers that skip them must
     * pass the later arguments by name.
     */
    @GET("{endpoint}?platform=mobileandroidphone")
    suspend fun getTtsPlaylistAnalytics(
        @Path("endpoint") endpoint: String,
        @Query(QUERY_PARAM_ID) id: String?,
        @Query(QUERY_PARAM_NID) nid: String?,
        @Query(QUERY_PARAM_PLAYLIST) playlist: String? = null,
        @Query(QUERY_PARAM_SITELANG) sitelang: String?,
        @Query(QUERY_PARAM_SITE) site: String?,
        @Query(QUERY_PARAM_PLAY_INIT) playInit: String? = null,
        @Query(QUERY_PARAM_PATH) path: String?,
        @Query(QUERY_PARAM_TYPE) type: String? = "tts",
        @Query(QUERY_PARAM_CATEGORY) playlistCategory: String? = null,
    ): Response<AdobeResponse>
}
