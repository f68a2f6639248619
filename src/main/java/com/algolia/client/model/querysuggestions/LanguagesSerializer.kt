/*
 * Decodes Languages by checking the JSON element's shape before decoding it: an array selects the
 * list variant, a primitive that reads as a boolean selects the boolean variant, and anything
 * else, such as a number, null or an object, raises a SerializationException.
 */
package com.algolia.client.model.querysuggestions

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

internal class LanguagesSerializer : JsonContentPolymorphicSerializer<Languages>(Languages::class) {
  override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Languages> {
    // For example, ["en","fr"] becomes ListOfStringValue and true becomes BooleanValue.
    return when {
      element is JsonArray -> Languages.ListOfStringValue.serializer()
      // A JSON boolean selects the boolean form
      element is JsonPrimitive && element.booleanOrNull != null -> Languages.BooleanValue.serializer()
      else -> throw SerializationException("Failed to deserialize json element: $element")
    }
  }
}
