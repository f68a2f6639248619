/*
 * Builds a CacheEntry from a JSON value by reading a required "id" string, an optional
 * "reporting_metadata" value and a required "last_access_ttl" number of milliseconds. Each
 * required field that is absent goes to ThrowingHelpers.throwJsonException with a message naming
 * the field. Each required value is converted by a when chain keyed on a fixed target class.
 */
package unnamed

import com.urbanairship.json.JsonValue
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.milliseconds

object CacheEntryParser {

    fun parse(value: JsonValue): CacheEntry? {
        val map = value.u()

        // A null from map.b for "id" takes the missing-field path and never reaches the type
        // conversion below.
        val idValue = map.b("id")
            ?: ThrowingHelpers.throwJsonException("Missing required field: 'id'")

        val requiredKClass: KClass<*> = String::class
        val isSameClass = requiredKClass == String::class

        // requiredKClass is set to String::class just above, so the first branch matches and id is
        // taken from idValue.q(); the else branch's message names String as the expected type.
        val id: String = when {
            isSameClass -> idValue.q()
            requiredKClass == CharSequence::class -> idValue.q()
            requiredKClass == Boolean::class -> idValue.d(false) as String
            requiredKClass == Long::class -> {
                val raw = idValue.k(0L)
                raw as String
            }
            requiredKClass == LongValueWrapper::class -> {
                val raw = idValue.k(0L)
                LongValueWrapper(raw) as String
            }
            requiredKClass == Double::class -> idValue.e(0.0) as String
            requiredKClass == Float::class -> idValue.f(0.0f) as String
            requiredKClass == Int::class -> idValue.g(0) as String
            requiredKClass == IntValueWrapper::class -> {
                val raw = idValue.g(0)
                IntValueWrapper(raw) as String
            }
            requiredKClass == wg5::class -> (idValue.o()
                ?: ModeDispatcher2.throwNullPointer("null cannot be cast to non-null type kotlin.String")) as String
            requiredKClass == ph5::class -> (idValue.p()
                ?: ModeDispatcher2.throwNullPointer("null cannot be cast to non-null type kotlin.String")) as String
            requiredKClass == JsonValue::class -> idValue as String
            else -> ThrowingHelpers.throwJsonException("Invalid type 'String' for field 'id'")
        }

        // There is no fallback here, so an absent "reporting_metadata" is passed to CacheEntry as
        // null; it is the only optional field.
        val reportingMetadataValue = map.b("reporting_metadata")

        val lastAccessTtlValue = map.b("last_access_ttl")
            ?: ThrowingHelpers.throwJsonException("Missing required field: 'last_access_ttl'")

        val ttlRequiredKClass: KClass<*> = Long::class

        // ttlRequiredKClass is Long::class, so the Long branch matches and the number comes from
        // lastAccessTtlValue.k(0L).
        val rawTtl: Long = when {
            ttlRequiredKClass == String::class -> lastAccessTtlValue.q() as Long
            ttlRequiredKClass == CharSequence::class -> lastAccessTtlValue.q() as Long
            ttlRequiredKClass == Boolean::class -> lastAccessTtlValue.d(false) as Long
            ttlRequiredKClass == Long::class -> lastAccessTtlValue.k(0L)
            ttlRequiredKClass == LongValueWrapper::class -> {
                val inner = lastAccessTtlValue.k(0L)
                LongValueWrapper(inner) as Any as Long
            }
            ttlRequiredKClass == Double::class -> lastAccessTtlValue.e(0.0) as Long
            ttlRequiredKClass == Float::class -> lastAccessTtlValue.f(0.0f) as Long
            ttlRequiredKClass == Int::class -> lastAccessTtlValue.g(0) as Long
            ttlRequiredKClass == IntValueWrapper::class -> {
                val inner = lastAccessTtlValue.g(0)
                IntValueWrapper(inner) as Any as Long
            }
            ttlRequiredKClass == wg5::class -> (lastAccessTtlValue.o()
                ?: ModeDispatcher2.throwNullPointer("null cannot be cast to non-null type kotlin.Long")) as Any as Long
            ttlRequiredKClass == ph5::class -> (lastAccessTtlValue.p()
                ?: ModeDispatcher2.throwNullPointer("null cannot be cast to non-null type kotlin.Long")) as Any as Long
            ttlRequiredKClass == JsonValue::class -> lastAccessTtlValue as Any as Long
            else -> ThrowingHelpers.throwJsonException("Invalid type 'Long' for field 'last_access_ttl'")
        }

        // The raw number is taken as milliseconds: 90000 becomes a Duration of 1 minute 30
        // seconds, 0 gives Duration.ZERO, and a negative number gives a negative Duration.
        val lastAccessTtl = rawTtl.milliseconds

        return CacheEntry(id, reportingMetadataValue, lastAccessTtl)
    }
}
