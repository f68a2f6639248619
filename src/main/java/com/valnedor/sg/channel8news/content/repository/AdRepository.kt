/*
 * Asks the ad service for channel data about a page URL and keeps the channel names in shared
 * preferences. The URL is URL-encoded into a one-entry query map and the call is enqueued. The
 * method returns its local result at once, while the Retrofit callback later fills it and saves it
 * under the key grapshot_data. Network failures go to MLog, and exceptions raised while building
 * or enqueuing the request go to ErrorLogger.
 */
package com.valnedor.sg.channel8news.content.repository

import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.content.network.AdService
import com.valnedor.sg.channel8news.content.network.deserializer.getString
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import logging.ErrorLogger
import java.net.URLEncoder
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class AdRepository @Inject constructor(private val adService: AdService) {

    fun getGrapShot(url: String): String {
        var result = ""
        try {
            val queryList = HashMap<String, String>()
            val encode = URLEncoder.encode(url, "UTF-8")
            queryList["url"] = encode
            adService.getGrapShot(queryList).enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    MLog.e("getGrapData\n error" + t.message)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful) {
                        var tmpStr = ""
                        val resJsonObj = response.body()
                        // A null body or a missing channels array leaves the stored value
                        // untouched.
                        val jsonArray = resJsonObj?.getAsJsonArray("channels")
                        jsonArray?.let {
                            for (i in 0 until jsonArray.size()) {
                                tmpStr += jsonArray[i].asJsonObject.getString("name")
                                // Commas go only between names, so channels named a and b give
                                // a,b, and an empty array stores an empty string.
                                if (i != jsonArray.size() - 1) {
                                    tmpStr += ","
                                }
                            }
                            result = tmpStr
                            SharedPreferenceUtils.saveString("grapshot_data", result)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return result
    }
}
