/*
 * Turns a JSON map with required "allowed" and "cache_seconds" keys into a CacheTtlResult,
 * throwing IllegalStateException when either key is absent.
 */
package unnamed

import com.urbanairship.json.JsonValue
import kotlin.time.Duration.Companion.seconds

object CachePolicyParser {
    fun parse(value: JsonValue): CacheTtlResult? {
        val jsonMap = value.optMap()

        val allowed =
            (jsonMap.get("allowed") ?: throwJsonException("Missing required field: 'allowed'"))
                .getBoolean(false)

        // A key that is present but holds the wrong type does not fail; it falls back to zero
        // seconds, just as "allowed" falls back to false.
        val cacheTtl =
            (jsonMap.get("cache_seconds") ?: throwJsonException("Missing required field: 'cache_seconds'"))
                .getLong(0L).seconds

        return CacheTtlResult(cacheTtl, allowed)
    }

    private fun throwJsonException(message: String): Nothing = throw IllegalStateException(message)
}
