/*
 * Turns Algolia search hits into the app's SearchResult and SearchSuggestion models. For full
 * results, a hit's extra properties and its objectID are combined into a JSON object. A shared
 * lenient Gson instance parses that text into SearchResult, with custom deserializers for the
 * nested category, topic, sponsor and gallery types. Font settings are applied to the parsed
 * result afterwards. Suggestions come either from that full mapping or straight from the raw query
 * and popularity properties, without Gson.
 */
package com.valnedor.sg.channel8news.content.mapper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.valnedor.sg.channel8news.content.model.SearchSuggestion
import com.valnedor.sg.channel8news.content.model.search.SearchHeroGalleryResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResult
import com.valnedor.sg.channel8news.content.model.search.SearchResultCategoriesResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultCategoryTidResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultGalleryStatusResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultSponsorResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultTopicResponse
import com.valnedor.sg.channel8news.content.model.search.SearchResultTopicTidResponse
import com.valnedor.sg.channel8news.content.network.deserializer.SearchHeroGalleryDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.SearchResultCategoriesDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.SearchResultCategoryTidDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.SearchResultGalleryStatusDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.SearchResultSponsorDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.SearchResultTopicDeserializer
import com.valnedor.sg.channel8news.content.network.deserializer.SearchResultTopicTidDeserializer
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import com.algolia.client.model.search.Hit as SearchHit

/**
 * Mapper for converting Algolia SearchHit responses to domain SearchResult and SearchSuggestion models
 */
@Singleton
class AlgoliaSearchMapper
    @Inject
    constructor() {
        // Built once per mapper instance. Strictness.LENIENT lets Gson accept JSON that strict
        // parsing would reject. Each registered adapter takes over parsing of its response type
        // wherever that type appears inside SearchResult.
        private val gson: Gson =
            GsonBuilder()
                .setStrictness(Strictness.LENIENT)
                .registerTypeAdapter(
                    SearchResultCategoriesResponse::class.java,
                    SearchResultCategoriesDeserializer(),
                ).registerTypeAdapter(
                    SearchResultTopicResponse::class.java,
                    SearchResultTopicDeserializer(),
                ).registerTypeAdapter(
                    SearchResultCategoryTidResponse::class.java,
                    SearchResultCategoryTidDeserializer(),
                ).registerTypeAdapter(
                    SearchResultTopicTidResponse::class.java,
                    SearchResultTopicTidDeserializer(),
                ).registerTypeAdapter(
                    SearchResultSponsorResponse::class.java,
                    SearchResultSponsorDeserializer(),
                ).registerTypeAdapter(
                    SearchHeroGalleryResponse::class.java,
                    SearchHeroGalleryDeserializer(),
                ).registerTypeAdapter(
                    SearchResultGalleryStatusResponse::class.java,
                    SearchResultGalleryStatusDeserializer(),
                ).create()


        /**
         * Map a SearchHit to SearchResult domain model
         * Works with lenient parsing
         */
        fun mapHit(
            hit: SearchHit,
            textSize: TextSize? = null,
            fontVariant: FontVariant? = null,
        ): SearchResult {
            // objectID is held apart from additionalProperties on the hit, so it has to be merged
            // in here or the parsed result would lack it.
            val jsonObject = hit.toJsonObject()

            // Declared var because applyFontVariant may hand back a replacement object that takes
            // the parsed result's place.
            var resultBody: SearchResult =
                GsonInstrumentation
                    .fromJson(gson, jsonObject.toString(), SearchResult::class.java)
            if (fontVariant != null) {
                // A non-null result from applyFontVariant replaces the parsed result, while null
                // keeps the original. This step runs before the update calls below, so those calls
                // act on whichever object ends up here.
                resultBody.applyFontVariant(fontVariant)?.let { resultBody = it }
            }

            // Each setting is applied only when it is supplied. With both null, as when called
            // from mapHitToSearchSuggestion, the result is the plain Gson output.
            textSize?.let { resultBody.updateTextSize(it) }
            fontVariant?.let { resultBody.updateVariant(it) }
            return resultBody
        }

        /**
         * Map a SearchHit to SearchSuggestion domain model
         */
        fun mapHitToSearchSuggestion(hit: SearchHit): SearchSuggestion {
            // Runs the full Gson mapping with no font settings, only to read the ID and title.
            val resultBody = mapHit(hit)
            // popularity is always null on this path, because only objectID and title are taken
            // from the parsed SearchResult.
            return SearchSuggestion(
                objectID = resultBody.objectID,
                query = resultBody.title,
                popularity = null,
            )
        }

        /**
         * Map a list of SearchHits to SearchResults
         */
        fun mapHits(
            hits: List<SearchHit>,
            textSize: TextSize? = null,
            fontVariant: FontVariant? = null,
        ): List<SearchResult> = hits.map { mapHit(it, textSize, fontVariant) }

        /**
         * Map a suggestion SearchHit to SearchSuggestion
         */
        fun mapSuggestionHit(hit: SearchHit): SearchSuggestion {
            // Reads fields directly from the raw properties instead of going through Gson. A null
            // property map is treated as empty, so both query and popularity then come out null.
            val props = hit.additionalProperties.orEmpty()
            val objectID = hit.objectID
            // A missing key or a JSON null gives null. jsonPrimitive requires the value to be a
            // primitive rather than an object or array.
            val queryValue: String? = props["query"]?.jsonPrimitive?.contentOrNull
            // A value that is not an integer yields null rather than failing the mapping.
            val popularity: Int? = props["popularity"]?.jsonPrimitive?.intOrNull
            return SearchSuggestion(
                objectID = objectID,
                query = queryValue,
                popularity = popularity,
            )
        }
    }

/**
 * Copies the hit's properties into a JSON object and adds its objectID
 */
private fun SearchHit.toJsonObject(): JsonObject {
    // The LinkedHashMap copy keeps the hit's key order, and later writes go to the copy rather
    // than to the hit's own map.
    val properties = LinkedHashMap<String, JsonElement>(additionalProperties)
    // Written after the copy, so this value overrides any objectID key already present among the
    // properties.
    properties["objectID"] = JsonPrimitive(objectID)
    return JsonObject(properties)
}
