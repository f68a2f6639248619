/*
 * Immutable settings for metered usage events: an enabled flag, an initial delay and an interval
 * in milliseconds. toJson writes them under the keys enabled, initial_delay_ms and interval_ms.
 * equals, hashCode and toString each cover exactly these three fields.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

import kotlin.Pair;

/**
 * Config for controlling metered usage events.
 */
public final class MeteredUsageConfig implements JsonConvertible {

    public final boolean enabled;

    public final long initialDelayMs;

    public final long intervalMs;

    public static final MeteredUsageConfigCompanion Companion;
    public static final MeteredUsageConfig DEFAULT;

    static {
        Companion = new MeteredUsageConfigCompanion(0);

        // The argument order is initialDelayMs, intervalMs, enabled, so DEFAULT is disabled, with
        // a 15 ms initial delay and a 30 ms interval.
        DEFAULT = new MeteredUsageConfig(15L, 30L, false);
    }

    public MeteredUsageConfig(long initialDelayMs, long intervalMs, boolean enabled) {
        this.initialDelayMs = initialDelayMs;
        this.intervalMs = intervalMs;
        this.enabled = enabled;
    }

    @Override
    public JsonValue toJson() {
        JsonValue jsonValue = JsonValue.F(CoroutinesRoomHelper.mapOfPairs(new Pair[]{new Pair<>("enabled", this.enabled), new Pair<>("initial_delay_ms", this.initialDelayMs), new Pair<>("interval_ms", this.intervalMs)}));
        // getClass throws NullPointerException if JsonValue.F returned null, so toJson never hands
        // back null.
        jsonValue.getClass();
        return jsonValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MeteredUsageConfig)) return false;
        MeteredUsageConfig meteredusageconfig = (MeteredUsageConfig) other;
        if (this.enabled != meteredusageconfig.enabled) return false;
        if (this.initialDelayMs != meteredusageconfig.initialDelayMs) return false;
        return this.intervalMs == meteredusageconfig.intervalMs;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        return Long.hashCode(this.intervalMs) + ActionFactory.combineHash(Boolean.hashCode(this.enabled) * 31, this.initialDelayMs, 31);
    }

    @Override
    public String toString() {
        return ArticleLinkLogger.appendTail(new StringBuilder("MeteredUsageConfig(isEnabled=").append(this.enabled).append(", initialDelayMs=").append(this.initialDelayMs).append(", intervalMs="), this.intervalMs, ')');
    }

}
