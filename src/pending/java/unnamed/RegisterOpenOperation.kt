/*
 * Describes a contact operation that registers an open channel for an address with options. Its
 * base gets the type REGISTER_OPEN_CHANNEL plus a JSON map holding ADDRESS and OPTIONS. The
 * secondary constructor rebuilds an instance by reading those same two keys from a JsonFieldMap.
 * Equality and hashing depend only on msisdn and options.
 */
package unnamed

import com.urbanairship.contacts.ContactOperation
import com.urbanairship.json.JsonValue

internal class RegisterOpenOperation private constructor(
    val msisdn: String,
    val options: OpenChannelOptions
) : ContactOperationBase(
    ContactOperation.Type.REGISTER_OPEN_CHANNEL,
    JsonValue.F(mapOf(
        "ADDRESS" to msisdn,
        "OPTIONS" to options
    ))
) {
    /**
     * Both fields are parsed before the primary constructor runs, so a missing key reaches
     * JsonErrors.fail before any instance exists.
     */
    constructor(json: JsonFieldMap) : this(parseMsisdn(json), parseOptions(json))

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RegisterOpenOperation) {
            return false
        }
        if (msisdn != other.msisdn) {
            return false
        }
        if (options != other.options) {
            return false
        }
        return true
    }

    /**
     * This combines the same two fields that equals compares, so equal operations always hash
     * alike.
     */
    override fun hashCode(): Int {
        return options.hashCode() + msisdn.hashCode() * 31
    }

    override fun toString(): String {
        return "RegisterOpen(address=$msisdn, options=$options)"
    }

    private companion object {
        private fun parseMsisdn(json: JsonFieldMap): String {
            val value = json.getValue("ADDRESS") ?: JsonErrors.fail("Missing required field: 'ADDRESS'")
            // The when subject is the constant String::class, so its String::class branch is the
            // one chosen and the result is value.q().
            return when (String::class) {
                String::class -> value.q()
                CharSequence::class -> value.q()
                Boolean::class -> value.d(false) as String
                Long::class -> value.k(0L) as String
                ULong::class -> value.k(0L).toULong() as String
                Double::class -> value.e(0.0) as String
                Float::class -> value.f(0.0F) as String
                Int::class -> value.g(0) as String
                UInt::class -> value.g(0).toUInt() as String
                JsonItemList::class -> value.o() as String
                JsonFieldMap::class -> value.p() as String
                JsonValue::class -> value as String
                else -> JsonErrors.fail("Invalid type 'String' for field 'ADDRESS'")
            }
        }

        private fun parseOptions(json: JsonFieldMap): OpenChannelOptions {
            val value = json.getValue("OPTIONS") ?: JsonErrors.fail("Missing required field: 'OPTIONS'")
            // The subject here is JsonValue::class, so the matching branch returns value itself,
            // with no conversion.
            val optionsValue: JsonValue = when (JsonValue::class) {
                String::class -> value.q() as JsonValue
                CharSequence::class -> value.q() as JsonValue
                Boolean::class -> value.d(false) as JsonValue
                Long::class -> value.k(0L) as JsonValue
                ULong::class -> value.k(0L).toULong() as JsonValue
                Double::class -> value.e(0.0) as JsonValue
                Float::class -> value.f(0.0F) as JsonValue
                Int::class -> value.g(0) as JsonValue
                UInt::class -> value.g(0).toUInt() as JsonValue
                JsonItemList::class -> value.o() as JsonValue
                JsonFieldMap::class -> value.p() as JsonValue
                JsonValue::class -> value
                else -> JsonErrors.fail("Invalid type 'JsonValue' for field 'OPTIONS'")
            }
            // Both platform_name and identifiers are looked up by key on optionsValue.p(), so
            // OPTIONS is read as a keyed structure.
            val platformName = optionsValue.p().opt("platform_name").v()
            val identifiersMap = optionsValue.p().opt("identifiers").l()
            // When l() gives null, identifiers stays null rather than becoming empty; otherwise
            // every entry is copied into a new HashMap with its value taken through v().
            val identifiers = if (identifiersMap != null) {
                val result = HashMap<String, String>()
                for ((key, item) in identifiersMap.map) {
                    result[key] = item.v()
                }
                result
            } else {
                null
            }
            return OpenChannelOptions(platformName, identifiers)
        }
    }
}
