/*
 * Value holder for a map of channel tags, with equality and hashing based only on that map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ChannelTagGroups extends HiddenBase {
    public final LinkedHashMap tags;

    public ChannelTagGroups(LinkedHashMap tags) {
        super(0);
        this.tags = tags;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ChannelTagGroups) {
            ChannelTagGroups otherCast = (ChannelTagGroups) other;
            // Two instances are equal only when both are ChannelTagGroups and their maps compare
            // equal.
            if (Equality.areEqual(this.tags, otherCast.tags)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The hash comes only from the map, matching equals; a null map would throw here.
        return this.tags.hashCode();
    }

    public final String toString() {
        return "ChannelTagGroups(tags=" + this.tags + ")";
    }
}
