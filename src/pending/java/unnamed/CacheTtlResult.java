/*
 * Pairs a matched/not-matched flag with a cache TTL held as a long duration value. It serialises
 * both as a JSON object whose TTL is in whole seconds, and defines value equality, hashing and a
 * readable string. Duration handling goes through DurationMath.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

import kotlin.Pair;
import kotlin.time.DurationUnit;

/**
 * Match result together with the cache TTL.
 *
 * @property allowed Flag indicating if it was matched or not.
 * @property cacheTtl Cache TTL as a duration.
 */
public final class CacheTtlResult implements ButtonReportingData {
    public final boolean allowed;
    public final long cacheTtl;

    public CacheTtlResult(long cacheTtl, boolean isMatched) {
        this.allowed = isMatched;
        this.cacheTtl = cacheTtl;
    }

    @Override
    public final JsonValue toJsonValue() {
        // The TTL is converted to seconds, so a TTL of 90 seconds appears as "cache_seconds": 90.
        JsonValue value = JsonValue.F(MapBuilders.mapOf(new Pair[] {
                new Pair<>("allowed", allowed),
                new Pair<>("cache_seconds", DurationMath.toLong(cacheTtl, DurationUnit.SECONDS))
        }));
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CacheTtlResult)) {
            return false;
        } else {
            CacheTtlResult that = (CacheTtlResult) other;
            if (allowed != that.allowed) {
                return false;
            } else {
                // TTLs are compared through DurationMath.areEqual, not by raw long equality.
                return DurationMath.areEqual(cacheTtl, that.cacheTtl);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(allowed);
        result = result * 31 + Long.hashCode(cacheTtl);
        return result;
    }

    @Override
    public final String toString() {
        // The flag is printed under the label isMatched, the constructor's parameter name, and the
        // TTL through DurationMath.format.
        return "Result(isMatched=" + allowed + ", cacheTtl=" + DurationMath.format(cacheTtl) + ")";
    }

    public static final CachePolicyParser DEFAULT = CachePolicyParser.INSTANCE;
}
