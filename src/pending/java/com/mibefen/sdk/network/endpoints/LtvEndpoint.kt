/*
 * Builds the upload request for a list of LTV ad records and its session metadata. getPostData
 * turns the ads into a Gson tree through a custom list serializer, which drops -1 numbers and
 * empty arrays from each ad object, and then puts that tree with the metadata into a body made by
 * RequestBodyBuilder. getEndpointUrl builds the target URL from config values, with defaults.
 */
package com.mibefen.sdk.network.endpoints

import com.mibefen.sdk.engine.features.abnormalads.AbNormalAd
import com.mibefen.sdk.engine.features.ltv.LtvAd
import com.mibefen.sdk.engine.features.ltv.LtvMetaData
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject
import impl.core.common.BaseEndpoint
import impl.core.common.RequestBodyBuilder
import p.haeg.levelplay.StateFactory

internal class LtvEndpoint<T : Any>(private val metaData: LtvMetaData, private val ads : List<LtvAd>) : BaseEndpoint<T>() {
    override fun getPostData(): JSONObject {
        // The serializer is registered for this exact parameterized type, and toJsonTree is passed
        // the same type so that the custom serializer is used.
        val adsType = object : TypeToken<List<LtvAd>>() {}.type
        val gsonTransformer = GsonBuilder()
            .registerTypeAdapter(adsType, createAdSerializer())
            .create()
        val adsJson = gsonTransformer.toJsonTree(ads, adsType)
        return RequestBodyBuilder(null, null).build(
            false,
            false,
            false,
            "json",
            JSONObject().apply {
                put("start_session", metaData.start_session)
                put("end_session", metaData.end_session)
                put("duration", metaData.duration)
                put("threshold_time", metaData.threshold_time)
                put("number_of_ads", ads.size)
                put("schema_ver", "1.2.0")
                // Gson's tree is turned into org.json by re-parsing its text, because JSONObject
                // cannot hold a Gson JsonElement directly.
                put("ads", JSONArray(adsJson.toString()))
            },
        )
    }

    override fun getEndpointUrl(): String {
        return buildString {
            append("https:")
            append(StateFactory.getConfig().getString("apiUrl", "//gateway.example/api/"))
            append(StateFactory.getConfig().getString("ltvEndpoint", "v1/sdkltv"))
        }
    }

    fun createAdSerializer(): JsonSerializer<List<AbNormalAd>> {
        return JsonSerializer { src: List<AbNormalAd>, typeOfSrc: Type?, context: JsonSerializationContext ->
            val jsonArray = context.serialize(src).asJsonArray
            for (jsonElement in jsonArray) {
                // Every ad must serialize to a JSON object, or asJsonObject throws. Only the
                // top-level fields of each ad are filtered; nested objects keep their values.
                jsonElement.asJsonObject.let { adWrapper ->
                    adWrapper.entrySet()
                        .removeAll(InvalidValueFilter)
                }
            }
            return@JsonSerializer jsonArray
        }
    }

    // Matches entries whose value is the number -1 (Int or Long) or an empty array.
    private object InvalidValueFilter : (Map.Entry<String, JsonElement>) -> Boolean {
        override fun invoke(entry: Map.Entry<String, JsonElement>): Boolean {
            // Only Int and Long are checked, so a -1 held as a Double or a Short is kept.
            if (entry.value is JsonPrimitive && (entry.value as JsonPrimitive).isNumber) {
                return entry.value.asNumber.run {
                    when (this) {
                        is Int -> this == -1
                        is Long -> this == -1L
                        else -> false
                    }
                }
            }
            return entry.value.isJsonArray && entry.value.asJsonArray.size() == 0
        }
    }
}
