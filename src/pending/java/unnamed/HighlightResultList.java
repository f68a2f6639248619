/*
 * Wraps one List value as a HighlightEntry; equals, hashCode and toString all work from that list
 * alone.
 */
package unnamed;

import com.algolia.client.model.search.HighlightResult$ListOfHighlightResultValue$Companion;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerializableMarker
public final class HighlightResultList implements HighlightEntry {
    public final List value;

    public static final HighlightResult$ListOfHighlightResultValue$Companion Companion = new HighlightResult$ListOfHighlightResultValue$Companion(0);
    public static final Lazy2[] childSerializers = {kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(24))};

    public HighlightResultList(List list) {
        this.value = list;
    }

    @Override
    public final boolean equals(Object obj) {
        // No identity shortcut: null or any other type is unequal.
        if (!(obj instanceof HighlightResultList)) {
            return false;
        }
        return EqualityUtils.areEqual(this.value, ((HighlightResultList) obj).value);
    }

    @Override
    public final int hashCode() {
        // value must be non-null for hashCode, while equals compares through
        // EqualityUtils.areEqual instead.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // HashCombiner.wrapList builds the text from the prefix, suffix and list.
        return HashCombiner.wrapList("ListOfHighlightResultValue(value=", ")", this.value);
    }
}
