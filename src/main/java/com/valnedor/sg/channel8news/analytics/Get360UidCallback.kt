/*
 * Handles the 360 UID response. On success it takes the meid field, or empty if the field or the
 * body is missing, and stores it in AnalyticsRepository.uid and the uid preference. It then
 * requests the MEID segments through getMeIdSeg, even when the meid is empty. Failures are only
 * logged.
 */
package com.valnedor.sg.channel8news.analytics

import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.content.network.deserializer.getString
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Get360UidCallback(private val analyticsRepository: AnalyticsRepository) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

        if (response.isSuccessful) {
            AnalyticsRepository.uid = response.body().run {
                this?.getString("meid") ?: ""
            }
            SharedPreferenceUtils.saveString("uid", AnalyticsRepository.uid ?: "")
            AnalyticsRepository.uid?.let { analyticsRepository.getMeIdSeg(it) }
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        MLog.e("get360Uid\n error" + t.message)
    }
}
