/*
 * Turns an analytics response object into an AdobeResponse. It reads the optional error block by
 * hand and hands the adobe, comscore, lotame and gfk sub-objects to the Gson context, which
 * decodes each into its own type. A null input is treated as an empty object, so every field comes
 * out null. Any exception thrown while parsing is rethrown as a JsonParseException that carries
 * only the original message, so callers see a single exception type.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.valnedor.sg.channel8news.content.model.analytics.Adobe
import com.valnedor.sg.channel8news.content.model.analytics.AdobeResponse
import com.valnedor.sg.channel8news.content.model.analytics.Comscore
import com.valnedor.sg.channel8news.content.model.analytics.ErrorDetail
import com.valnedor.sg.channel8news.content.model.analytics.Gfk
import com.valnedor.sg.channel8news.content.model.analytics.Lotame
import java.lang.reflect.Type

class AdobeResponseDeserializer : JsonDeserializer<AdobeResponse> {

    companion object {
        private const val ERROR_KEY = "error"
        private const val DETAILS_KEY = "details"
        private const val ADOBE_KEY = "adobe"
        private const val MESSAGE_KEY = "message"
        private const val TYPE_KEY = "type"
        private const val REQUEST_ID_CAMEL = "requestId"
        private const val REQUEST_ID_LOWER = "requestid"
        private const val COMSCORE_KEY = "comscore"
        private const val LOTAME_KEY = "lotame"
        private const val GFK_KEY = "gfk"
        private const val AD_SAFETY_CONTEXT_KEY = "adSafetyContext"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AdobeResponse {
        try {
            val adobeJson = json?.asJsonObject ?: JsonObject()
            // If the error value is present but is not an object, the cast here fails and the
            // parse ends in the JsonParseException below; if the key is absent this yields null
            // and no ErrorDetail is built.
            val errorJson = adobeJson.getAsJsonObject(ERROR_KEY)
            val errorDetails = if (errorJson != null) {
                // The request id may arrive in either key casing; the lowercase one wins
                val requestId = errorJson.get(REQUEST_ID_LOWER)?.asString ?: errorJson.get(REQUEST_ID_CAMEL)?.asString
                ErrorDetail(
                    requestId = requestId,
                    type = errorJson.get(TYPE_KEY)?.asString,
                    message = errorJson.get(MESSAGE_KEY)?.asString,
                    details = errorJson.get(DETAILS_KEY)?.asString
                )
            } else null
            // With a null context all four nested objects stay null; a missing key passes null to
            // the context, which yields null for that field.
            val adobe = context?.deserialize<Adobe>(adobeJson.get(ADOBE_KEY), Adobe::class.java)
            val comscore = context?.deserialize<Comscore>(adobeJson.get(COMSCORE_KEY), Comscore::class.java)
            val lotame = context?.deserialize<Lotame>(adobeJson.get(LOTAME_KEY), Lotame::class.java)
            val gfk = context?.deserialize<Gfk>(adobeJson.get(GFK_KEY), Gfk::class.java)
            val adSafetyContext = adobeJson.get(AD_SAFETY_CONTEXT_KEY)?.asString
            return AdobeResponse(
                error = errorDetails,
                adobe = adobe,
                comscore = comscore,
                lotame = lotame,
                adSafetyContext = adSafetyContext,
                gfk = gfk
            )
        } catch (e: Exception) {
            throw JsonParseException(e.message)
        }
    }
}
