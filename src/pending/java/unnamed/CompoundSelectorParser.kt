/*
 * Reads a required 'selector' field from a JSON object and wraps the parsed compound audience
 * selector in a CompoundSelectorHolder. When the field is missing, or the type check falls through
 * to else, it reports through JsonFieldErrors.fail and returns null. Parse errors raised while
 * building the selector itself reach the caller as JsonException.
 */
package unnamed

import com.urbanairship.audience.CompoundAudienceSelector
import com.urbanairship.json.JsonException
import unnamed.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue

object CompoundSelectorParser {

    @JvmStatic
    @Throws(JsonException::class)
    fun parseSelector(value: JsonValue): CompoundSelectorHolder? {
        val map = value.u()

        val field = map.b("selector")
        if (field == null) {
            JsonFieldErrors.fail("Missing required field: 'selector'")
            return null
        }
        // Converts the raw field to the requested field type
        val selectorJson = when (JsonValue::class) {
            String::class -> field.q() as JsonValue
            CharSequence::class -> field.q() as JsonValue
            Boolean::class -> field.d(false) as JsonValue
            Long::class -> field.k(0L) as JsonValue
            ULong::class -> field.k(0L).toULong() as JsonValue
            Double::class -> field.e(0.0) as JsonValue
            Float::class -> field.f(0.0f) as JsonValue
            java.lang.Integer::class -> field.g(0) as JsonValue
            UInt::class -> field.g(0).toUInt() as JsonValue
            JsonList::class -> field.o() as JsonValue
            JsonMap::class -> field.p() as JsonValue
            // The when subject is the constant JsonValue::class, so this branch is the one taken
            // and the raw field goes to the selector parser as it is.
            JsonValue::class -> field
            else -> {
                JsonFieldErrors.fail("Invalid type 'JsonValue' for field 'selector'")
                return null
            }
        }
        val selector = CompoundAudienceSelector.a.b(selectorJson)
        return CompoundSelectorHolder(selector)
    }
}
