/*
 * Receives the MEID segment response and writes the joined string from onSuccessfulResponse into
 * the holder shared with getMeIdSeg. Unsuccessful responses leave the holder unchanged, and
 * transport failures are only logged.
 */
package com.valnedor.sg.channel8news.analytics

import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.utils.MLog

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MeIdSegCallback(
    private val meidSeg: Ref.ObjectRef<String>,
    private val analyticsRepository: AnalyticsRepository
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

        if (response.isSuccessful) {
            this.meidSeg.element = analyticsRepository.onSuccessfulResponse(response)
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        MLog.e("uid\n error${t.message}")
    }
}
