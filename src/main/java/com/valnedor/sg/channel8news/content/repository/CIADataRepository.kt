/*
 * Fetches a CIA widget listing and calls click-tracker URLs, catching any Exception so neither
 * call throws one to its caller. The listing request is a map holding the widget id and a nested
 * context map of the stored uid, the site, the page URL and the content id. It is sent with a
 * token from NativeConstant.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.CIADataObj
import com.valnedor.sg.channel8news.content.network.CIADataService
import com.valnedor.sg.channel8news.security.NativeConstant
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CIADataRepository @Inject constructor(
    private val cIADataService: CIADataService
) {

    suspend fun getCiaDataListingAsync(widgetId:String, artId:String, articleURL: String?): CIADataObj? {
        return try {
            val headersMap = hashMapOf<String, Any>()
            val contextMap = hashMapOf<String, Any>()
            contextMap["meid"] = SharedPreferenceUtils.getString("uid")
            contextMap["site"] = "8world"
            // A URL of exactly "/" becomes the site's home address. A null articleURL is not equal
            // to "/", so the template stores the text "null".
            if (!articleURL.equals("/")) {
                contextMap["url"]= "$articleURL"
            }else{
                contextMap["url"]= "https://www.8world.com"
            }
            contextMap["content_id"] = artId
            headersMap["id"] = widgetId
            headersMap["context"] = contextMap
            val ciaToken = NativeConstant.ciaPodcastToken
            cIADataService.getCIAListing(ciaToken, headersMap)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun callCiaClickTrackerApi(clickTrackerUrl: String?) {
        // A null URL skips the network call entirely.
        clickTrackerUrl?.let{
            try {
                cIADataService.callClickTracker(clickTrackerUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }



}
