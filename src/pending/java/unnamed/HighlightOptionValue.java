/*
 * Serializable wrapper around a single HighlightResultOption that gives it value semantics. Two
 * wrappers are equal when their options are equal, and the hash and string forms come from the
 * option.
 */
package unnamed;

import com.algolia.client.model.recommend.HighlightResult$HighlightResultOptionValue$Companion;
import com.algolia.client.model.recommend.HighlightResultOption;

@Serializable
public final class HighlightOptionValue implements HighlightValue {
    public static final HighlightResult$HighlightResultOptionValue$Companion Companion = new HighlightResult$HighlightResultOptionValue$Companion(0);
    public final HighlightResultOption option;

    public HighlightOptionValue(HighlightResultOption highlightResultOption) {
        this.option = highlightResultOption;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other type, including null, is unequal; there is no identity shortcut, so even
        // self-comparison goes through the option comparison.
        if (!(obj instanceof HighlightOptionValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.option, ((HighlightOptionValue) obj).option);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the option directly, so hashing requires a non-null option even though
        // equals accepts null through areEqual.
        return this.option.hashCode();
    }

    @Override
    public final String toString() {
        return "HighlightResultOptionValue(value=" + this.option + ")";
    }
}
