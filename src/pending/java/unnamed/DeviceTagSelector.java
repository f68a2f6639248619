/*
 * Models a tree of tag conditions. The type's ordinal decides what a node is: an any-of over its
 * child selectors (0), an all-of (1), a negation of its first child (2), or a single tag check
 * (3). matches walks that tree recursively against a collection of tags. toJsonValue writes a
 * one-entry map keyed by the type's a_3 string, and toString prints that JSON.
 */
package unnamed;

import com.urbanairship.audience.DeviceTagSelector$Type;
import com.urbanairship.json.JsonValue;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

public final class DeviceTagSelector implements ButtonReportingData {
    public static final SelectorCompanion Companion = new SelectorCompanion(0);
    public final String tagValue;
    public final DeviceTagSelector$Type type;
    public final List selectors;

    // bit 2 of the mask drops the tag value, bit 4 the child selectors
    public DeviceTagSelector(DeviceTagSelector$Type deviceTagSelector$Type, String str, List list, int i) {
        // For example, a mask of 6 yields a null tagValue and the EmptyList instance as selectors,
        // whatever str and list were passed; a mask of 0 keeps both arguments.
        if ((i & 4) != 0) {
            list = EmptyList.a;
        }
        this.type = deviceTagSelector$Type;
        this.tagValue = (i & 2) != 0 ? null : str;
        this.selectors = list;
    }

    @Override
    public final JsonValue toJsonValue() {
        JsonMapBuilder builder = JsonMaps.newBuilder();
        DeviceTagSelector$Type deviceTagSelector$Type = this.type;
        int ordinal = deviceTagSelector$Type.ordinal();
        String str = deviceTagSelector$Type.a_3;
        List list = this.selectors;
        // Ordinals 0 and 1 write the whole child list, 2 writes only its first child and 3 writes
        // the tag string; any other ordinal leaves the map empty.
        if (ordinal == 0 || ordinal == 1) {
            builder.put(str, JsonValue.F(list));
        } else if (ordinal == 2) {
            // A negation node needs at least one child, otherwise get(0) throws
            // IndexOutOfBoundsException.
            builder.put(str, (ButtonReportingData) list.get(0));
        } else if (ordinal == 3) {
            builder.putString(str, this.tagValue);
        }
        JsonValue jsonValue = JsonValue.F(builder.build());
        return jsonValue;
    }

    public final boolean matches(Collection tags) {
        int ordinal = this.type.ordinal();
        List list = this.selectors;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        Branches.unexpected();
                        return false;
                    }
                    return kotlin.collections.a.E((Iterable) tags, this.tagValue);
                }
                return !((DeviceTagSelector) list.get(0)).matches(tags);
            }
            // All-of stops at the first failing child, so an empty list matches every tag
            // collection.
            for (DeviceTagSelector deviceTagSelector : (List<DeviceTagSelector>) list) {
                if (!deviceTagSelector.matches(tags)) {
                    return false;
                }
            }
            return true;
        }
        // Any-of stops at the first matching child, so an empty list never matches.
        for (DeviceTagSelector deviceTagSelector2 : (List<DeviceTagSelector>) list) {
            if (deviceTagSelector2.matches(tags)) {
                return true;
            }
        }
        return false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class, not a subclass, and compares the same three fields that
        // hashCode combines.
        if (other == null || DeviceTagSelector.class != other.getClass()) {
            return false;
        }
        DeviceTagSelector deviceTagSelector = (DeviceTagSelector) other;
        return Objects.equals(this.type, deviceTagSelector.type) && Objects.equals(this.tagValue, deviceTagSelector.tagValue) && Objects.equals(this.selectors, deviceTagSelector.selectors);
    }

    public final int hashCode() {
        return Objects.hash(this.type, this.tagValue, this.selectors);
    }

    public final String toString() {
        String json = toJsonValue().x(Boolean.FALSE);
        return json;
    }
}
