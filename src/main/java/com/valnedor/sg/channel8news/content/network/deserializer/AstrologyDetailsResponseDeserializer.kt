/*
 * Builds an AstrologyDetailsResponse by hand from a JSON object. String fields are copied through
 * the getString helper, the image is passed to the Gson context, and content is reduced to a list
 * of bodies. The input must be a JSON object; other shapes throw from asJsonObject, and nothing
 * here catches that.
 */
package com.valnedor.sg.channel8news.content.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valnedor.sg.channel8news.content.network.response.AstrologyDetailsResponse
import com.valnedor.sg.channel8news.content.network.response.AstrologyImage
import java.lang.reflect.Type

class AstrologyDetailsResponseDeserializer : JsonDeserializer<AstrologyDetailsResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AstrologyDetailsResponse {
        val jsonObject = json.asJsonObject
        val contentElement = jsonObject.getElement("content")

        val contentList = when {
            contentElement?.isJsonArray == true && contentElement.asJsonArray.size() > 0 -> {
                val jsonArray = contentElement.asJsonArray
                val firstElement = jsonArray.first()
                // Only the first element is checked: if it is a nested array the whole content
                // becomes empty, while a later element that is not an object still throws from
                // asJsonObject below.
                if (firstElement.isJsonArray) {
                    emptyList()
                } else {
                    val itemCount = jsonArray.size()
                    List(itemCount) { index ->
                        AstrologyDetailsResponse.Content(
                            body = jsonArray[index].asJsonObject.get("body")
                                ?.takeUnless { it.isJsonNull }?.asString ?: ""
                        )
                    }
                }
            }
            else -> emptyList()
        }

        return AstrologyDetailsResponse(
            nid = jsonObject.getString("nid") ?: "",
            date = jsonObject.getString("date"),
            content = contentList,
            name = jsonObject.getString("name"),
            shortTitle = jsonObject.getString("short_title"),
            icon = jsonObject.getString("icon"),
            type = jsonObject.getString("parent_target_id"),
            link = jsonObject.getString("link"),
            image = context?.deserialize(jsonObject.getJsonObject("image"), AstrologyImage::class.java),
            uuid = jsonObject.getString("uuid")
        )
    }
}
