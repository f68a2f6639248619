/*
 * Singleton time zone rule of the LOCAL type: it serializes to JSON as just its type and resolves
 * to the device's default time zone, ignoring the zone passed in. Every instance is equal to every
 * other and shares one hash.
 */
package unnamed;

import com.urbanairship.automation.Rule$TimeZone$Type;
import com.urbanairship.json.JsonValue;

import java.util.Objects;
import java.util.TimeZone;

import kotlin.Pair;

public final class LocalTimeZoneRule extends ScheduleParsers {
    /**
     * The private constructor makes this the only instance.
     */
    public static final LocalTimeZoneRule INSTANCE = new LocalTimeZoneRule();

    private LocalTimeZoneRule() {
        super(Rule$TimeZone$Type.LOCAL);
    }

    @Override
    public final JsonValue toJson() {
        JsonValue json = JsonValue.F(CoroutinesRoomHelper.mapOf(new Pair("type", this.type)));
        return json;
    }

    @Override
    public final ResolvedTimeZone resolve(TimeZone logicalTZ) {
        // TimeZone.getDefault is read on each call, so a change to the default time zone is seen
        // by the next resolve.
        TimeZone timeZone = Objects.requireNonNull(TimeZone.getDefault());
        return new LocalResolvedTimeZone(timeZone);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any LocalTimeZoneRule is equal to this one, which matches the constant hashCode below.
        return other instanceof LocalTimeZoneRule;
    }

    public final int hashCode() {
        return 2126415198;
    }

    public final String toString() {
        return "Local";
    }
}
