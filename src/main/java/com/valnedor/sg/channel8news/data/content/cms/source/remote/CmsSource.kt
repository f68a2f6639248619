package com.valnedor.sg.channel8news.data.content.cms.source.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl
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
    fun attributes(type: String, page: Int, pageSize: Int, filters: Map<String, String>): List<JsonObject> =
        resources(type, page, pageSize, filters).map { it.getAsJsonObject("attributes") }

    /** Each resource (id, attributes) of [type] on [page], newest first, matching [filters]. */
    fun resources(type: String, page: Int, pageSize: Int, filters: Map<String, String>): List<JsonObject> {
        val url = (baseUrl + "jsonapi/" + type).toHttpUrl().newBuilder()
            .addQueryParameter("sort", "-created")
            .addQueryParameter("page[offset]", (page * pageSize).toString())
            .addQueryParameter("page[limit]", pageSize.toString())
            .apply { filters.forEach { (key, value) -> addQueryParameter("filter[$key]", value) } }
            .build()
        return JsonParser.parseString(body(url)).asJsonObject.getAsJsonArray("data").map { it.asJsonObject }
    }

    /** The CMS's answer at [path] (below the base URL). */
    fun body(path: String) = body((baseUrl + path).toHttpUrl())

    private fun body(url: HttpUrl): String = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) throw java.io.IOException("CMS answered ${response.code} for $url")
        response.body!!.string()
    }

    /** The [field] of each resource of [type] on [page], loading then succeeding or failing. */
    fun fieldOf(
        type: String, page: Int, field: String, pageSize: Int = PAGE_SIZE, filters: Map<String, String> = emptyMap()
    ): LiveData<Result<List<String>>> = result {
        attributes(type, page, pageSize, filters).mapNotNull { it.get(field)?.takeIf { v -> !v.isJsonNull }?.asString }
    }

    /** What [load] reads from the CMS, loading then succeeding or failing. */
    fun <T> result(load: () -> T): LiveData<Result<T>> = liveData(Dispatchers.IO) {
        emit(Result.Loading)
        emit(try {
            Result.Success(load())
        } catch (e: Exception) {
            Result.Error(e)
        })
    }

    /**
     * The resources of [type] matching [filters], a page at a time, as the Mixables that [toMixable]
     * makes of them; the first page's loading state apart from the later pages'.
     */
    fun mixedList(type: String, filters: Map<String, String> = emptyMap(), toMixable: (JsonObject) -> Mixable?): MixedList {
        val initialState = MutableLiveData<Result<Unit>>()
        val laterState = MutableLiveData<Result<Unit>>()
        val pages = object : DataSource.Factory<Int, Mixable>() {
            override fun create() = object : PageKeyedDataSource<Int, Mixable>() {
                fun load(page: Int, state: MutableLiveData<Result<Unit>>): List<JsonObject> = try {
                    state.postValue(Result.Loading)
                    resources(type, page, PAGE_SIZE, filters).also { state.postValue(Result.Success(Unit)) }
                } catch (e: Exception) {
                    state.postValue(Result.Error(e))
                    emptyList()
                }

                override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Mixable>) =
                    load(0, initialState).let { callback.onResult(it.mapNotNull(toMixable), null, 1.takeIf { _ -> it.size == PAGE_SIZE }) }

                override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Mixable>) =
                    load(params.key, laterState).let {
                        callback.onResult(it.mapNotNull(toMixable), (params.key + 1).takeIf { _ -> it.size == PAGE_SIZE })
                    }

                override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Mixable>) {}
            }
        }
        return MixedList(LivePagedListBuilder(pages, PAGE_SIZE).build(), initialState, laterState)
    }

    companion object {
        const val PAGE_SIZE = 10

        /** The filter (named [name]) that keeps the resources whose [path] is one of [values]. */
        fun anyOf(name: String, path: String, values: List<Any>) =
            mapOf("$name][condition][path" to path, "$name][condition][operator" to "IN") +
                values.mapIndexed { i, value -> "$name][condition][value][$i" to value.toString() }

        /** The filter (named [name]) that keeps the resources whose [path] is from [from] up to [to]. */
        fun between(name: String, path: String, from: Long, to: Long) =
            mapOf("$name][condition][path" to path, "$name][condition][operator" to "BETWEEN",
                "$name][condition][value][0" to from.toString(), "$name][condition][value][1" to to.toString())
    }
}
