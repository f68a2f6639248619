package com.valnedor.sg.channel8news.data.content.cms.source.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valnedor.sg.channel8news.domain.model.Result
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The Koin generation's reader of the CMS's JSON:API (`jsonapi/{type}`), at the base URL of the
 * system property `cms.api.url` (this machine by default). Lists come a page at a time.
 */
class CmsSource(private val client: OkHttpClient = OkHttpClient()) {

    private val baseUrl get() = System.getProperty("cms.api.url") ?: "http://127.0.0.1:8787/"

    /** The attributes of each resource of [type] on [page], newest first, matching [filters]. */
    fun attributes(type: String, page: Int, pageSize: Int, filters: Map<String, String>): List<JsonObject> {
        val url = (baseUrl + "jsonapi/" + type).toHttpUrl().newBuilder()
            .addQueryParameter("sort", "-created")
            .addQueryParameter("page[offset]", (page * pageSize).toString())
            .addQueryParameter("page[limit]", pageSize.toString())
            .apply { filters.forEach { (key, value) -> addQueryParameter("filter[$key]", value) } }
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("CMS answered ${response.code} for $url")
            return JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonArray("data")
                .map { it.asJsonObject.getAsJsonObject("attributes") }
        }
    }

    /** The [field] of each resource of [type] on [page], loading then succeeding or failing. */
    fun fieldOf(
        type: String, page: Int, field: String, pageSize: Int = PAGE_SIZE, filters: Map<String, String> = emptyMap()
    ): LiveData<Result<List<String>>> = liveData(Dispatchers.IO) {
        emit(Result.Loading)
        emit(try {
            Result.Success(attributes(type, page, pageSize, filters).mapNotNull { it.get(field)?.takeIf { v -> !v.isJsonNull }?.asString })
        } catch (e: Exception) {
            Result.Error(e)
        })
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
